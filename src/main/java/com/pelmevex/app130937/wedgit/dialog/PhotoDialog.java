/*
 * Three buttons built in code, each tied to an index 0, 1 or 2 that picks which listener method a
 * click calls. The screen stores the page's file-chooser callback here, either the platform
 * WebView one or the com.tencent.smtt one. dismiss answers those callbacks with null only while no
 * click listener is set, and then forgets them.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers a page's file input a photo: take one, pick one, or cancel. The screen's listener does
 * the taking and picking; a chooser that ends without a file answers the page's callback with
 * none, so the page can ask again.
 */
public class PhotoDialog extends Dialog {
    /**
     * While this is null, every button only dismisses the dialog, and that dismiss resolves the
     * pending file callbacks.
     */
    private OnPhotoClickListener listener;
    private android.webkit.ValueCallback<Uri[]> fileCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5FileCallback;

    public interface OnPhotoClickListener {
        void onTakePhoto(View v);

        void onPickPhoto(View v);

        void onCancel(View v);
    }

    public PhotoDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(button(context, "\u62cd\u7167", 0));
        root.addView(button(context, "\u4ece\u76f8\u518c\u9009\u62e9", 1));
        root.addView(button(context, "\u53d6\u6d88", 2));
        setContentView(root);
    }

    /**
     * which selects the action: 0 takes a photo, 1 picks one, any other value cancels. With a
     * listener set, a click does not dismiss the dialog; the listener decides that.
     */
    private Button button(Context context, String text, final int which) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    dismiss();
                } else if (which == 0) {
                    listener.onTakePhoto(v);
                } else if (which == 1) {
                    listener.onPickPhoto(v);
                } else {
                    listener.onCancel(v);
                }
            }
        });
        return button;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the chooser's callback so that dismiss can complete it when no listener is set.
     */
    public void setFileCallback(android.webkit.ValueCallback<Uri[]> callback,
                                android.webkit.WebChromeClient.FileChooserParams params) {
        fileCallback = callback;
    }

    public void setX5FileCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                  com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        x5FileCallback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A set listener owns answering the callbacks, so this branch runs only without one; it
        // sends null so the page's chooser ends with no file and can open again.
        if (listener == null) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            if (x5FileCallback != null) {
                x5FileCallback.onReceiveValue(null);
            }
            // Clearing both fields means a later dismiss does not answer the same callback twice.
            fileCallback = null;
            x5FileCallback = null;
        }
    }
}
