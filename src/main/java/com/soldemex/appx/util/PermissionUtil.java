/*
 * Checks and requests Android runtime permissions. Static helpers test whether a permission is
 * held and forward requests to the system. The instance callback examines the grant results that
 * come back for the storage request code.
 */
package com.soldemex.appx.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final int REQ_STORAGE_PERMISSION = 1;

    public static boolean checkPermission(Context context, String permission) {
        // Before API 23, permissions are granted at install time, so every permission is reported
        // as held here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The outcome arrives later, asynchronously, in the activity's result callback under the same
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Short-circuiting means grantResults is read only for REQ_STORAGE_PERMISSION, and it must
        // then hold at least four entries.
        if (requestCode == REQ_STORAGE_PERMISSION && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
        }
    }
}
