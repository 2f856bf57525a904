/*
 * Fragment base that implements IView by sending work to its context and host activity. Toasts and
 * the network check use getContext, and startActivity goes to the host activity, so a BaseActivity
 * host adds its route and branch extras. needLogin casts the host to BaseActivity and reuses its
 * login branch. needPhotoPermission asks for storage and camera access through AndPermission and
 * shows the library's rationale dialog when one is needed.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

public class BaseFragment extends Fragment  implements IView{

    /**
     * Request code sent with the photo permission request so the result can be matched to it.
     */
    protected static final int REQUEST_PHOTO_PERMISSION_CODE = 160;

    /*************************************************************************/
    // BaseActivity 内置方法
    /*************************************************************************/
    @Override
    public void showToast(int stringResID) {
        MakeToast.create(getContext(), stringResID);
    }

    @Override
    public void showToast(String text) {
        MakeToast.create(getContext(), text);
    }

    @Override
    public void startActivity(Intent intent) {
        // Calls the host activity's startActivity, so BaseActivity's route and branch extras
        // apply; the fragment must be attached, or getActivity returns null.
        getActivity().startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startActivity(Intent intent, @Nullable Bundle options) {
        getActivity().startActivity(intent, options);
    }

    @Override
    public boolean isNetConnected() {
        // Same rule as BaseActivity: shows a toast and returns false when offline.
        if (!SystemState.isNetConnected(getContext())) {
            MakeToast.create(getContext(), R.string.toast_network_not_available);
            return false;
        }
        return true;
    }

    /**
     * @desc 弹出登录Toast，跳转到登录页面
     */
    @Override
    public void needLogin() {
        ((BaseActivity)getActivity()).needLogin();
    }

    @SuppressLint("InlinedApi")
    protected void needPhotoPermission() {
        // Both permissions are requested in one call; the rationale listener is invoked only when
        // a rationale is due and shows the library's dialog for it.
        AndPermission.with(getActivity())
                .requestCode(REQUEST_PHOTO_PERMISSION_CODE)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        Log.e("TAG", "bitmapSrcList");
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                }).send();
    }
}
