/*
 * Checks runtime permissions through their app ops rather than grant state. Each permission is
 * mapped to an op, the op mode for this app's uid is read, and the result either runs
 * SuccessCallback synchronously or posts dialog.show() to a Handler bound to the calling thread's
 * Looper, so callers need a thread with a Looper. If the package or a permission name cannot be
 * found, the error is logged and neither the callback nor the dialog runs.
 */
package com.lannovia.hippocommune_android.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * 权限验证
 */
public final class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    /**
     * Values for the type argument of checkPermission; other values make it do nothing.
     */
    public static final int PERMISSION = 0x000;
    public static final int PERMISSION_GROUP = 0x001;

    /**
     * 多权限验证
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void checkPermissions(Context context, final AlertDialog dialog, SuccessCallback succeedCallback, String... permissions) {
        // The no-argument Handler binds to the calling thread's Looper, so the dialog appears on
        // that thread's next loop pass.
        final Handler mainHandler = new Handler();

        final Runnable showPermissionCheck = new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        };

        PackageManager packageManager = context.getPackageManager();
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            boolean successCheck = true;
            // Modes above 1 (MODE_ERRORED, MODE_DEFAULT) fail the whole set, while MODE_IGNORED
            // passes; permissions without an op are skipped, and an empty list succeeds.
            for (String permission : permissions) {
                // An unknown permission name throws NameNotFoundException, which ends the check
                // with only a log entry.
                PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 0);
                String opString = AppOpsManager.permissionToOp(permissionInfo.name);
                if (opString != null) {
                    int result = appOpsManager.checkOp(opString, packageInfo.applicationInfo.uid, packageInfo.packageName);
                    if (result > 1)
                        successCheck = false;
                }
            }

            if (successCheck) {
                if (succeedCallback != null) {
                    succeedCallback.callback();
                }
            } else {
                mainHandler.post(showPermissionCheck);
            }
        } catch (PackageManager.NameNotFoundException e) {
            MakeLog.createError(TAG, "permissionCheck", "package name not found", e.getMessage(), e);
        }
    }

    /**
     * 单权限验证
     *
     * @param context         应用上下文
     * @param type            权限类型
     * @param permissionValue 权限值
     * @param dialog          权限弹框
     * @param succeedCallback 成功回调
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void checkPermission(Context context, int type, String permissionValue, final AlertDialog dialog ,SuccessCallback succeedCallback) {
        Handler mainHandler = new Handler();
        final Runnable showPermissionCheck = new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        };

        PackageManager packageManager = context.getPackageManager();
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            switch (type) {
                case PERMISSION: {
                    PermissionInfo permissionInfo = packageManager.getPermissionInfo(permissionValue, 0);
                    String opString = AppOpsManager.permissionToOp(permissionInfo.name);
                    // A permission with no matching op counts as MODE_ALLOWED.
                    int result = opString == null ? AppOpsManager.MODE_ALLOWED
                            : appOpsManager.checkOp(opString, packageInfo.applicationInfo.uid, packageInfo.packageName);
                    if (result > 1) {
                        mainHandler.post(showPermissionCheck);
                    } else if(succeedCallback != null) {
                        succeedCallback.callback();
                    }
                    break;
                }
                case PERMISSION_GROUP: {
                    int resultCount = 0;
                    // Modes are summed over the group and compared once: two ops at MODE_IGNORED
                    // total 2 and show the dialog, although either alone would pass; an empty
                    // group totals 0 and succeeds.
                    List<PermissionInfo> pInfos = packageManager.queryPermissionsByGroup(permissionValue, 0);
                    for (PermissionInfo info : pInfos) {
                        String opString = AppOpsManager.permissionToOp(info.name);
                        int result = opString == null ? AppOpsManager.MODE_ALLOWED
                                : appOpsManager.checkOp(opString, packageInfo.applicationInfo.uid, packageInfo.packageName);
                        resultCount += result;
                    }

                    if (resultCount > 1) {
                        mainHandler.post(showPermissionCheck);
                    } else if(succeedCallback != null) {
                        succeedCallback.callback();
                    }
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MakeLog.createError(TAG, "permissionCheck", "package name not found", e.getMessage(), e);
        }
    }

    /**
     * Invoked on the calling thread, before checkPermission returns.
     */
    public interface SuccessCallback {
        void callback();
    }

}
