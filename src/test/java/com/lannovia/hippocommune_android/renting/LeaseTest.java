/*
 * Covers signing a lease from a room type through to the first-rent checkout, renewing a lease
 * from the mine tab with and without the rent coupon, the older rent screen, and a start-day
 * picker across activity recreation. Screens chain through started Intents.
 * peekNextStartedActivity is used inside waitFor so the Intent is still there for
 * getNextStartedActivity afterwards. PayActivity's orderType extra is "2" for the first rent and
 * "3" for a renewal. Balances and coupons are read back through ServiceFactory.
 */
package com.lannovia.hippocommune_android.renting;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PayRentActivity;
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.PayRentActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32, J33: signing a lease and paying the first rent, renewing and paying rent. */
public class LeaseTest extends AppTestBase {

    @Test
    public void signingARoomTypeFillsTheTenantFormAndSendsTheChosenPlanToCheckout() {
        loginAs("13900139000", "123456");
        WriteTenantInfoActivity tenant = tenantForm().get();
        View root = tenant.getWindow().getDecorView();
        // The form shows the room summary loaded for room type 21.
        assertTrue(screenText(root), screenText(root).contains("单间 I 东 I 20㎡"));

        // The housekeeper and channel popups are each confirmed with bt_ok, without changing the
        // selection.
        press(tenant.findViewById(R.id.tv_housekeeperName));
        press(popup().findViewById(R.id.bt_ok));
        press(tenant.findViewById(R.id.tv_channel));
        press(popup().findViewById(R.id.bt_ok));
        ((android.widget.EditText) tenant.findViewById(R.id.edit_name)).setText("李建国");
        ((android.widget.EditText) tenant.findViewById(R.id.edit_phone)).setText("13700000001");
        press(tenant.findViewById(R.id.tv_next));
        // Pressing next loads data before starting the plans screen, so the test waits for the
        // Intent without consuming it.
        waitFor("the rent plans", () -> shadowOf(tenant).peekNextStartedActivity() != null);

        PayRentActivityV2 plans = Robolectric.buildActivity(PayRentActivityV2.class,
                shadowOf(tenant).getNextStartedActivity()).setup().get();
        waitFor("the plans", () -> !text(plans, R.id.tv_rent).isEmpty());
        // 3770 is the total for the plan selected by default.
        assertEquals("3770", text(plans, R.id.tv_count));
        press(plans.findViewById(R.id.radio_payQuarter));
        // Picking quarterly payment recomputes on the screen: rent becomes 5100.00 and the total
        // becomes 7070.
        assertEquals("5100.00", text(plans, R.id.tv_rent));
        assertEquals("7070", text(plans, R.id.tv_count));
        press(plans.findViewById(R.id.tv_submission));
        waitFor("checkout", () -> shadowOf(plans).peekNextStartedActivity() != null);
        Intent pay = shadowOf(plans).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("orderType"));
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        String shown = screenText(checkout.getWindow().getDecorView());
        // The checkout lists each charge as label and amount, joined by screenText with " | ".
        assertTrue(shown, shown.contains("7070.00") && shown.contains("租金 | 5100.00 | 押金 | 1700.00 | 服务费 | 150.00 | 门禁卡押金 | 20.00"));
    }

    @Test
    public void renewalFromMyLeasesTakesTheRentCouponOffTheCheckoutTotalAndIsPaidByBalance() {
        loginAs("13800138000", "123456");
        RenewalActivity renewal = renewal();
        // The 100 rent coupon is applied without being chosen: the full 8700 (rent 8400 plus
        // service fee 300) minus 100 gives 8600.
        assertEquals("-¥100.00", text(renewal, R.id.tv_discount));
        assertEquals("8600", text(renewal, R.id.tv_count));
        PayActivity checkout = checkout(renewal);
        String shown = screenText(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains("8600.00") && shown.contains("优惠券 | -100.00"));

        press(checkout.findViewById(R.id.check_panda_currency_activity_pay));
        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the rent paid", () -> screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("交租提醒"));
        MyRentActivity leases = myLeases();
        // Once the rent is paid, the lease no longer shows its pay entry.
        assertFalse(leases.findViewById(R.id.text_pay_item_my_rent_list).isShown());
        // The pay tests see this user's balance as 20000.00 before paying; 20000 minus 8600 leaves
        // 11400.00.
        assertEquals("11400.00", ServiceFactory.getMineService().getUserInfo(AppCacheModel.getValue("token"))
                .toBlocking().single().getData().getQc_coin());
    }

    @Test
    public void renewalWithoutTheCouponChecksOutTheFullRentAndKeepsTheCoupon() {
        loginAs("13800138000", "123456");
        RenewalActivity renewal = renewal();
        press(renewal.findViewById(R.id.tv_discount));
        Intent choose = shadowOf(renewal).getNextStartedActivity();
        UseCouponsActivity coupons = Robolectric.buildActivity(UseCouponsActivity.class, choose).setup().get();
        // Pressing the chooser's top-layout frame and returning its result leaves the renewal
        // without the coupon, so the total goes back to the full 8700.
        press(coupons.findViewById(R.id.frame_menu_view_top_layout));
        returnResult(renewal, coupons);
        assertEquals("8700", text(renewal, R.id.tv_count));

        String shown = screenText(checkout(renewal).getWindow().getDecorView());
        assertTrue(shown, shown.contains("8700.00") && !shown.contains("优惠券"));
        // Coupon 9001 is still the user's first coupon, showing that a checkout without it leaves
        // the coupon unused.
        assertEquals("9001", ServiceFactory.getCouponsService().getMyCoupons(AppCacheModel.getValue("token"), "0", "1", null, null)
                .toBlocking().single().getData().get(0).getId());
    }

    @Test
    public void theOlderRentScreenChecksOutTheRenewal() {
        loginAs("13800138000", "123456");
        // The lease number is taken from the first rent order the backend lists and passed to
        // OrderDetailsActivity as "orderID".
        String leaseNumber = ServiceFactory.getMineService().getMyRentOrder(AppCacheModel.getValue("token"), "")
                .toBlocking().single().getData().get(0).getO_sn();
        OrderDetailsActivity lease = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderID", leaseNumber)).setup().get();
        waitFor("the lease", () -> screenText(lease.getWindow().getDecorView()).contains("A座1201"));
        press(lease.findViewById(R.id.text_pay_rent_button_activity_order_details));
        PayRentActivity rent = Robolectric.buildActivity(PayRentActivity.class,
                shadowOf(lease).getNextStartedActivity()).setup().get();
        // The older rent screen applies the same 100 coupon, shown as "-¥100.00".
        waitFor("the rent and its coupon", () -> screenText(rent.getWindow().getDecorView()).contains("-¥100.00"));
        press(rent.findViewById(R.id.total_card_activity_pay_rent));
        waitFor("checkout", () -> shadowOf(rent).peekNextStartedActivity() != null);
        Intent pay = shadowOf(rent).getNextStartedActivity();
        assertEquals("3", pay.getStringExtra("orderType"));
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        String shown = screenText(checkout.getWindow().getDecorView());
        // The older screen reaches the same 8600.00 total as the renewal screen: 8400 plus 300
        // minus 100.
        assertTrue(shown, shown.contains("租金 | 8400.00") && shown.contains("服务费 | 300.00") && shown.contains("8600.00"));
    }

    @Test
    public void aStartDayPickerBroughtBackWithTheFormClosesAndTheFormOpensAWorkingOne() {
        loginAs("13900139000", "123456");
        ActivityController<WriteTenantInfoActivity> form = tenantForm();
        press(form.get().findViewById(R.id.tv_startTime));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // recreate() rebuilds the activity while the picker is open. The old dialog must no longer
        // be showing, and the new instance must open a working picker of its own.
        form.recreate();
        WriteTenantInfoActivity tenant = form.get();
        waitFor("the tenant form again", () -> screenText(tenant.getWindow().getDecorView()).contains("西溪花园公寓 1-101"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        press(tenant.findViewById(R.id.tv_startTime));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.text_sure_time_picker));
        // Confirming the picker without moving it sets today's date, in yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), text(tenant, R.id.tv_startTime));
    }

    /** The tenant form that signing room type 21 (西溪花园公寓 1-101) opens, filled from the backend. */
    private static ActivityController<WriteTenantInfoActivity> tenantForm() {
        ModelDetailsActivity model = Robolectric.buildActivity(ModelDetailsActivity.class,
                new Intent().putExtra("modelID", "21")).setup().get();
        waitFor("the room type", () -> screenText(model.getWindow().getDecorView()).contains("㎡"));
        // The reserve button loads the lease data before starting the tenant form, hence the wait
        // on the pending Intent.
        press(model.findViewById(R.id.text_reserve_activity_model_details));
        waitFor("the lease to sign", () -> shadowOf(model).peekNextStartedActivity() != null);
        ActivityController<WriteTenantInfoActivity> form = Robolectric.buildActivity(WriteTenantInfoActivity.class,
                shadowOf(model).getNextStartedActivity()).setup();
        waitFor("the tenant form", () -> screenText(form.get().getWindow().getDecorView()).contains("西溪花园公寓 1-101"));
        return form;
    }

    private RenewalActivity renewal() {
        // Opens the renewal from the pay entry of the first lease in My leases, then waits until
        // the coupon discount has loaded.
        MyRentActivity leases = myLeases();
        press(leases.findViewById(R.id.text_pay_item_my_rent_list));
        RenewalActivity renewal = Robolectric.buildActivity(RenewalActivity.class,
                shadowOf(leases).getNextStartedActivity()).setup().get();
        waitFor("the renewal", () -> text(renewal, R.id.tv_discount).contains("100"));
        return renewal;
    }

    private MyRentActivity myLeases() {
        // Builds MainActivity, waits for the mine tab's "我的租约" entry, taps it, and waits until the
        // lease list shows room A座1201.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the mine tab", () -> find(main.getWindow().getDecorView(), "我的租约") != null);
        tap(main.getWindow().getDecorView(), "我的租约");
        MyRentActivity leases = Robolectric.buildActivity(MyRentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("my leases", () -> screenText(leases.getWindow().getDecorView()).contains("A座1201"));
        return leases;
    }

    /** Submits the renewal: the checkout it opens. */
    private static PayActivity checkout(RenewalActivity renewal) {
        press(renewal.findViewById(R.id.tv_submission));
        waitFor("checkout", () -> shadowOf(renewal).peekNextStartedActivity() != null);
        Intent pay = shadowOf(renewal).getNextStartedActivity();
        // A renewal checkout always carries orderType "3", which matches the older rent screen's
        // checkout.
        assertEquals("3", pay.getStringExtra("orderType"));
        return Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    }
}
