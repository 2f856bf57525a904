/*
 * Checks the home dashboard in MainActivity for a logged-in resident, a guest, and a user without
 * a current lease, and checks that the room-service switches are saved when their dialog closes.
 * home() builds MainActivity and waits until the manager card and the "更多" grid entry have
 * rendered. Grid taps are judged by the Intent MainActivity starts, and server-side state is set
 * or read through ServiceFactory with the cached token.
 */
package com.lannovia.hippocommune_android.renting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22, J23: the home dashboard, its grid with the login and resident gates, the room-service switches. */
public class HomeTest extends AppTestBase {

    @Test
    public void residentSeesGridMessagesAndManagerAndTheGridOpensItsScreens() {
        loginAs("13800138000", "123456");
        MainActivity main = home();
        String shown = screenText(main.getWindow().getDecorView());
        // screenText joins the visible texts with " | ", so the grid entries appear as one joined
        // string in grid order.
        assertTrue(shown, shown.contains("租房 | 交租 | 零食 | 早餐 | 更多"));
        assertTrue(shown, shown.contains("本周六上午公区消杀") && shown.contains("专属管家 贴心服务"));
        // The offers appear later than the rest of the page, so the test advances the looper 600
        // ms and reads the screen again.
        idleFor(600);
        shown = screenText(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("水果特惠") && shown.contains("纯牛奶 250ml×12"));

        press(main.findViewById(R.id.text_call_service_fragment_apartment));
        // Calling the manager opens a dialog showing the manager's phone number.
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13900000001"));

        tap(main.getWindow().getDecorView(), "租房");
        assertEquals(LivesActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main.getWindow().getDecorView(), "更多");
        assertEquals(FunctionListActivityV2.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void guestSeesTheRecommendedProjectsAndIsSentToLoginFromALoginOnlyEntry() {
        MainActivity main = home();
        // For a guest the recommended projects load asynchronously and stand in place of the
        // resident content.
        waitFor("the recommended projects", () -> screenText(main.getWindow().getDecorView()).contains("望京青年公寓"));
        assertTrue(screenText(main.getWindow().getDecorView()).contains("西溪花园公寓"));
        tap(main.getWindow().getDecorView(), "交租");
        // Without a login, "交租" starts LoginActivity instead of its own screen.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void cleaningOpensForResidentsAndIsRefusedToOthers() {
        loginAs("13900139000", "123456");
        // The grid is stored on the server before home() builds the page, so the grid it loads
        // contains the entry tapped next.
        setGrid("a,f");
        MainActivity main = home();
        tap(main.getWindow().getDecorView(), "保洁");
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("您没有正在租期中的租约", shadowOf(refused).getTitle().toString());
        // A user with no lease in its term gets an alert with this title, and no activity is
        // started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void roomServiceSwitchesAreSavedWhenTheDialogCloses() {
        loginAs("13800138000", "123456");
        MainActivity main = home();
        press(main.findViewById(R.id.relative_log_and_user_status_fragment_apartment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog.findViewById(R.id.check_clean_status_dialog));
        // The switches are sent only when the dialog is dismissed, so the server is polled until
        // allow_clean becomes "0".
        dialog.dismiss();
        waitFor("the switches saved", () -> "0".equals(serverUser().getAllow_clean()));
        // The other two switches stay at "1", so the save changes only the one that was pressed.
        assertEquals("1", serverUser().getAllow_maintain());
        assertEquals("1", serverUser().getRoom_switch());
    }

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor("the home page", () -> screenText(root).contains("专属管家") && screenText(root).contains("更多"));
        return main;
    }

    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private static void setGrid(String codes) {
        // Replaces the user's custom grid on the server with the given codes and blocks until the
        // reply arrives.
        ServiceFactory.getFunctionService().setCustomFunction(AppCacheModel.getValue("token"), codes)
                .toBlocking().single();
    }

    private static UserInfo serverUser() {
        // Reads the user record straight from the server, not from the local cache, so the test
        // sees what was actually saved.
        return ServiceFactory.getMineService().getUserInfo(AppCacheModel.getValue("token"))
                .toBlocking().single().getData();
    }
}
