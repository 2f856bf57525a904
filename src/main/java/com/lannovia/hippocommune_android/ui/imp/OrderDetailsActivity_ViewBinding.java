/*
 * Connects OrderDetailsActivity's annotated fields and click methods to the views of a layout. The
 * constructor looks up each required view by ID, casts it to the field's type and assigns it. It
 * also hooks the pay, rent-record and living-bill views to their handler methods through
 * debouncing listeners. unbind reverses this: it nulls the activity's fields and removes the three
 * listeners, and it may run only once. The three View fields keep the clicked views so that unbind
 * can detach their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    private View view2131624645;
    private View view2131624646;
    private View view2131624649;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the ID is absent or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_order_details, "field 'rootRelative'", RelativeLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_order_details, "field 'topLayout'", TopLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_activity_order_details, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The pay button is looked up once and serves as both a field and a click target; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.text_pay_rent_button_activity_order_details, "field 'textPayRentButton' and method 'onPayClick'");
        target.textPayRentButton = Utils.castView(view, R.id.text_pay_rent_button_activity_order_details, "field 'textPayRentButton'", PFRegularTextView.class);
        view2131624649 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap opens PayRentActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        target.basicLinear = Utils.findRequiredViewAsType(source, R.id.linear_basic_info, "field 'basicLinear'", LinearLayout.class);
        target.tenantsLinear = Utils.findRequiredViewAsType(source, R.id.linear_tenants_message, "field 'tenantsLinear'", LinearLayout.class);
        target.managerLinear = Utils.findRequiredViewAsType(source, R.id.linear_manager, "field 'managerLinear'", LinearLayout.class);
        target.orderLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_message, "field 'orderLinear'", LinearLayout.class);
        // The two record views are click targets only, not fields, so they are kept just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.text_menu_activity_order_details, "method 'onOrderRecordClick'");
        view2131624645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderRecordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_live_order_activity_order_details, "method 'onLiveOrderRecordClick'");
        view2131624646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveOrderRecordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRelative = null;
        target.topLayout = null;
        target.swipeRefreshLayout = null;
        target.textPayRentButton = null;
        target.basicLinear = null;
        target.tenantsLinear = null;
        target.managerLinear = null;
        target.orderLinear = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the final target parameter.
        view2131624649.setOnClickListener(null);
        view2131624649 = null;
        view2131624645.setOnClickListener(null);
        view2131624645 = null;
        view2131624646.setOnClickListener(null);
        view2131624646 = null;
    }
}
