/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request, built by AndPermission.with(...). send() dispatches @PermissionYes at once
 * when everything is already granted; otherwise it asks the platform (after the rationale, when
 * the system says one is due and a listener is set).
 */
public class Request {

    private final Object target;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;

    Request(Object target) {
        this.target = target;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public void send() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            AndPermission.dispatch(target, requestCode, PermissionYes.class,
                    new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        if (rationaleListener != null && shouldShowRationale(denied)) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    requestPermissions();
                }

                @Override
                public void cancel() {
                    // Reports the current state, so the denied ones reach @PermissionNo.
                    int[] results = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        results[i] = ContextCompat.checkSelfPermission(getContext(), permissions[i]);
                    }
                    AndPermission.onRequestPermissionsResult(target, requestCode, permissions, results);
                }
            });
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) target, permissions, requestCode);
        }
    }

    private boolean shouldShowRationale(List<String> denied) {
        for (String permission : denied) {
            boolean show = target instanceof Fragment
                    ? ((Fragment) target).shouldShowRequestPermissionRationale(permission)
                    : ActivityCompat.shouldShowRequestPermissionRationale((Activity) target, permission);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private Context getContext() {
        return target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
    }
}
