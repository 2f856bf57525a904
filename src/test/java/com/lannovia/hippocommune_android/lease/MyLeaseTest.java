/*
 * Checks the lease hub for a checked-in tenant, screen by screen. It covers the list row and its
 * contract images, the details screen, and adding a co-tenant with an SMS code. It also covers the
 * payment records with one payment's details, and the older details screen that a push
 * notification opens. openMyLeases and openDetails are the shared entry steps. Each test then
 * follows started activities and compares screenText output, whose fields are joined by " | ",
 * against the fixture data. Server-side effects such as the SMS code sent are read back from
 * server.store().
 */
package com.lannovia.hippocommune_android.lease;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jelly.mango.ImageBrowseActivity;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.receiver.JPushReceiver;
import com.lannovia.hippocommune_android.ui.imp.AddCotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.CotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.RentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.OrderDetailsActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.PayDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.PaymentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35-J37: the leases hub, a lease's contract and details, co-tenants, rent payment history. */
public class MyLeaseTest extends AppTestBase {

    /** Mine tab, "我的租约". */
    private MyRentActivity openMyLeases() {
        MainActivity main = loginAs("13800138000", "123456");
        tap(Ui.tab(main, 2), "我的租约");
        MyRentActivity leases = follow(main, MyRentActivity.class);
        waitFor("the leases", () -> screenText(leases.getWindow().getDecorView()).contains("望京青年公寓"));
        return leases;
    }

    private OrderDetailsActivityV2 openDetails(MyRentActivity leases) {
        // findViewById returns the first view with the row id, so this opens the first lease in
        // the list.
        leases.findViewById(R.id.linear_root_item_my_rent_list).performClick();
        OrderDetailsActivityV2 details = follow(leases, OrderDetailsActivityV2.class);
        // The details load after the screen starts, so the test waits for the room text before
        // reading it.
        waitFor("the details", () -> screenText(details.getWindow().getDecorView()).contains("A座1201"));
        return details;
    }

    @Test
    public void leaseShowsItsContractImagesAndItsDetails() {
        MyRentActivity leases = openMyLeases();
        // The comparison stops at the contract-period label, so the period's dates themselves are
        // not compared.
        assertTrue(screenText(leases.getWindow().getDecorView()).contains("已入住 | 望京青年公寓 A户型 | A座1201 | 2800.00 | 合同期："));

        tap(leases, "查看合同");
        // peek leaves the started intent queued for getNextStartedActivity below, which consumes
        // it.
        waitFor("the contract", () -> shadowOf(leases).peekNextStartedActivity() != null);
        Intent browse = shadowOf(leases).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        // The image browser receives the contract's image paths, in order, as the "images" string
        // list extra.
        assertEquals(Arrays.asList("contract/501-1.jpg", "contract/501-2.jpg"), browse.getStringArrayListExtra("images"));

        String details = screenText(openDetails(leases).getWindow().getDecorView());
        // The contract number is compared only up to its "HT" prefix.
        assertTrue(details, details.contains("户型 | 一室一厅 35㎡ | 租金 | 2800.00元/月 | 租约编号 | HT"));
        assertTrue(details, details.contains("付款方式 | 季付 | 押金 | 2800.00 |"));
        assertTrue(details, details.contains("租客 | 张三 | 手机号 | 13800138000 | 紧急联系人 | 张建国 |"));
    }

    @Test
    public void coTenantIsAddedWithTheCodeSentToTheirPhone() {
        OrderDetailsActivityV2 details = openDetails(openMyLeases());
        tap(details, "同住人");
        CotenantActivity cotenants = follow(details, CotenantActivity.class);
        // The existing co-tenant must be shown before adding, so the later check can expect the
        // new one after it.
        waitFor("the co-tenants", () -> screenText(cotenants.getWindow().getDecorView()).contains("王芳 | 13800138001"));

        tap(cotenants, "添加");
        AddCotenantActivity add = follow(cotenants, AddCotenantActivity.class);
        ((EditText) add.findViewById(R.id.text_phone_activity_add_cotenant)).setText("13900139000");
        // Requests a code for the new co-tenant's phone; the test reads it from the store under
        // type "5" and types it in.
        add.findViewById(R.id.text_get_verify_code_activity_add_cotenant).performClick();
        waitFor("the code", () -> server.store().lastCode("13900139000", "5") != null);
        ((EditText) add.findViewById(R.id.edit_verify_activity_add_cotenant)).setText(server.store().lastCode("13900139000", "5"));
        add.findViewById(R.id.text_confirm_add_activity_add_cotenant).performClick();
        // The add screen finishes once the server accepts the code.
        waitFor("the co-tenant added", add::isFinishing);

        // Hands the add screen's result back to the co-tenant list, which then shows the new entry
        // after the existing one with a delete option.
        returnResult(cotenants, add);
        waitFor("the new co-tenant", () -> screenText(cotenants.getWindow().getDecorView()).contains("王芳 | 13800138001 | 删除 | 李四 | 13900139000"));
    }

    @Test
    public void rentPaymentsAndTheDetailsOfOne() {
        MyRentActivity leases = openMyLeases();
        tap(leases, "缴费记录");
        PaymentRecordActivity records = follow(leases, PaymentRecordActivity.class);
        // tv_details exists only once a record row is shown, so its presence means the payments
        // loaded.
        waitFor("the payments", () -> records.findViewById(R.id.tv_details) != null);
        String shown = screenText(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("望京青年公寓 A户型 A座1201 | "));
        assertTrue(shown, shown.contains("续租 季付 | 共计8700.00元 |"));

        // split(" \\| ")[1] takes the second field of the screen text, and row looks up the list
        // row holding it.
        View first = row(records, shown.split(" \\| ")[1]);
        // Project and time as the list shows them, to be matched on the details screen.
        String projectAndTime = text(first, R.id.tv_project) + " | " + text(first, R.id.tv_time);
        first.findViewById(R.id.tv_details).performClick();
        PayDetailsActivity details = follow(records, PayDetailsActivity.class);
        waitFor("the payment details", () -> text(details, R.id.tv_price).length() > 0);
        String paid = screenText(details.getWindow().getDecorView());
        // The details show project | time | order number, the number being the list's text with
        // its "订单编号 " label removed.
        assertTrue(paid, paid.contains(projectAndTime + " | " + text(first, R.id.tv_orderNumber).replace("订单编号 ", "")));
        // Rent 8400.00 plus service fee 300.00 gives the 8700.00 total the list showed.
        assertTrue(paid, paid.contains("租金 | 8400.00 | 服务费 | 300.00 | 8700.00 | "));
    }

    @Test
    public void rentRecordFromTheLeaseDetailsAPushOpens() {
        loginAs("13800138000", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Feeds a notification-opened broadcast straight to the receiver, with a JSON extra
        // carrying type and link fields.
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"6\",\"link\":\"501\"}"));
        // The receiver starts the activity from the application context, so the intent is taken
        // from the application's shadow and built into a running activity.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor("the details", () -> screenText(details.getWindow().getDecorView()).contains("同住人 | 1人"));
        String shown = screenText(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("项目 | 望京青年公寓 | 房间 | A户型 A座1201 |"));
        assertTrue(shown, shown.contains("管家 | 李管家 | 管家电话 | 13900000001 |"));

        tap(details, "租金记录");
        RentRecordActivity rent = follow(details, RentRecordActivity.class);
        waitFor("the rent paid", () -> screenText(rent.getWindow().getDecorView()).contains("望京青年公寓"));
        // The rent record repeats the same rent and service-fee amounts as the payment details.
        assertTrue(screenText(rent.getWindow().getDecorView()).contains("望京青年公寓 | A户型 A座1201 | 租金 | 8400.00 | 服务费 | 300.00 | "));
    }
}
