/*
 * Tests the shops reached from the services list and from a "type" extra: "1" is the market and
 * "2" is the fruit shop, whose third tab holds the late-night goods. Goods are added through each
 * row's own add icon. checkout passes through the confirm screen to PayActivity, whose orderType
 * tells which shop made the order (12, 13 and 16 here). Search results reach the shop only when
 * the search screen returns its result, which backWithResult delivers. searchAndPick is
 * package-visible and static, so other tests in the package can reuse it.
 */
package com.lannovia.hippocommune_android.services;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.SearchGoodsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J50: the market, fruit and late-night shops and the goods search, each checked out to its own
 * pay type; the market entries of the services list open the market page as written.
 */
public class MarketTest extends ServicesTestBase {

    @Test
    public void marketEntryOfTheServicesListOpensTheMarketPage() {
        FunctionListActivityV2 all = openServices();
        tap(all, "水果");
        // The market entry of the list opens a web page instead of a native shop screen, so the
        // test only inspects the started intent.
        Intent page = shadowOf(all).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://market.example.com/", page.getStringExtra("url"));
    }

    @Test
    public void marketGoodsAreOrderedAndPaid() {
        // openShop builds the shop directly, so the login has to happen first for the shop's calls
        // to carry a token.
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity market = openShop("1", "纯牛奶 250ml×12");
        tapIn(market, "纯牛奶 250ml×12", R.id.image_add_icon);
        tapIn(market, "矿泉水 550ml", R.id.image_add_icon);
        // The summary shows two items, a total of 41.40, and 5.60 saved against the original
        // prices.
        assertTrue(screenText(market.getWindow().getDecorView()).contains("2 | 合计： | 41.40 | 已优惠¥5.60"));

        PayActivity pay = checkout(market);
        assertEquals("12", pay.getIntent().getStringExtra("orderType"));
        assertEquals("41.40", pay.getIntent().getStringExtra("total"));
        assertTrue(payWithCoins(pay).contains("支付成功，我们会尽快为您配送"));
        // Paying 41.40 from the seeded 20000.00 coins leaves 19958.60.
        assertEquals("19958.60", coinsOnServer());
    }

    @Test
    public void fruitAndLateNightTabsCheckOutAsTheirOwnOrders() {
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity shop = openShop("2", "香蕉 1kg");
        tapIn(shop, "香蕉 1kg", R.id.image_add_icon);
        // The same shop screen checks out a fruit order as type 13.
        assertEquals("13", checkout(shop).getIntent().getStringExtra("orderType"));

        // Tab 2 of 3 is touched at its centre: x = width × 2.5 / 3.
        touchTab(shop, 2, 3);
        // The late-night goods load only after the tab changes, so the wait comes before the tap
        // on the row.
        waitFor("the late-night goods", () -> screenText(shop.getWindow().getDecorView()).contains("烤串套餐"));
        tapIn(shop, "烤串套餐", R.id.image_add_icon);
        PayActivity pay = checkout(shop);
        assertEquals("16", pay.getIntent().getStringExtra("orderType"));
        // A single 烤串套餐 costs 39.00, and it is the only item checked out on this tab.
        assertEquals("39.00", pay.getIntent().getStringExtra("total"));
    }

    @Test
    public void searchedGoodsArePickedAndCheckedOut() {
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity market = openShop("1", "纯牛奶 250ml×12");
        SearchGoodsActivity search = searchAndPick(market, "抽纸", "抽纸 3层×10包");
        // The picked item reaches the market only through the search screen's result. The cart
        // then holds 1 item at 19.90, saving 5.10 against its 25.00 price.
        backWithResult(market, search);
        assertTrue(screenText(market.getWindow().getDecorView()).contains("1 | 合计： | 19.90 | 已优惠¥5.10"));

        tap(market, "去结算");
        ConfirmGoodsOrderActivity confirm = follow(market, ConfirmGoodsOrderActivity.class);
        // The confirm row lists the name, the price 19.90, the original 25.00 and the quantity 1.
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("抽纸 3层×10包 | 19.90 | 25.00 | x1"));
    }

    /** The keyboard's search key searches as the search icon does. */
    @Test
    public void theKeyboardsSearchKeySearches() {
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity market = openShop("1", "纯牛奶 250ml×12");
        market.findViewById(R.id.image_search_market).performClick();
        SearchGoodsActivity search = follow(market, SearchGoodsActivity.class);
        type(search, R.id.auto_edit_search_activity_search_goods, "抽纸");
        ((EditText) search.findViewById(R.id.auto_edit_search_activity_search_goods)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search icon is never pressed in this test, so the results can only come from the
        // editor action.
        waitFor("the results", () -> screenText(search.getWindow().getDecorView()).contains("抽纸 3层×10包"));
    }

    /** A tap on the tabs' right edge, past the last tab's fill, leaves the shop on its tab. */
    @Test
    public void aTapOnTheTabsEdgeKeepsTheTab() {
        loginAs(RESIDENT, "123456");
        FunctionMarketActivity shop = openShop("2", "香蕉 1kg");
        // Width − 1 is the last pixel still inside the tab view, beyond where the last tab's fill
        // ends.
        touchTabs(shop, shop.findViewById(R.id.tab_select_title).getWidth() - 1);
        // The fruit goods are still shown, so the shop has not moved to another tab.
        assertTrue(screenText(shop.getWindow().getDecorView()).contains("香蕉 1kg"));
    }

    /** Opens the search from the shop, searches {@code word} and adds one of {@code goods}. */
    static SearchGoodsActivity searchAndPick(FunctionMarketActivity market, String word, String goods) {
        market.findViewById(R.id.image_search_market).performClick();
        SearchGoodsActivity search = follow(market, SearchGoodsActivity.class);
        ((EditText) search.findViewById(R.id.auto_edit_search_activity_search_goods)).setText(word);
        // The search runs through the icon, as a user would start it after typing.
        search.findViewById(R.id.image_search_icon).performClick();
        waitFor("the results", () -> screenText(search.getWindow().getDecorView()).contains(goods));
        // Adds one of the found goods through that row's add icon, which leaves a single item in
        // the cart.
        tapIn(search, goods, R.id.image_add_icon);
        return search;
    }
}
