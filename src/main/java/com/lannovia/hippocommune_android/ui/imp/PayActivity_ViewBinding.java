/*
 * Connects PayActivity's view fields to views found by id under a root view and routes taps on
 * three of them to its methods. The WeChat row calls onWeChatClick, the Alipay row calls
 * onAlipayClick and the confirm card calls onCommitPayClick. These three views are also kept in
 * fields of their own, so unbind can remove their listeners after the activity's fields are
 * nulled. The other views, including the check marks and the panda-currency row, are only bound
 * and get no listener here. Each lookup stops construction when the id is missing or the view has
 * another class.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can null the activity's fields; it becomes null after the first unbind.
     */
    private PayActivity target;

    /**
     * These three fields hold the views that get click listeners, kept so unbind can detach them.
     */
    private View view2131624675;
    private View view2131624678;
    private View view2131624661;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay, "field 'topLayout'", TopLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_activity_pay, "field 'tvOrderNumber'", PFRegularTextView.class);
        target.paySingleItemCard = Utils.findRequiredViewAsType(source, R.id.text_pay_single_item, "field 'paySingleItemCard'", SimpleTextCard.class);
        target.payDepositLinear = Utils.findRequiredViewAsType(source, R.id.linear_pay_deposit, "field 'payDepositLinear'", LinearLayout.class);
        target.payDepositRentCard = Utils.findRequiredViewAsType(source, R.id.text_rent_activity_pay, "field 'payDepositRentCard'", SimpleTextCard.class);
        // The three dividers are bound as plain View, with no cast to a subclass.
        target.payDepositDivider1 = Utils.findRequiredView(source, R.id.divider_between_rent_and_deposit, "field 'payDepositDivider1'");
        target.payDepositDepositCard = Utils.findRequiredViewAsType(source, R.id.text_deposit_activity_pay, "field 'payDepositDepositCard'", SimpleTextCard.class);
        target.payDepositDivider2 = Utils.findRequiredView(source, R.id.divider_between_deposit_and_service, "field 'payDepositDivider2'");
        target.payDepositServiceCard = Utils.findRequiredViewAsType(source, R.id.text_service_activity_pay, "field 'payDepositServiceCard'", SimpleTextCard.class);
        target.payDepositDivider3 = Utils.findRequiredView(source, R.id.divider_between_service_and_earnest, "field 'payDepositDivider3'");
        target.payDepositEarnestCard = Utils.findRequiredViewAsType(source, R.id.text_earnest_activity_pay, "field 'payDepositEarnestCard'", SimpleTextCard.class);
        // One lookup serves both the field and the listener, and the description names both so
        // that a failure message points at each use.
        View view = Utils.findRequiredView(source, R.id.linear_pay_by_we_chat_activity_pay, "field 'payByWeChatLinear' and method 'onWeChatClick'");
        target.payByWeChatLinear = Utils.castView(view, R.id.linear_pay_by_we_chat_activity_pay, "field 'payByWeChatLinear'", LinearLayout.class);
        view2131624675 = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // calls onWeChatClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClick();
            }
        });
        // `view` is reused for each clickable view; each value is saved in its matching field
        // before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.linear_pay_by_alipay_activity_pay, "field 'payByAliPayLinear' and method 'onAlipayClick'");
        target.payByAliPayLinear = Utils.castView(view, R.id.linear_pay_by_alipay_activity_pay, "field 'payByAliPayLinear'", LinearLayout.class);
        view2131624678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlipayClick();
            }
        });
        target.payByCurrencyRelative = Utils.findRequiredViewAsType(source, R.id.relative_pay_by_panda_currency_activity_pay, "field 'payByCurrencyRelative'", RelativeLayout.class);
        target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.check_alipay_activity_pay, "field 'checkAliPay'", SimpleCheck.class);
        target.checkWeChat = Utils.findRequiredViewAsType(source, R.id.check_weixin_activity_pay, "field 'checkWeChat'", SimpleCheck.class);
        target.checkPandaCurrency = Utils.findRequiredViewAsType(source, R.id.check_panda_currency_activity_pay, "field 'checkPandaCurrency'", SimpleCheck.class);
        view = Utils.findRequiredView(source, R.id.text_confirm_pay_activity_pay, "field 'payTotalCard' and method 'onCommitPayClick'");
        target.payTotalCard = Utils.castView(view, R.id.text_confirm_pay_activity_pay, "field 'payTotalCard'", TotalCardView.class);
        view2131624661 = view;
        // The listener is set on the TotalCardView itself, so taps on that view go to
        // onCommitPayClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitPayClick();
            }
        });
        target.textWeiyue = Utils.findRequiredViewAsType(source, R.id.text_weiyue_activity_pay, "field 'textWeiyue'", SimpleTextCard.class);
        target.priceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'priceRecycler'", ScrollRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws before touching any view.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.tvOrderNumber = null;
        target.paySingleItemCard = null;
        target.payDepositLinear = null;
        target.payDepositRentCard = null;
        target.payDepositDivider1 = null;
        target.payDepositDepositCard = null;
        target.payDepositDivider2 = null;
        target.payDepositServiceCard = null;
        target.payDepositDivider3 = null;
        target.payDepositEarnestCard = null;
        target.payByWeChatLinear = null;
        target.payByAliPayLinear = null;
        target.payByCurrencyRelative = null;
        target.checkAliPay = null;
        target.checkWeChat = null;
        target.checkPandaCurrency = null;
        target.payTotalCard = null;
        target.textWeiyue = null;
        target.priceRecycler = null;

        // The saved view references let unbind remove the listeners even though the activity's
        // fields are already null; then the references are cleared as well.
        view2131624675.setOnClickListener(null);
        view2131624675 = null;
        view2131624678.setOnClickListener(null);
        view2131624678 = null;
        view2131624661.setOnClickListener(null);
        view2131624661 = null;
    }
}
