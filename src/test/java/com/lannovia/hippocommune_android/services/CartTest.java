/*
 * Checks the cart on the breakfast and market screens: the count, total and savings after each
 * change, the cart popup, clearing, the 99+ cap and the coupon on the confirm page. The amounts
 * follow from 鲜肉包 at 4.00, saving 1.00 each, and 豆浆油条套餐 at 6.00, saving 2.00. Each test builds its
 * expected totals from these prices.
 */
package com.lannovia.hippocommune_android.services;

import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ConfirmBreakfastOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: its count, total and savings as goods come and go, the cart list, clearing it, and its limits. */
public class CartTest extends ServicesTestBase {

    @Test
    public void addingAndTakingAwayKeepCountTotalAndSavings() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        add(breakfast, "鲜肉包", 2);
        add(breakfast, "豆浆油条套餐", 1);
        assertTrue(shown(breakfast).contains("3 | 合计： | 14.00 | 已优惠¥4.00"));
        tapIn(breakfast, "鲜肉包", R.id.image_minus_icon);
        // With one 鲜肉包 fewer, 14.00 − 4.00 gives 10.00, and savings drop from 4.00 to 3.00.
        assertTrue(shown(breakfast).contains("2 | 合计： | 10.00 | 已优惠¥3.00"));
    }

    @Test
    public void cartListsThePicksAndClearingEmptiesIt() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        add(breakfast, "鲜肉包", 2);
        add(breakfast, "豆浆油条套餐", 1);
        breakfast.findViewById(R.id.relative_message).performClick();
        settle();
        View cart = popup();
        // Taking the single 套餐 away in the popup removes its row: 2 × 4.00 = 8.00, with 2 × 1.00
        // saved.
        tapIn(cart, "豆浆油条套餐", R.id.image_minus_icon);
        assertFalse(screenText(cart).contains("豆浆油条套餐"));
        assertTrue(shown(breakfast).contains("2 | 合计： | 8.00 | 已优惠¥2.00"));

        cart.findViewById(R.id.text_clear_cart).performClick();
        idleFor(500);
        assertTrue(shown(breakfast).contains("合计： | 0.00 | 已优惠¥0.00"));
        tap(breakfast, "去结算");
        // With the cart empty, 去结算 starts no activity.
        assertNull(shadowOf(breakfast).getNextStartedActivity());
    }

    @Test
    public void clearingTheCartAlsoTakesTheSearchPicks() {
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity market = openShop("1", "纯牛奶 250ml×12");
        // The pick made on the search screen comes back to the market as a result, and clearing
        // must remove it along with the shop's own picks.
        backWithResult(market, MarketTest.searchAndPick(market, "抽纸", "抽纸 3层×10包"));
        market.findViewById(R.id.relative_message).performClick();
        settle();
        View cart = popup();
        assertTrue(screenText(cart).contains("抽纸 3层×10包"));
        cart.findViewById(R.id.text_clear_cart).performClick();
        idleFor(500);
        assertTrue(shown(market).contains("合计： | 0.00 | 已优惠¥0.00"));
    }

    @Test
    public void moreThanNinetyNinePicksShowAsNinetyNinePlus() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        add(breakfast, "鲜肉包", 100);
        // The count caps at 99+, but the totals still count all 100 items: 100 × 4.00 = 400.00,
        // with 100.00 saved.
        assertTrue(shown(breakfast).contains("99+ | 合计： | 400.00 | 已优惠¥100.00"));
    }

    @Test
    public void breakfastCouponCountsOnceTheTotalReachesItsMinimum() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        add(breakfast, "鲜肉包", 3);
        add(breakfast, "豆浆油条套餐", 1);
        tap(breakfast, "去结算");
        ConfirmBreakfastOrderActivity confirm = follow(breakfast, ConfirmBreakfastOrderActivity.class);
        waitFor("the fetch times", () -> shown(confirm).contains("前台自取"));
        // The items come to 3 × 4.00 + 6.00 = 18.00, with 5.00 of item savings. The coupon takes
        // off 5.00 more, giving 13.00 with 10.00 saved.
        assertTrue(shown(confirm), shown(confirm).contains("合计： | 13.00 | 已优惠¥10.00"));
    }

    private static void add(FunctionBreakfastActivity breakfast, String goods, int times) {
        // Each pick is one tap on the add icon in the goods row.
        for (int i = 0; i < times; i++) tapIn(breakfast, goods, R.id.image_add_icon);
    }

    private static String shown(android.app.Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }
}
