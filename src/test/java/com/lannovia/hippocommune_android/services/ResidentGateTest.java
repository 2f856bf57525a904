/*
 * Checks the gate in front of cleaning and repair on the services list. A tenant without a current
 * lease gets an alert whose title gives the reason, and no screen is started. A guest who never
 * logged in is sent to LoginActivity. servicesList builds the list screen directly and returns it
 * once its groups have loaded.
 */
package com.lannovia.hippocommune_android.services;

import android.app.AlertDialog;

import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Cleaning and repair are for residents with a current lease; a guest is asked to log in first. */
public class ResidentGateTest extends ServicesTestBase {

    @Test
    public void tenantWithoutALeaseIsRefusedCleaningAndRepair() {
        loginAs(TENANT, "123456");
        FunctionListActivityV2 all = servicesList();
        // Both services must refuse with the same title.
        for (String service : new String[]{"保洁", "报修"}) {
            tap(all, service);
            AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您没有正在租期中的租约", shadowOf(refusal).getTitle().toString());
            // Dismissing the alert means the second service is tapped with no dialog open.
            refusal.dismiss();
            assertNull(shadowOf(all).getNextStartedActivity());
        }
    }

    @Test
    public void guestIsSentToLogInForCleaning() {
        // MainActivity is set up without any login, so the app starts as a guest.
        Robolectric.buildActivity(MainActivity.class).setup();
        FunctionListActivityV2 all = servicesList();
        tap(all, "保洁");
        assertEquals(LoginActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    private FunctionListActivityV2 servicesList() {
        FunctionListActivityV2 all = Robolectric.buildActivity(FunctionListActivityV2.class).setup().get();
        waitFor("the groups", () -> screenText(all.getWindow().getDecorView()).contains("其他服务"));
        return all;
    }
}
