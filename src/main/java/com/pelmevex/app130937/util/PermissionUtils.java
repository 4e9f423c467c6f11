/*
 * Gates camera, location and audio-recording features behind Android runtime permissions, and
 * shows an explanatory dialog before the system prompt is raised. Each check method first looks up
 * the current grant. When it is missing, it shows a dialog whose confirm button records the
 * request through PermissionTracker and then asks the system. It asks either through
 * ActivityCompat, whose result reaches the activity under the matching request code, or through
 * PermissionRequest2 with a listener. Location reports its outcome through PermissionCallback,
 * while camera and recording only return whether the permission was already held. The two factory
 * methods build Custom2btnDialog instances on the context from LoginStateUtil.
 */
package com.pelmevex.app130937.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.pelmevex.app130937.R;
import com.cyrofen.base.util.PermissionDeniedHelper;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.LocationPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.List;

import permission.PermissionListener;
import permission.PermissionRequest2;
import tracker.PermissionTracker;

public class PermissionUtils {

    /**
     * Request codes the activity uses to tell permission results apart in
     * onRequestPermissionsResult; inside this class only REQUEST_CODE_CAMERA is passed to the
     * system.
     */
    public static final int REQUEST_CODE_CAMERA = 125;
    public static final int REQUEST_CODE_LOCATION = 124;
    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int REQUEST_CODE_OTHER_1 = 126;
    public static final int REQUEST_CODE_OTHER_2 = 127;
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Shows the generic two-button dialog with message. Only on confirm are permissions and
     * requestCode forwarded to ActivityCompat.requestPermissions, so the result arrives in the
     * activity's onRequestPermissionsResult. An AppCompatActivity becomes the dialog's lifecycle
     * owner, while any other Activity gets a dialog with no lifecycle observer.
     */
    public static void requestPermissionsWithDialog(final Activity activity, final String[] permissions, final int requestCode, String message){
        createPermissionDialog(activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }

            // Declining leaves the permission unrequested and tells nobody; the caller learns
            // nothing from this path.
            @Override
            public void onCancel() {

            }
        }, message);
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it shows the explanation dialog
     * and returns false at once, so a caller must wait for the result under REQUEST_CODE_CAMERA
     * instead of reading false as a refusal.
     */
    public static boolean checkCameraPermission(final Activity activity, final String message) {
        LogUtil.e("checkPermission", "checkCameraPermission");
        int checkStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (checkStorage == PackageManager.PERMISSION_DENIED) {
            final CameraPermissionDialog dialog = new CameraPermissionDialog(activity, message);
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    PermissionTracker.INSTANCE.trackCameraRequest(message);
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                }
            });

            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining the explanation closes the whole activity, so this check suits
                    // screens that cannot work without the camera.
                    activity.finish();
                    dialog.dismiss();
                }
            });

            dialog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike the camera and record checks, the outcome comes only through callback. hasPermission
     * fires at once when both fine and coarse location are held; otherwise it fires after the
     * dialog, from the PermissionRequest2 listener or from the cancel button.
     */
    public static void checkLocationPermission(final Activity activity, final String message, final PermissionCallback callback) {
        final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionRequest2.hasPermissions(activity, permissions)) {
            callback.hasPermission();
        } else {
            final LocationPermissionDialog dialog = new LocationPermissionDialog(activity, message);
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    PermissionTracker.INSTANCE.trackLocationRequest(message);
                    new PermissionRequest2(activity).permissions(permissions)
                            .request(new PermissionListener() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionTracker.INSTANCE.trackResult();

                                    // A grant that the listener does not flag as all is reported
                                    // as noPermission, the same as a denial.
                                    if (all) {
                                        callback.hasPermission();
                                    } else {
                                        callback.noPermission();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionTracker.INSTANCE.trackResult();
                                    callback.noPermission();
                                }
                            });
                }
            });

            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the explanation is reported as noPermission, so the caller's flow
                    // can continue without location.
                    dialog.cancel();
                    callback.noPermission();
                }
            });

            dialog.show();
        }
    }

    /**
     * Outcome of checkLocationPermission. noPermission covers three cases: the dialog was
     * declined, the grant was partial, or the request was denied.
     */
    public interface PermissionCallback {
        void hasPermission();
        void noPermission();
    }

    /**
     * Returns true only when RECORD_AUDIO is already held; otherwise it shows a dialog and returns
     * false. A later grant is only tracked and reported to no caller, so the caller has to check
     * again on its next attempt.
     */
    public static boolean checkRecordPermission(final Activity activity, final String message) {
        LogUtil.e("checkPermission", "checkVoicePermission");
        final int checkStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (checkStorage == PackageManager.PERMISSION_DENIED) {
            final RecordPermissionDialog dialog = new RecordPermissionDialog(activity,message);
            // The back key cannot dismiss the dialog, so the user must pick one of the two
            // buttons.
            dialog.setCancelable(false);
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    PermissionTracker.INSTANCE.trackRecordRequest(message);
                    new PermissionRequest2(activity).permission(Manifest.permission.RECORD_AUDIO)
                            .request(new PermissionListener() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionTracker.INSTANCE.trackResult();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionTracker.INSTANCE.trackResult();
                                    // Once the user has chosen not to be asked again, the system
                                    // prompt can no longer appear, so the follow-up is handed to
                                    // PermissionDeniedHelper.
                                    if (never) {
                                        PermissionDeniedHelper.onNeverAskAgain(activity, 3);
                                    }
                                }
                            });
                }
            });
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }



    /**
     * Builds the dialog without showing it. Confirm launches the system Settings screen from the
     * LoginStateUtil context, and cancel only dismisses. The dialog is returned without text, so
     * the caller fills it in and shows it.
     */
    public static Custom2btnDialog createSettingsDialog(){
        final Custom2btnDialog dialog = new Custom2btnDialog(LoginStateUtil.getContext(), R.style.DialogTheme);
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                LoginStateUtil.getContext().startActivity(intent);
            }

        });
        return dialog;
    }


    /**
     * Uses message only when exactly one string is passed; zero or two strings fall back to the
     * built-in prompt. When owner is given, the dialog is added as an observer of its lifecycle.
     * It is then filled through showInfo with confirm and cancel labels and returned, so the
     * caller keeps a handle to it.
     */
    public static Custom2btnDialog createPermissionDialog(LifecycleOwner owner, Custom2btnDialog.OperationLisenter operationLisenter, final String... message){

        String text = (message != null && message.length == 1) ? message[0] : "需权限请求才能进行下一步";
        Custom2btnDialog dialog = new Custom2btnDialog(LoginStateUtil.getContext(),R.style.DialogTheme);
        if (owner != null){
            owner.getLifecycle().addObserver(dialog);
        }
        dialog.setOperationListener(operationLisenter);
        dialog.showInfo(text, "确认", "取消");
        return dialog;

    }
}
