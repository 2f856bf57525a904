package com.lannovia.hippocommune_android.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the services tests share: find what the user sees by its text, press it, follow a start,
 * pay an order with coins. The screens are tall so that a list shows all its rows.
 */
@Config(qualifiers = "h2000dp")
abstract class ServicesTestBase extends AppTestBase {

    static final String RESIDENT = "13800138000";
    static final String TENANT = "13900139000";

    /** The shown TextView whose text is exactly {@code text}, or null. */
    static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses what the user sees as {@code text}: the nearest clickable view holding it; then lets the screen settle. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The same inside one window's views (a popup's content). */
    static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + screenText(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Presses a choice card ({@code SimpleTextCard}): its content area opens the picker. */
    static void choose(Activity activity, int cardId) {
        activity.findViewById(cardId).findViewById(R.id.frame_content_view_simple_text_card).performClick();
        settle();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    /** Lets the posted work of a press run and the screen lay out again (one frame or so). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The list row (a RecyclerView's child) that shows {@code text}. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + screenText(root), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Presses the view {@code id} inside the row showing {@code text} (a row's own button). */
    static void tapIn(Activity activity, String text, int id) {
        tapIn(activity.getWindow().getDecorView(), text, id);
    }

    static void tapIn(View root, String text, int id) {
        row(root, text).findViewById(id).performClick();
        settle();
    }

    /** Builds the screen the activity started last, checking it is of the expected class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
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
        View tabs = activity.findViewById(R.id.tab_select_title);
        float x = tabs.getWidth() * (index + 0.5f) / count;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, tabs.getHeight() / 2f, 0));
        }
        settle();
    }

    /** The user backs out of {@code screen}; its result reaches {@code caller}. */
    static void backWithResult(Activity caller, Activity screen) {
        screen.onBackPressed();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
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
