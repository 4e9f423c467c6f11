/*
 * Reads the manifest's requested permissions, looks up each one's protection level, and returns
 * false at the first dangerous one that is not granted; normal and signature permissions never
 * affect the result.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.content.ContextCompat;

/** Whether the user has granted every runtime ("dangerous") permission that the manifest asks for. */
public class PermissionUtils {

    public static boolean isGranted(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A manifest with no uses-permission entries leaves nothing to grant.
            if (info.requestedPermissions == null) {
                return true;
            }
            for (String permission : info.requestedPermissions) {
                PermissionInfo pi;
                try {
                    pi = pm.getPermissionInfo(permission, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // A requested permission the system has no definition for is skipped, not
                    // counted as missing.
                    continue;
                }
                // PROTECTION_MASK_BASE strips the flag bits, so only the base level is compared
                // with dangerous.
                if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                        && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be looked up, the answer is false.
            return false;
        }
    }
}
