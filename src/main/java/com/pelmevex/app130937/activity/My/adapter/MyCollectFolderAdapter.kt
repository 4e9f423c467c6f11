/*
 * Binds each collect folder row: its name, its total as text, and a default marker that is visible
 * only when isDefault equals 1. A tap on the row's menu area is forwarded to menuClickListener,
 * which the owning screen sets.
 */
package com.pelmevex.app130937.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app130937.R
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder

class MyCollectFolderAdapter :
    BaseQuickAdapter<CollectFolderEntity, BaseViewHolder>(R.layout.item_collect_folder, ArrayList<CollectFolderEntity>()) {
    /**
     * Receives the tapped folder and the holder's position. While it is null, menu taps do
     * nothing.
     */
    var menuClickListener: ((CollectFolderEntity, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
        // Both branches set visibility because row views are reused, so a hidden marker must be
        // reset explicitly. Any value other than 1 hides it.
        if (item.isDefault == 1) {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }

        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it reflects rows
            // removed since binding.
            menuClickListener?.invoke(item,helper.adapterPosition)
        }
    }

}
