/*
 * Opens and runs an in-app web page. jump packs the url, title and the hide-title and show-share
 * switches into the Intent, and init reads them back. init must first set the layout and run the
 * view binding, because every bar field is null until the binding fills it. init then builds the
 * WebView in code and wires the bar's buttons to it. The back button steps back through the page's
 * history before it leaves the screen, and onDestroy releases the WebView.
 */
package com.pelmevex.app130937.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.WebviewActivity_ViewBinding;

/**
 * The app's web screen: loads the "url" extra in the system WebView under a bar with back, close, the
 * title ("title" extra, else the page's), refresh and share, and a progress line while loading.
 * WebviewActivity_ViewBinding binds its views.
 */
public class SystemWebviewActivity extends BaseActivity {

    public TextView tv_title;
    public RelativeLayout rl_finish;
    public ProgressBar progressbar;
    public LinearLayout rel_root;
    public RelativeLayout icon_share;
    public ImageButton imv_close;
    public RelativeLayout rel_top_refresh;

    /** The page this screen was opened with. */
    public String url;
    private WebView webView;

    /** Opens url in the web screen. */
    public static void jump(Context context, String url) {
        // The empty title makes onReceivedTitle put the page's own title in the bar, and the share
        // button is shown.
        jump(context, url, "", false, false, true, 0, false, "");
    }

    public static void jump(Context context, String url, String title, boolean hideTitle, boolean isDark, boolean showShare,
                            int type, boolean fromPush, String extra) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hideTitle", hideTitle);
        intent.putExtra("showShare", showShare);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        // Must come after setContentView, since it looks the bar's views up in the decor view.
        // Every view field used below stays null until it runs.
        new WebviewActivity_ViewBinding<>(this, getWindow().getDecorView());
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        final String title = intent.getStringExtra("title");
        tv_title.setText(title);
        // Hides the title's whole parent bar, not just the text.
        if (intent.getBooleanExtra("hideTitle", false)) {
            ((View) tv_title.getParent()).setVisibility(View.GONE);
        }
        // A missing extra counts as true, so callers that never set it get the share button.
        icon_share.setVisibility(intent.getBooleanExtra("showShare", true) ? View.VISIBLE : View.GONE);
        webView = new WebView(this);
        // A height of 0 with weight 1 lets the WebView take whatever height rel_root's other
        // children leave free.
        rel_root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The progress line stays visible below 100 and disappears once loading reaches
                // 100.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra captured in init, so the page's title only replaces an empty
                // or missing one.
                if (TextUtils.isEmpty(title)) {
                    tv_title.setText(pageTitle);
                }
            }
        });
        // Routed through onBackPressed so the bar's back arrow first walks back through the page
        // history.
        rl_finish.setOnClickListener(v -> onBackPressed());
        imv_close.setOnClickListener(v -> finish());
        rel_top_refresh.setOnClickListener(v -> webView.reload());
        icon_share.setOnClickListener(v -> share());
        // With no url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Hands the page's title and address to the system's share sheet. */
    private void share() {
        // The shared text is the bar's current title, a space, then the opening url, for example
        // "Weather " followed by the address.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, tv_title.getText() + " " + url);
        startActivity(Intent.createChooser(send, getString(R.string.webview_share)));
    }

    @Override
    public void onBackPressed() {
        // webView is checked for null because back can be pressed before init has built it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView before super frees the page and its resources along with the
            // screen.
            webView.destroy();
        }
        super.onDestroy();
    }
}
