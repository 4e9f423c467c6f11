/*
 * Shows the blacklist as a paged list: getData requests the current page and fills
 * MeetBlackListAdapter, replacing rows on page 1 and appending rows on later pages.
 * Pull-to-refresh resets page to 1, while the scroll listener and the adapter's more callback move
 * page forward and fetch again. The fields page, hasMore and loadComplete are shared between these
 * triggers and the request callbacks. A failure switches the loading view to its failed state, and
 * a click on it retries the same page.
 */
package com.pelmevex.app130937.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MeetApi
import callback.ApiCallback
import com.pelmevex.app130937.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app130937.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app130937.entity.MeetBlackListEntity
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

class MeetBlackListActivity : BaseActivity() {

    // 通过反射调用inflate创建binding，并设置为内容视图
    val binding: ActivityMeetblacklistBinding by lazy {
        val viewBinding = ActivityMeetblacklistBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMeetblacklistBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MeetBlackListAdapter
    var page = 1
    /**
     * Updated after each response that has a list: a page with more than six rows counts as having
     * more, so 7 rows sets true and 6 rows sets false.
     */
    var hasMore = true
    var loadComplete = false

    override fun setAppTheme() {
    }

    fun getData() {
        // Cleared before the request and set again in onAfter, so scroll-triggered paging is
        // blocked while this request is pending.
        loadComplete = false
        ApiClient.getInstance().create(MeetApi::class.java).getBlackList(page)?.enqueue(object : ApiCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onFail(call: Call<BaseEntity<MeetBlackListEntity>>?, t: Throwable?, httpCode: Int) {

                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {

                showFail(ret)
            }

            override fun onAfter() {
                loadComplete = true
            }

            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (mLoadingView != null && mLoadingView.isShowLoading()) {
                    mLoadingView.dismissLoadingView()
                }
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // Page 1 replaces the adapter contents or shows the empty state, while later pages
                // only append, so an empty later page leaves the list unchanged.
                if (page == 1) {
                    if (response?.data?.list?.size?:0>0){
                        //有数据
                        adapter.setData(response?.data?.list)
                    }else{
                        //没有数据
                        mLoadingView.showEmpty(true)
                    }
                }else{
                    if ((response?.data?.list?.size?:0)>0){
                        response?.data?.list?.let { adapter.addData(it) }
                    }
                }
                //判断加载更多
                response?.data?.list?.let {
                    if (it.size > 6) {
                        hasMore = true
                        adapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        adapter.setFooterState(1105)
                    }
                }

            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light
        )

        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        // The first lambda moves page forward and fetches without checking loadComplete, and the
        // second shows the empty state when it receives true.
        adapter = MeetBlackListAdapter(mContext, {
            //onMore
            page += 1
            getData()
        }, {
            if (it){
                mLoadingView.showEmpty(true)
            }
        })
        binding.recyclerView.adapter = adapter


        binding.btnBack.setOnClickListener {//返回
            finish()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {//刷新
            page = 1
            getData()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() { //滑动到底部时加载更多
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loading starts only when the last item is fully visible and scrolling has
                // stopped, for example position 9 of 10 items.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                if ((lastVisibleItemPosition + 1) == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        if (loadComplete){
                            if (hasMore){
                                // While the failed view is shown, paging waits for its retry
                                // click.
                                if (!mLoadingView.isShowFailed()) {
                                    adapter.setFooterState(1103)
                                    page++
                                    getData()
                                }
                            }
                        }
                    }
                }
            }
        })
        //loading view 默认加载过程
        mLoadingView.showLoading(true)
        getData()


    }

    fun showFail(code:Int){
        // The retry listener requests the unchanged page again, so a failed later page is fetched
        // again and not skipped.
        binding.swipeRefreshLayout.isRefreshing = false
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }
}
