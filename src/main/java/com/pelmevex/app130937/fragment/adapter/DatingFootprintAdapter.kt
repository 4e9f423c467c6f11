/*
 * Backs a RecyclerView that lists footprint records followed by one trailing footer row. setData
 * and addData feed the shared records list, getItemCount adds one slot for the footer, and
 * getItemViewType marks the last position as that footer. Item rows show the visitor's profile and
 * a colored visit summary, and their taps either open DatingHomeActivity or, after a login check,
 * load greeting data and show PaiFriendRecommendDialog. The footer follows footerState, which
 * setFooterState changes and updateFooter draws, and its buttons post message codes to the Handler
 * given to the constructor.
 */
package com.pelmevex.app130937.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.DatingHomeActivity
import com.pelmevex.app130937.entity.MeetRecordListEntity
import com.pelmevex.app130937.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app130937.entity.pai.PaiHiEntity
import com.pelmevex.app130937.util.DatingHiUtil
import com.pelmevex.app130937.util.AppIntentHelper
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.ShapeUtil
import account.UserSession
import image.ImageLoader
import image.ImageOptions

import java.util.regex.Pattern

/**
 * 交友我的足迹适配器
 */
class DatingFootprintAdapter(
    context: Context,
    type: Int,
    private val mHandler: Handler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in the init block and used to inflate, show the dialog and toast, and start
     * DatingHomeActivity.
     */
    var mContext: Context
    private lateinit var inflater: LayoutInflater
    /**
     * Holds the list object passed to setData, so addData appends into the caller's list; while
     * null the adapter reports zero rows.
     */
    private var records: MutableList<MeetRecordListEntity>? = null
    /**
     * View type 0 marks record rows and footerViewType (1) marks the footer; onCreateViewHolder
     * tells them apart by these values.
     */
    private var itemViewType = 0

    /**
     * 加载更多数据时加载到底部statefooter
     */
    private var footerState = 1104

    /**
     * footerviewholder
     */
    private val footerViewType = 1

    /**
     * When 1, onBindViewHolder shows numView with the visit summary; any other value hides it.
     */
    private var type = 0

    /**
     * 15dp converted to pixels in the init block and passed to ShapeUtil for the height, education
     * and age backgrounds.
     */
    private val strokeWidth: Int

    /**
     * 设置Items
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        // Replaces the list and redraws everything; a null or empty list yields zero rows and no
        // footer.
        this.records = list
        notifyDataSetChanged()
    }

    /**
     * 添加items
     */
    fun addData(data: List<MeetRecordListEntity>) {
        // The current size is also the footer's index, so new rows go in just before the footer:
        // with 10 records the footer sits at 10, adding 5 inserts positions 10–14 and the footer
        // moves to 15.
        val startPosition = if (this.records == null) 0 else this.records!!.size
        if (this.records != null) {
            this.records?.let { it.addAll(data) }
        }
        notifyItemRangeInserted(startPosition, data.size)
    }

    //默认认为最后一个item为footerview
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer: with 3 records itemCount is 4 and position 3
        // gets footerViewType.
        return if (position + 1 == itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    override fun getItemCount(): Int {
        val size = records?.size ?: 0
        // The footer slot is added only when at least one record exists, so an empty list shows
        // nothing at all.
        return if (size == 0) 0 else size + 1
    }

    /**
     * 加载更多时footer的显示状态
     * @param state
     */
    fun setFooterState(state: Int) {
        footerState = state
        // The footer is the last row, so only that row is rebound to pick up the new state.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Holds the four footer views; updateFooter shows exactly one of them for each known state.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar
        var noMoreView: TextView
        var retryView: TextView
        var loadMoreView: TextView
        var footerLayout: LinearLayout

        init {
            progressBar = itemView.findViewById(R.id.pro_footer)
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore)
            retryView = itemView.findViewById(R.id.tv_footer_again)
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore)
            footerLayout = itemView.findViewById(R.id.ll_footer)
        }
    }

    /**
     * Inner so that it can read strokeWidth; the height and education backgrounds are set once per
     * holder here, not on every bind.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeView: ImageView
        var optionView: TextView
        var avatarView: ImageView
        var nameView: TextView
        var vipView: ImageView
        var ageLayout: LinearLayout
        var sexView: ImageView
        var ageView: TextView
        var heightView: TextView
        var educationView: TextView
        var numView: TextView

        init {
            closeView = itemView.findViewById(R.id.iv_close_dating_footprint)
            optionView = itemView.findViewById(R.id.tv_option_dating_footprint)
            avatarView = itemView.findViewById(R.id.avatar_item_dating_footprint)
            nameView = itemView.findViewById(R.id.name_item_dating_footprint)
            vipView = itemView.findViewById(R.id.vip_item_dating_footprint)
            ageLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
            sexView = itemView.findViewById(R.id.iv_sex_dating_footprint)
            ageView = itemView.findViewById(R.id.age_item_dating_footprint)
            heightView = itemView.findViewById(R.id.height_item_dating_footprint)
            educationView = itemView.findViewById(R.id.education_item_dating_footprint)
            numView = itemView.findViewById(R.id.num_item_dating_footprint)
            ShapeUtil.setShapeBackground(heightView, Color.parseColor("#7C92FC"), strokeWidth)
            ShapeUtil.setShapeBackground(educationView, Color.parseColor("#469BFC"), strokeWidth)
        }
    }

    fun fetchHiData(bean: DatingHomeHeaderEntity) {
        // A null user_id falls back to 0 before the request is made.
        DatingHiUtil.loadHiData(bean.user_id?.toInt() ?: 0) { entity, code ->
            if (code == 0) {
                if (entity?.data != null && entity.data?.isNotEmpty() == true) {
                    val recommendDialog = PaiFriendRecommendDialog(
                        mContext,
                        "DatingFootprintActivity"
                    )
                    recommendDialog.showRecommend(
                        bean.user_id?.toInt() ?: 0,
                        entity.data as MutableList<PaiHiEntity.PaiHiData>,
                        bean.avatar,
                        bean.username,
                        bean.is_vip == 1
                    )
                } else {
                    Toast.makeText(
                        mContext, "" + entity?.text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * 定义点击事件
     */
    private fun onSayHiClick(bean: DatingHomeHeaderEntity, view: View) {
        // Drops taps that come too quickly after the previous one, so repeated taps don't trigger
        // several requests.
        if (ClickUtil.isFastClick()) return
        // A logged-out user is sent to login and no greeting data is loaded.
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLoginActivity()
            return
        }
        fetchHiData(bean)
    }

    private fun onUserClick(bean: DatingHomeHeaderEntity, view: View) {
        if (ClickUtil.isFastClick()) return
        val mIntent =
            Intent(mContext, DatingHomeActivity::class.java)
        // The id is passed to DatingHomeActivity as a string extra under "user_id".
        mIntent.putExtra("user_id", "" + bean.user_id)
        mContext.startActivity(mIntent)
    }

    private fun onLoadMoreClick(view: View) {
        // Asks the owning screen to load the next page; 1104 matches the "load more" footer state
        // code.
        mHandler.sendEmptyMessage(1104)
    }

    private fun onRetryClick(view: View) {
        // Asks the owning screen to retry; 1106 matches the "failed, retry" footer state code.
        mHandler.sendEmptyMessage(1106)
    }

    private fun onIgnoredClick(view: View) {
        //忽略按钮无点击事件
    }

    /**
     * 设置footer显示状态：1103加载中，1104加载更多，1105没有更多，1106加载失败重试
     * @param viewHolder
     */
    fun updateFooter(viewHolder: FooterHolder) {
        // Each known state shows one footer view and hides the other three; any other value leaves
        // the views unchanged. Click listeners are attached only in the states that need them.
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
                viewHolder.loadMoreView.setOnClickListener { view: View? -> onLoadMoreClick(view!!) }
            }
            1105 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.retryView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.VISIBLE
                viewHolder.retryView.setOnClickListener { view: View? -> onRetryClick(view!!) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Item holders exist only while records is non-empty, because otherwise itemCount is
            // 0.
            val bean = records?.get(position)
            // Set on every bind because holders are recycled between rows.
            if (type == 1) {
                holder.numView.visibility = View.VISIBLE
            } else {
                holder.numView.visibility = View.GONE
            }
            try {
                // Profile fields are filled only when the record has user data; the visit summary
                // below is still built either way.
                if (bean != null && bean.user != null && bean.user!!.data != null) {
                    val userData = bean.user!!.data
                    if (userData != null) {
                        // The default avatar is used both while loading and when loading fails.
                        val optionsBuilder = ImageOptions.newBuilder()
                        optionsBuilder.placeholderResId = R.mipmap.icon_default_avatar
                        optionsBuilder.placeholderDrawable = null
                        optionsBuilder.errorResId = R.mipmap.icon_default_avatar
                        optionsBuilder.errorDrawable = null
                        ImageLoader.loadImage(
                            holder.avatarView,
                            userData.avatar ?: "",
                            optionsBuilder.build()
                        )
                        holder.nameView.text = userData.username
                        val vip = userData.is_vip
                        // The VIP badge appears only for is_vip == 1; null or any other value
                        // hides it.
                        if (vip != null && vip == 1) {
                            holder.vipView.visibility = View.VISIBLE
                        } else {
                            holder.vipView.visibility = View.GONE
                        }
                        val gender = userData.gender
                        // Gender 1 gets a blue age badge and the boy icon; null or any other value
                        // gets the pink badge and the girl icon.
                        if (gender != null && gender == 1) {
                            ShapeUtil.setShapeBackground(
                                holder.ageLayout,
                                Color.parseColor("#3BC9FF"),
                                strokeWidth
                            )
                            holder.sexView.setImageResource(R.mipmap.icon_boy)
                        } else {
                            ShapeUtil.setShapeBackground(
                                holder.ageLayout,
                                Color.parseColor("#FF6596"),
                                strokeWidth
                            )
                            holder.sexView.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageView.text = userData.age
                        // Height and education are hidden when empty, so blank badges don't
                        // appear.
                        if (TextUtils.isEmpty(userData.height)) {
                            holder.heightView.visibility = View.GONE
                        } else {
                            holder.heightView.visibility = View.VISIBLE
                            holder.heightView.text = userData.height
                        }
                        if (TextUtils.isEmpty(userData.education)) {
                            holder.educationView.visibility = View.GONE
                        } else {
                            holder.educationView.visibility = View.VISIBLE
                            holder.educationView.text = userData.education
                        }
                        holder.optionView.text = mContext.getString(R.string.sayhi)
                        // The close icon is given a handler that does nothing.
                        holder.closeView.setOnClickListener {  onIgnoredClick(it) }
                        holder.optionView.setOnClickListener { v ->
                            onSayHiClick(
                                userData,
                                v!!
                            )
                        }
                        holder.itemView.setOnClickListener { v ->
                            onUserClick(
                                userData,
                                v!!
                            )
                        }
                    }
                }
                // The summary reads times_desc + " · " + last_access_desc; any exception raised
                // while binding this row is caught and dropped by the catch below.
                val sp =
                    SpannableStringBuilder(bean!!.times_desc + " · " + bean.last_access_desc)
                val span = ForegroundColorSpan(Color.parseColor("#757BF7"))
                //需要匹配的模式（可以正则）
                val p = Pattern.compile("[0-9]+")
                //利用Pattern的matcher()方法创建Matcher对象
                val matcher = p.matcher(bean.times_desc)
                if (matcher.find()) {
                    sp.setSpan(
                        span,
                        matcher.start(),
                        matcher.start() + matcher.group().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The gray part starts after the 3-character " · " separator: if times_desc is 13
                // characters, indexes 16 to the end (last_access_desc) turn gray.
                val spa = ForegroundColorSpan(Color.parseColor("#999999"))
                sp.setSpan(
                    spa,
                    (bean.times_desc?.length ?: 0) + 3,
                    (bean.times_desc + " · " + bean.last_access_desc).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.numView.text = sp
            } catch (e: Exception) {
            }
        } else {
            // Any holder that is not an ItemHolder is the footer.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the record layout.
        return if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        } else if (viewType == footerViewType) {
            val view = inflater.inflate(R.layout.item_footer, parent, false)
            FooterHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        }
    }

    fun getType(): Int {
        return type
    }

    /**
     * Doesn't notify the adapter, so rows show the new type only when they are next bound.
     */
    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Runs after the property initializers above it, so the type argument replaces the default 0.
     * The inflater and strokeWidth are also set here, so they are ready before any holder is
     * created.
     */
    init {
        mContext = context
        this.type = type
        inflater = LayoutInflater.from(context)
        strokeWidth = DensityUtil.dp2px(mContext, 15f)
    }
}
