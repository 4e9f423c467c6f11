/*
 * Keeps the poster address and share data from setData. show then builds a dialog with a WebView
 * for the poster above a share button.
 */
package com.pelmevex.app130937.wedgit.postview;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;

/** A thread's share poster: the poster page the site draws (url), with a button that shares the thread. */
public class NewSharePosterView {
    private String url;
    private ShareEntity shareEntity;
    private boolean imagePoster;

    /** imagePoster: the poster is a picture (posterType 1) rather than a page. */
    public void setData(String url, ShareEntity shareEntity, boolean imagePoster) {
        this.url = url;
        this.shareEntity = shareEntity;
        this.imagePoster = imagePoster;
    }

    public void show(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        WebView poster = new WebView(activity);
        if (imagePoster) {
            // A picture poster is wrapped in a one-image HTML page scaled to the WebView's width.
            // Any other address is loaded as a page.
            poster.loadDataWithBaseURL(null, "<img src='" + url + "' style='width:100%'/>", "text/html", "UTF-8", null);
        } else {
            poster.loadUrl(url);
        }
        Button share = new Button(activity);
        share.setText("分享");
        share.setOnClickListener(v -> {
            // The dialog closes before sharing. With no ShareEntity, the tap only closes it.
            dialog.dismiss();
            if (shareEntity != null) {
                ShareHelper.share(activity, shareEntity);
            }
        });
        // The poster takes two thirds of the screen height by integer division, so a 1600-px
        // screen gives 1066 px, leaving room for the button.
        int height = activity.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        box.addView(poster, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        box.addView(share);
        dialog.setContentView(box);
        dialog.show();
    }
}
