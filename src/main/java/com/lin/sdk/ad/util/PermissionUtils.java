/*
 * Wraps one Activity's runtime-permission calls. requestPermission stores the permission array and
 * either reports success at once or asks the system. The Activity must pass its
 * onRequestPermissionsResult on to handleRequestPermissionsResult, which matches each grant result
 * to the stored names by index.
 */
package com.lin.sdk.ad.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions and reports the outcome to a PermissionCallBack.
 */
public class PermissionUtils {
    private static final int REQUEST_CODE = 0x1024;
    private Activity activity;
    /**
     * Holds the last array passed to requestPermission; a later request overwrites it, so only one
     * request may be in flight.
     */
    private String[] requested;

    public interface PermissionCallBack {
        void permissionRegisterSuccess(String... permissions);

        void permissionRegisterError(String... permissions);
    }

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Succeeds at once when everything is already granted; otherwise the answer arrives through
     * handleRequestPermissionsResult.
     */
    public void requestPermission(PermissionCallBack callBack, String... permissions) {
        requested = permissions;
        if (hasPermission(permissions)) {
            callBack.permissionRegisterSuccess(permissions);
        } else {
            activity.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void handleRequestPermissionsResult(int requestCode, PermissionCallBack callBack, int[] grantResults) {
        // A result with any other request code is ignored and the callback is not called.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
            }
        }
        // An empty grantResults counts as failure and is reported with an empty denied array.
        if (grantResults.length > 0 && denied.isEmpty()) {
            callBack.permissionRegisterSuccess(requested);
        } else {
            callBack.permissionRegisterError(denied.toArray(new String[0]));
        }
    }
}
