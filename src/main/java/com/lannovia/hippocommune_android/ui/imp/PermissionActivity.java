package com.lannovia.hippocommune_android.ui.imp;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * @desc 需要动态权限的Activity基类
 *
 * Results come back through onRequestPermissionsResult; a subclass hands them to
 * AndPermission.onRequestPermissionsResult, which calls its methods annotated
 * PermissionYes(requestCode) or PermissionNo(requestCode).
 */
public class PermissionActivity extends LoadingActivity {

    /**
     * 申请权限. When the system asks for an explanation first, the rationale dialog is shown
     * before the request goes on.
     */
    protected void requestPermission(int requestCode, String... permissions) {
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissions)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(PermissionActivity.this, rationale).show();
                    }
                }).send();
    }
}
