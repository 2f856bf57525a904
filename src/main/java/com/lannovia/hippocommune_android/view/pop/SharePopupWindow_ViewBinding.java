/*
 * Connects the share popup's four tappable views to the handler methods on a SharePopupWindow, and
 * later detaches them. The constructor finds each view under the given source by id, keeps a
 * reference to it, and installs a click listener that forwards to the matching target method.
 * unbind must run at most once; it removes the listeners and releases the views and the target.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View cancelView;
    private View weChatView;
    private View friendsView;
    private View weiBoView;

    @UiThread
    public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not present under source; the quoted text names
        // the binding in that error.
        view = Utils.findRequiredView(source, R.id.text_cancel_dialog_share, "method 'onCancelClick'");
        cancelView = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share_we_chat_dialog_share, "method 'onWeChatClick'");
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share_friend_dialog_share, "method 'onFriendsClick'");
        friendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFriendsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share_wei_bo_dialog_share, "method 'onWeiBoClick'");
        weiBoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeiBoClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws here instead of failing on the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener also drops the anonymous listener's reference to the popup.
        cancelView.setOnClickListener(null);
        cancelView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        friendsView.setOnClickListener(null);
        friendsView = null;
        weiBoView.setOnClickListener(null);
        weiBoView = null;
    }
}
