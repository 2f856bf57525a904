/*
 * Covers the about-us page and calling customer service from the Mine tab. The call path taps the
 * service phone, checks the dialog, presses call, and answers the CALL_PHONE request by calling
 * onRequestPermissionsResult by hand with granted or denied. A grant must start an ACTION_CALL to
 * the dialog's number, and a denial must start nothing and show a dialog pointing to the settings.
 */
package com.lannovia.hippocommune_android.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: about us, and calling customer service from the Mine tab (CALL_PHONE, request 161). */
public class ServiceTest extends MineTestBase {

    @Test
    public void aboutUsOpensItsPage() {
        // The page must be titled about us and load its about_us page, shown as the web view's
        // last loaded URL.
        MainActivity main = loginToMine(TENANT, "河马租客");
        tap(main, R.id.enter_card_about_panda_fragment_mine);
        WebActivity about = follow(main, WebActivity.class);
        assertEquals("关于河马公社", text(about, R.id.text_title_view_top_layout));
        assertEquals("http://www.company.example/xmapi.php?s=/User/about_us.html",
                shadowOf((WebView) about.findViewById(R.id.web_view_activity_web)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceIsCalledOnceThePhonePermissionIsGranted() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        Dialog call = openCallDialog(main);
        press(call.findViewById(R.id.text_call_dialog_call_manager));
        // The recorded request gives both the permission and the request code, which is passed
        // back unchanged so the screen can match the result to its request.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);

        // The permission is granted on the application too, so any check the screen makes while
        // handling the result also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008000000", dial.getDataString());
    }

    @Test
    public void aRefusedPhonePermissionCallsNobody() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        Dialog call = openCallDialog(main);
        press(call.findViewById(R.id.text_call_dialog_call_manager));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).getNextStartedActivity(); // the platform's permission request
        // With a denial, no call is started and a dialog asks for the permission to be turned on
        // in the settings.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(dialog()), shown(dialog()).contains("需要拨打电话权限才能继续，请在设置中开启"));
    }

    /** Mine tab -> 联系客服: the dialog with the service phone from the home page. */
    private static Dialog openCallDialog(MainActivity main) {
        // The dialog must show the service title and the same number the home page shows.
        tap(main, R.id.text_service_phone_fragment_mine);
        Dialog call = dialog();
        assertEquals("联系客服", text(call.getWindow().getDecorView(), R.id.text_phone_title_dialog_call_manager));
        assertEquals("4008000000", text(call.getWindow().getDecorView(), R.id.text_phone_number_dialog_call_manager));
        return call;
    }
}
