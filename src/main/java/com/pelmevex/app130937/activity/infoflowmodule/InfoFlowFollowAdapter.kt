/*
 * Adapts a single follow-feed entry into one row of a module-based list, laid out linearly. It
 * holds the entity itself. updateLike edits that entity's like flag and count locally. On bind it
 * passes itself, the fragment manager, the shared view pool and the delegate to the view holder.
 * Blacklisting a user from the item's manage dialog asks the delegate to drop that user's rows,
 * and a delete from the dialog does nothing here.
 */
package com.pelmevex.app130937.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app130937.R
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.module.ProxyAdapterDelegate
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.wedgit.dialog.PaiItemManagerDialog
import com.wangjing.utilslibrary.StringUtils

class InfoFlowFollowAdapter(
        val mContext: Context,
        var data: InfoFollowEntity?,
        val mFragmentManager: FragmentManager,
        val recycledViewPool: RecyclerView.RecycledViewPool,
        private val mDelegateAdapter: ProxyAdapterDelegate,
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
         return LinearLayoutHelper()
    }

    /**
     * Always one row, even when data is null, in which case the holder is bound with null.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun getModuleData(): InfoFollowEntity? {
        return data
    }

    /**
     * Stores the new flag, then parses like_num, treating null, empty or non-numeric values as 0.
     * With isLike 1, "5" becomes "6" and "abc" becomes "1". Any other isLike decrements only when
     * the count is above zero, so "0" and "abc" stay unchanged. The view is not refreshed here.
     */
    fun updateLike(isLike: Int) {
        data?.is_like = isLike
        val preLikeNum = if (data?.like_num.isNullOrEmpty()) {
            0
        } else if (StringUtils.isNumeric(data?.like_num)) {
            Integer.parseInt(data!!.like_num!!)
        } else {
            0
        }
        if (isLike == 1) {
            data?.like_num = (preLikeNum + 1).toString()
        } else if (preLikeNum > 0) {
            data?.like_num = (preLikeNum - 1).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun bindItem(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bindView(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object : PaiItemManagerDialog.OnUpdateListListener {
            override fun onDelete(id: Int) {

            }

            // Removes every row of the blacklisted uid through the shared delegate rather than
            // just this item.
            override fun onAddBlackList(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }

        })
    }
}
