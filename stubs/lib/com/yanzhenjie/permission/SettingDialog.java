/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * Tells the user that a permission was denied for good; confirm opens this app's details page in
 * the system settings (for result under the request code given to defaultSettingDialog).
 */
public class SettingDialog {

    private final Activity activity;
    private final Object starter;
    private final int requestCode;
    private final AlertDialog.Builder builder;

    SettingDialog(Activity activity, Object starter, int requestCode) {
        this.activity = activity;
        this.starter = starter;
        this.requestCode = requestCode;
        builder = new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("权限已被拒绝，请在设置中打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("取消", null);
        setPositiveButton("去设置");
    }

    public SettingDialog setTitle(@StringRes int title) {
        builder.setTitle(title);
        return this;
    }

    public SettingDialog setMessage(@StringRes int message) {
        builder.setMessage(message);
        return this;
    }

    public SettingDialog setPositiveButton(@StringRes int text) {
        return setPositiveButton(activity.getString(text));
    }

    public SettingDialog setNegativeButton(@StringRes int text,
                                           DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }

    private SettingDialog setPositiveButton(String text) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                if (starter instanceof Fragment) {
                    ((Fragment) starter).startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
        return this;
    }
}
