package com.lannovia.hippocommune_android.services;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;


import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the services tests share: a row's own button, the shop, the checkout,
 * paying an order with coins. The screens are tall so that a list shows all its rows.
 */
@Config(qualifiers = "h2000dp")
abstract class ServicesTestBase extends AppTestBase {

    static final String RESIDENT = "13800138000";
    static final String TENANT = "13900139000";

    /** The resident logs in and opens all services from the home's "more", once the groups have come. */
    FunctionListActivityV2 openServices() {
        return openFromHome("更多", FunctionListActivityV2.class, "其他服务");
    }

    /** The resident logs in and opens breakfast from the home grid, once its goods have come. */
    FunctionBreakfastActivity openBreakfast() {
        return openFromHome("早餐", FunctionBreakfastActivity.class, "鲜肉包");
    }

    /** The resident logs in, taps {@code entry} in the home grid and waits until the screen it opens shows {@code shows}. */
    private <T extends Activity> T openFromHome(String entry, Class<T> screen, String shows) {
        MainActivity main = loginAs(RESIDENT, "123456");
        waitFor("the home grid", () -> screenText(main.getWindow().getDecorView()).contains("早餐"));
        tap(main, entry);
        T opened = follow(main, screen);
        waitFor(shows, () -> screenText(opened.getWindow().getDecorView()).contains(shows));
        return opened;
    }

    /** Presses the view {@code id} inside the row showing {@code text} (a row's own button). */
    static void tapIn(Activity activity, String text, int id) {
        tapIn(activity.getWindow().getDecorView(), text, id);
    }

    static void tapIn(View root, String text, int id) {
        row(root, text).findViewById(id).performClick();
        settle();
    }

    /**
     * Pays with the coin balance the way a user does (ticks coins, presses pay, then 确定 in the question) and
     * returns what the success dialog says.
     */
    static String payWithCoins(PayActivity pay) {
        pay.findViewById(R.id.check_panda_currency_activity_pay).performClick();
        pay.findViewById(R.id.text_confirm_pay_activity_pay).performClick();
        settle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(question.getWindow().getDecorView()).startsWith("确认支付？"));
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the payment", () -> ShadowDialog.getLatestDialog() != question
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        return screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The coin balance the server now holds for the logged-in user. */
    static String coinsOnServer() {
        return ServiceFactory.getMineService().getUserInfo(AppCacheModel.getValue("token"))
                .toBlocking().first().getData().getQc_coin();
    }

    /** The server's goods orders of the shop type for the logged-in user, newest first. */
    static List<GoodsOrder> goodsOrdersOnServer(String type) {
        return ServiceFactory.getGoodsService().getOrderList(AppCacheModel.getValue("token"), type, "0", null, null)
                .toBlocking().first().getData();
    }

    /** The shop as the market entries of the home's recommendations open it: the tab comes as "type". */
    static FunctionMarketActivity openShop(String type, String goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionMarketActivity.class).putExtra("type", type);
        FunctionMarketActivity shop = Robolectric.buildActivity(FunctionMarketActivity.class, intent).setup().get();
        waitFor(goods, () -> screenText(shop.getWindow().getDecorView()).contains(goods));
        return shop;
    }

    /** 去结算 in the shop, then in the confirm screen once its delivery data came: the pay screen. */
    static PayActivity checkout(Activity shop) {
        tap(shop, "去结算");
        Intent next = shadowOf(shop).getNextStartedActivity();
        Activity confirm = Robolectric.buildActivity(ConfirmGoodsOrderActivity.class, next).setup().get();
        waitFor("the delivery data", () -> screenText(confirm.getWindow().getDecorView()).contains("A座1201"));
        tap(confirm, "去结算");
        waitFor("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return follow(confirm, PayActivity.class);
    }

    /** Touches tab {@code index} of {@code count} on the screen's tab button. */
    static void touchTab(Activity activity, int index, int count) {
        touchTabs(activity, activity.findViewById(R.id.tab_select_title).getWidth() * (index + 0.5f) / count);
    }

    /** Touches the tabs at {@code x}, halfway down. */
    static void touchTabs(Activity activity, float x) {
        View tabs = activity.findViewById(R.id.tab_select_title);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, tabs.getHeight() / 2f, 0));
        }
        settle();
    }

    /** The user backs out of {@code screen}; its result reaches {@code caller}. */
    static void backWithResult(Activity caller, Activity screen) {
        screen.onBackPressed();
        returnResult(caller, screen);
    }

    /** The order the server took last (its own record, as the backend replacement keeps it). */
    JsonObject lastServerOrder() {
        Map<String, JsonObject> orders = serverField("orders");
        JsonObject last = null;
        for (JsonObject order : orders.values()) last = order;
        return last;
    }

    /** The files the server took as uploads, by key. */
    Map<String, byte[]> serverFiles() {
        return serverField("files");
    }

    @SuppressWarnings("unchecked")
    private <T> T serverField(String name) {
        try {
            Field field = server.store().getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(server.store());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
