/*
 * Drives the move-out and deposit-refund flows through the lease list the way a user would. A user
 * logs in, opens the lease list from the Mine tab, opens the move-out form, picks a date and a
 * reason, then submits and confirms. The test then checks the list's state. The private helpers
 * run in that order, each taking the screen the previous one returned. Other tests call the
 * presenter directly, tap a reason twice, or use an account without a bound card, to reach the
 * refusals and the bind-card prompt.
 */
package com.lannovia.hippocommune_android.lease;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.ReturnRentPresenter;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnEarnestActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentReasonActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38-J39: moving out, then the deposit refund. */
public class MoveOutTest extends AppTestBase {

    /** Mine tab, "我的租约", as the user (13700137000 has a bank card for the refunds). */
    private MyRentActivity openMyLeases(String phone) {
        // The account decides what the list offers; the last test uses a different phone to get
        // the no-card path.
        MainActivity main = loginAs(phone, "123456");
        // Ui.tab(main, 2) switches the pager to the Mine tab and returns its fragment's view,
        // where the lease entry is tapped.
        tap(Ui.tab(main, 2), "我的租约");
        MyRentActivity leases = follow(main, MyRentActivity.class);
        // Waits on a known project name so that later taps do not hit a list still being filled.
        waitFor("the leases", () -> screenText(leases.getWindow().getDecorView()).contains("望京青年公寓"));
        return leases;
    }

    private ReturnRentActivity openMoveOut(MyRentActivity leases) {
        // With a card bound, the move-out button starts the form; without one it shows a dialog
        // instead (see the last test).
        tap(leases, "退租");
        return follow(leases, ReturnRentActivity.class);
    }

    /** Fills the move-out form with the first day it offers and a reason, sends and confirms it. */
    private void moveOut(ReturnRentActivity form) {
        // The planned-date card; its inner simple-text view is what opens the date picker.
        View date = form.findViewById(R.id.card_real_time_activity_return_rent);
        // Each poll presses again until a dialog offering "确定" shows, since a single press may
        // come before the dates are there.
        waitFor("the dates", () -> {
            press(date.findViewById(R.id.frame_content_view_simple_text_card));
            return Ui.dialogText().contains("确定");
        });
        // Confirming without scrolling keeps the picker's initial choice, the first date offered.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        // The reason screen reports its pick as an activity result, so returnResult must hand it
        // to the form before the form is submitted.
        ReturnRentReasonActivity reason = openReasons(form);
        tap(reason, "工作变动");
        rateAndSubmit(reason);
        returnResult(form, reason);

        // Submitting asks for confirmation in a second dialog, which is confirmed here;
        // waitForAccepted then checks the outcome.
        tap(form, "提交");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Opens the reason screen once the form has the reasons, which come with its dates. */
    private ReturnRentReasonActivity openReasons(ReturnRentActivity form) {
        // Lets pending answers arrive first, because the reasons come with the dates and the
        // reason screen needs them.
        waitForAnswers();
        press(form.findViewById(R.id.card_reason_activity_return_rent).findViewById(R.id.frame_content_view_simple_text_card));
        return follow(form, ReturnRentReasonActivity.class);
    }

    /** Gives all the stars and submits the reason screen. */
    private static void rateAndSubmit(ReturnRentReasonActivity reason) {
        View stars = reason.findViewById(R.id.ratingbar_activity_renturn_rent_reason);
        // The same uptime serves as both down time and event time of the single synthetic event.
        long now = SystemClock.uptimeMillis();
        // One ACTION_UP at x = width - 1, y = 1 lands just inside the bar's right end, on the last
        // star, so the bar takes its top rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        press(reason.findViewById(R.id.submit_activity_renturn_rent_reason));
    }

    /** The request's tip shows and closes the form a second later. */
    private void waitForAccepted(Activity form) {
        waitFor("the request", () -> Ui.dialogText().contains("申请成功"));
        // 1500 ms of idle time covers the one-second delay before the tip closes the form.
        idleFor(1500);
        assertTrue(form.isFinishing());
    }

    @Test
    public void moveOutWithADateAndAReason() {
        MyRentActivity leases = openMyLeases("13700137000");
        ReturnRentActivity form = openMoveOut(leases);
        String shown = screenText(form.getWindow().getDecorView());
        // The form shows the bound card's holder, bank and masked number before anything is sent.
        assertTrue(shown, shown.contains("王五") && shown.contains("中国工商银行") && shown.contains("6222********4321"));
        moveOut(form);
        waitForAccepted(form);
        backTo(leases);
        // Back on the list, the lease's status changes to "退租中" and its move-out button is gone.
        waitFor("the lease moving out", () -> screenText(leases.getWindow().getDecorView()).contains("退租中"));
        assertTrue(find(leases.getWindow().getDecorView(), "退租") == null);
    }

    @Test
    public void depositRefundOnceMovingOut() {
        MyRentActivity leases = openMyLeases("13700137000");
        // Before moving out, the lease offers no deposit refund; the button only appears once the
        // move-out is accepted.
        assertTrue(find(leases.getWindow().getDecorView(), "退押金") == null);
        ReturnRentActivity form = openMoveOut(leases);
        moveOut(form);
        waitForAccepted(form);
        backTo(leases);
        waitFor("the refund offered", () -> find(leases.getWindow().getDecorView(), "退押金") != null);

        tap(leases, "退押金");
        ReturnEarnestActivity refund = follow(leases, ReturnEarnestActivity.class);
        String shown = screenText(refund.getWindow().getDecorView());
        // screenText joins fields with " | ", so the refund screen reads label | value for
        // project, room and tenant.
        assertTrue(shown, shown.contains("项目 | 望京青年公寓 B户型 | 房间 | B座302 | 姓名 | 王五 |"));
        assertTrue(shown, shown.contains("定金 | 5000.00 |"));
        tap(refund, "提交");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForAccepted(refund);
        backTo(leases);
        // Once the refund is asked for, the list no longer offers the refund button.
        waitFor("the refund asked", () -> find(leases.getWindow().getDecorView(), "退押金") == null);
    }

    /** A reason tapped a second time is unselected again, and the form gets none back ("0"). */
    @Test
    public void aReasonTappedAgainGoesBackUnselected() {
        // Nested calls run inside out: log in, open the form, then open its reason screen.
        ReturnRentReasonActivity reason = openReasons(openMoveOut(openMyLeases("13700137000")));
        tap(reason, "工作变动");
        tap(reason, "工作变动");
        rateAndSubmit(reason);
        // The second tap clears the selection, so the result carries reasonId "0" instead of the
        // reason's id.
        assertEquals("0", shadowOf(reason).getResultIntent().getStringExtra("reasonId"));
    }

    @Test
    public void aSecondMoveOutIsRefused() {
        MyRentActivity leases = openMyLeases("13700137000");
        ReturnRentActivity first = openMoveOut(leases);
        // Both forms are opened before either is sent; the second follow picks up the second
        // started form.
        ReturnRentActivity second = openMoveOut(leases);
        moveOut(first);
        waitForAccepted(first);
        moveOut(second);
        // The server refuses the second request with a toast, and the second form stays open.
        waitFor("the refusal", () -> "已提交退租申请，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void aMoveOutDateOutsideItsWindowIsRefused() {
        MyRentActivity leases = openMyLeases("13700137000");
        ReturnRentActivity form = openMoveOut(leases);
        String today = DateUtils.getSimpleDate(new Date());
        // Calls the presenter directly to send a pair of dates the picker never offers, today and
        // 2000-01-01, with fixed values for the other arguments.
        new ReturnRentPresenter(form).requestReturnRent(form.getIntent().getStringExtra("orderID"), today,
                "2000-01-01", "1", "5", "", "", "");
        waitFor("the refusal", () -> "退租日期不在可选范围内".equals(ShadowToast.getTextOfLatestToast()));
        backTo(leases);
        // The lease still reads "已入住", so the refused request changed nothing.
        waitFor("the list again", () -> screenText(leases.getWindow().getDecorView()).contains("已入住"));
    }

    @Test
    public void withoutABankCardTheUserIsAskedToBindOne() {
        // This account has no bound card, so move-out opens a dialog; confirming it starts the
        // bind-card screen.
        MyRentActivity leases = openMyLeases("13800138000");
        tap(leases, "退租");
        assertTrue(Ui.dialogText().contains("未绑定银行卡"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(leases).getNextStartedActivity().getComponent().getClassName());
    }
}
