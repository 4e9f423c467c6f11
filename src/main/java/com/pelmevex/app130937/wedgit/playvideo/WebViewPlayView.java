package com.pelmevex.app130937.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.base.business.newforum.GetDataListener;

/**
 * Plays a paid video whose address is a web page: a WebView filling this layout loads it.
 */
public class WebViewPlayView extends FrameLayout {

    private final WebView webView;
    private TextView shareView;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    /** Shows the share button; a tap goes to listener. */
    public void setShareIconVisiable(final GetDataListener listener) {
        if (shareView == null) {
            shareView = ContentPayVideoPlayView.shareButton(this);
        }
        shareView.setOnClickListener(v -> listener.getData(null));
    }
}
