/*
 * Shows the user's collect folders in a swipe-to-refresh list fed by the view model's folderList,
 * while loadState switches the loading view between loading, empty, failed and finished. The
 * fragment registers on DefaultBus in init and unregisters in onDestroy, and the edit, remove and
 * move events each trigger a full reload. Tapping a row opens that folder's items screen. The row
 * menu opens a dialog whose delete callback removes the row locally.
 */
package com.pelmevex.app130937.activity.My.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.My.CollectFolderItemsActivity
import com.pelmevex.app130937.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app130937.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app130937.databinding.FragmentCollectFolderBinding
import com.cyrofen.base.base.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.event.my.EditCollectFolderEvent
import com.cyrofen.base.entity.event.my.MoveCollectFolderEvent
import com.cyrofen.base.entity.event.my.RemoveCollectEvent
import com.cyrofen.base.util.DefaultBus
import com.cyrofen.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {
    /**
     * Stays null until init builds it. onItemClick dereferences it with !!, so it relies on init
     * having run first.
     */
    var adapter: MyCollectFolderAdapter? = null

    /**
     * The spinner started by the pull is cleared only by the folderList observer below.
     */
    private fun onSwipeRefresh() {
        getViewModel().loadData()
    }


    override fun init() {
        // Paired with unregister in onDestroy. The onEvent overloads below are the handlers this
        // registration enables.
        DefaultBus.register(this)

        getBinding().apply {
            swipe.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light
            )

            swipe.setOnRefreshListener(this@CollectFolderFragment::onSwipeRefresh)

            getViewModel().loadState.observe(this@CollectFolderFragment) {
                // Any other LoadState kind leaves the loading view unchanged.
                when (it) {
                    is LoadState.Loading -> loadingView.showLoading()
                    is LoadState.Empty -> loadingView.showEmpty(false)
                    is LoadState.Failed -> loadingView.showFailed(false, it.code)
                    is LoadState.Finished -> loadingView.dismissLoadingView()
                    else -> {}
                }
            }

            adapter = MyCollectFolderAdapter().apply {
                setOnRecyclerViewItemClickListener(this@CollectFolderFragment::onItemClick)

                // The delete callback finds the folder by id in the current list and removes that
                // row without reloading from the view model.
                menuClickListener={item,position->
                    CollectFolderMenuDialog(item).apply {
                        // drop the folder from the list once the dialog reports it deleted
                        onDeleteListener={
                            this@CollectFolderFragment.adapter?.apply {
                                // Matching by id instead of the captured position keeps this
                                // correct after earlier removals have shifted the rows.
                                val index = data.indexOfFirst { it.id == item.id }
                                // indexOfFirst gives -1 when the folder is already gone, so
                                // nothing is removed in that case.
                                if (index >= 0) remove(index)
                            }
                        }
                        // The child fragment manager scopes the dialog to this fragment.
                        show(this@CollectFolderFragment.childFragmentManager,"")
                    }
                }

            }
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(mContext)

            getViewModel().folderList.observe(this@CollectFolderFragment) {
                // setNewData replaces the whole list, so a reload overwrites any local removals.
                adapter?.setNewData(it)
                // Stops the spinner whether a pull or an edit event started it.
                swipe.isRefreshing = false
            }

            // The first load runs after both observers are attached, so its result reaches them.
            getViewModel().loadData()
        }
    }

    private fun onItemClick(view: View, i: Int) {
        // i indexes the adapter's current data.
        val data = adapter!!.data[i]

        val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
        // The target screen receives the folder id and name under these keys.
        intent.putExtra("favorite_id", data.id)
        intent.putExtra("favorite_name", data.name)
        startActivity(intent)

    }



    override fun onDestroy() {
        super.onDestroy()
        DefaultBus.unregister(this)
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // Turns the spinner on by hand, because this reload was not started by a pull.
        getBinding().apply {swipe.isRefreshing=true
            getViewModel().loadData()
        }

    }

    fun onEvent(event: RemoveCollectEvent) {
        // A removed item changes the folder totals, so the whole list is fetched again.
        getViewModel().loadData()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        getViewModel().loadData()
    }
}
