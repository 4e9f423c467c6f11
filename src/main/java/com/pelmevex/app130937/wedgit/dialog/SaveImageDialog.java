/*
 * One clickable row of text. showSaveImage stores the url and shows the dialog; a tap closes it
 * and passes that url to SaveImageUtils, which reports the outcome with a toast either way.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.util.SaveImageUtils;
import com.wangjing.utilslibrary.DimenUtils;

/** Offers to save a picture a page shows (a long press on it) into the phone's pictures. */
public class SaveImageDialog extends Dialog {
    /**
     * Set on each showSaveImage, so one dialog can be reused for different pictures; the tap reads
     * whatever value it holds at click time.
     */
    private String url;

    public SaveImageDialog(Context context) {
        super(context);
        TextView save = new TextView(context);
        save.setText("保存图片");
        save.setTextSize(16);
        save.setGravity(Gravity.CENTER);
        save.setMinHeight(DimenUtils.dp2px(context, 48));
        save.setOnClickListener(v -> {
            // Closed before the save starts, so the toasts appear after the dialog is gone;
            // getContext still returns the dialog's context there.
            dismiss();
            SaveImageUtils.saveImage(url, new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String absolutePath) {
                    Toast.makeText(getContext(), "图片已保存到" + absolutePath, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
        setContentView(save);
    }

    /** Shows the offer for the picture at url. */
    public void showSaveImage(String url) {
        // Stored before show, so a tap can never read the url left over from a previous picture.
        this.url = url;
        show();
    }
}
