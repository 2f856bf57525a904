/*
 * Checks PayActivity's three payment paths on a 100.00 reservation deposit created directly
 * through the rent service. Paying from the coin balance asks for confirmation first. The default
 * channel hands off to Ping++'s PaymentActivity and then queries the order status. A balance too
 * small for the amount offers a top-up instead. After each path the balance and order status are
 * read back through ServiceFactory, so the test checks what was charged, not just what was shown.
 */
package com.lannovia.hippocommune_android.renting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.TopUpActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: checkout with the balance, with WeChat through Ping++, and a balance short of the amount. */
public class PayTest extends AppTestBase {

    @Test
    public void balancePaymentIsConfirmedThenChargesTheCoinsAndMarksTheOrderPaid() {
        loginAs("13800138000", "123456");
        ReserveRes.Reserve deposit = depositOrder();
        PayActivity checkout = checkout(deposit);
        press(checkout.findViewById(R.id.check_panda_currency_activity_pay));
        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The looper is advanced so that any charge posted by mistake would have run before the
        // balance is read.
        idleFor(100);
        assertEquals("20000.00", coins());

        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The success dialog replaces the confirmation AlertDialog, so the test waits until the
        // latest dialog is no longer one.
        waitFor("paid", () -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预定成功"));
        // 20000.00 minus the 100.00 deposit leaves 19900.00, and the order status moves to "1".
        assertEquals("19900.00", coins());
        assertEquals("1", status(deposit.getO_sn()));
    }

    @Test
    public void weChatGoesThroughPingppAndTheStatusCheckFindsItUnpaid() {
        loginAs("13800138000", "123456");
        ReserveRes.Reserve deposit = depositOrder();
        PayActivity checkout = checkout(deposit);
        // The balance box is not ticked, so confirming starts the Ping++ charge activity instead
        // of asking for confirmation.
        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        waitFor("the charge", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent charge = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), charge.getComponent().getClassName());
        PaymentActivity channel = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
        // Handing PaymentActivity's result back makes the checkout query the order status. The
        // order stays "0", the checkout shows the failure toast, and the balance is untouched.
        returnResult(checkout, channel);

        waitFor("the status check", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", status(deposit.getO_sn()));
        assertEquals("20000.00", coins());
    }

    @Test
    public void aBalanceShortOfTheAmountOffersATopUpAndChargesNothing() {
        // This user's balance is 80.00, short of the 100.00 deposit.
        loginAs("13900139000", "123456");
        ReserveRes.Reserve deposit = depositOrder();
        PayActivity checkout = checkout(deposit);
        press(checkout.findViewById(R.id.check_panda_currency_activity_pay));
        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        Dialog shortOfCoins = ShadowDialog.getLatestDialog();
        assertTrue(screenText(shortOfCoins.getWindow().getDecorView()).contains("余额不足，请先充值"));
        // Confirming the shortfall dialog only starts TopUpActivity: the balance stays 80.00 and
        // the order stays unpaid.
        press(shortOfCoins.findViewById(R.id.text_confirm_dialog_normal));
        assertEquals(TopUpActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        assertEquals("80.00", coins());
        assertEquals("0", status(deposit.getO_sn()));
    }

    /** A reservation's deposit order of 100.00, made the way the reserve form makes it. */
    private static ReserveRes.Reserve depositOrder() {
        // The arguments are positional strings in the rent service's own order; the reply's data
        // carries the order number and the deposit amount.
        return ServiceFactory.getRentService().reserve(AppCacheModel.getValue("token"), "22", "张三", "13800138000",
                "1", "2030/01/10", "1", "1", "110101199001011234").toBlocking().single().getData();
    }

    /** The checkout the reserve form opens for the deposit. */
    private static PayActivity checkout(ReserveRes.Reserve deposit) {
        // Both "total" and "earnest" carry the deposit, and orderType "1" marks a reservation
        // deposit.
        Intent intent = new Intent().putExtra("total", deposit.getDeposit()).putExtra("earnest", deposit.getDeposit())
                .putExtra("orderNumber", deposit.getO_sn()).putExtra("orderType", "1");
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertTrue(screenText(checkout.getWindow().getDecorView()).contains("100.00"));
        return checkout;
    }

    private static String coins() {
        // Reads qc_coin from the server's user record, formatted with two decimals, for example
        // "20000.00".
        return ServiceFactory.getMineService().getUserInfo(AppCacheModel.getValue("token"))
                .toBlocking().single().getData().getQc_coin();
    }

    private static String status(String orderNumber) {
        // Status is read through the currency service with the cached token; the tests read "0" as
        // unpaid and "1" as paid.
        return ServiceFactory.getCurrencyService().getRechargeStatus(AppCacheModel.getValue("token"), orderNumber, "1")
                .toBlocking().single().getData();
    }
}
