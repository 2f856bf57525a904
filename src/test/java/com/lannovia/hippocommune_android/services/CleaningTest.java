/*
 * Books room cleaning and checks the monthly free quota. pickTimeAndRoom fills the form's time
 * from its popup and its room from AddressListActivity. A free booking ends in a TipDialog and
 * appears in cleanOrdersOnServer, while a paid one starts PayActivity. The second test books twice
 * for free, then a third time, and expects that booking to cost 50.00 instead of 0.00.
 */
package com.lannovia.hippocommune_android.services;

import android.app.Dialog;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.function.AddressListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52: booking room cleaning from the services list, with the room picked from the address list. */
public class CleaningTest extends ServicesTestBase {

    @Test
    public void monthsFirstCleaningIsBookedFree() {
        FunctionCleanActivity clean = openCleaning();
        pickTimeAndRoom(clean);
        // The first booking of the month is numbered 1 and costs 0.00元.
        assertTrue(screenText(clean.getWindow().getDecorView()).contains("本月第1次 | 0.00元"));
        tap(clean, "立即预约");
        waitFor("the booking", () -> ShadowDialog.getLatestDialog() instanceof TipDialog);

        List<CleanOrder> orders = cleanOrdersOnServer();
        assertEquals(1, orders.size());
        // The stored order carries the room picked from the address list.
        assertEquals("A座1201", orders.get(0).getAddress());
    }

    @Test
    public void cleaningBeyondTheFreeOnesOfTheMonthIsPaid() {
        // The first form is opened through the services list, and the later ones are built
        // directly.
        openCleaning();
        for (int booked = 0; booked < 2; booked++) {
            FunctionCleanActivity clean = cleaningForm();
            pickTimeAndRoom(clean);
            // The dialog showing before this booking is kept, so the wait below is not satisfied
            // by the previous booking's TipDialog.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(clean, "立即预约");
            waitFor("the free booking", () -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog() instanceof TipDialog);
        }
        FunctionCleanActivity third = cleaningForm();
        pickTimeAndRoom(third);
        // After two free bookings, the third is counted as 本月第3次 and priced 50.00元.
        assertTrue(screenText(third.getWindow().getDecorView()).contains("本月第3次 | 50.00元"));
        tap(third, "立即预约");
        waitFor("the paid booking", () -> shadowOf(third).peekNextStartedActivity() != null);
        PayActivity pay = follow(third, PayActivity.class);
        // orderType "31" marks a cleaning order, and the price is passed as the text "50.00".
        assertEquals("31", pay.getIntent().getStringExtra("orderType"));
        assertEquals("50.00", pay.getIntent().getStringExtra("total"));
    }

    /** Takes the first time of the first day, then the first room of the address list. */
    private void pickTimeAndRoom(FunctionCleanActivity clean) {
        choose(clean.findViewById(R.id.card_time_activity_function_clean));
        tap(popup(), "09:00-11:00");
        popup().findViewById(R.id.image_confirm_view_appointment_time_picker).performClick();
        // Confirming the time closes the popup, so the test settles before it touches the address
        // card.
        settle();
        choose(clean.findViewById(R.id.card_address_activity_function_clean));
        AddressListActivity rooms = follow(clean, AddressListActivity.class);
        tap(rooms, "A座1201");
        // The picked room comes back to the form as AddressListActivity's result.
        returnResult(clean, rooms);
    }

    private FunctionCleanActivity openCleaning() {
        FunctionListActivityV2 all = openServices();
        tap(all, "保洁");
        FunctionCleanActivity clean = follow(all, FunctionCleanActivity.class);
        // The wait ends when the phone number 13800138000 appears, which marks a loaded form.
        waitFor("the form", () -> screenText(clean.getWindow().getDecorView()).contains("13800138000"));
        return clean;
    }

    /** The cleaning form opened again, as the services list opens it. */
    private FunctionCleanActivity cleaningForm() {
        FunctionCleanActivity clean = Robolectric.buildActivity(FunctionCleanActivity.class).setup().get();
        waitFor("the form", () -> screenText(clean.getWindow().getDecorView()).contains("13800138000"));
        return clean;
    }

    private static List<CleanOrder> cleanOrdersOnServer() {
        // Passes the token from AppCacheModel with "0", null and null, and blocks for the first
        // reply's data.
        return ServiceFactory.getGoodsService().getCleanOrderList(AppCacheModel.getValue("token"), "0", null, null)
                .toBlocking().first().getData();
    }
}
