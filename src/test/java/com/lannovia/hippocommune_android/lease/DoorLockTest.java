/*
 * Drives the door-lock screens under Robolectric. Each test logs in as a phone number, builds the
 * door service screen and clicks through to the room list, the unlock screen or the password
 * screens, following each started screen and waiting for a success dialog. press repeats its click
 * until the lock list has arrived, and roomList builds on it to reach the room list. Setting a new
 * password always ends in the same two screens, a first entry and a confirmation, whether they are
 * reached from the SMS code screen or from the old-password screen. The last test checks that a
 * five-digit password neither starts a request nor moves on.
 */
package com.lannovia.hippocommune_android.lease;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdOneActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdThreeActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdTwoActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.SetPwdActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnlockRoomListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40-J42: unlocking the door, the lock password, the unlock history. */
public class DoorLockTest extends AppTestBase {

    /** The door service as the all-services screen opens it (after logging in). */
    private FunctionOpenDoorActivity openDoorService(String phone) {
        // Logging in comes first, so the door screen built next starts with that account signed
        // in.
        loginAs(phone, "123456");
        return Robolectric.buildActivity(FunctionOpenDoorActivity.class).setup().get();
    }

    /** Presses the button once the lock list has come, and follows it to the room list. */
    private UnlockRoomListActivity roomList(FunctionOpenDoorActivity door, int button) {
        press(door, button);
        UnlockRoomListActivity rooms = follow(door, UnlockRoomListActivity.class);
        // The room list counts as filled once the room B座302 shows, so callers can look rows up by
        // their text straight away.
        waitFor("the rooms", () -> screenText(rooms.getWindow().getDecorView()).contains("B座302"));
        return rooms;
    }

    /**
     * Presses the door screen's button until it does more than say "您还没有租约" (its lock list
     * has come): it opens a screen or starts a request (the loading dialog).
     */
    private static void press(FunctionOpenDoorActivity door, int button) {
        // The latest dialog is noted before any click, so only a dialog opened by one of these
        // clicks counts. If no dialog has ever been shown, both are null and the identity test
        // fails before isShowing is reached.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("the locks", () -> {
            // The click is repeated on each check, because until the lock list has arrived a click
            // only brings up the no-lease message.
            door.findViewById(button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return shadowOf(door).peekNextStartedActivity() != null || (dialog != before && dialog.isShowing());
        });
    }

    /**
     * Every password screen used here, the unlock screen and each change step alike, takes its
     * digits in the field R.id.edit_pwd.
     */
    private static void type(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.edit_pwd)).setText(password);
    }

    /** The new password typed on the screen after {@code from}, then again on the one after it. */
    private static void enterNewPassword(Activity from, String password) {
        // Each screen is followed from the one that started it: the first entry from the given
        // screen, and the confirmation from the first entry.
        ChangePwdTwoActivity first = follow(from, ChangePwdTwoActivity.class);
        type(first, password);
        tap(first, "下一步");
        ChangePwdThreeActivity again = follow(first, ChangePwdThreeActivity.class);
        type(again, password);
        tap(again, "确定");
    }

    private static void waitForSuccess(String message) {
        waitFor(message, () -> Ui.dialogText().contains(message));
    }

    @Test
    public void unlockRemotelyOrByPasswordFromTheRoomList() {
        // In this account's room list, the unlock button on the B座302 row opens the door at once
        // and shows a success dialog. The one on the A座1201 row opens the password screen instead.
        // The first dialog is dismissed before the second row is tried.
        UnlockRoomListActivity rooms = roomList(openDoorService("13800138000"), R.id.tv_unlock);
        row(rooms, "B户型 B座302").findViewById(R.id.tv_unlock).performClick();
        waitForSuccess("开门成功");
        ShadowDialog.getLatestDialog().dismiss();

        row(rooms, "A户型 A座1201").findViewById(R.id.tv_unlock).performClick();
        UnLockActivity unlock = follow(rooms, UnLockActivity.class);
        type(unlock, "123456");
        tap(unlock, "确定");
        waitForSuccess("开门成功");
    }

    @Test
    public void setThePasswordWithAnSmsCodeAndTwoEntries() {
        // For this account the door screen's buttons lead on directly, with no room list in
        // between: here to the SMS screen, and in the history test to an unlock.
        FunctionOpenDoorActivity door = openDoorService("13700137000");
        press(door, R.id.tv_modify);
        SetPwdActivity sms = follow(door, SetPwdActivity.class);
        // The number is shown masked, keeping the first three and the last four digits:
        // 13700137000 becomes 137****7000.
        assertEquals("137****7000", text(sms, R.id.tv_mobile));
        sms.findViewById(R.id.tv_getCode).performClick();
        // The code the test server stored for this phone is polled for until it exists, and then
        // typed in.
        waitFor("the code", () -> server.store().lastCode("13700137000", "6") != null);
        ((EditText) sms.findViewById(R.id.edit_code)).setText(server.store().lastCode("13700137000", "6"));
        tap(sms, "下一步");
        // A new screen being started marks that the code was accepted; enterNewPassword then
        // follows that screen.
        waitFor("the code checked", () -> shadowOf(sms).peekNextStartedActivity() != null);
        enterNewPassword(sms, "246810");
        waitForSuccess("门锁密码设置成功");
    }

    @Test
    public void changeThePasswordInThreeSteps() {
        UnlockRoomListActivity rooms = roomList(openDoorService("13800138000"), R.id.tv_modify);
        tap(row(rooms, "A户型 A座1201"), "修改密码");
        ChangePwdOneActivity old = follow(rooms, ChangePwdOneActivity.class);
        type(old, "123456");
        tap(old, "下一步");
        // The next screen starts only after the old password has been accepted, so the test waits
        // for that start instead of following at once.
        waitFor("the old password checked", () -> shadowOf(old).peekNextStartedActivity() != null);
        enterNewPassword(old, "654321");
        waitForSuccess("门锁密码修改成功");
    }

    @Test
    public void unlockHistoryShowsTheNewestOpeningFirst() {
        // An unlock is done first so that the history has an entry to show.
        FunctionOpenDoorActivity door = openDoorService("13700137000");
        press(door, R.id.tv_unlock);
        waitForSuccess("开门成功");
        tap(door, "开门记录");
        UnLockRecordActivity history = follow(door, UnLockRecordActivity.class);
        waitFor("the history", () -> screenText(history.getWindow().getDecorView()).contains("远程开门"));
        // Only the start of the entry is checked, so whatever follows the last separator is not
        // compared.
        assertTrue(screenText(history.getWindow().getDecorView()).contains("望京青年公寓 | B户型 B座302 | 远程开门 | "));
    }

    @Test
    public void aShortPasswordGoesNowhere() {
        // A five-digit password must be refused without any request being made: no loading
        // background and no dialog.
        FunctionOpenDoorActivity door = openDoorService("13800138000");
        UnlockRoomListActivity rooms = roomList(door, R.id.tv_unlock);
        row(rooms, "A户型 A座1201").findViewById(R.id.tv_unlock).performClick();
        UnLockActivity unlock = follow(rooms, UnLockActivity.class);
        type(unlock, "12345");
        tap(unlock, "确定");
        // Half a second of clock is run so that anything the tap queued would have shown up before
        // the checks.
        idleFor(500);
        assertEquals(View.GONE, unlock.findViewById(R.id.view_bg).getVisibility());
        assertEquals("", Ui.dialogText());

        // The new-password screen is built directly with a room_id extra, which is enough to test
        // its length check. Nothing may be started after 下一步 is tapped.
        ChangePwdTwoActivity setNew = Robolectric.buildActivity(ChangePwdTwoActivity.class,
                new Intent().putExtra("room_id", "101")).setup().get();
        type(setNew, "65432");
        tap(setNew, "下一步");
        assertNull(shadowOf(setNew).getNextStartedActivity());
    }
}
