/*
 * Exercises the second-version home pieces: the housekeeper list reached from the main screen, the
 * pending bills screen and the featured houses fragment. The pending bills test builds its screen
 * directly after login, while the featured houses test shows its fragment in FragmentHost without
 * logging in. Each test waits for known server data to show, checks the joined screen text, then
 * follows a tap to the next screen or intent.
 */
package com.lannovia.hippocommune_android.lease;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.ui.imp.home.PendPaymentActivity;
import com.lannovia.hippocommune_android.ui.imp.home.PendPaymentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.home.RecommendApartmentFragmentV2;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46: the home's second-version pieces: housekeepers, pending payments, featured houses. */
public class HomeV2Test extends AppTestBase {

    @Test
    public void housekeepersFromTheMineGridAndCallingOne() {
        // The call permission is granted before anything starts, so that dialing can end in an
        // ACTION_CALL intent, which the test inspects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = loginAs("13800138000", "123456");
        tap(Ui.tab(main, 2), "我的管家");
        HousekeeperActivity keepers = follow(main, HousekeeperActivity.class);
        waitFor("the housekeepers", () -> screenText(keepers.getWindow().getDecorView()).contains("李管家"));
        // A housekeeper's entry lists the name and hours, then the apartment and room together.
        assertTrue(screenText(keepers.getWindow().getDecorView()).contains("李管家 | 09:00-21:00 | 望京青年公寓 A户型 A座1201 | "));

        press(keepers.findViewById(R.id.iv_call));
        // The call button first shows a dialog that begins with the housekeeper's number. Only its
        // 拨打电话 button starts the call, to tel: followed by that number.
        assertTrue(Ui.dialogText().startsWith("13900000001 | 呼叫管家 |"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打电话");
        Intent call = shadowOf(keepers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** The pending bills screen, which nothing in the app opens: started as it is (README). */
    @Test
    public void payAPendingBill() {
        loginAs("13800138000", "123456");
        PendPaymentActivity pending = Robolectric.buildActivity(PendPaymentActivity.class).setup().get();
        // The bills count as loaded once 电费 appears.
        waitFor("the bills", () -> screenText(pending.getWindow().getDecorView()).contains("电费"));
        assertTrue(screenText(pending.getWindow().getDecorView()).contains(
                "望京青年公寓 | A户型 A座1201 | 续租 | 房租缴至"));
        assertTrue(screenText(pending.getWindow().getDecorView()).contains(
                "水费 | 2024年2月水费 | 36.50 | 电费 | 2024年2月电费 | 88.00 | "));

        tap(pending, "电费");
        PendPaymentDetailsActivity details = follow(pending, PendPaymentDetailsActivity.class);
        assertTrue(screenText(details.getWindow().getDecorView()).contains("望京青年公寓 | A户型 A座1201 | 备注：2024年2月电费 | 电费 | 88.00 | 88.00 | "));
        tap(details, "支付");
        waitFor("the checkout", () -> shadowOf(details).peekNextStartedActivity() != null);
        PayActivity pay = follow(details, PayActivity.class);
        // The payment steps match those of the electricity tests: tick coins, confirm, accept the
        // alert, then wait for success.
        press(pay.findViewById(R.id.check_panda_currency_activity_pay));
        press(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the payment", () -> Ui.dialogText().contains("支付成功"));

        ((SwipeRecyclerView) pending.findViewById(R.id.recycler_pend_payment)).onRefresh();
        waitFor("the bill paid", () -> !screenText(pending.getWindow().getDecorView()).contains("2024年2月电费"));
        assertTrue(screenText(pending.getWindow().getDecorView()).contains("水费 | 2024年2月水费 | 36.50 | "));
    }

    /** The featured houses part of the second home, which no screen shows: shown as it is (README). */
    @Test
    public void featuredHousesForAGuest() {
        // No login is done, so the fragment loads as it would for a guest.
        FragmentHost host = FragmentHost.show(new RecommendApartmentFragmentV2());
        waitFor("the featured houses", () -> screenText(host.getWindow().getDecorView()).contains("西溪花园公寓 四人间床位"));
        assertTrue(screenText(host.getWindow().getDecorView()).contains(
                "望京青年公寓 A户型 | 2800.00 | 望京青年公寓 B户型 | 5000.00 | 西溪花园公寓 四人间床位 | 560.00 | "));
        // Tapping a house opens its model details, passing the model id as the string extra
        // modelID; for the B户型 house it is "12".
        tap(host, "望京青年公寓 B户型");
        Intent model = shadowOf(host).getNextStartedActivity();
        assertEquals(ModelDetailsActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("12", model.getStringExtra("modelID"));
    }
}
