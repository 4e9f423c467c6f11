package com.pelmevex.app130937.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseScrollFragment;

/**
 * A web page as a page of its own: a bottom tab (module types shop, define and unknown types), a
 * home-page tab or a company's shop. It shows the page at url in the system WebView, with a title
 * bar when showTitle is set (the given title, else the page's own). Without a url it shows its
 * empty state.
 */
public class SystemWebViewFragment extends BaseScrollFragment {
    private WebView webView;
    private TextView titleView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMainTab, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isInMaintab", isInMainTab);
        bundle.putBoolean("showTitle", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Embedded in another screen, which has the title bar. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMainTab) {
        return newInstance(url, title, isInMainTab, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void init() {
        webView = mRootView.findViewById(R.id.webview);
        titleView = mRootView.findViewById(R.id.tv_webview_title);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String title = args.getString("title");
        titleView.setVisibility(args.getBoolean("showTitle") ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        loadData();
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public void initPage() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void loadData() {
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (TextUtils.isEmpty(url)) {
            mLoadingView.showEmpty(false);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void refreshData() {
        webView.reload();
    }
}
