/*
 * Builds a dialog pinned to the bottom of the window with two buttons: one saves the current image
 * and one closes the sheet. show(url) and setImageUrl store the image address and open the sheet.
 * Saving accepts only addresses whose scheme starts with http and hands them to the system
 * DownloadManager. The post title from setShareData becomes the download's title when it is set.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * The sheet a long press on an image opens: save the image (to the device's pictures, by the
 * download service) or cancel. setShareData names the post the image belongs to.
 */
public class BottomActionDialog extends Dialog {
    /**
     * Set by each show(url), so the save button acts on the address from the latest show.
     */
    private String imageUrl;
    private String shareId;
    private String shareTitle;
    private int shareType;

    public BottomActionDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(context);
        save.setText("\u4fdd\u5b58\u56fe\u7247");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
                dismiss();
            }
        });
        Button cancel = new Button(context);
        cancel.setText("\u53d6\u6d88");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(save);
        root.addView(cancel);
        setContentView(root);
        // getWindow can return null, so gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setShareData(String id, String title, int type) {
        shareId = id;
        shareTitle = title;
        shareType = type;
    }

    /** The long-pressed image: the sheet opens for it. */
    public void setImageUrl(String url) {
        show(url);
    }

    public void show(String url) {
        imageUrl = url;
        show();
    }

    private void saveImage() {
        Uri uri = imageUrl == null ? null : Uri.parse(imageUrl);
        // A null address, one with no scheme, or a scheme such as file or content is refused with
        // a toast, and nothing is queued.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
            Toast.makeText(getContext(), "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file is named after the last path segment, so .../img/a.jpg lands as a.jpg in the
        // public pictures directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.getLastPathSegment());
        if (shareTitle != null) {
            request.setTitle(shareTitle);
        }
        // enqueue only queues the download, so the toast after it reports the start, not the
        // finish.
        manager.enqueue(request);
        Toast.makeText(getContext(), "\u5f00\u59cb\u4fdd\u5b58\u56fe\u7247", Toast.LENGTH_SHORT).show();
    }
}
