/*
 * Covers leaving a message for a store, the message list, a message's details and replying, all as
 * the resident entering through openFeedback. The message screen is built with an
 * ActivityController from the intent the Mine tab started, so a test can pause and resume it.
 * Store choice goes through chooseStore, which plays the startActivityForResult round trip by
 * hand. The checks combine screen text, toasts and the store's feedback field.
 */
package com.lannovia.hippocommune_android.mine;

import android.app.Dialog;
import android.widget.EditText;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ChoiceStoreActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacklistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: leaving a message for a store, the list of one's messages, a message's details and replying. */
public class FeedbackTest extends MineTestBase {

    @Test
    public void aMessageIsLeftListedAndRepliedTo() {
        // Only the activity is needed here, since this test drives no lifecycle steps.
        FunctionLeaveMessageActivity leave = openFeedback().get();
        assertEquals("投诉建议", text(leave, R.id.text_title_view_top_layout));
        // The message type is chosen by tapping its visible label.
        tap(leave.getWindow().getDecorView(), "咨询");
        chooseStore(leave, "望京青年公寓");
        type(leave, R.id.edit_activity_function_leave_message, "洗衣房几点关门");
        // The top bar's menu frame submits the message; on success a toast shows and the list
        // screen is started.
        tap(leave, R.id.frame_menu_view_top_layout);
        waitFor("the list", () -> shadowOf(leave).peekNextStartedActivity() != null);
        assertEquals("提交成功", toast());

        FeedBacklistActivity list = follow(leave, FeedBacklistActivity.class);
        waitFor("the messages", () -> shown(list).contains("洗衣房几点关门"));
        // The new message must appear above the older seeded bicycle-parking message, so the list
        // is newest first.
        assertTrue(shown(list), shown(list).indexOf("洗衣房几点关门") < shown(list).indexOf("自行车停放位"));

        tap(list.findViewById(R.id.recycler_feedback), "洗衣房几点关门");
        FeedBacDetailsActivity details = follow(list, FeedBacDetailsActivity.class);
        waitFor("the details", () -> text(details, R.id.tv_type).equals("咨询"));
        // A message with no reply shows the no-reply marker.
        assertTrue(details.findViewById(R.id.tv_no_reply).isShown());

        tap(details, R.id.frame_menu_view_top_layout);
        Dialog reply = dialog();
        ((EditText) reply.findViewById(R.id.edit_create_comments_activity_topic_comments)).setText("周末也开吗");
        // After the reply is posted, the details must show it, hide the no-reply marker and
        // dismiss the reply dialog.
        press(reply.findViewById(R.id.frame_commit_comments_activity_topic_comments));
        waitFor("the reply", () -> shown(details).contains("周末也开吗"));
        assertEquals("回复成功", toast());
        assertFalse(details.findViewById(R.id.tv_no_reply).isShown());
        assertFalse(reply.isShowing());
    }

    @Test
    public void theStaffsReplyIsShownAndThenNoLongerMarkedNew() {
        ActivityController<FunctionLeaveMessageActivity> screen = openFeedback();
        FunctionLeaveMessageActivity leave = screen.get();
        // The seeded message has a staff reply the resident has not seen, so the message screen
        // shows the mark.
        waitFor("the new-reply mark", () -> leave.findViewById(R.id.iv_oval).isShown());
        tap(leave, R.id.btn_feedbackList);
        FeedBacklistActivity list = follow(leave, FeedBacklistActivity.class);
        waitFor("the messages", () -> shown(list).contains("自行车停放位"));
        tap(list.findViewById(R.id.recycler_feedback), "希望公区增加自行车停放位。");
        FeedBacDetailsActivity details = follow(list, FeedBacDetailsActivity.class);
        waitFor("the reply", () -> shown(details).contains("已在一楼入口增设停车架"));

        // Once the details with the reply have been opened, pausing and resuming the message
        // screen must leave the mark hidden.
        screen.pause().resume();
        waitFor("the mark gone", () -> !leave.findViewById(R.id.iv_oval).isShown());
    }

    @Test
    public void anEmptyMessageOrOneWithoutStoreIsRefused() {
        FunctionLeaveMessageActivity leave = openFeedback().get();
        // The store is checked before the content: with text but no store, the store toast shows.
        type(leave, R.id.edit_activity_function_leave_message, "没有门店");
        tap(leave, R.id.frame_menu_view_top_layout);
        assertEquals("请选择门店", toast());

        chooseStore(leave, "望京青年公寓");
        // With a store chosen but the text empty, the content toast shows.
        type(leave, R.id.edit_activity_function_leave_message, "");
        tap(leave, R.id.frame_menu_view_top_layout);
        assertEquals("请输入内容", toast());
        settle();
        assertEquals(null, shadowOf(leave).getNextStartedActivity());
        // The resident's feedback still holds only the seeded entry. The count is the number of
        // "addtime" keys, which is the split length minus one: one key gives two pieces, so 1.
        assertEquals(1, server.store().userField(RESIDENT, "feedback").split("\"addtime\"").length - 1);
    }

    /** Mine tab -> 投诉建议. */
    private ActivityController<FunctionLeaveMessageActivity> openFeedback() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        tap(main, R.id.enter_card_report_suggestion_fragment_mine);
        // The screen is built from the intent MainActivity started rather than followed, so the
        // controller is kept for lifecycle calls.
        return Robolectric.buildActivity(FunctionLeaveMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** 选择门店 -> the store, back on the message screen. */
    private void chooseStore(FunctionLeaveMessageActivity leave, String store) {
        // One-element arrays let the lambda passed to waitFor hand the request and the built store
        // screen to the steps after it.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        ChoiceStoreActivity[] stores = new ChoiceStoreActivity[1];
        // Each attempt taps the store row, takes the for-result request, also takes the next
        // intent off the plain started list, builds the store list from the request and reports
        // whether the wanted store is listed.
        waitFor("the stores", () -> {
            tap(leave, R.id.relative_choice);
            pick[0] = shadowOf(leave).getNextStartedActivityForResult();
            shadowOf(leave).getNextStartedActivity();
            stores[0] = Robolectric.buildActivity(ChoiceStoreActivity.class, pick[0].intent).setup().get();
            idleFor(100);
            return shown(stores[0]).contains(store);
        });
        tap(stores[0].findViewById(R.id.recycler_activity_address_list), store);
        // Tapping the store sets the picker's result; receiveResult passes that code and intent
        // back to the message screen, whose address field must then show the store.
        shadowOf(leave).receiveResult(pick[0].intent, shadowOf(stores[0]).getResultCode(), shadowOf(stores[0]).getResultIntent());
        assertEquals(store, text(leave, R.id.tv_address));
    }
}
