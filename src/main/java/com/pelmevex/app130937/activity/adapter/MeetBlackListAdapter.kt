/*
 * Holds the black-listed users in its own list and always adds one footer row after them, at index
 * users.size. setData and addData fill the list, and setFooterState redraws only the footer. A
 * row's remove tap goes through a BlacklistPresenter built with the constructor's type. When the
 * server confirms, the user is dropped from the list and onEmpty reports whether any rows remain;
 * any other server reply shows its text in a toast.
 */
package com.pelmevex.app130937.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import blacklist.BlacklistPresenter
import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app130937.R
import com.pelmevex.app130937.entity.MeetBlackListEntity
import image.ImageLoader
import retrofit2.Call

/**
 * The rows of a black list (type: the meet one unless told), then one footer row (1103 loading, 1104 load more: a tap asks onMore,
 * 1105 no more). A row's button takes its user off the black list; onEmpty(true) tells the screen
 * when the last row goes.
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val onMore: () -> Unit,
    private val onEmpty: (Boolean) -> Unit,
    type: Int = MEET_BLACKLIST
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val users = ArrayList<MeetBlackListEntity.Item>()
    /**
     * Starts at 1103, so a new adapter shows the loading spinner before any page arrives.
     */
    private var footerState = 1103
    /**
     * The constructor's type is used only here.
     */
    private val presenter = BlacklistPresenter(type)

    fun setData(list: List<MeetBlackListEntity.Item>?) {
        users.clear()
        // A null list just clears the rows.
        list?.let { users.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<MeetBlackListEntity.Item>) {
        val start = users.size
        users.addAll(list)
        // New rows go in before the footer; with 10 users and 5 added, rows 10 to 14 are inserted
        // and the footer moves to 15.
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // The footer always sits at users.size, so only that row is redrawn.
        notifyItemChanged(users.size)
    }

    /**
     * One more than the number of users, for the footer, so even an empty list has one row.
     */
    override fun getItemCount(): Int = users.size + 1

    override fun getItemViewType(position: Int): Int = if (position == users.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_FOOTER) {
            FooterListAdapter.FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false))
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_meet_blacklist, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterListAdapter.FooterViewHolder) {
            // Each of the three states shows its own view; any value other than 1103, 1104 or 1105
            // hides all three.
            holder.progressBar.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.loadMoreText.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMoreText.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            // This adapter never shows the retry and all-loaded texts of FooterViewHolder.
            holder.againText.visibility = View.GONE
            holder.loadAllText.visibility = View.GONE
            // Only the load-more text takes taps; the spinner and the no-more text do nothing.
            holder.loadMoreText.setOnClickListener { onMore() }
            return
        }
        val user = users[position]
        // A null avatar is passed on as an empty string.
        ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_avatar_meet_blacklist), user.avatar ?: "")
        holder.itemView.findViewById<TextView>(R.id.tv_name_meet_blacklist).text = user.username
        // The listener captures the item, not its position, so the removal still finds it after
        // rows above it have moved.
        holder.itemView.findViewById<TextView>(R.id.tv_remove_meet_blacklist).setOnClickListener { remove(user) }
    }

    private fun remove(user: MeetBlackListEntity.Item) {
        presenter.changeBlacklist(REMOVE, user.user_id, object : ApiCallback<BaseEntity<Void>>() {
            override fun onSuc(response: BaseEntity<Void>?) {
                // The index is looked up again when the reply arrives, because rows may have moved
                // or been replaced by setData in the meantime; if the user is no longer there,
                // nothing is removed.
                val at = users.indexOf(user)
                if (at >= 0) {
                    users.removeAt(at)
                    notifyItemRemoved(at)
                }
                // Called after every successful removal, with false while rows remain.
                onEmpty(users.isEmpty())
            }

            override fun onFail(call: Call<BaseEntity<Void>>?, t: Throwable?, httpCode: Int) {}

            override fun onOtherRet(response: BaseEntity<Void>?, ret: Int) {
                // A null response or null text shows an empty toast.
                Toast.makeText(context, response?.text ?: "", Toast.LENGTH_SHORT).show()
            }

            override fun onAfter() {}
        })
    }

    companion object {
        /**
         * Row view types; TYPE_FOOTER is chosen only for the last position.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
        /** The black list's type (BlacklistPresenter): the meet one. */
        const val MEET_BLACKLIST = 1
        /** changeBlacklist's status that takes a user off. */
        const val REMOVE = "1"
    }
}
