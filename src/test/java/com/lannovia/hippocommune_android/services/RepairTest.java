/*
 * Exercises the repair screen reached through the services list. fillForm chooses the room and the
 * kind through a SimpleTextListActivity each, and the time through a wheel dialog. addPhoto
 * answers the screen's gallery request with a temporary JPEG. The first test checks what the test
 * backend stored, reading its order and file maps through ServicesTestBase's reflection helpers. A
 * paid kind shows its fee and starts PayActivity with order type 46. The last test replaces a
 * photo through ModifyImageActivity.
 */
package com.lannovia.hippocommune_android.services;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.ModifyImageActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.SimpleTextListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J53: a repair request from the services list with a time, a room, a kind and photos uploaded to
 * the backend; a paid kind goes on to payment; a photo changed on the upload screen takes the tapped one's place.
 */
public class RepairTest extends ServicesTestBase {

    @Test
    public void repairWithPhotosIsRequested() throws IOException {
        FunctionFixActivity fix = openRepair();
        fillForm(fix, "水电维修");
        // The two pictures are 40 and 60 pixels square, so the two uploads are different pictures.
        addPhoto(fix, lastTile(fix), 40);
        addPhoto(fix, lastTile(fix), 60);
        tap(fix, "立即预约");
        waitFor("the request", () -> ShadowDialog.getLatestDialog() instanceof TipDialog);

        JsonObject order = lastServerOrder();
        assertEquals("水电维修", order.get("type_name").getAsString());
        JsonArray images = order.getAsJsonArray("images");
        assertEquals(2, images.size());
        // The two photos must be stored under different keys.
        assertNotEquals(images.get(0), images.get(1));
        // Each key in the order must be one that the backend received as an uploaded file.
        assertTrue(serverFiles().keySet().contains(images.get(0).getAsString()));
        assertTrue(serverFiles().keySet().contains(images.get(1).getAsString()));
    }

    @Test
    public void paidRepairKindGoesOnToPayment() {
        FunctionFixActivity fix = openRepair();
        fillForm(fix, "换锁开锁");
        // The kind 换锁开锁 carries a fee of 80.00, so the button reads 去支付 instead of 立即预约.
        assertTrue(screenText(fix.getWindow().getDecorView()).contains("费用： | 80.00 | 去支付"));
        tap(fix, "去支付");
        // The pay screen starts only after the request has been answered. peek leaves the intent
        // in place for follow.
        waitFor("the request", () -> shadowOf(fix).peekNextStartedActivity() != null);
        PayActivity pay = follow(fix, PayActivity.class);
        assertEquals("46", pay.getIntent().getStringExtra("orderType"));
        assertEquals("80.00", pay.getIntent().getStringExtra("total"));
    }

    @Test
    public void photoPickedOnTheUploadScreenTakesTheTappedPhotosPlace() throws IOException {
        FunctionFixActivity fix = openRepair();
        addPhoto(fix, lastTile(fix), 40);
        // The first tile is the photo just added. The add tile comes after it.
        photoTiles(fix).getChildAt(0).findViewById(R.id.relative_item_fix_picture).performClick();
        ModifyImageActivity upload = follow(fix, ModifyImageActivity.class);
        // Keeps the address of the tapped photo so it can be compared after the replacement.
        String tapped = upload.getIntent().getStringExtra("imageUrl");
        // The upload screen's top menu opens the same picker, and a 60-pixel picture is picked
        // there.
        addPhoto(upload, ((TopLayout) upload.findViewById(R.id.top_layout_activity_modify_image)).getTopMenu(), 60);
        returnResult(fix, upload);
        // Two tiles means one photo plus the add tile. An added photo would have made three tiles,
        // so this shows the photo was replaced.
        assertEquals(2, photoTiles(fix).getAdapter().getItemCount());
        photoTiles(fix).getChildAt(0).findViewById(R.id.relative_item_fix_picture).performClick();
        // The first tile now opens the upload screen with an address different from the one that
        // was tapped.
        assertNotEquals(tapped, follow(fix, ModifyImageActivity.class).getIntent().getStringExtra("imageUrl"));
    }

    /**
     * Picks the room, the first open time and the kind of repair: the time wheel starts on today's first
     * slot, which may have passed, so the user turns it a row on until confirm takes the slot.
     */
    private void fillForm(FunctionFixActivity fix, String kind) {
        pickFromList(fix, R.id.card_address_activity_function_fix, "A座1201");
        choose(fix.findViewById(R.id.card_time_activity_function_fix));
        // The time dialog is built after the slots arrive, so the wait must hold until its confirm
        // view exists.
        waitFor("the time slots", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog times = ShadowDialog.getLatestDialog();
        View wheel = times.findViewById(R.id.wheel);
        // If today's first slot is still open, this press already closes the dialog and the loop
        // below does not run.
        press(times.findViewById(R.id.tv_sure));
        // At most 12 turns, so a wheel that never reaches an open slot fails the test instead of
        // looping forever.
        for (int i = 0; times.isShowing() && i < 12; i++) {
            // Down and up share one timestamp, so the wheel takes them as a tap and not a drag.
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // The tap lands at 9/14 of the wheel's height, below its centre, which moves the
                // selection one row on.
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, wheel.getWidth() / 2f,
                        wheel.getHeight() * 9 / 14f, 0));
            }
            press(times.findViewById(R.id.tv_sure));
        }
        // The kind is chosen last. A paid kind then shows its fee.
        pickFromList(fix, R.id.card_type_activity_function_fix, kind);
    }

    /** Opens the list picker of the card and takes {@code text}. */
    private void pickFromList(FunctionFixActivity fix, int cardId, String text) {
        choose(fix.findViewById(cardId));
        SimpleTextListActivity list = follow(fix, SimpleTextListActivity.class);
        tap(list, text);
        // The list screen's choice reaches the repair screen only when its result is returned.
        returnResult(fix, list);
    }

    private static RecyclerView photoTiles(FunctionFixActivity fix) {
        return (RecyclerView) fix.findViewById(R.id.recycler_upload_picture);
    }

    /** The add tile behind the photos. */
    private static View lastTile(FunctionFixActivity fix) {
        RecyclerView tiles = photoTiles(fix);
        // The last child is the add tile. The base class's tall screen keeps every tile laid out
        // as a child.
        return tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.relative_item_fix_picture);
    }

    /** Presses {@code opener}, then 从相册选择, and picks a square picture of the size in the gallery. */
    private void addPhoto(Activity screen, View opener, int size) throws IOException {
        // Robolectric treats permissions as denied until they are granted on the shadow
        // application, so they are granted before the opener is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        opener.performClick();
        settle();
        tap(popup(), "从相册选择");
        File picture = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is a square, blank bitmap of the given size, saved as a JPEG at quality
            // 90.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the request the screen started, with RESULT_OK and the file's address, as a
        // gallery would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the screen handle the picked picture before the next step.
        settle();
    }

    private FunctionFixActivity openRepair() {
        FunctionListActivityV2 all = openServices();
        tap(all, "报修");
        FunctionFixActivity fix = follow(all, FunctionFixActivity.class);
        // Gives the repair screen a second of idle time before the form is used.
        idleFor(1000);
        return fix;
    }
}
