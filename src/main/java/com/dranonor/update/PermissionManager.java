/*
 * Provides one lazily created instance that asks for external-storage write access when it is not
 * yet granted.
 */
package com.dranonor.update;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the storage permission the update download needs.
 */
public class PermissionManager {
    private static PermissionManager instance;

    private PermissionManager() {
    }

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public synchronized static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    //没有存储权限时请求，结果回到activity的onRequestPermissionsResult
    public void checkPermission(Activity activity, int requestCode) {
        // When the permission is already granted nothing is requested and no result callback
        // arrives, so callers cannot wait on that callback alone.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }
}
