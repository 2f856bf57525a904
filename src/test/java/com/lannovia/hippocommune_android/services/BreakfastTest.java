/*
 * Orders breakfast end to end and checks the dinner tab. The order goes from the breakfast grid
 * through ConfirmBreakfastOrderActivity to PayActivity, each built from the intent the previous
 * screen started. It is paid with coins, and the server balance is read afterwards.
 */
package com.lannovia.hippocommune_android.services;

import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ConfirmBreakfastOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49: ordering breakfast from the home grid, with the cart, checkout and payment; the dinner tab. */
public class BreakfastTest extends ServicesTestBase {

    @Test
    public void breakfastInTheCartIsOrderedAndPaidWithCoins() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        tapIn(breakfast, "鲜肉包", R.id.image_add_icon);
        tapIn(breakfast, "鲜肉包", R.id.image_add_icon);
        tapIn(breakfast, "豆浆油条套餐", R.id.image_add_icon);
        // Two 鲜肉包 at 4.00 and one 豆浆油条套餐 at 6.00 make 14.00, matching the unit prices the confirm
        // page lists.
        assertTrue(screenText(breakfast.getWindow().getDecorView()).contains("3 | 合计： | 14.00 | 已优惠¥4.00 | 去结算"));

        tap(breakfast, "去结算");
        ConfirmBreakfastOrderActivity confirm = follow(breakfast, ConfirmBreakfastOrderActivity.class);
        waitFor("the fetch times", () -> screenText(confirm.getWindow().getDecorView()).contains("前台自取"));
        String shown = screenText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("豆浆油条套餐 | x1 | 6.00 | 鲜肉包 | x2 | 4.00 | 合计： | 14.00"));
        tap(confirm, "去结算");
        // Submitting the order starts the pay screen later, so the test waits for the intent
        // without taking it off the queue.
        waitFor("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = follow(confirm, PayActivity.class);
        // orderType "14" marks a breakfast order on the pay screen.
        assertEquals("14", pay.getIntent().getStringExtra("orderType"));

        assertTrue(payWithCoins(pay).contains("预订成功，请按时取餐"));
        // 19986.00 is the coin balance after the 14.00 order comes off.
        assertEquals("19986.00", coinsOnServer());
    }

    @Test
    public void dinnerTabShowsTheDinnerWithNothingToBuy() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        touchTab(breakfast, 1, 2);
        waitFor("the dinner", () -> screenText(breakfast.getWindow().getDecorView()).contains("宫保鸡丁饭"));
        // Dinner rows hide the add control, so nothing goes into the cart from this tab.
        assertEquals(View.GONE, row(breakfast, "宫保鸡丁饭").findViewById(R.id.view_add_amount).getVisibility());
    }
}
