package permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the system for runtime permissions and reports the answer to a {@link PermissionListener}.
 * The request goes through a fragment without a view, so the calling activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionRequest2 {
    private static final String FRAGMENT_TAG = "permission.PermissionRequest2";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest2(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the app's page in the system settings, where the user switches its permissions (the
     * ones named among them) back on after refusing them for good.
     */
    public static void openPermissionSettings(Context context, String... permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public PermissionRequest2 permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public PermissionRequest2 permissions(String[] permissions) {
        return permission(permissions);
    }

    /**
     * When everything is granted already the listener hears so at once; otherwise the system asks
     * and the listener gets onGranted for what was granted and onDenied for what was refused.
     */
    public void request(PermissionListener listener) {
        if (hasPermissions(activity, permissions.toArray(new String[0]))) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Holds one request while the system dialog is up and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5052;

        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Recreated without its request (the process was restarted): nothing to answer.
                finish();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // An empty answer means the request was interrupted, not refused for good.
                    never |= grantResults.length > 0 && !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            PermissionListener answer = listener;
            listener = null;
            finish();
            if (!denied.isEmpty()) {
                answer.onDenied(denied, never);
            }
            if (!granted.isEmpty()) {
                answer.onGranted(granted, denied.isEmpty());
            }
        }

        private void finish() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
