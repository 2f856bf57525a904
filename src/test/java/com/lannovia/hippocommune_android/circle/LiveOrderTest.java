/*
 * Robolectric tests that log in and seed orders through Backend over server. They then drive the
 * service-order hub, which is reached from the first entry of the Mine grid. Each test picks a
 * list from the title's drop-down with pick, presses row buttons and dialog buttons, and checks
 * both the on-screen rows and the server's stored order state. Rows are listed newest first, so
 * row indexes run in reverse order of creation. The backend field is assigned after loginAs in
 * each test that uses it, and coins() reads it.
 */
package com.lannovia.hippocommune_android.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.imp.BreakfastOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ClothesOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.GoodsOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.RatingActivity;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.ViewRatingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56-J57: my service orders hub, its lists and details, rating a finished cleaning or repair. */
public class LiveOrderTest extends AppTestBase {

    /**
     * These are positions in the hub's title drop-down, in the order of pick's seven items.
     * Position 3 (the late-night list) has no constant, and payFromTheList passes the fruit
     * position as a bare 2.
     */
    private static final int BREAKFAST = 0, MARKET = 1, FRUIT = 2, LAUNDRY = 4, CLEANING = 5, REPAIR = 6;
    /** A row's one goods line (矿泉水 at 1.50, one of them) and its count and total. */
    private static final String GOODS_ROW = "矿泉水 550ml | 1.50 | 2.00 | x1 | 共1件商品 | 1.50 | ";

    /**
     * Assigned right after loginAs in each test that seeds orders. coins() reads it, so coins()
     * must not run before that assignment.
     */
    private Backend backend;

    /**
     * Seeds one order of each of five kinds and none of fruit. It walks the drop-down checking
     * each page's title, its first row and the empty fruit page, then opens the details screen
     * each kind leads to.
     */
    @Test
    public void hubShowsEachKindOfOrderUnderItsTitleWithItsDetails() {
        MainActivity main = loginAs("13800138000", "123456");
        backend = new Backend(server);
        JsonObject breakfast = backend.breakfastOrder("231");
        // Two of item 201 at 39.90 each give the row's x2 and its 79.80 total (2 × 39.90). The
        // details check below reads the same total again as 実付款.
        JsonObject market = backend.goodsOrder("1", "201", 2);
        JsonObject laundry = backend.goodsOrder("6", "251", 1);
        JsonObject cleaning = backend.cleaning();
        JsonObject repair = backend.repair();

        LiveOrderActivity hub = openHub(main);
        assertEquals("早餐", text(hub, R.id.text_title_header_activity_live_order));
        assertTrue(firstRow(hub, BREAKFAST).startsWith("订单号：" + sn(breakfast) + " | 待付款 | 豆浆油条套餐×1 | "));
        pick(hub, MARKET);
        assertEquals("超市", text(hub, R.id.text_title_header_activity_live_order));
        assertEquals("订单号：" + sn(market) + " | 待付款 | 纯牛奶 250ml×12 | 热卖 | 39.90 | 45.00 | x2 | 共2件商品 | 79.80 | 去付款 | 取消订单 | ",
                firstRow(hub, MARKET));
        pick(hub, FRUIT);
        // No fruit order was seeded, so the fruit page is checked for its empty-list text instead
        // of a first row.
        waitFor("the empty fruit list", () -> screenText(page(hub, FRUIT)).contains("暂时没有订单"));
        pick(hub, LAUNDRY);
        assertTrue(firstRow(hub, LAUNDRY).startsWith("订单号：" + sn(laundry) + " | 待付款 | 衬衫 | "));
        pick(hub, CLEANING);
        assertTrue(firstRow(hub, CLEANING).contains("保洁地址A座1201 | 联系人张三 | 联系电话13800138000 | 备注擦窗户"));
        pick(hub, REPAIR);
        assertTrue(firstRow(hub, REPAIR).contains("报修类型水电维修 | 问题描述水龙头漏水"));

        pick(hub, BREAKFAST);
        // Breakfast, goods and laundry orders each open a different details activity class, and
        // the class is passed so details can build the one the hub started.
        assertTrue(details(hub, BREAKFAST, BreakfastOrderDetailsActivity.class).contains("豆浆油条套餐 | x1 | 6.00 | "));
        pick(hub, MARKET);
        assertTrue(details(hub, MARKET, GoodsOrderDetailsActivity.class).contains("实付款 | 79.80 | "));
        pick(hub, LAUNDRY);
        assertTrue(details(hub, LAUNDRY, ClothesOrderDetailsActivity.class).contains("订单编号 | " + sn(laundry)));
    }

    /**
     * Seeds three market orders: two paid with coins and one left unpaid. Because rows are newest
     * first, rows 0, 1 and 2 are the orders to cancel, to confirm as received and to refund.
     */
    @Test
    public void marketOrdersAreCancelledConfirmedRefundedAndDeletedFromTheList() {
        MainActivity main = loginAs("13800138000", "123456");
        backend = new Backend(server);
        // Ten of item 202 at 1.50 each (the GOODS_ROW price) cost 15.00. This is the amount
        // expected back in coins after the refund below.
        JsonObject refunded = backend.goodsOrder("1", "202", 10);
        backend.payWithCoins(refunded);
        JsonObject received = backend.goodsOrder("1", "201", 1);
        backend.payWithCoins(received);
        JsonObject cancelled = backend.goodsOrder("1", "203", 1);
        LiveOrderActivity hub = openHub(main);
        pick(hub, MARKET);
        RecyclerView all = list(hub, MARKET, 0);
        waitForAnswers();
        assertEquals(3, all.getAdapter().getItemCount());
        // The balance is read after both coin payments, so the refund check compares against the
        // already lowered balance.
        String coins = coins();

        // Row 0 is the unpaid order, created last. Cancelling asks for a reason and then shows a
        // tip, so both remark and acknowledge are needed.
        press(Ui.row(all, 0).findViewById(R.id.text_cancel_order_item_goods_order_list));
        remark("买错了");
        acknowledge();
        waitForAnswers();
        assertTrue(row(all, 0).contains("已取消"));
        // The server must agree with the row: the order's details come back with the status text
        // 已取消.
        assertEquals("已取消", backend.post("goods/get_order_details", "order_id", id(cancelled))
                .getAsJsonObject("data").getAsJsonObject("order_status").get("status_str").getAsString());

        // Confirming receipt asks no reason, only an AlertDialog whose positive button is pressed.
        press(Ui.row(all, 1).findViewById(R.id.text_confirm_fetch_item_goods_order_list));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForAnswers();
        assertTrue(row(all, 1).contains("已完成"));

        press(Ui.row(all, 2).findViewById(R.id.text_request_return_item_goods_order_list));
        remark("不需要了");
        acknowledge();
        waitForAnswers();
        assertTrue(row(all, 2).contains("已退款"));
        // For example, a balance of 100.00 before the refund must read 115.00 after it. The
        // doubles are compared within 0.001 so parsing the text does not cause a false failure.
        assertEquals(Double.parseDouble(coins) + 15.0, Double.parseDouble(coins()), 0.001);

        // Row 0 is still the cancelled order, which offers delete. After the deletion, both the
        // adapter and the server's market list queried with status 0 drop to two.
        press(Ui.row(all, 0).findViewById(R.id.text_delete_order_item_goods_order_list));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForAnswers();
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(2, backend.post("goods/get_order_list", "type", "1", "status", "0").getAsJsonArray("data").size());
    }

    /**
     * Drives one market order into each status through change_status. It checks each row's status
     * text, goods line and buttons, the two per-status tabs, and then the buttons each details
     * screen offers.
     */
    @Test
    public void eachOrderStatusOffersItsActions() {
        MainActivity main = loginAs("13800138000", "123456");
        backend = new Backend(server);
        JsonObject refunded = backend.goodsOrder("1", "202", 1);
        backend.payWithCoins(refunded);
        // Per the row checks below, code 3 shows as 已退款, 2 as 已取消 and 4 as 已完成. The refunded and
        // finished orders are paid before their status is changed.
        backend.post("goods/change_status", "order_id", id(refunded), "status", "3");
        JsonObject cancelled = backend.goodsOrder("1", "202", 1);
        backend.post("goods/change_status", "order_id", id(cancelled), "status", "2");
        JsonObject finished = backend.goodsOrder("1", "202", 1);
        backend.payWithCoins(finished);
        backend.post("goods/change_status", "order_id", id(finished), "status", "4");
        JsonObject paid = backend.goodsOrder("1", "202", 1);
        backend.payWithCoins(paid);
        // Left unpaid, so it stays 待付款 and, being the newest, becomes row 0.
        backend.goodsOrder("1", "202", 1);

        LiveOrderActivity hub = openHub(main);
        pick(hub, MARKET);
        RecyclerView all = list(hub, MARKET, 0);
        // Newest first: the unpaid, paid, finished, cancelled and refunded orders land in rows 0
        // to 4, the reverse of their creation.
        waitFor("the orders", () -> all.getAdapter().getItemCount() == 5);
        assertTrue(row(all, 0).endsWith("| 待付款 | " + GOODS_ROW + "去付款 | 取消订单 | "));
        assertTrue(row(all, 1).endsWith("| 待收货 | " + GOODS_ROW + "确认收货 | 申请退款 | "));
        assertTrue(row(all, 2).endsWith("| 已完成 | " + GOODS_ROW + "删除订单 | "));
        assertTrue(row(all, 3).endsWith("| 已取消 | " + GOODS_ROW + "删除订单 | "));
        assertTrue(row(all, 4).endsWith("| 已退款 | " + GOODS_ROW + "删除订单 | "));
        // Tabs 1 and 2 hold one order each: the unpaid one, and the paid one awaiting receipt.
        RecyclerView toPay = list(hub, MARKET, 1), toReceive = list(hub, MARKET, 2);
        waitFor("one order to pay and one to receive", () -> toPay.getAdapter().getItemCount() == 1
                && toReceive.getAdapter().getItemCount() == 1);

        // the details screen shows one action a side: refund before cancel before delete, pay before confirm before buy again
        assertEquals("取消订单 | 去付款 | ", detailsActions(hub, all, 0));
        assertEquals("申请退款 | 确认收货 | ", detailsActions(hub, all, 1));
        assertEquals("删除订单 | 再次购买 | ", detailsActions(hub, all, 2));
        assertEquals("删除订单 | 再次购买 | ", detailsActions(hub, all, 3));
        // The refunded order offers only delete, with no buy-again action, unlike the finished and
        // cancelled orders.
        assertEquals("删除订单 | ", detailsActions(hub, all, 4));
    }

    /**
     * Pays an unpaid fruit order from its row, then buys a finished order again from its details.
     * It checks that the new order's total is the discounted amount and that the server holds the
     * same amount.
     */
    @Test
    public void payFromTheListAndBuyAgainFromTheDetailsAtTheSameTotal() {
        MainActivity main = loginAs("13800138000", "123456");
        backend = new Backend(server);
        JsonObject finished = backend.goodsOrder("2", "211", 3);
        backend.payWithCoins(finished);
        backend.post("goods/change_status", "order_id", id(finished), "status", "4");
        JsonObject unpaid = backend.goodsOrder("2", "212", 1);
        LiveOrderActivity hub = openHub(main);
        // Fruit is drop-down position 2, the FRUIT constant, passed here as a bare number.
        pick(hub, 2);
        RecyclerView all = list(hub, 2, 0);
        waitFor("the fruit orders", () -> all.getAdapter().getItemCount() == 2);

        press(Ui.row(all, 0).findViewById(R.id.text_pay_item_goods_order_list));
        Intent paying = shadowOf(hub).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals(sn(unpaid), paying.getStringExtra("orderNumber"));
        // The pay intent carries this order's number and an order type of 13.
        assertEquals("13", paying.getStringExtra("orderType"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, paying).setup().get();
        // Picks coin payment, confirms, and accepts the confirmation dialog. The backend is then
        // polled until the order reads 待收货.
        press(pay.findViewById(R.id.check_panda_currency_activity_pay));
        press(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the payment", () -> "待收货".equals(backend.post("goods/get_order_details", "order_id", id(unpaid))
                .getAsJsonObject("data").getAsJsonObject("order_status").get("status_str").getAsString()));

        // Row 1 is the finished order of item 211, created first, so pressing it opens its goods
        // details.
        press(Ui.row(all, 1));
        Intent opening = shadowOf(hub).getNextStartedActivity();
        GoodsOrderDetailsActivity details = Robolectric.buildActivity(GoodsOrderDetailsActivity.class, opening).setup().get();
        waitFor("the details", () -> text(details, R.id.text_status_activity_goods_order_details).equals("已完成"));
        press(details.findViewById(R.id.text_buy_order));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // peek reads the started intent without taking it off the queue of started activities.
        Intent again = shadowOf(details).peekNextStartedActivity();
        assertEquals("2", again.getStringExtra("type"));
        ArrayList<GoodsBean> goods = again.getParcelableArrayListExtra("data");
        // The buy-again intent carries type 2 and the same goods line: item 211, amount 3.
        assertEquals("211", goods.get(0).getDataList().get(0).getId());
        assertEquals(3, goods.get(0).getDataList().get(0).getAmount());
        ConfirmGoodsOrderActivity confirm = follow(details, ConfirmGoodsOrderActivity.class);
        waitFor("the delivery data", () -> screenText(confirm.getWindow().getDecorView()).contains("A座1201"));
        // Three units total 48.00 (16.00 each), and the 9.60 discount is a fifth of that. So 48.00
        // − 9.60 = 38.40, the total expected on the pay screen.
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("商品金额 | 48.00 | 优惠 | -9.60"));
        tap(confirm, "去结算");
        PayActivity repay = follow(confirm, PayActivity.class);
        assertEquals("38.40", repay.getIntent().getStringExtra("total"));
        // The stored order's amount must match the 38.40 total passed to PayActivity.
        assertEquals("38.40", server.store().orderField(repay.getIntent().getStringExtra("orderNumber"), "amount"));
    }

    /**
     * Cancels a seeded cleaning with a reason and deletes it. It then confirms a repair, rates it
     * four stars with a remark, and views that rating.
     */
    @Test
    public void cleaningIsCancelledAndDeletedRepairConfirmedAndRated() {
        MainActivity main = loginAs("13800138000", "123456");
        backend = new Backend(server);
        backend.cleaning();
        JsonObject repair = backend.repair();
        LiveOrderActivity hub = openHub(main);
        pick(hub, CLEANING);
        RecyclerView cleanings = list(hub, CLEANING, 0);
        waitFor("the cleaning", () -> cleanings.getAdapter().getItemCount() == 1);
        assertTrue(row(cleanings, 0).endsWith("| 备注擦窗户 | 取消预约 | 确认完成 | "));
        press(Ui.row(cleanings, 0).findViewById(R.id.text_cancel_item_clean_order));
        // Unlike a market cancel, no tip is acknowledged here; the row itself is polled until it
        // reads 已关闭.
        remark("临时出差");
        waitFor("the closed cleaning", () -> row(cleanings, 0).contains("已关闭"));
        press(Ui.row(cleanings, 0).findViewById(R.id.text_delete_item_clean_order));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the deleted cleaning", () -> cleanings.getAdapter().getItemCount() == 0);

        pick(hub, REPAIR);
        RecyclerView repairs = list(hub, REPAIR, 0);
        waitFor("the repair", () -> repairs.getAdapter().getItemCount() == 1);
        // Confirming completion goes through an AlertDialog whose positive button is pressed.
        press(Ui.row(repairs, 0).findViewById(R.id.text_confirm_item_fix_order));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the finished repair", () -> row(repairs, 0).contains("已完成"));

        // J57: rate it
        press(Ui.row(repairs, 0).findViewById(R.id.text_go_to_rating_item_fix_order));
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // A commit before any star is touched must leave the rating screen open.
        press(rating.findViewById(R.id.btn_commit_activity_rating));
        assertFalse(rating.isFinishing());
        touchStar(rating, 4);
        ((EditText) rating.findViewById(R.id.edit_content_activity_rating)).setText("师傅很专业");
        press(rating.findViewById(R.id.btn_commit_activity_rating));
        waitFor("the rating sent", rating::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
        // Takes the newest repair from the list queried with status 4. It must be the seeded
        // repair and must hold the star count and remark just sent.
        JsonObject held = backend.newest("goods/get_fix_order_list", "status", "4");
        assertEquals(id(repair), id(held));
        assertEquals(4, held.get("starInt").getAsInt());
        assertEquals("师傅很专业", held.get("remark").getAsString());

        // A pull-to-refresh reloads the repair list before the row is expected to show the rating.
        Ui.pullToRefresh(repairs);
        waitForAnswers();
        assertTrue(row(repairs, 0).contains("已评价"));
        press(Ui.row(repairs, 0).findViewById(R.id.text_view_rating_item_fix_order));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The view-rating button opens a ViewRatingDialog showing the remark that was sent.
        assertTrue(shown instanceof ViewRatingDialog);
        assertEquals("师傅很专业", text(shown.getWindow().getDecorView(), R.id.text_remark_content_dialog_view_rating));
    }

    // ---- steps ----

    private LiveOrderActivity openHub(MainActivity main) {
        // The first child of the Mine grid opens the order hub. The intent it started is then
        // built into a LiveOrderActivity, and setup runs that activity up to resumed.
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_function_list_fragment_mine);
        press(grid.getChildAt(0));
        return Robolectric.buildActivity(LiveOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Picks a list in the title's drop-down: 0 breakfast, 1-3 market, fruit, late night, 4 laundry, 5 cleaning, 6 repair. */
    private static void pick(LiveOrderActivity hub, int position) {
        // Pressing the title header opens the drop-down, which is taken as the application's
        // latest popup window.
        press(hub.findViewById(R.id.relative_title_header));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) pop.getContentView().findViewById(R.id.linear_item_pop_live_order);
        // Checking for seven items guards the position indexes. If the drop-down changed length,
        // the constants above would point at the wrong lists.
        assertEquals(7, items.getChildCount());
        press(items.getChildAt(position));
    }

    private static View page(LiveOrderActivity hub, int position) {
        // Each page fragment is found by its drop-down position written as a string, for example
        // "4" for laundry.
        Fragment page = hub.getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
        return page.getView();
    }

    /** The list under a tab (0 all, then the page's statuses) of the picked page. */
    private static RecyclerView list(LiveOrderActivity hub, int position, int tab) {
        return Ui.recycler((ViewPager) page(hub, position).findViewById(R.id.view_pager_order_list), tab);
    }

    private static String firstRow(LiveOrderActivity hub, int position) {
        RecyclerView all = list(hub, position, 0);
        // Polls until the list has orders, then returns row 0, the newest order.
        waitFor("the orders", () -> all.getAdapter().getItemCount() > 0);
        return row(all, 0);
    }

    private static String row(RecyclerView list, int position) {
        return screenText(Ui.row(list, position));
    }

    /** Opens the first order of the list in its details screen: what that screen shows. */
    private static String details(LiveOrderActivity hub, int position, Class<? extends Activity> screen) {
        // Presses row 0 of the page's all-orders list and builds whichever activity class the
        // caller passes from the intent the hub started.
        press(Ui.row(list(hub, position, 0), 0));
        Activity details = Robolectric.buildActivity(screen, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The text 订单编号 marks the details as loaded, so the screen text is returned only after it
        // appears.
        waitFor("the details", () -> screenText(details.getWindow().getDecorView()).contains("订单编号"));
        return screenText(details.getWindow().getDecorView());
    }

    @Test
    public void theTipsConfirmReportsOnce() {
        // The dialog is built over a bare Activity, so it is tried apart from the hub.
        TipConfirmDialog tip = new TipConfirmDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // A one-slot array lets the lambda count presses, because captured locals must be
        // effectively final.
        int[] reports = {0};
        tip.setOnConfirmListener(view -> reports[0]++);
        tip.show("退款成功", "订单已退款");
        press(tip.findViewById(R.id.text_confirm_dialog_tip_confirm));
        // A single press of confirm must call the listener exactly once.
        assertEquals(1, reports[0]);
    }

    /** The actions the details screen of the list's order offers. */
    private static String detailsActions(LiveOrderActivity hub, RecyclerView list, int position) {
        press(Ui.row(list, position));
        // Every row passed here is a market order, so the started intent is always built into
        // GoodsOrderDetailsActivity.
        Activity details = Robolectric.buildActivity(GoodsOrderDetailsActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor("the details", () -> screenText(details.getWindow().getDecorView()).contains("订单编号"));
        // Only the action strip is read, giving its button texts in on-screen order.
        String actions = screenText(details.findViewById(R.id.linear_status_operation));
        // Finishing the screen after reading it keeps the five screens opened in turn from staying
        // alive.
        details.finish();
        return actions;
    }

    /** Types the reason into the hub's remark dialog and confirms. */
    private static void remark(String reason) {
        // Relies on the remark dialog being the latest dialog shown, so the caller presses the
        // cancel or refund button just before calling this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content_dialog_message)).setText(reason);
        press(dialog.findViewById(R.id.text_confirm_dialog_message));
    }

    /** Acknowledges the hub's answer to a cancel or refund (its tip dialog, whose confirm reloads the lists). */
    private static void acknowledge() {
        // Polls the latest dialog until it is one that holds the tip's confirm view, because that
        // dialog only appears after the answer arrives.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_dialog_tip_confirm) != null);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_dialog_tip_confirm));
    }

    /** Lifts a finger off the star of the rating bar, as a tap on it does. */
    private static void touchStar(RatingActivity rating, int star) {
        View bar = rating.findViewById(R.id.rating_view_activity_rating);
        ViewGroup stars = (ViewGroup) bar.findViewById(R.id.linear_root_view_rating);
        // Stars count from 1, so star 4 is child 3. The touch point x sits one pixel inside that
        // star's left edge, with y 5 pixels down.
        float x = stars.getChildAt(star - 1).getLeft() + 1;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // The up event comes 50 ms after the down event, at the same point.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private String coins() {
        // User info returns the coin balance as text, and callers parse it to compare amounts.
        return backend.post("mine/get_user_info").getAsJsonObject("data").get("qc_coin").getAsString();
    }

    /**
     * o_sn is the order number that rows and pay intents show, while id is the value passed as
     * order_id in server calls.
     */
    private static String sn(JsonObject order) {
        return order.get("o_sn").getAsString();
    }

    private static String id(JsonObject order) {
        return order.get("id").getAsString();
    }
}
