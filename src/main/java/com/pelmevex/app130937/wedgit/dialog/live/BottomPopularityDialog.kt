/*
 * Shows a paged popularity ranking in a bottom sheet, with rows loaded from RankApi into a
 * BottomPopularityAdapter. Each constructor stores its arguments and calls initView, which sets up
 * the sheet behaviour, the optional header and the RecyclerView, then requests page 1. Scrolling
 * to the end raises page and loads the next page. The scroll listener, refresh and the request
 * callbacks all share the page field, and the callbacks use it to drop stale responses and undo
 * failed page increments. When the dialog opens, onStart sets the list height and peek height, and
 * show expands the sheet once it has been laid out.
 */
package com.pelmevex.app130937.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RankApi
import callback.ApiCallback
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.BottomPopularityAdapter
import com.pelmevex.app130937.databinding.DialogLiveBottomGoodsBinding
import com.pelmevex.app130937.entity.forum.RankDetailEntity
import com.pelmevex.app130937.entity.forum.RankInfoEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import image.ImageLoader
import image.ImageOptions
import network.ApiClient
import retrofit2.Call

class BottomPopularityDialog : BottomSheetDialog {
    lateinit var bottomSheet: FrameLayout
    // Material names its own sheet behaviour getBehavior(): this one takes other JVM names.
    @get:JvmName("getSheetBehavior") @set:JvmName("setSheetBehavior")
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    var adapter: BottomPopularityAdapter? = null
    var page = 1
    private var type = -1
    private var id = -1
    private var avatar: String? = null
    private var name: String? = null
    private lateinit var activity: Activity
    var peekHeight: Int = 0
    private var autoDismiss = true // dismiss only on the first collapse

    /**
     * The first access inflates the layout and calls setContentView. initView touches binding
     * before it looks up design_bottom_sheet, so the sheet container already exists when it is
     * searched for.
     */
    private val binding by lazy {
        val v = DialogLiveBottomGoodsBinding.inflate(layoutInflater)
        setContentView(v.root)
        return@lazy v
    }

    constructor(
        context: Context, type: Int, id: Int, avatar: String?, name: String?
    ) : super(context) {
        this.type = type
        this.id = id
        this.avatar = avatar
        this.name = name
        // Any context that is not an Activity makes this cast throw a ClassCastException.
        this.activity = context as Activity
        initView()
    }

    constructor(context: Context, type: Int, id: Int) : super(context) {
        this.type = type
        this.id = id
        this.activity = context as Activity
        // For example, a 1920 px screen gives 1920 / 3 + 100 = 740. onStart works this value out
        // again each time the dialog starts.
        peekHeight = DensityUtil.getScreenHeight(activity) / 3 + 100
        initView()
    }

    private fun initView() {
        binding.tvTitleBootomGoods.text = "人气贡献榜"
        binding.tvTitleBootomGoods.textSize = 18f
        binding.btnBootomGoods.visibility = View.GONE
        bottomSheet = delegate.findViewById(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the first collapse dismisses the dialog, because autoDismiss is cleared
                // before dismiss runs. Later collapses leave it open. Hiding the sheet dismisses
                // it every time.
                if (autoDismiss && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    autoDismiss = false
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        setCanceledOnTouchOutside(true)
        // Type 1 shows a header built from avatar and name. Only the five-argument constructor
        // sets those two values.
        if (type == 1) {
            binding.llHeaderBootomGoods.visibility = View.VISIBLE
            val ivGoods = findViewById<ImageView>(R.id.iv_bootom_goods)
            ivGoods?.let {
                val options = ImageOptions.newBuilder()
                options.placeholder = R.mipmap.icon_default_avatar
                options.error = null
                ImageLoader.load(
                    it, Uri.parse(avatar), options.build()
                )
            }
            binding.tvNameBootomGoods.text = name
        } else {
            binding.llHeaderBootomGoods.visibility = View.GONE
        }
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        manager.isSmoothScrollbarEnabled = true
        binding.rvBootomGoods.layoutManager = manager
        binding.rvBootomGoods.itemAnimator =
            DefaultItemAnimator()
        adapter = BottomPopularityAdapter(activity, type)
        binding.rvBootomGoods.adapter = adapter
        binding.rvBootomGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The next page loads when scrolling stops with the last row in view. For example,
                // with 20 items, a last visible position of 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null && manager.findLastVisibleItemPosition() + 1 == adapter!!.itemCount) {
                    page++
                    loadRankData()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        loadRankData()
    }

    private fun expandSheet() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Looks up the button by id, so the result is null if the layout has no such view. initView
     * hides this button.
     */
    fun getGoodsButton(): VariableStateButton? {
        return findViewById(R.id.btn_bootom_goods)
    }

    fun loadRankData() {
        // The page number is captured at request time so the callbacks can compare it with page
        // when the response arrives.
        val requestPage = page
        ApiClient.getInstance().create(RankApi::class.java)
            .getRankInfo(id, 6, requestPage)
            .enqueue(object : ApiCallback<BaseEntity<RankInfoEntity>>() {
                override fun onSuc(response: BaseEntity<RankInfoEntity>?) {
                    // A response for a page beyond the current one is ignored. For example, if
                    // refresh resets page to 1 while page 3 is in flight, the page 3 result is
                    // dropped.
                    if (requestPage > page) return
                    val parseObject: RankInfoEntity? = response?.data
                    var newData: List<RankDetailEntity>? = null
                    if (parseObject != null) {
                        newData = parseObject.list
                    }
                    // Page 1 replaces the whole list, even with null data. Later pages are
                    // appended only when the response carries a list.
                    if (requestPage == 1) {
                        adapter?.setData(newData)
                    } else {
                        if (newData != null) {
                            adapter?.addData(newData)
                        }
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<RankInfoEntity>>?, t: Throwable, httpCode: Int
                ) {
                    // The increment is undone only for the latest request above page 1. For
                    // example, if page 3 fails, page goes back to 2, and the next idle scroll at
                    // the end asks for 3 again.
                    if (requestPage == page && page > 1) page--
                }

                override fun onAfter() {}
                override fun onOtherRet(response: BaseEntity<RankInfoEntity>?, ret: Int) {}
            })
    }

    /**
     * Resetting page to 1 makes the next response replace the list instead of appending to it.
     */
    fun refresh() {
        page = 1
        loadRankData()
    }

    override fun onStart() {
        super.onStart()
        peekHeight = DensityUtil.getScreenHeight(activity) / 3 + 100
        binding.clListBootomGoods.maxHeight = peekHeight
        // The peek height uses the list's measured height when that is smaller than the computed
        // limit, so a short list is not padded out to the limit.
        if (binding.clListBootomGoods.height < peekHeight) behavior?.peekHeight =
            binding.clListBootomGoods.height else behavior?.peekHeight =
            peekHeight
        // The sheet is expanded here, and show asks for expansion again after layout.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        super.show()
        // post defers expansion until the sheet view has been attached and laid out.
        bottomSheet.post { expandSheet() }
    }
}
