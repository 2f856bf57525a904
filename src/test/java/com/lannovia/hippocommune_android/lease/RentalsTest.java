/*
 * Tests the renting browse paths: the rent-type tabs reached from the home grid, the
 * scattered-flat list with its rent-mode filter, and the room chooser form. typePage finds a tab's
 * page among the child fragments by its "type" argument and reads its text. pick repeats
 * open-list, tap and return until the list has the wanted entry. The room chooser is built
 * directly, and its cards are filled in project, layout, room order. The toasts show that a later
 * card is refused while an earlier one is empty.
 */
package com.lannovia.hippocommune_android.lease;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ChooseRoomActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.SimpleTextListActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LiveFragmentV2;
import com.lannovia.hippocommune_android.ui.imp.live.LiveFragmentV3;
import com.lannovia.hippocommune_android.ui.imp.live.LiveTypeFragment;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: rentals by type and scattered flats; J47: choosing a room. */
public class RentalsTest extends AppTestBase {

    /** The list page of the rent type ("0" all ... "4" dormitories) under the type tabs. */
    private static String typePage(LiveTypeFragment types, String type) {
        // Pages are matched by their "type" argument rather than by position, and other fragment
        // kinds among the children are skipped.
        for (Fragment page : types.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveFragmentV2 && type.equals(page.getArguments().getString("type"))) {
                return screenText(page.getView());
            }
        }
        // Throws instead of returning empty text, so a missing page fails with its type named.
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void rentalsByTypeFromTheHomeGrid() {
        // No login happens here: the home grid and rent lists are reached from a fresh main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = Ui.tab(main, 0);
        waitFor("the home grid", () -> find(home, "租房") != null);
        tap(home, "租房");
        LivesActivity lives = follow(main, LivesActivity.class);
        LiveTypeFragment types = (LiveTypeFragment) lives.getSupportFragmentManager().getFragments().get(0);
        // Waits on page "3", the day-rent page that is checked and tapped below, until its
        // projects have loaded.
        waitFor("the projects", () -> typePage(types, "3").contains("西溪花园公寓"));
        String all = typePage(types, "0");
        assertTrue(all, all.startsWith("望京青年公寓 | 简约风 | 北欧风 | 2600.00-5200.00元/月 | 150-220元/天 | A户型 | 2800.00 | B户型 | 5000.00 |"));
        // The first project of the "all" page is absent from page "3", so each page lists only its
        // own type.
        assertFalse(typePage(types, "3").contains("望京青年公寓"));

        tap(lives, "日租");
        // Tapping the "日租" tab moves the pager to item 3, the same index as type "3".
        assertEquals(3, ((android.support.v4.view.ViewPager) types.getView().findViewById(R.id.viewPager_live)).getCurrentItem());
        tap(types.getChildFragmentManager().getFragments().get(3).getView(), "西溪花园公寓");
        // The tapped project's id reaches the next screen as the "projectID" extra "2".
        assertEquals("2", shadowOf(lives).getNextStartedActivity().getStringExtra("projectID"));
    }

    @Test
    public void scatteredFlatsFilteredByRentMode() {
        // The recycler view only exists once the hosted fragment has built its view, hence the
        // null check before reading it.
        FragmentHost host = FragmentHost.show(new LiveFragmentV3());
        waitFor("the flats", () -> host.findViewById(R.id.recycler_room) != null
                && screenText(host.findViewById(R.id.recycler_room)).contains("双井合租主卧"));
        View flats = host.findViewById(R.id.recycler_room);
        assertTrue(screenText(flats), screenText(flats).startsWith("朝阳路整租一居 | 一室一厅 45 | 4200.00 | 双井合租主卧 |"));

        // The tap is retried until a showing popup offers "合租", since the filter options may not
        // be there on the first tap.
        waitFor("the filters", () -> {
            tap(host, "方式");
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), "合租") != null;
        });
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "合租");
        waitFor("the filtered flats", () -> !screenText(flats).contains("朝阳路整租一居"));
        // After filtering, the shared flat heads the list and the whole-flat one is gone.
        assertTrue(screenText(flats).startsWith("双井合租主卧 | 三室一厅 18 | 2300.00 |"));
    }

    /** Picks the text in the list screen the card opens, and brings the pick back. */
    private static void pick(ChooseRoomActivity form, int card, String text) {
        // Each try presses the card, takes the list screen it started, and returns false when the
        // entry is missing, so the next try opens a fresh list.
        waitFor(text, () -> {
            press(form.findViewById(card).findViewById(R.id.frame_content_view_simple_text_card));
            SimpleTextListActivity list = follow(form, SimpleTextListActivity.class);
            if (find(list.getWindow().getDecorView(), text) == null) return false; // its list has not come yet
            tap(list, text);
            returnResult(form, list);
            return true;
        });
    }

    /** The room chooser, which nothing in the app opens: started as it is (README). */
    @Test
    public void chooseAProjectARoomTypeAndARoom() {
        loginAs("13900139000", "123456");
        ChooseRoomActivity form = Robolectric.buildActivity(ChooseRoomActivity.class).setup().get();
        press(form.findViewById(R.id.card_model).findViewById(R.id.frame_content_view_simple_text_card));
        // Pressing the layout card before a project is chosen only shows the "请选择项目" toast.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        pick(form, R.id.card_project, "西溪花园公寓");
        pick(form, R.id.card_model, "精装单间");
        // Choosing a layout fills in its rent and deposit, while the room still shows its prompt.
        assertTrue(screenText(form.getWindow().getDecorView()).contains("户型 | 精装单间 | 房间 | 请选择房间 | 租金 | 1700.00 | 押金 | 300.00 |"));
        tap(form, "提交");
        // Submitting without a room is refused with the room prompt as a toast.
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());

        pick(form, R.id.card_room, "1-102");
        assertTrue(screenText(form.getWindow().getDecorView()).contains("房间 | 1-102 | 租金 | 1700.00 |"));
        pick(form, R.id.card_project, "望京青年公寓");
        // Choosing another project resets the layout and room cards to their prompts.
        assertTrue(screenText(form.getWindow().getDecorView()).contains("项目 | 望京青年公寓 | 户型 | 请选择户型 | 房间 | 请选择房间 |"));
    }
}
