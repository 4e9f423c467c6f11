/*
 * Builds a row of four numeric boxes for entering a short code. Each box has its own TextWatcher
 * stored at the same index in watchers. Text typed into any box is appended as one digit to digits
 * at position inputCount, and then every box is rewritten from digits, so the digits appear in the
 * order they were typed whichever box received the key. The Delete key, caught in
 * dispatchKeyEvent, removes the last digit. Once four digits are stored, submitPassword joins them
 * and passes the result to onInputPasswordSuccess.
 */
package com.pelmevex.app130937.wedgit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app130937.R
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.KeyboardUtils

class PasswordGroupView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * Counts the stored digits and is also the index of the next free slot, from 0 to
     * passwordLength.
     */
    private var inputCount = 0
    private val passwordLength = 4
    /**
     * Each slot holds "" or a single character, and after every change box i shows digits[i].
     */
    private var digits = Array(passwordLength) { "" }

    /**
     * inputViews and watchers are parallel lists, and entry i of each belongs to the same box.
     * Detaching and reattaching relies on this pairing.
     */
    private val inputViews = mutableListOf<EditText>()
    private val watchers = mutableListOf<TextWatcher>()

    /**
     * Receives the four-character code; the default does nothing.
     */
    var onInputPasswordSuccess: (password: String) -> Unit = {}

    init {
        orientation = HORIZONTAL
        repeat(passwordLength) { index ->
            val editText = EditText(context).apply {
                setBackgroundResource(R.drawable.bg_corner_4_ededed)
                layoutParams = LayoutParams(
                    DensityUtil.dp2px(context, 43f),
                    DensityUtil.dp2px(context, 43f)
                ).apply {
                    // Only the gaps between boxes get a margin, so four boxes have three gaps and
                    // the last box has none.
                    if (index < passwordLength - 1) {
                        rightMargin = DensityUtil.dp2px(context, 8f)
                    }
                }
                setCursorVisible(false)
                setTextIsSelectable(false)
                setLongClickable(false)
                setTextSize(17f)
                gravity = Gravity.CENTER
                setInputType(EditorInfo.TYPE_CLASS_NUMBER)
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Store only the first typed character in the next free slot
                    if (inputCount < passwordLength && !s.isNullOrEmpty()) {
                        // s is the box's whole text, and only its first character is kept; an
                        // empty box that receives "3" stores "3".
                        digits[inputCount] = s!!.toString().substring(0, 1)

                        inputCount++
                    }

                    // Redraw every box from the stored digits without re-triggering the watchers
                    inputViews.forEachIndexed { index, editText ->
                        editText.removeTextChangedListener(watchers[index])
                        // If the watcher were still attached, this setText would call
                        // onTextChanged again from inside itself.
                        editText.setText(digits[index])
                        editText.addTextChangedListener(watchers[index])
                    }

                    // This check also runs on later text changes while all four digits are stored,
                    // so the callback can fire again until delete or reset lowers inputCount.
                    if (inputCount >= passwordLength) {
                        submitPassword()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            watchers.add(textWatcher)

            editText.addTextChangedListener(textWatcher)


            inputViews.add(editText)

            addView(editText)
        }

        // The keyboard is requested for the first box 200 ms after construction, through the
        // view's message queue.
        postDelayed(
            {
                focusFirstInput()
            }, 200
        )
    }

    private fun focusFirstInput() {
        KeyboardUtils.showSoftInput(inputViews[0])
    }

    /**
     * Returning true consumes Delete, so the boxes never handle it themselves, and box text
     * changes only through digits.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Delete clears the last filled box
        if (event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            // With nothing entered, the key is still consumed but nothing changes.
            if (inputCount >= 1) {
                // The watcher is detached first, so that clearing the text does not reach
                // onTextChanged, which would redraw all boxes.
                inputViews[inputCount - 1].removeTextChangedListener(watchers[inputCount - 1])
                inputViews[inputCount - 1].setText("")
                digits[inputCount - 1] = ""
                inputViews[inputCount - 1].addTextChangedListener(watchers[inputCount - 1])
                inputCount--
            }

            return true
        }

        return super.dispatchKeyEvent(event)
    }
    private fun submitPassword() {
        // Concatenates the slots in order, so ["2","5","8","0"] becomes "2580".
        val password = digits.fold("") { str, s -> str + s }

        onInputPasswordSuccess.invoke(password)
    }

    /**
     * Gives digits a fresh empty array and clears each box with its watcher detached. Focus and
     * the keyboard are left as they are.
     */
    fun reset() {
        inputCount = 0
        digits = Array(passwordLength) { "" }
        inputViews.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[index])
            editText.setText("")
            editText.addTextChangedListener(watchers[index])
        }
    }
}
