package com.cyrofen.base.util;

import android.app.Activity;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.PermissionPageUtil;

/**
 * After the user refused a permission for good, the system no longer asks: this tells the user so
 * and offers this app's permission page in the system settings.
 */
public class PermissionDeniedHelper {
    /** The permission kind that PermissionUtils.checkRecordPermission passes. */
    public static final int TYPE_RECORD = 3;

    public static void onNeverAskAgain(final Activity activity, int type) {
        if (activity.isFinishing()) {
            return;
        }
        String name = type == TYPE_RECORD ? "麦克风" : "所需";
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                new PermissionPageUtil(activity).jumpPermissionPage();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showInfo("您已拒绝" + name + "权限且不再询问，请在系统设置中开启", "去设置", "取消");
    }
}
