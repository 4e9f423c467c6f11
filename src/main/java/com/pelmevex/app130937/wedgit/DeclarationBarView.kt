/*
 * Shows a tappable bar that loads a declaration list from the server, summarises the current
 * selection and lets the user change it in a selection dialog. The host calls requestData, which
 * fetches the list and passes it to bindResponse; bindResponse replaces the item list and clears
 * any earlier selection. A tap opens DeclarationSelectDialog with the full list and the current
 * choice. On confirm, the dialog's result becomes the new required item, optional items and repost
 * source, and it is then forwarded to the host's ConfirmListener. Before submitting, the host
 * calls validateSelection, which may switch the bar to its error style until the next resetStyle.
 */
package com.pelmevex.app130937.wedgit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelmevex.app130937.R
import com.pelmevex.app130937.wedgit.dialog.DeclarationSelectDialog
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.NetResult
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.entity.AiDeclarationResponse
import com.wangjing.utilslibrary.LoginStateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

/**
 * 自主声明栏 — 点击弹出自主声明选择框
 */
class DeclarationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val declarationText: TextView
    private val declarationIcon: ImageView
    private val rootLayout: LinearLayout

    /**
     * Full list from the last bindResponse; it is the source data given to the dialog and decides
     * whether the bar reacts to taps.
     */
    private val allItems: MutableList<AiDeclarationItem> = mutableListOf()
    /**
     * Set only by the dialog's confirm callback and cleared on every bindResponse.
     */
    private var requiredItem: AiDeclarationItem? = null
    private val optionalItems: MutableList<AiDeclarationItem> = mutableListOf()

    /** 当前非必选的自主声明列表 */
    val currentOptionalItems: List<AiDeclarationItem>
        get() = optionalItems

    /** 当前必选的自主声明 */
    val currentRequiredItem: AiDeclarationItem?
        get() = requiredItem

    /** 转发来源 */
    var repostSource: String = ""
        /**
         * Written only by the dialog's confirm callback, so outside code can read it but not set
         * it.
         */
        private set

    /**
     * Returns a placeholder when nothing is chosen, otherwise the required mark followed by the
     * optional marks; a single mark is shown alone, else the first mark plus a count, e.g.
     * required "A" with two optional items gives "A 等3项".
     */
    fun buildSummary(): String {
        val required = requiredItem
        val optional = optionalItems
        if (required == null && optional.isEmpty()) return "添加自主声明"

        val items = mutableListOf<String>()
        if (required != null) {
            // When the required item's mark_id is 5 and a repost source exists, the source is
            // appended in full-width parentheses, e.g. mark "X" with source "Y" gives "X（Y）".
            items.add(
                if (required.mark_id == 5 && repostSource.isNotEmpty()) {
                    "${required.mark}（$repostSource）"
                } else {
                    required.mark
                }
            )
        }
        items.addAll(optional.map { it.mark })
        return if (items.size == 1) items[0] else "${items[0]} 等${items.size}项"
    }

    /**
     * Only the value 1 makes validateSelection demand a choice; it falls back to 0 when the
     * response or its field is null.
     */
    private var mustSelectVideoMark: Int = 0

    private var confirmListener: ConfirmListener? = null

    /** 恢复默认样式 */
    fun resetStyle() {
        // Undoes the error background, text colour and icon tint applied by validateSelection; it
        // runs after every bind and every confirm.
        rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_normal)
        declarationText.setTextColor(Color.parseColor("#222222"))
        declarationIcon.colorFilter = null
    }

    init {
        // Attaching to this view makes the inflated children findable through this view's
        // findViewById below.
        LayoutInflater.from(context).inflate(R.layout.view_declaration_bar, this, true)
        declarationText = findViewById(R.id.tv_declaration_text)
        declarationIcon = findViewById(R.id.iv_declaration_icon)
        rootLayout = findViewById(R.id.ll_root)
    }

    /** 绑定服务器响应数据 */
    fun bindResponse(data: AiDeclarationResponse?) {
        // Rebinding drops the user's previous required and optional choices along with the old
        // list.
        allItems.clear()
        data?.list?.let { allItems.addAll(it) }
        mustSelectVideoMark = data?.must_select_video_mark ?: 0
        requiredItem = null
        optionalItems.clear()
        resetStyle()
        updateText()

        // The listener is set even for an empty list, but showSelectionDialog also returns early
        // in that case.
        isClickable = allItems.isNotEmpty()
        setOnClickListener { showSelectionDialog() }
    }

    /** 拉取自主声明列表 */
    fun requestData(lifecycleOwner: LifecycleOwner) {
        // The request runs in the owner's lifecycle scope and is cancelled with it; results other
        // than Success leave the bar unchanged.
        lifecycleOwner.lifecycleScope.launch {
            val result = NetKits.request { ApiClient.getInstance().create(ToolService::class.java).getAiDeclarationList() }
            if (result is NetResult.Success) {
                // bindResponse touches views, so it is switched to the main thread.
                withContext(Dispatchers.Main) {
                    bindResponse(result.data)
                }
            }
        }
    }

    private fun updateText() {
        // Caps the shown summary at 12 characters plus "...", e.g. a 15-character summary shows
        // its first 12 characters followed by "...".
        declarationText.text = truncate(buildSummary(), 12)
    }

    private fun truncate(text: String, maxLen: Int): String {
        return if (text.length > maxLen) text.substring(0, maxLen) + "..." else text
    }

    private fun showSelectionDialog() {
        if (allItems.isEmpty()) return

        val dialog = DeclarationSelectDialog()

        // 收起键盘
        LoginStateUtil.getTopActivity()?.let { activity ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }

        dialog.setData(allItems, requiredItem, repostSource)
        // Optional items are preselected by matching mark_id, so the dialog sees a set of IDs
        // rather than item objects.
        dialog.setSelectedOptionalIds(optionalItems.map { it.mark_id }.toSet())
        dialog.onConfirmListener = object : DeclarationSelectDialog.OnConfirmListener {
            override fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String) {
                // Confirming replaces the whole selection; optional items are copied into this
                // view's own list.
                this@DeclarationBarView.requiredItem = requiredItem
                this@DeclarationBarView.optionalItems.clear()
                this@DeclarationBarView.optionalItems.addAll(optionalItems)
                this@DeclarationBarView.repostSource = repostSource

                resetStyle()
                updateText()
                // The host is notified only after the view's state and text are updated.
                confirmListener?.onConfirm(requiredItem, optionalItems, repostSource)
            }
        }

        // If the context is not a FragmentActivity, no dialog appears, although the keyboard has
        // already been hidden.
        val activity = context as? FragmentActivity ?: return
        dialog.show(activity.supportFragmentManager, "declaration")
    }

    /**
     * 校验必填：返回 true 通过，false 未通过
     * 未通过时设置错误样式
     */
    fun validateSelection(): Boolean {
        if (mustSelectVideoMark != 1) return true
        if (requiredItem == null && optionalItems.isEmpty()) {
            val errorColor = Color.parseColor("#FF0606")
            rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_error)
            declarationText.setTextColor(errorColor)
            declarationIcon.colorFilter = PorterDuffColorFilter(errorColor, PorterDuff.Mode.SRC_IN)
            // Shakes the bar horizontally through these offsets over 400 ms, ending at 0 so it
            // returns to its place.
            ObjectAnimator.ofFloat(this, "translationX", 0f, -10f, 10f, -6f, 6f, 0f).apply {
                duration = 400
            }.start()
            return false
        }
        return true
    }

    fun setOnConfirmListener(listener: ConfirmListener) {
        this.confirmListener = listener
    }

    interface ConfirmListener {
        fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String)
    }
}
