/*
 * Covers the manager's announcements and the payment messages as the resident, including paying a
 * bill from its message with coins. The payment test keeps the main screen's lifecycle in step
 * with leaveMain and backToMain, and checks that the Mine tab's unread badge is gone once the user
 * is back. The system messages are reached from the messages screen and must carry no pay button.
 */
package com.lannovia.hippocommune_android.mine;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.UserMessageActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 the manager's announcements, J17 the payment messages and paying one. */
public class MessagesTest extends MineTestBase {

    @Test
    public void theManagersAnnouncementsNewestFirst() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        tap(main, R.id.relative_message_card_fragment_apartment);
        ManagerMessageActivity notices = follow(main, ManagerMessageActivity.class);
        waitFor("the announcements", () -> shown(notices).contains("公区消杀"));
        // After the title bar text, the three seeded announcements must appear newest first.
        String shown = shown(notices);
        assertTrue(shown, shown.startsWith("管家消息"));
        assertTrue(shown, shown.indexOf("3月水电账单已生成") < shown.indexOf("共享厨房")
                && shown.indexOf("共享厨房") < shown.indexOf("公区消杀"));
    }

    @Test
    public void aBillIsPaidFromItsMessageWithTheBalance() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        // Two unread payment messages give a badge of "2".
        waitFor("the unread badge", () -> text(main, R.id.image_noticexiaoxi_fragment_mine).equals("2"));
        tap(main, R.id.relative_message_fragment_mine);
        // The main screen is stopped while the messages screen is over it, matching the backToMain
        // call at the end.
        leaveMain();
        MyUserMessageActivity messages = follow(main, MyUserMessageActivity.class);
        waitFor("the bills", () -> shown(messages).contains("2月电费账单"));
        // The electricity bill is listed above the water bill.
        assertTrue(shown(messages), shown(messages).indexOf("电费") < shown(messages).indexOf("水费"));

        // The first pay button belongs to the electricity bill, whose pay screen gets order type
        // "5" and a total of 88.00.
        tap(messages.findViewById(R.id.recycler_activity_list), "立即支付");
        waitFor("the pay screen", () -> shadowOf(messages).peekNextStartedActivity() != null);
        PayActivity pay = follow(messages, PayActivity.class);
        assertEquals("5", pay.getIntent().getStringExtra("orderType"));
        assertEquals("88.00", pay.getIntent().getStringExtra("total"));
        // Paying with coins and confirming closes the pay screen; 20000.00 minus 88.00 leaves
        // 19912.00 in the store.
        tap(pay, R.id.check_panda_currency_activity_pay);
        tap(pay, R.id.text_confirm_pay_activity_pay);
        confirm(dialog());
        waitFor("the payment", pay::isFinishing);
        assertEquals("19912.00", server.store().userField(RESIDENT, "qc_coin"));

        ((SwipeRecyclerView) messages.findViewById(R.id.recycler_activity_list)).onRefresh();
        waitFor("the bill paid", () -> shown(messages).contains("已支付"));
        tap(messages.findViewById(R.id.recycler_activity_list), "立即支付"); // the water bill is still due
        waitFor("the water bill's pay screen", () -> shadowOf(messages).peekNextStartedActivity() != null);
        PayActivity water = follow(messages, PayActivity.class);
        assertTrue(shown(water), shown(water).contains("水费 | 36.50"));

        // The messages screen is closed and the main screen resumed; with both bills handled, the
        // badge must be hidden.
        messages.finish();
        backToMain();
        waitFor("the badge gone", () -> !main.findViewById(R.id.image_noticexiaoxi_fragment_mine).isShown());
    }

    @Test
    public void theSystemMessagesAreListedFromTheMessagesScreen() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        tap(main, R.id.relative_message_fragment_mine);
        MyUserMessageActivity messages = follow(main, MyUserMessageActivity.class);
        // The view with id view leads to the system messages, which list notices without any pay
        // button.
        tap(messages, R.id.view);
        UserMessageActivity system = follow(messages, UserMessageActivity.class);
        waitFor("the messages", () -> shown(system).contains("您的实名认证已通过审核。"));
        assertTrue(shown(system), shown(system).contains("欢迎入住望京青年公寓"));
        assertFalse(shown(system), shown(system).contains("立即支付"));
    }
}
