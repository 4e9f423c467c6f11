/*
 * Reports whether an EditText currently holds text by passing its string contents to
 * StringUtils.hasContent.
 */
package com.pelmevex.app130937.activity.Forum;

import android.widget.EditText;

import com.wangjing.utilslibrary.StringUtils;

public final class EditTextHelper {

    /**
     * 输入框是否有内容
     */
    public static boolean hasContent(EditText editText) {
        return StringUtils.hasContent(editText.getText().toString());
    }
}
