/*
 * Drives the viewing-appointment screens through Robolectric against the backend reached via
 * ServiceFactory. One test fills the appointment form from a room type and checks the record the
 * backend then returns. The other seeds an appointment through the rent service and follows it
 * from the mine tab to its details and on to reserving a room. Each screen is built from the
 * Intent the previous activity started, so the steps must run in order, and waitFor polls until
 * text loaded asynchronously appears.
 */
package com.lannovia.hippocommune_android.renting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.AppointmentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.IndustryListActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MakeAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29, J30: booking a viewing of a room type, my appointments and one appointment's details. */
public class AppointmentTest extends AppTestBase {

    @Test
    public void bookingAViewingFromARoomTypeIsStoredAndConfirmed() {
        loginAs("13900139000", "123456");
        // Room type "11" is the house id that the stored appointment is checked against at the
        // end.
        ModelDetailsActivity model = Robolectric.buildActivity(ModelDetailsActivity.class,
                new Intent().putExtra("modelID", "11")).setup().get();
        waitFor("the room type", () -> screenText(model.getWindow().getDecorView()).contains("一室一厅"));
        press(model.findViewById(R.id.text_make_appointment_activity_model_details));
        // getNextStartedActivity removes the Intent from the shadow's queue, so each started
        // screen can be taken from it only once.
        MakeAppointmentActivity form = Robolectric.buildActivity(MakeAppointmentActivity.class,
                shadowOf(model).getNextStartedActivity()).setup().get();
        // The form shows the logged-in phone number, which is the sign that it has finished
        // loading the user's data.
        waitFor("the form", () -> screenText(form.getWindow().getDecorView()).contains("13900139000"));

        press(form.findViewById(R.id.linear_gender_female_activity_make_appointment));
        choose(form.findViewById(R.id.card_industry));
        // Choosing the industry card starts a separate list activity; pickIndustry must run
        // immediately afterwards to consume that Intent.
        pickIndustry(form, "金融");
        choose(form.findViewById(R.id.card_appointment_time));
        tap(popup(), "14:00-15:00");
        press(popup().findViewById(R.id.image_confirm_view_appointment_time_picker));
        choose(form.findViewById(R.id.card_live_time));
        // The move-in day is today plus three days in yyyy-MM-dd form, so it stays in the future
        // on whatever day the test runs; the date popup is tapped by that text.
        String liveIn = LocalDate.now().plusDays(3).toString();
        tap(popup(), liveIn);
        press(popup().findViewById(R.id.text_confirm_pop_room_list));
        press(form.findViewById(R.id.text_commit_message));

        // The confirmation dialog appears only after the submit round trip, so the test polls for
        // it.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(screenText(done.getWindow().getDecorView()).contains("预约成功"));
        // The new appointment is expected as the first record the mine service returns. Its
        // reserve date must end with the chosen time slot, and the failure message shows the
        // actual date.
        MyAppointmentRes.AppointmentRecord stored = appointments().get(0);
        assertEquals("11", stored.getHouse_id());
        assertTrue(stored.getReserve_date(), stored.getReserve_date().endsWith("14:00-15:00"));
    }

    @Test
    public void myAppointmentsListTheViewingAndItsDetailsLeadToReservingARoom() {
        loginAs("13900139000", "123456");
        // Seeds an appointment directly through the rent service and blocks for the reply, so the
        // list has a known record before any screen opens. The arguments are positional strings in
        // the service's own order.
        ServiceFactory.getRentService().commitAppointment(AppCacheModel.getValue("token"), "2030-01-02 星期三 10:00-11:00",
                "2030-01-10", "1", "11", "李四", "13900139000", "1", "2", "想看朝南的").toBlocking().single();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the mine tab", () -> find(main.getWindow().getDecorView(), "我的预约") != null);
        tap(main.getWindow().getDecorView(), "我的预约");
        MyAppointmentActivity mine = Robolectric.buildActivity(MyAppointmentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View list = mine.getWindow().getDecorView();
        waitFor("my appointments", () -> screenText(list).contains("望京青年公寓 A户型"));

        tap(list, "望京青年公寓 A户型");
        AppointmentDetailsActivity details = Robolectric.buildActivity(AppointmentDetailsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor("the details", () -> screenText(root).contains("李管家"));
        String shown = screenText(root);
        // The details combine the note passed when seeding with fields the details screen loads
        // from the backend, such as the industry and the manager's phone number.
        assertTrue(shown, shown.contains("想看朝南的") && shown.contains("金融") && shown.contains("13900000001"));

        press(details.findViewById(R.id.text_reserve_button_activity_appointment_details));
        // The reserve button opens a room-list popup, which is filled asynchronously.
        waitFor("the rooms", () -> find(popup(), "A座1202") != null);
        tap(popup(), "A座1202");
        press(popup().findViewById(R.id.text_confirm_pop_room_list));
        Intent reserve = shadowOf(details).getNextStartedActivity();
        // Confirming a room starts ReserveActivity, and that form then shows the chosen room.
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        ReserveActivity form = Robolectric.buildActivity(ReserveActivity.class, reserve).setup().get();
        waitFor("the reserve form", () -> screenText(form.getWindow().getDecorView()).contains("A座1202"));
    }

    /**
     * Builds the industry list from the form's pending Intent, taps the name, and expects the list
     * to finish itself. returnResult then delivers its result back to the form.
     */
    private static void pickIndustry(Activity form, String name) {
        Intent open = shadowOf(form).getNextStartedActivity();
        IndustryListActivity industries = Robolectric.buildActivity(IndustryListActivity.class, open).setup().get();
        waitFor("the industries", () -> find(industries.getWindow().getDecorView(), name) != null);
        tap(industries.getWindow().getDecorView(), name);
        assertTrue(industries.isFinishing());
        returnResult(form, industries);
    }

    private static List<MyAppointmentRes.AppointmentRecord> appointments() {
        // An empty second argument is passed along with the cached token; callers take index 0 as
        // the newest appointment.
        return ServiceFactory.getMineService().getMyAppointmentRecord(AppCacheModel.getValue("token"), "")
                .toBlocking().single().getData();
    }
}
