/*
 * Walks a reservation from a room type's reserve button through the form to its deposit, then
 * checks what the Mine tab lists afterwards. reserveForm opens the form for a room type, and
 * fillAndCommit fills every field and commits. The commit ends either in a started PayActivity or
 * in an OfflineDialog with bank-transfer details, and each test follows the path its room type
 * leads to. myReservations and fromMine reach the reservation and lease lists through the Mine
 * tab's entries, as a user would. Balances are read back from the mine service, so the checks
 * cover the server as well as the screen.
 */
package com.lannovia.hippocommune_android.renting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.account.MineTest;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.IndustryListActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: reserving a room with a deposit, and my reservations paid and unpaid. */
public class ReserveTest extends AppTestBase {

    @Test
    public void depositPaidFromTheBalanceClosesTheFormAndListsTheReservationAsPaid() {
        loginAs("13800138000", "123456");
        // Room type 22 leads to the pay screen rather than to a transfer dialog.
        ReserveActivity form = reserveForm("22");
        assertTrue(screenText(form.getWindow().getDecorView()).contains("西溪花园公寓 四人间床位"));
        fillAndCommit(form);

        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // orderType "1" is the deposit order, so the pay screen must show only the 100.00 deposit,
        // with no rent or service fee lines.
        assertEquals("1", pay.getStringExtra("orderType"));
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        String due = screenText(checkout.getWindow().getDecorView());
        assertTrue(due, due.contains("100.00") && !due.contains("租金") && !due.contains("服务费"));
        // Ticks payment from the coin balance. The confirm button then raises an AlertDialog,
        // whose positive button accepts the payment.
        press(checkout.findViewById(R.id.check_panda_currency_activity_pay));
        press(checkout.findViewById(R.id.text_confirm_pay_activity_pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmation AlertDialog stays the latest dialog until the result dialog replaces
        // it, so the wait needs a showing dialog that is not an AlertDialog.
        waitFor("the deposit paid", () -> ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog paid = ShadowDialog.getLatestDialog();
        assertTrue(screenText(paid.getWindow().getDecorView()).contains("预定成功"));
        paid.dismiss();
        // Idling after the dismiss lets the pay screen's finish run before isFinishing is checked.
        idleFor(0);
        assertTrue(checkout.isFinishing());
        // Handing the pay screen's result back to the form must close the form as well.
        returnResult(form, checkout);
        assertTrue(form.isFinishing());
        // 19900.00 is the balance after the 100.00 deposit comes off, so the account started this
        // test at 20000.00.
        assertEquals("19900.00", ServiceFactory.getMineService().getUserInfo(AppCacheModel.getValue("token"))
                .toBlocking().single().getData().getQc_coin());

        // Page 1 of the pager holds the paid reservations. The unpaid one in the third test, with
        // its 去支付 button, is found on the page the list opens on.
        MyReserveActivityV2 mine = myReservations();
        ((ViewPager) mine.findViewById(R.id.view_pager_activity_my_reserve_v2)).setCurrentItem(1);
        waitFor("the paid reservation", () -> screenText(mine.getWindow().getDecorView()).contains("四人间床位"));
        String shown = screenText(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已支付 | 西溪花园公寓 四人间床位 | 3-201-1号床 | ¥100.00"));

        MyRentActivity leases = Robolectric.buildActivity(MyRentActivity.class, fromMine("我的租约")).setup().get();
        waitFor("the lease to sign", () -> screenText(leases.getWindow().getDecorView()).contains("3-201-1号床"));
        // The lease starts on the live-in date fillAndCommit picks, which is two days from today.
        assertTrue(screenText(leases.getWindow().getDecorView()).contains("合同期：" + LocalDate.now().plusDays(2) + " 至"));
    }

    @Test
    public void aReservationPaidByTransferSendsItsCredentialAndAwaitsConfirmation() throws Exception {
        loginAs("13900139000", "123456");
        // Room type 32 is paid by transfer, so the commit ends in an OfflineDialog instead of a
        // started activity.
        ReserveActivity form = reserveForm("32");
        fillAndCommit(form);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(screenText(offline.getWindow().getDecorView()).contains(
                "500.00 | 北京城东房屋租赁有限公司 | 中国工商银行北京双井支行 | 0200 0049 0920 0123 456 | 转账时请在附言中写明订单号"));
        // Confirming the transfer dialog starts the credential upload for this reservation, which
        // shows the same account name.
        press(offline.findViewById(R.id.text_confirm_dialog_offline));
        UploadCredentialsActivity upload = Robolectric.buildActivity(UploadCredentialsActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(screenText(upload.getWindow().getDecorView()).contains("户名：北京城东房屋租赁有限公司"));
        press(upload.findViewById(R.id.image_credentials_activity_upload_credentials));
        // Granting the photo permission and picking the picture come from MineTest. The hint hides
        // once a picture is set, and that is the signal to commit.
        MineTest.grantPhotoPermission(upload);
        MineTest.pickPicture(upload);
        waitFor("the picture", () -> !upload.findViewById(R.id.text_hint_activity_upload_credentials).isShown());
        press(upload.findViewById(R.id.btn_commit_activity_upload_credentials));
        waitFor("the credential sent", upload::isFinishing);

        MyReserveActivityV2 mine = myReservations();
        waitFor("the reservation", () -> screenText(mine.getWindow().getDecorView()).contains("双井合租主卧"));
        // The reservation reads 待确认 until the transfer is confirmed.
        assertTrue(screenText(mine.getWindow().getDecorView()).contains("待确认"));
    }

    @Test
    public void anUnpaidReservationIsListedAndPaysItsOwnDepositOrder() {
        loginAs("13900139000", "123456");
        ReserveActivity form = reserveForm("22");
        fillAndCommit(form);
        // This takes the commit's pay intent off the queue. Its order number is the one the list's
        // 去支付 button must reuse.
        String orderNumber = shadowOf(form).getNextStartedActivity().getStringExtra("orderNumber");

        MyReserveActivityV2 mine = myReservations();
        View root = mine.getWindow().getDecorView();
        waitFor("the unpaid reservation", () -> screenText(root).contains("去支付"));
        assertTrue(screenText(root), screenText(root).contains("西溪花园公寓 四人间床位 | 3-201-1号床 | ¥100.00"));
        tap(root, "去支付");
        // The pay intent can come after the tap returns, so peek waits for it without taking it
        // off the queue.
        waitFor("the payment", () -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent pay = shadowOf(mine).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNumber, pay.getStringExtra("orderNumber"));
    }

    @Test
    public void aSecondUnpaidTransferUploadsTheCredentialOfItsOwnReservation() {
        loginAs("13900139000", "123456");
        // Room types 31 and 32 are both paid by transfer. Cancelling each transfer dialog leaves
        // both reservations unpaid.
        for (String model : new String[]{"31", "32"}) {
            fillAndCommit(reserveForm(model));
            press(ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel_dialog_offline));
        }
        MyReserveActivityV2 mine = myReservations();
        View root = mine.getWindow().getDecorView();
        waitFor("both reservations", () -> find(root, "城东分散式房源 双井合租主卧") != null
                && find(root, "城东分散式房源 朝阳路整租一居") != null);
        // The 800.00 transfer belongs to 朝阳路整租一居 (room type 31). Cancelling it first checks that
        // the later upload does not pick up this reservation's amount.
        tap(row(root, "城东分散式房源 朝阳路整租一居"), "去支付");
        waitFor("the first transfer", () -> ShadowDialog.getLatestDialog().isShowing()
                && screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("800.00"));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel_dialog_offline));
        tap(row(root, "城东分散式房源 双井合租主卧"), "去支付");
        waitFor("the second transfer", () -> ShadowDialog.getLatestDialog().isShowing()
                && screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("500.00"));
        // Confirming the 500.00 dialog of 双井合租主卧 must open an upload showing ¥500.00, the amount
        // of the row that was tapped.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_dialog_offline));
        UploadCredentialsActivity upload = Robolectric.buildActivity(UploadCredentialsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        String shown = screenText(upload.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("金额：¥500.00"));
    }

    /**
     * Opens the room type directly, waits for its area, presses reserve and builds the form from
     * the intent that starts.
     */
    private ReserveActivity reserveForm(String modelID) {
        ModelDetailsActivity model = Robolectric.buildActivity(ModelDetailsActivity.class,
                new Intent().putExtra("modelID", modelID)).setup().get();
        waitFor("the room type", () -> screenText(model.getWindow().getDecorView()).contains("㎡"));
        press(model.findViewById(R.id.text_reserve_activity_model_details));
        ReserveActivity form = Robolectric.buildActivity(ReserveActivity.class,
                shadowOf(model).getNextStartedActivity()).setup().get();
        // The form shows the logged-in user's phone: 13800138000 contains 1380013 and 13900139000
        // contains 1390013, so either login satisfies the wait.
        waitFor("the reserve form", () -> screenText(form.getWindow().getDecorView()).contains("1380013") || screenText(form.getWindow().getDecorView()).contains("1390013"));
        return form;
    }

    private static void fillAndCommit(ReserveActivity form) {
        // Fills the form in order: gender; industry, by picking 教育 on IndustryListActivity and
        // returning its result; a live-in date two days from today from the popup; and the terms
        // box. Then it commits.
        press(form.findViewById(R.id.linear_gender_male_activity_reserve));
        choose(form.findViewById(R.id.card_industry));
        Intent open = shadowOf(form).getNextStartedActivity();
        IndustryListActivity industries = Robolectric.buildActivity(IndustryListActivity.class, open).setup().get();
        waitFor("the industries", () -> find(industries.getWindow().getDecorView(), "教育") != null);
        tap(industries.getWindow().getDecorView(), "教育");
        returnResult(form, industries);
        choose(form.findViewById(R.id.card_live_in_date_activity_reserve));
        // The date popup's entries are tapped by LocalDate's text, such as the ISO form of the day
        // after tomorrow.
        tap(popup(), LocalDate.now().plusDays(2).toString());
        press(popup().findViewById(R.id.text_confirm_pop_room_list));
        press(form.findViewById(R.id.check_agree_terms_activity_reserve));
        press(form.findViewById(R.id.text_commit_reserve_activity_reserve));
        // Peeking leaves the pay intent for the caller to read. A transfer room starts nothing and
        // shows an OfflineDialog instead.
        waitFor("the reservation", () -> shadowOf(form).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof OfflineDialog);
    }

    private MyReserveActivityV2 myReservations() {
        return Robolectric.buildActivity(MyReserveActivityV2.class, fromMine("我的定金")).setup().get();
    }

    /** What the Mine tab's entry opens. */
    private static Intent fromMine(String entry) {
        // Each call builds a new MainActivity and waits for the entry's text before tapping it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the mine tab", () -> find(main.getWindow().getDecorView(), entry) != null);
        tap(main.getWindow().getDecorView(), entry);
        return shadowOf(main).getNextStartedActivity();
    }
}
