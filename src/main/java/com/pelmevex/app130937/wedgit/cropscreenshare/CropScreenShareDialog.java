/*
 * Shows a plain dialog with a screenshot read from a file path and a share button. The button
 * closes the dialog and then passes the share entity to ShareHelper with the activity.
 */
package com.pelmevex.app130937.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;

/** After a screenshot of a thread: the screenshot, with a button that shares the thread. */
public class CropScreenShareDialog {

    public void show(final BaseActivity activity, String path, final ShareEntity entity) {
        // No dialog is built for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView shot = new ImageView(activity);
        shot.setAdjustViewBounds(true);
        shot.setImageBitmap(BitmapFactory.decodeFile(path));
        Button share = new Button(activity);
        share.setText("分享");
        share.setOnClickListener(v -> {
            dialog.dismiss();
            ShareHelper.share(activity, entity);
        });
        // The image gets half the screen height; a 1920px tall screen gives 960px.
        // setAdjustViewBounds keeps the image's aspect within that space.
        int height = activity.getResources().getDisplayMetrics().heightPixels / 2;
        box.addView(shot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        box.addView(share);
        dialog.setContentView(box);
        dialog.show();
    }
}
