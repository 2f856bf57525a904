/*
 * Drives the coin screens end to end through the UI against the test server's store. Each test
 * logs in with loginToMine and walks from the home page to the coin screen through openCoins, then
 * reads the balance and record tabs, or goes on to top-up or withdrawal. Assertions check both
 * what the screens show and what the store holds afterwards (order fields, balance, coin records),
 * so a screen that reports success without the store changing still fails. The resident covers
 * balance and top-up, the tenant covers withdrawal. The raw-touch tap(View) lets a click land only
 * on a clickable view, which the withdrawal checks rely on.
 */
package com.lannovia.hippocommune_android.mine;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.CurrencyRecordFragment;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.TopUpActivity;
import com.lannovia.hippocommune_android.ui.imp.WithdrawalActivity;

import org.junit.Test;

import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 coin balance and records, J14 top up, J15 withdraw, and the amount rules they rest on. */
public class CoinsTest extends MineTestBase {

    @Test
    public void balanceAndTheRecordsOfEachTab() {
        // The resident's seeded balance is shown with two decimals.
        CurrencyActivity coins = openCoins(loginToMine(RESIDENT, "河马住户"));
        assertEquals("20000.00", text(coins, R.id.text_currency));
        // The test waits until the all-records page (type null) lists the breakfast order payment,
        // then checks that the same page also shows the +600.00 top-up, so the unfiltered page
        // mixes income and spending.
        waitFor("the records", () -> records(coins, null).contains("支付订单 早餐"));
        assertTrue(records(coins, null), records(coins, null).contains("河马币充值") && records(coins, null).contains("+600.00"));
        // Tab index 1 is read through the page whose getType() is "1"; that page must list the
        // top-up but not the order payment.
        selectTab(coins, 1);
        waitFor("the trades", () -> records(coins, "1").contains("河马币充值"));
        assertFalse(records(coins, "1"), records(coins, "1").contains("早餐"));
        // Tab index 2 maps to type "2", which must show the -100.00 spending and no top-up.
        selectTab(coins, 2);
        waitFor("the spending", () -> records(coins, "2").contains("-100.00"));
        assertFalse(records(coins, "2"), records(coins, "2").contains("充值"));
    }

    @Test
    public void topUpMakesARechargeOrderThatTheBalanceCannotPay() {
        TopUpActivity topUp = openTopUp();
        // The third preset amount fills the field with 500, and the coupon list is shown below the
        // amounts.
        tap(topUp, R.id.text_amount_3);
        assertEquals("500", text(topUp, R.id.edit_amount));
        assertTrue(screenText(topUp.findViewById(R.id.recycler_coupons)).contains("租金抵用券"));

        // Confirming creates the order on the server before the pay screen starts, so the test
        // waits for the started intent and then looks the order up by its "orderNumber" extra.
        tap(topUp, R.id.text_confirm);
        waitFor("the pay screen", () -> shadowOf(topUp).peekNextStartedActivity() != null);
        PayActivity pay = follow(topUp, PayActivity.class);
        String order = pay.getIntent().getStringExtra("orderNumber");
        // The store must record the order as type 8 with an amount of 500.00.
        assertEquals("8", server.store().orderField(order, "o_type"));
        assertEquals("500.00", server.store().orderField(order, "amount"));

        // Paying a top-up order with coins must be refused after the confirm dialog: the order
        // stays at status 0 and the balance stays at 20000.00.
        tap(pay, R.id.check_panda_currency_activity_pay);
        tap(pay, R.id.text_confirm_pay_activity_pay);
        confirm(dialog());
        waitFor("the refusal", () -> "河马币充值不能使用河马币支付".equals(toast()));
        assertEquals("0", server.store().orderField(order, "status"));
        assertEquals("20000.00", server.store().userField(RESIDENT, "qc_coin"));
    }

    @Test
    public void emptyOrMalformedTopUpAmountsAreRefusedBeforeAnyOrder() {
        TopUpActivity topUp = openTopUp();
        // Counting the orders first lets the final check prove that no input in the loop reached
        // the server.
        int orders = server.store().orderCount();
        // An empty field gets the enter-amount toast, while "0", "0.00" and "." all get the
        // correct-amount toast, so a zero value or a bare point counts as malformed rather than
        // empty.
        for (String amount : new String[]{"", "0", "0.00", "."}) {
            type(topUp, R.id.edit_amount, amount);
            tap(topUp, R.id.text_confirm);
            assertEquals(amount.isEmpty() ? "请输入充值金额" : "请输入正确的金额", toast());
        }
        // Once the loop has settled, no screen has been started and the order count is unchanged.
        settle();
        assertNull(shadowOf(topUp).getNextStartedActivity());
        assertEquals(orders, server.store().orderCount());
    }

    @Test
    public void withdrawalToTheBoundCardTakesTheCoins() {
        WithdrawalActivity withdrawal = openWithdrawal();
        // The tenant's bound card is shown with its tail digits, and the balance line starts with
        // ¥80.00.
        assertEquals("中国建设银行（尾号5678）", text(withdrawal, R.id.text_bank_name_activity_withdrawal));
        assertTrue(text(withdrawal, R.id.text_balance_of_account_activity_withdrawal).startsWith("¥80.00"));

        // A third decimal is cut off, not rounded: 30.555 becomes 30.55, not 30.56.
        type(withdrawal, R.id.edit_amount_activity_withdrawal, "30.555");
        assertEquals("30.55", text(withdrawal, R.id.edit_amount_activity_withdrawal));
        // The raw-touch tap is used here, so the commit goes through only if the button is
        // clickable.
        tap(withdrawal.findViewById(R.id.text_commit_activity_withdrawal));
        // 80.00 minus 30.55 leaves 49.45 in the store. The test waits for the store, then for the
        // success dialog, and then checks that the coin record names the card tail.
        waitFor("the request", () -> "49.45".equals(server.store().userField(TENANT, "qc_coin")));
        waitFor("the tip", () -> screenText(dialog().getWindow().getDecorView()).contains("申请成功"));
        assertTrue(server.store().userField(TENANT, "coin_records").contains("提现至中国建设银行(5678)"));
    }

    @Test
    public void withdrawalAboveTheBalanceOrOfNothingCannotBeSent() {
        WithdrawalActivity withdrawal = openWithdrawal();
        View commit = withdrawal.findViewById(R.id.text_commit_activity_withdrawal);
        // 80.01 is one cent over the 80.00 balance, 0 is nothing and the empty string is no
        // amount. In each case commit must be unclickable, and a raw tap on it must do nothing.
        for (String amount : new String[]{"80.01", "0", ""}) {
            type(withdrawal, R.id.edit_amount_activity_withdrawal, amount);
            assertFalse(amount, commit.isClickable());
            tap(commit);
        }
        // An amount equal to the whole balance is allowed.
        type(withdrawal, R.id.edit_amount_activity_withdrawal, "80");
        assertTrue(commit.isClickable());
        // 80.009 is cut to 80.00, which equals the balance, so commit stays clickable; the balance
        // check runs on the truncated value.
        type(withdrawal, R.id.edit_amount_activity_withdrawal, "80.009");
        assertEquals("80.00", text(withdrawal, R.id.edit_amount_activity_withdrawal));
        assertTrue(commit.isClickable());
        // 100 is over the balance. After the tap settles, the store still holds 80.00 and the
        // screen has not finished, so nothing was sent.
        type(withdrawal, R.id.edit_amount_activity_withdrawal, "100");
        tap(commit);
        settle();
        assertEquals("80.00", server.store().userField(TENANT, "qc_coin"));
        assertFalse(withdrawal.isFinishing());
    }

    /** Home page -> 更多 -> 河马币. */
    private CurrencyActivity openCoins(MainActivity main) {
        // The function card's 更多 entry opens the full service list. That list fills in later, so
        // the test waits for the coin entry to appear before tapping it.
        tap(main.findViewById(R.id.function_list_card_fragment_apartment), "更多");
        FunctionListActivityV2 all = follow(main, FunctionListActivityV2.class);
        waitFor("all services", () -> screenText(all.getWindow().getDecorView()).contains("河马币"));
        tap(all.getWindow().getDecorView(), "河马币");
        return follow(all, CurrencyActivity.class);
    }

    private TopUpActivity openTopUp() {
        // Waiting for the fifth preset amount ensures the amounts have loaded before a test taps
        // one of them.
        CurrencyActivity coins = openCoins(loginToMine(RESIDENT, "河马住户"));
        tap(coins, R.id.relative_top_up);
        TopUpActivity topUp = follow(coins, TopUpActivity.class);
        waitFor("the amounts", () -> text(topUp, R.id.text_amount_5).equals("2000 元"));
        return topUp;
    }

    private WithdrawalActivity openWithdrawal() {
        // Withdrawal runs as the tenant, who has an 80.00 balance and a bound card.
        CurrencyActivity coins = openCoins(loginToMine(TENANT, "河马租客"));
        tap(coins, R.id.relative_withdrawal);
        return follow(coins, WithdrawalActivity.class);
    }

    /**
     * The tab is selected through TabLayout itself rather than by a touch, so the screen's tab
     * listener runs as it would for a user.
     */
    private static void selectTab(CurrencyActivity coins, int tab) {
        ((TabLayout) coins.findViewById(R.id.tab_trading)).getTabAt(tab).select();
    }

    /** What the records page of the type (null: all) shows. */
    private static String records(CurrencyActivity coins, String type) {
        // Searches the activity's fragments for the record page whose getType() equals type.
        // Objects.equals lets null match the all-records page, and a page that is not found fails
        // the test with the type named.
        for (Fragment page : coins.getSupportFragmentManager().getFragments()) {
            if (page instanceof CurrencyRecordFragment && Objects.equals(type, ((CurrencyRecordFragment) page).getType())) {
                return screenText(page.getView());
            }
        }
        throw new AssertionError("no records page of type " + type);
    }

    /** A finger's tap: a view that doesn't take clicks ignores it. */
    private static void tap(View view) {
        // Down and up share the same downTime, with the up 50 ms later, at point (1,1) inside the
        // view. The view's own touch handling decides whether this becomes a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idleFor(100);
    }
}
