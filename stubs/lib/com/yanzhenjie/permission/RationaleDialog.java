/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Explains a permission request: confirm resumes it, cancel (or backing out) cancels it.
 */
public class RationaleDialog {

    private final AlertDialog.Builder builder;

    RationaleDialog(Context context, final Rationale rationale) {
        builder = new AlertDialog.Builder(context)
                .setTitle("需要权限")
                .setMessage("此功能需要您授予相应权限，请允许后继续。")
                .setCancelable(false)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    public void show() {
        builder.show();
    }
}
