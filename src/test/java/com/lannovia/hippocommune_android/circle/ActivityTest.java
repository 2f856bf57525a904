/*
 * Tests of the circle tab's activities, from the list through details, like, favourite and sign-up
 * to the order screen, and to PayActivity for a paid activity. Every child screen is built from
 * the intent its parent started. Results go back by hand, from pay to order and from order to
 * details, and the details screen then reloads. The backend's own record of the activity and the
 * user's coin balance confirm each result.
 */
package com.lannovia.hippocommune_android.circle;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivityOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J61: the circle tab's activities: list, details, like, favourite, sign up free or paid. */
public class ActivityTest extends AppTestBase {

    /**
     * Row positions of the two activities in the loaded list; row 2 is expected to be an activity
     * that has already ended.
     */
    private static final int BAKING = 0, READING = 1;

    @Test
    public void likeFavouriteAndSignUpForAFreeActivity() {
        MainActivity main = loginAs("13800138000", "123456");
        RecyclerView activities = activityList(main);
        // Each row's text must match exactly, including the trailing separator that screenText
        // appends.
        assertEquals("周末烘焙课 | 2030-06-08 10:00 至 2030-06-08 12:00 | 地点：望京店一层厨房 | ¥39.00 | 报名中 | ",
                screenText(Ui.row(activities, BAKING)));
        assertEquals("社区读书会 | 2030-06-01 14:00 至 2030-06-01 17:00 | 地点：望京店三层共享空间 | 免费 | 报名中 | ",
                screenText(Ui.row(activities, READING)));
        assertTrue(screenText(Ui.row(activities, 2)).endsWith("| 免费 | 已结束 | "));

        ActivityDetailsActivity details = openDetails(main, activities, READING);
        assertEquals("社区读书会", text(details, R.id.text_details_title_activity_activity_details));
        // "0/30" shows the number signed up and the limit, before this user joins.
        assertEquals("0/30", text(details, R.id.signUpCount));
        assertEquals("0人已报名", text(details, R.id.text_popular_activity_activity_details));
        assertEquals("免费", text(details, R.id.text_price_activity_activity_details));
        press(details.findViewById(R.id.relative_thumb_activity_activity_details));
        // The like count is polled because the press sends a request and the count updates only
        // when the answer arrives.
        waitFor("the like", () -> text(details, R.id.text_thumb_activity_activity_details).equals("1"));
        press(details.findViewById(R.id.relative_collect_activity_activity_details));
        waitFor("the favourite", () -> text(details, R.id.text_favorite_activity_activity_details).equals("1"));

        PopupWindow pop = openSignUp(details);
        // The sign-up popup is filled with the user's name and phone, a quantity of 1 and a free
        // total of 0.00.
        assertTrue(screenText(pop.getContentView()).startsWith("姓名 | 张三 | 手机号 | 13800138000 | 报名费用 | 免费 | 1 | 合计： | 0.00 | "));
        ShadowActivity.IntentForResult signingUp = signUp(details, pop);
        PayActivityOrderActivity order = Robolectric.buildActivity(PayActivityOrderActivity.class, signingUp.intent).setup().get();
        assertTrue(screenText(order.getWindow().getDecorView()).contains("联系人 | 张三 | 联系电话 | 13800138000 | 报名费用 | 免费 | 报名人数 | 1 | "));
        // For a free activity, committing the order shows the success dialog directly, and no
        // PayActivity is started.
        press(order.findViewById(R.id.total_card_activity_pay_activity_order).findViewById(R.id.text_commit_view_total_card));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("报名成功", text(done.getWindow().getDecorView(), R.id.text_tip_dialog_confirm));
        done.dismiss();
        // The dialog is dismissed and the queue runs so the order screen can finish before its
        // result is relayed.
        idleFor(100);
        returnTo(details, signingUp, order);

        waitFor("the joined activity", () -> text(details, R.id.signUpCount).equals("1/30"));
        assertEquals("已报名", text(details, R.id.text_sign_up_activity_details_activity));
        // Once joined, the sign-up button reads "已报名" and is disabled.
        assertFalse(details.findViewById(R.id.text_sign_up_activity_details_activity).isEnabled());
        // The backend's record of activity "1" shows the join ("true"), the like ("1") and the
        // favourite ("1").
        JsonObject held = activity("1");
        assertEquals("true", held.get("is_join").getAsString());
        assertEquals("1", held.get("is_praised").getAsString());
        assertEquals("1", held.get("is_favorite").getAsString());
    }

    @Test
    public void signUpTwoForAPaidActivityAndPayWithCoins() {
        MainActivity main = loginAs("13800138000", "123456");
        ActivityDetailsActivity details = openDetails(main, activityList(main), BAKING);
        PopupWindow pop = openSignUp(details);
        // The plus icon raises the quantity to 2, so the total is 2 × 39.0 = 78.00.
        press(pop.getContentView().findViewById(R.id.image_add_icon));
        assertTrue(screenText(pop.getContentView()).contains("报名费用 | ¥39.0/人 | 2 | 合计： | 78.00 | "));
        ShadowActivity.IntentForResult signingUp = signUp(details, pop);
        PayActivityOrderActivity order = Robolectric.buildActivity(PayActivityOrderActivity.class, signingUp.intent).setup().get();
        assertTrue(screenText(order.getWindow().getDecorView()).contains("报名费用 | ¥39.00/人 | 报名人数 | 2 | 合计： | 78.00 | "));

        press(order.findViewById(R.id.total_card_activity_pay_activity_order).findViewById(R.id.text_commit_view_total_card));
        ShadowActivity.IntentForResult paying = Ui.startedForResult(order, PayActivity.class);
        // The pay screen receives the order type "7" and the total "78.00" as string extras.
        assertEquals("7", paying.intent.getStringExtra("orderType"));
        assertEquals("78.00", paying.intent.getStringExtra("total"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, paying.intent).setup().get();
        // Coin payment is chosen, then confirm is pressed and the confirmation dialog's positive
        // button is pressed.
        press(pay.findViewById(R.id.check_panda_currency_activity_pay));
        press(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Polls until the latest dialog is the result dialog, which has a confirm button.
        waitFor("the payment", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_dialog_confirm) != null);
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("报名成功", text(paid.getWindow().getDecorView(), R.id.text_tip_dialog_confirm));
        press(paid.findViewById(R.id.text_confirm_dialog_confirm));
        assertTrue(pay.isFinishing());
        // PayActivity's result is relayed to the order screen, and only then is the order's result
        // relayed to the details.
        shadowOf(order).receiveResult(paying.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        returnTo(details, signingUp, order);

        // This activity's limit is 12, and two places are now taken.
        waitFor("the joined activity", () -> text(details, R.id.signUpCount).equals("2/12"));
        assertEquals("2人已报名", text(details, R.id.text_popular_activity_activity_details));
        assertEquals("已报名", text(details, R.id.text_sign_up_activity_details_activity));
        // 19922.00 is the balance that remains if 78.00 was deducted from 20000.00.
        assertEquals("19922.00", new Backend(server).post("mine/get_user_info").getAsJsonObject("data").get("qc_coin").getAsString());
    }

    private JsonObject activity(String id) {
        // Reads the activity's record from the backend as the logged-in user, and Backend.post
        // fails the test unless the result code is "0".
        return new Backend(server).post("panda_circle/get_activity_details", "activity_id", id).getAsJsonObject("data");
    }

    private static PopupWindow openSignUp(ActivityDetailsActivity details) {
        press(details.findViewById(R.id.text_sign_up_activity_details_activity));
        // The sign-up popup is the application's most recent popup window after the press.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Confirms the sign-up pop: the order screen the details then open. */
    private static ShadowActivity.IntentForResult signUp(ActivityDetailsActivity details, PopupWindow pop) {
        press(pop.getContentView().findViewById(R.id.total_card_pop_activity_sign_up).findViewById(R.id.text_commit_view_total_card));
        // The commit starts the order screen for a result, and its intent is returned so the order
        // can be built from it.
        return Ui.startedForResult(details, PayActivityOrderActivity.class);
    }

    /** The order screen has finished: its result goes back to the details. */
    private static void returnTo(ActivityDetailsActivity details, ShadowActivity.IntentForResult signingUp,
                                 PayActivityOrderActivity order) {
        // The order screen must have finished with RESULT_OK before its result intent goes back to
        // the details under the original request.
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        shadowOf(details).receiveResult(signingUp.intent,
                shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
    }

    private static ActivityDetailsActivity openDetails(MainActivity main, RecyclerView activities, int row) {
        press(Ui.row(activities, row));
        // The details screen is built from the intent the row press started, and the test waits
        // until its scroll content is shown.
        ActivityDetailsActivity details = Robolectric.buildActivity(ActivityDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View content = details.findViewById(R.id.scroll_activity_activity_details);
        waitFor("the details", content::isShown);
        return details;
    }

    /** The circle tab's activity page, loaded. */
    private static RecyclerView activityList(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).setCurrentItem(1);
        // Page 0 of the circle tab's inner pager holds the activity list, and the test waits until
        // the list has rows.
        RecyclerView list = Ui.recycler((ViewPager) main.findViewById(R.id.view_pager_fragment), 0);
        waitFor("the activities", () -> list.getChildCount() > 0);
        return list;
    }
}
