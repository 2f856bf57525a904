/*
 * End-to-end Robolectric tests of the Mine tab against the stub backend. Each test logs in, starts
 * a refresh by hand and polls the views until the backend's data shows. Where there is a server
 * side, it then checks that the screen or the app's cache agrees with the backend.
 * grantPhotoPermission and pickPicture are public static so that SettingsTest can run the same
 * photo flow on other screens. The private helpers find the MineFragment and its
 * SwipeRefreshLayout through the activity's fragment manager and view ids.
 */
package com.lannovia.hippocommune_android.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.CouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J06 the Mine tab's profile and pull to refresh; J07 changing the avatar through the photo flow and the upload. */
public class MineTest extends AccountTestBase {

    @Test
    public void theMineTabShowsTheProfileAPullReloadsItAndTheGridOpensItsScreens() throws Exception {
        MainActivity main = loginAs("13800138000", "123456");
        // The profile is awaited only after a refresh started here, and waitFor keeps polling
        // until its condition holds.
        pullToRefresh(main);
        waitFor("the profile", () -> text(main, R.id.text_name_fragment_mine).equals("河马住户"));
        assertEquals("650", text(main, R.id.tv_credit_score));
        // The expected badge is read from the same backend route with the app's own token, so the
        // unread count is not hard-coded.
        String unread = post(server, "mine/get_notice_msg_tips", "token", token()).get("data").getAsString();
        waitFor("the unread badge", () -> text(main, R.id.image_noticexiaoxi_fragment_mine).equals(unread));

        // The rename goes straight to the backend and bypasses the UI, so only a second refresh
        // can bring "新的昵称" onto the tab.
        post(server, "mine/set_user_name", "token", token(), "nickname", "新的昵称");
        pullToRefresh(main);
        waitFor("the reloaded profile", () -> text(main, R.id.text_name_fragment_mine).equals("新的昵称"));
        // pullToRefresh set the spinner on, so this proves the fragment turns it off once the
        // reload is done.
        assertFalse(swipe(main).isRefreshing());

        // screenText flattens the grid's texts, and it is also passed as the assertion message so
        // a failure shows what the grid held.
        String grid = screenText(main.findViewById(R.id.recycler_function_list_fragment_mine));
        assertTrue(grid, grid.contains("我的租约") && grid.contains("优惠券") && grid.contains("我的管家"));
        tapGridItem(main, "优惠券");
        // getNextStartedActivity takes the queued intent off the shadow, and only its target class
        // is compared because the coupon screen is never built.
        assertEquals(CouponsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAvatarPickedFromTheMineTabIsUploadedAndSet() throws Exception {
        MainActivity main = loginAs("13800138000", "123456");
        pullToRefresh(main);
        waitFor("the profile", () -> text(main, R.id.text_name_fragment_mine).equals("河马住户"));
        // Tapping the head opens the picture menu popup that pickPicture looks for, and the
        // permission is granted before the pick.
        tap(main, R.id.image_head_fragment_mine);
        grantPhotoPermission(main);
        pickPicture(main);

        waitFor("the new avatar", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = UserInfoModel.getUserInfo().getAvatar();
        assertTrue(avatar, avatar.startsWith(server.baseUrl()) && avatar.endsWith(".jpg"));
        String onServer = post(server, "mine/get_user_info", "token", token()).getAsJsonObject("data").get("avatar").getAsString();
        assertEquals(avatar, onServer);
    }

    /**
     * Robolectric shows no system permission dialog, so the grant is made on the application
     * shadow and the activity's callback is then called directly. The callback gets request code
     * 160 and a result of 0, which is PERMISSION_GRANTED, for each of the two permissions.
     */
    public static void grantPhotoPermission(Activity activity) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(160, permissions, new int[]{0, 0});
    }

    /** The picture menu's "choose from the album", and the album answering with one picture. */
    public static void pickPicture(Activity activity) throws Exception {
        // The latest popup is looked up on the application, and it must still be showing so the
        // press does not hit a stale window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        press(pop.getContentView().findViewById(R.id.text_select_picture_pop_picture));
        // The pick intent is taken off the shadow and handed back in receiveResult, so the result
        // arrives with the request code the activity used.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The URI is registered on the content resolver shadow, so when the app opens the returned
        // URI it reads these JPEG bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /**
     * Encodes an all-black 64×64 RGB image with ImageIO, so the app gets real JPEG data it can
     * decode and upload.
     */
    private static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static String token() {
        // This is the token the app keeps in its cache, so backend calls from the test act as the
        // logged-in user.
        return AppCacheModel.getValue("token");
    }

    /**
     * Returns the first attached MineFragment and fails the test if MainActivity holds none.
     */
    private static MineFragment mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        throw new AssertionError("no Mine tab");
    }

    private static SwipeRefreshLayout swipe(MainActivity main) {
        return (SwipeRefreshLayout) main.findViewById(R.id.swipe_fragment_mine);
    }

    /** The user pulls the Mine tab down: the layout shows its spinner and calls its refresh listener. */
    private static void pullToRefresh(MainActivity main) {
        // The spinner is switched on before onRefresh is called, as a real drag would do, because
        // Robolectric does not perform the gesture.
        swipe(main).setRefreshing(true);
        mine(main).onRefresh();
    }

    /**
     * Only the grid's laid-out children are searched, and the first whose text contains the name
     * is clicked. A label is matched by containment, so a longer label that includes the name also
     * matches.
     */
    private static void tapGridItem(MainActivity main, String name) {
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) main.findViewById(R.id.recycler_function_list_fragment_mine);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (screenText(grid.getChildAt(i)).contains(name)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + screenText(grid));
    }
}
