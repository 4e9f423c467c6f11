package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Explains why the storage (photos and videos) permission is needed before the system is asked;
 * the caller sets what each button does.
 */
public class StoragePermissionDialog extends Custom2btnDialog {

    public StoragePermissionDialog(Context context, String message) {
        super(context);
        tvTitle.setText("存储权限使用说明");
        tvTitle.setVisibility(View.VISIBLE);
        tvContent.setText(TextUtils.isEmpty(message) ? "用于读取和保存图片/视频" : "用于" + message);
        confirmButton.setText("去授权");
        cancelButton.setText("取消");
    }
}
