/*
 * Bottom sheet with a save button and a cancel button that copies a video file through
 * VideoSaveUtils. The constructor inflates the layout, makes the window full width at the bottom
 * of the screen and creates the "saving" spinner. The buttons do nothing until setPath attaches
 * their listeners. The save listener then runs saveVideo, which shows the spinner, and either
 * callback shows a toast and closes both the spinner and the dialog.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.cyrofen.base.util.VideoSaveUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;

import dialog.ProgressDialogFactory;

public class SaveVideoDialog extends Dialog {
    public TextView saveButton;
    public TextView cancelButton;
    public Context context;
    public String path;
    public ProgressDialog progressDialog;

    public SaveVideoDialog(@NonNull Context context) {
        // Uses the quick_option_dialog style when the caller gives no theme.
        this(context, R.style.quick_option_dialog);
    }

    public SaveVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setMessage("保存中...");
        setContentView(R.layout.long_click_dialog);
        saveButton = findViewById(R.id.tv_save);
        cancelButton = findViewById(R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveButton.setText("保存视频");
        // The width is the full screen width in pixels and the height wraps the content.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Both click listeners are attached only here, so call this before show(). Repeat calls
     * replace the listeners, and the save listener reads the path when clicked, so the latest path
     * is used.
     */
    public void setPath(String path) {
        this.path = path;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideo(context, new File(SaveVideoDialog.this.path));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The spinner stays up until VideoSaveUtils reports success or failure. Both outcomes close
     * the dialog, so a failed save has to be started again from a new showing.
     */
    public final void saveVideo(Context context, File videoFile) {
        progressDialog.show();
        VideoSaveUtils.saveVideo(context, videoFile.getPath(), new VideoUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(SaveVideoDialog.this.context, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onFail() {
                Toast.makeText(SaveVideoDialog.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }
        });
    }
}
