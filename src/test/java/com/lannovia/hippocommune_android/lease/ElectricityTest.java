/*
 * Drives the electricity screens. Each test logs in, opens the meter list or the live bill screen,
 * and goes on to top up, pay at the shared checkout with coins, or read the records. payWithCoins
 * is the common end of every payment: it ticks the coin option, confirms, accepts the alert, waits
 * for the success dialog and then for the checkout to be finishing. After it, returnResult is
 * called with the screen that opened the checkout, which must then be finishing too. chooseFirst
 * picks the first room from a chooser screen in the same way for both the own-bill and the
 * other-person bill screens.
 */
package com.lannovia.hippocommune_android.lease;

import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.PayForElectricity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.RecordActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.RoomListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.LiveBillRoomListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.LiveOtherBillRoomListActivity;
import com.lannovia.hippocommune_android.view.SimpleEditCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43-J44: electricity meters, paying for them, their records; the live bill, others' bills, the circuit. */
public class ElectricityTest extends AppTestBase {

    /** The electricity service as the all-services screen opens it for a resident. */
    private AmmeterActivity openMeters(String phone) {
        loginAs(phone, "123456");
        AmmeterActivity meters = Robolectric.buildActivity(AmmeterActivity.class).setup().get();
        // The meter list counts as loaded once the room A座1201 appears.
        waitFor("the meters", () -> screenText(meters.getWindow().getDecorView()).contains("A座1201"));
        return meters;
    }

    /** Pays the checkout's total with coins (the balance, chosen when nothing else is). */
    private void payWithCoins(PayActivity pay) {
        // The coin option is ticked before confirming. The latest dialog is then cast to the
        // support AlertDialog and its positive button clicked, so the cast fails if another kind
        // of dialog is on top.
        press(pay.findViewById(R.id.check_panda_currency_activity_pay));
        press(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the payment", () -> Ui.dialogText().contains("支付成功"));
        // After the success dialog, 1.1 seconds of clock are run so that the checkout can close
        // itself before isFinishing is checked.
        idleFor(1100);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void topUpAMeterWithCoinsThenSeeItInItsRecords() {
        AmmeterActivity meters = openMeters("13800138000");
        // The meter row joins the room type and the room with three spaces, unlike the single
        // space in the payment record further down.
        assertTrue(screenText(meters.getWindow().getDecorView()).contains("望京青年公寓 | A户型   A座1201 | 充值 |"));
        tap(row(meters, "望京青年公寓"), "充值");
        PayForElectricity fee = follow(meters, PayForElectricity.class);
        // The balance starts at 42.50 units. After the 50 top-up it must read 92.50, since 42.50 +
        // 50 = 92.50.
        waitFor("the balance", () -> text(fee, R.id.tv_balance).equals("42.50度"));
        ((EditText) fee.findViewById(R.id.edit_price)).setText("50");
        tap(fee, "确定");
        // The checkout starts only after a request answers, so its start is waited for before it
        // is followed.
        waitFor("the bill", () -> shadowOf(fee).peekNextStartedActivity() != null);
        PayActivity pay = follow(fee, PayActivity.class);
        assertTrue(screenText(pay.getWindow().getDecorView()).contains("电费 | 50.00 |"));
        payWithCoins(pay);
        returnResult(fee, pay);
        assertTrue(fee.isFinishing());

        tap(row(meters, "望京青年公寓"), "充值");
        PayForElectricity again = follow(meters, PayForElectricity.class);
        // A fresh top-up screen is opened to read the balance again, since the first one has
        // finished.
        waitFor("the new balance", () -> text(again, R.id.tv_balance).equals("92.50度"));

        tap(again, "记录");
        RecordActivity record = follow(again, RecordActivity.class);
        tap(record, "缴费记录");
        waitFor("the payment", () -> screenText(record.getWindow().getDecorView()).contains("50.00"));
        assertTrue(screenText(record.getWindow().getDecorView()).contains("望京青年公寓 | A户型 A座1201 | 50.00 | "));
    }

    @Test
    public void dailyUseOfAMonthFromTheRoomList() {
        AmmeterActivity meters = openMeters("13800138000");
        tap(meters, "记录");
        RoomListActivity rooms = follow(meters, RoomListActivity.class);
        tap(rooms, "查看");
        RecordActivity record = follow(rooms, RecordActivity.class);
        View history = record.findViewById(R.id.expandableListView);
        // Yesterday, not today, picks the year and the month, so on the first day of a month the
        // previous month is opened. On 2024-03-01, yesterday is 2024-02-29, which gives year
        // "2024" and month "2"; String.valueOf adds no leading zero.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String year = String.valueOf(yesterday.getYear());
        String month = String.valueOf(yesterday.getMonthValue());
        // The years appear only after loading; the year is tapped before the month so that the
        // month gets listed.
        waitFor("the years", () -> screenText(history).contains(year));
        Ui.tapItem(history, year);
        Ui.tapItem(history, month);
        // The day list counts as shown once the month's first date appears, such as 2024-02-01.
        // Yesterday's own date must then begin an entry.
        waitFor("the days", () -> screenText(history).contains(yesterday.withDayOfMonth(1).toString()));
        assertTrue(screenText(history).contains(yesterday + " | "));
    }

    /** The live bill screen, which nothing in the app opens: started as it is (README). */
    private FunctionLiveBillActivity openLiveBill(String phone) {
        loginAs(phone, "123456");
        return Robolectric.buildActivity(FunctionLiveBillActivity.class).setup().get();
    }

    private static void chooseFirst(Activity screen, int card, Class<? extends Activity> list) {
        // The card is pressed on each check, because it starts no chooser until its choices have
        // loaded.
        waitFor("the choices", () -> {
            press(screen.findViewById(card).findViewById(R.id.frame_content_view_simple_text_card));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Activity rooms = follow(screen, list);
        // findViewById returns the first room address item in the chooser, and that item is
        // pressed. returnResult is then called with the screen that opened the chooser.
        press(rooms.findViewById(R.id.text_room_item_address_list));
        returnResult(screen, rooms);
    }

    @Test
    public void liveBillOfTheRoomAndClosingItsCircuit() {
        FunctionLiveBillActivity bill = openLiveBill("13800138000");
        chooseFirst(bill, R.id.card_text_room_name_activity_function_live_bill, LiveBillRoomListActivity.class);
        String shown = screenText(bill.getWindow().getDecorView());
        // The chosen room fills in the room and meter number fields.
        assertTrue(shown, shown.contains("房间号 | A户型 A座1201 | 表号 | DB1101 |"));
        tap(bill, "合闸");
        // Closing the circuit is confirmed only by a toast, so the toast's text is polled.
        waitFor("the circuit", () -> "合闸成功".equals(ShadowToast.getTextOfLatestToast()));

        ((SimpleEditCard) bill.findViewById(R.id.card_edit_amount_activity_function_live_bill)).setContent("30");
        tap(bill, "提交");
        waitFor("the bill", () -> shadowOf(bill).peekNextStartedActivity() != null);
        PayActivity pay = follow(bill, PayActivity.class);
        assertTrue(screenText(pay.getWindow().getDecorView()).contains("电费 | 30.00 |"));
        payWithCoins(pay);
        returnResult(bill, pay);
        assertTrue(bill.isFinishing());
    }

    @Test
    public void billOfSomeoneElsesRoom() {
        AmmeterActivity meters = openMeters("13800138000");
        tap(meters, "为他人代缴");
        FunctionOtherLiveBillActivity other = follow(meters, FunctionOtherLiveBillActivity.class);
        // The same chooser helper picks the apartment here, while the room number and the amount
        // are typed in by hand.
        chooseFirst(other, R.id.card_text_room_name_activity_function_live_bill, LiveOtherBillRoomListActivity.class);
        ((SimpleEditCard) other.findViewById(R.id.card_edit_number_activity_function_live_bill)).setContent("B座301");
        ((SimpleEditCard) other.findViewById(R.id.card_edit_amount_activity_function_live_bill)).setContent("20");
        tap(other, "提交");
        // Submitting for someone else's room asks for confirmation first, and the question names
        // the chosen apartment.
        assertTrue(Ui.dialogText().contains("您确定要为望京青年公寓房间充值吗？"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the bill", () -> shadowOf(other).peekNextStartedActivity() != null);
        PayActivity pay = follow(other, PayActivity.class);
        assertTrue(screenText(pay.getWindow().getDecorView()).contains("电费 | 20.00 |"));
        payWithCoins(pay);
        returnResult(other, pay);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aNonResidentHasNoBillOfTheirOwn() {
        FunctionLiveBillActivity bill = openLiveBill("13900139000");
        // An account with no lease is told so in a dialog as soon as the screen opens.
        waitFor("the answer", () -> Ui.dialogText().contains("您暂无租约或房租已欠费"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        press(bill.findViewById(R.id.card_text_room_name_activity_function_live_bill).findViewById(R.id.frame_content_view_simple_text_card));
        // Once the dialog is closed, the room card starts nothing, yet paying for others still
        // opens its screen.
        assertNull(shadowOf(bill).getNextStartedActivity());

        tap(bill, "为他人代缴");
        follow(bill, FunctionOtherLiveBillActivity.class);
    }
}
