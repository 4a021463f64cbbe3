/*
 * Checks runtime permissions, requests only the missing ones, and handles the answer. A full grant
 * goes to the PermissionCallback, and any refusal opens a dialog that can ask again for the
 * refused ones. The owner starts with checkPermissions and must pass the system's result into
 * onRequestPermissionsResult; subclasses decide where requestPermissions is sent.
 */
package com.norbebex.african100startups.domain.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public abstract class PermissionHelper {

    /**
     * Used for the permission checks and for building the explanation dialog.
     */
    Context context;

    /**
     * May stay null, in which case a full grant has no effect.
     */
    PermissionCallback callback;

    public PermissionHelper(Context context) {
        this.context = context;
    }


    /**
     * True means every permission is already held; false means a request has been sent and the
     * answer comes later through onRequestPermissionsResult.
     */
    public boolean checkPermissions(String[] permissions , int permissionRequest) {
        // Below API 23 permissions are granted at install, so this returns true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> deniedPermissions = getDeniedPermissions(permissions);
        // An empty permissions array also returns true here.
        if (deniedPermissions.size() == 0) return true;
        requestPermissions(deniedPermissions.toArray( new String[deniedPermissions.size()]) , permissionRequest);
        return false;
    }

    private ArrayList<String> getDeniedPermissions(String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;

    }

    /**
     * Example: permissions {CAMERA, LOCATION} with results {GRANTED, DENIED} leaves only LOCATION
     * denied and opens the dialog for it. requestCode isn't checked, only passed on.
     */
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        boolean areAllGranted = true;
        // grantResults must be at least as long as permissions. An empty result comes from an
        // interrupted request, counts as cancelled and reaches no callback.
        if (grantResults.length == 0) return;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                areAllGranted = false;
            }
        }
        if (areAllGranted) {
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        } else {
            // Any refusal goes to the dialog instead, so the callback never hears of a partial
            // grant.
            showRationaleDialog(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);

        }

    }

    private void showRationaleDialog(final String[] permissions, final int permissionRequest) {
        StringBuilder permissionList = new StringBuilder();
        for(String permission : permissions){
            // Each name gets a leading space, so the message ends with "permission to A B".
            permissionList.append(" ").append(permission);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Message!");
        dialog.setMessage("Sorry we can't start this page without your permission to"+permissionList.toString());
        dialog.setPositiveButton("Grant Permission", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asks again for just the refused permissions with the same request code, which
                // restarts the cycle.
                requestPermissions(permissions, permissionRequest);
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    abstract void requestPermissions(String[] permissions, int permissionRequest);

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {
        // Called when every requested permission was granted
        void onPermissionsGranted(int requestCode);
    }
}
