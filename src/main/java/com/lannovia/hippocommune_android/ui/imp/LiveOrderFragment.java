/*
 * Base for order fragments that LiveOrderActivity can reload and forward message-dialog text to;
 * the confirmed remark is passed to the view a subclass stores in currentFragment.
 */
package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

public abstract class LiveOrderFragment extends BaseFragment {
    /**
     * Must be set by the subclass before a message is confirmed, since onMessageDialogConfirm
     * dereferences it directly.
     */
    protected ILiveOrderListFragmentView currentFragment;

    public void onMessageDialogConfirm(String remark) {
        currentFragment.onMessageDialogConfirm(remark);
    }

    /**
     * Called by LiveOrderActivity after a status change is confirmed or a payment returns
     * RESULT_OK.
     */
    public abstract void refreshAllTabData();
}
