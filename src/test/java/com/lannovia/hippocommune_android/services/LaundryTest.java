/*
 * Drives the laundry flows end to end against the test backend. Each test reaches the laundry
 * screen through openLaundry, which logs in, opens the services list from the home screen and
 * waits for the charged prices. The test then taps rows by their text and follows each screen the
 * app starts. The charged test ends at PayActivity and pays with coins. The free test takes the
 * second page and ends at an appointment dialog without any payment screen. pickUpAndTime may only
 * run once the confirm screen has loaded the resident's pickup data, because both of its popups
 * depend on that data.
 */
package com.lannovia.hippocommune_android.services;

import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.ui.imp.ConfirmClothesOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J51: laundry from the services list, charged (paid) and free (an appointment). */
public class LaundryTest extends ServicesTestBase {

    @Test
    public void chargedLaundryIsOrderedAndPaid() {
        FunctionWashActivity wash = openLaundry();
        tap(wash, "衬衫");
        tap(wash, "去结算");
        ConfirmClothesOrderActivity confirm = follow(wash, ConfirmClothesOrderActivity.class);
        pickUpAndTime(confirm);
        tap(confirm, "去结算");
        // The pay screen is started only after the order call comes back. The wait uses peek,
        // which leaves the started intent in place, so that follow can then take it.
        waitFor("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = follow(confirm, PayActivity.class);
        // "17" is the order type of a charged laundry order, and 12.00 is the price of the single
        // shirt picked on the charged page.
        assertEquals("17", pay.getIntent().getStringExtra("orderType"));
        assertEquals("12.00", pay.getIntent().getStringExtra("total"));
        assertTrue(payWithCoins(pay).contains("支付成功"));
        // The resident starts from 20000.00 coins, and the market test relies on the same balance.
        // 20000.00 − 12.00 leaves 19988.00.
        assertEquals("19988.00", coinsOnServer());
    }

    @Test
    public void freeLaundryIsAnAppointmentWithNothingToPay() {
        FunctionWashActivity wash = openLaundry();
        tap(wash, "免费洗衣");
        // The free page is taken as the fragment manager's second fragment, after the charged
        // page, so this depends on the order in which the screen adds its pages.
        View free = wash.getSupportFragmentManager().getFragments().get(1).getView();
        // The free page's clothes load asynchronously after the tab is pressed, so the rows cannot
        // be tapped until the shirt row shows.
        waitFor("the free clothes", () -> screenText(free).contains("衬衫"));
        tap(free, "衬衫");
        tap(free, "羽绒服");
        tap(free, "去结算");
        ConfirmClothesOrderActivity confirm = follow(wash, ConfirmClothesOrderActivity.class);
        pickUpAndTime(confirm);
        // The confirm screen is shared with the charged flow. This line checks that it knows the
        // order is a free one.
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("洗衣类型 | 免费洗衣"));
        tap(confirm, "立即预约");
        waitFor("the appointment", () -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约已提交"));
        // A free appointment opens no further screen, and in particular no pay screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The helper returns orders newest first, so the first order of type "6" is the
        // appointment just made.
        GoodsOrder order = goodsOrdersOnServer("6").get(0);
        assertEquals("0.00", order.getTotal_money());
        // One shirt and one down jacket give two pieces, at a total of 0.00.
        assertEquals("2", order.getTotal_number());
    }

    /** Waits for the pickup data, then takes the first pickup way and the first time of the first day. */
    private void pickUpAndTime(ConfirmClothesOrderActivity confirm) {
        // The resident's room shows once the pickup data has arrived. Both popups below need that
        // data.
        waitFor("the pickup data", () -> screenText(confirm.getWindow().getDecorView()).contains("A座1201"));
        choose(confirm.findViewById(R.id.card_fetch_type));
        // Confirms the pickup-way popup without changing it, so the first way is kept.
        popup().findViewById(R.id.bt_ok).performClick();
        // Lets the popup close before the time card is chosen, so that the next popup() call finds
        // the time picker.
        settle();
        choose(confirm.findViewById(R.id.card_fetch_time));
        tap(popup(), "09:00-12:00");
        // The picked slot counts only after the picker's confirm image is pressed.
        popup().findViewById(R.id.image_confirm_view_appointment_time_picker).performClick();
        settle();
    }

    private FunctionWashActivity openLaundry() {
        FunctionListActivityV2 all = openServices();
        tap(all, "洗衣");
        FunctionWashActivity wash = follow(all, FunctionWashActivity.class);
        // the charged page (the first) is the one whose rows the tests press: wait for its prices
        waitFor("the clothes", () -> screenText(wash.getWindow().getDecorView()).contains("¥12.00"));
        return wash;
    }
}
