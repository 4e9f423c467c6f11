/*
 * Shows photos from a list passed in the intent in a pager, opening at the photo whose big_url
 * matches the "url" extra. init reads the extras, builds the adapter and its close callback,
 * filters the list in a background coroutine, then on the main thread hands the result to the
 * adapter and jumps to the start index. The lazy binding inflates the layout, runs initExtraViews
 * and sets the content view on its first access.
 */
package com.pelmevex.app130937.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app130937.activity.My.DatingalbumActivity
import com.pelmevex.app130937.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app130937.databinding.ActivityDatingphotoBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.annotation.NonNull

class DatingPhotoActivity: BaseActivity() {

    @JvmField
    @NonNull
    val binding = lazy { ActivityDatingphotoBinding.inflate(layoutInflater).also { initExtraViews();setContentView(it.root) } }

    override fun init(savedInstanceState: Bundle?) {

        setSlideBack()//启动滑动退出


        val showMenu = intent.getBooleanExtra("showMenu",false)
        val isMySelf = intent.getBooleanExtra("isMySelf",false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible",false)
        val stUrl = intent.getStringExtra("url")?:""
        // The "data" extra is required; if it is absent the cast of null fails and init throws.
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var initPos = 0
        val allImg = ArrayList<PhotoInfoEntity?>()
        // Whatever value the adapter passes, this screen closes; 0 first opens DatingalbumActivity
        // with the same data, with menu, drag and select off.
        val adapter = DatingBigPhotoAdapter(mContext,showMenu) {
            if (it == 0) {
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                intent.putExtra("data", this@DatingPhotoActivity.intent.getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        }
        binding.value.viewPager.adapter = adapter

        GlobalScope.launch {

            data.indices.forEach {
                val item = data?.get(it)
                // Every matching entry overwrites initPos with its place among the shown photos, so
                // the last entry whose big_url equals the "url" extra wins.
                if (item?.big_url.equals(stUrl)){
                    // E.g. with two photos already kept, initPos becomes 2, the index this item
                    // gets if it is added next.
                    initPos = allImg.size
                }
                val videoUrl = item?.video_url
                // only entries without a video are shown
                if (TextUtils.isEmpty(videoUrl)) {
                    // When isAllVisible is false only index 0 can be kept, so the pager shows at
                    // most one photo.
                    if (isAllVisible){
                        allImg.add(item)
                    }else{
                        if (it == 0){
                            allImg.add(item)
                        }
                    }
                }
            }

            // The adapter and pager are only touched on the main thread.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg)
                binding.value.viewPager.setCurrentItem(initPos,false)

            }

        }

    }

    /**
     * Left empty, so this screen sets no theme of its own.
     */
    override fun setAppTheme() {

    }
}
