/*
 * Binds TopUpActivity's views and its confirm click, and undoes both on unbind. The constructors
 * look up each required view by id in the source view and assign it to the activity's field. They
 * then attach a click listener to the confirm view that calls onConfirmClick. unbind clears the
 * fields and the listener and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    private View view2131624922;

    @UiThread
    public TopUpActivity_ViewBinding(TopUpActivity target) {
        // With only the activity given, the views are searched for in the whole window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_top_up, "field 'topLayout'", TopLayout.class);
        target.firstAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_1, "field 'firstAmountText'", TextView.class);
        target.secondAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_2, "field 'secondAmountText'", TextView.class);
        target.thirdAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_3, "field 'thirdAmountText'", TextView.class);
        target.forthAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_4, "field 'forthAmountText'", TextView.class);
        target.fifthAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_5, "field 'fifthAmountText'", TextView.class);
        target.sixthAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount_6, "field 'sixthAmountText'", TextView.class);
        target.couponsText = Utils.findRequiredViewAsType(source, R.id.text_title_coupons_list, "field 'couponsText'", TextView.class);
        target.couponsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_coupons, "field 'couponsRecycler'", RecyclerView.class);
        target.amountEdit = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'amountEdit'", EditText.class);
        // The confirm view is found once and used both for the confirmText field and for the click
        // handler, so the error message names both.
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'confirmText' and method 'onConfirmClick'");
        target.confirmText = Utils.castView(view, R.id.text_confirm, "field 'confirmText'", TextView.class);
        // Kept so unbind can remove the listener from the same view.
        view2131624922 = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a quick double tap calls onConfirmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopUpActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.firstAmountText = null;
        target.secondAmountText = null;
        target.thirdAmountText = null;
        target.forthAmountText = null;
        target.fifthAmountText = null;
        target.sixthAmountText = null;
        target.couponsText = null;
        target.couponsRecycler = null;
        target.amountEdit = null;
        target.confirmText = null;

        // Removing the listener drops the handler's reference to the activity.
        view2131624922.setOnClickListener(null);
        view2131624922 = null;
    }
}
