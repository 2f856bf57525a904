package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

/**
 * @desc 带加载框的Activity基类
 *
 * Presenters call showLoading before a request and closeLoading when it ends. Fragments reach
 * the same dialog through their host, which is why they cast getActivity() to this class.
 */
public class LoadingActivity extends BaseActivity {

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // A second request while the dialog is up keeps the one dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the screen goes would leak its window.
        closeLoading();
        super.onDestroy();
    }
}
