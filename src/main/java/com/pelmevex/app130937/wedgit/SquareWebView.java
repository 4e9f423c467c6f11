/*
 * WebView that asks the framework for a very large AT_MOST height, so it measures to its full
 * content height instead of the parent's limit.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SquareWebView extends WebView {
	public SquareWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
