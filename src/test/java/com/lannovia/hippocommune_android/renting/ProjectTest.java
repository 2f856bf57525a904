/*
 * Drives the project screens: the home page's 查看更多 link opens the project list, a list row opens a
 * project's details, and the details page opens a room type and offers a call to the manager. Each
 * step builds the next activity from the intent the previous screen started, and checks that
 * intent before using it. The package-private projectDetails helper builds the details page for a
 * given project ID and waits for its room types, so other tests in the package can call it too.
 */
package com.lannovia.hippocommune_android.renting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24, J25: browsing the projects from the home page and viewing one. */
public class ProjectTest extends AppTestBase {

    @Test
    public void homeMoreListsTheProjectsAndAHeaderOpensItsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page fills in after it loads, so the test waits for the 查看更多 link before
        // tapping it.
        waitFor("the home page", () -> find(main.getWindow().getDecorView(), "查看更多") != null);
        tap(main.getWindow().getDecorView(), "查看更多");
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        // Waiting on one project name makes sure the list has loaded before the whole screen text
        // is read and checked.
        waitFor("the projects", () -> screenText(root).contains("西溪花园公寓"));
        String shown = screenText(root);
        assertTrue(shown, shown.contains("望京青年公寓 | 北京市朝阳区望京街10号"));

        ListView rows = (ListView) list.findViewById(R.id.pinned_header_list_project_activity_project_list);
        // Clicking the first row, at position 0, must start ProjectDetailsActivity for the project
        // whose ID the intent carries as "1".
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("projectID"));
    }

    @Test
    public void projectDetailsShowRoomTypesAndIntroductionAndCallTheManager() {
        // Starting ACTION_CALL needs the CALL_PHONE permission, so it is granted before the page
        // is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ProjectDetailsActivity details = projectDetails("1");
        View root = details.getWindow().getDecorView();
        String shown = screenText(root);
        assertTrue(shown, shown.contains("A户型 | 一室一厅 | 35㎡"));
        assertTrue(shown, shown.contains("公区设施 | 健身房、共享厨房、洗衣房") && shown.contains("望京核心地段"));

        // Tapping the A户型 row must open its room type, which the intent names by modelID "11".
        tap(root, "A户型");
        Intent model = shadowOf(details).getNextStartedActivity();
        assertEquals(ModelDetailsActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("11", model.getStringExtra("modelID"));

        // The top menu opens a dialog with the manager's number, and its call entry must start
        // ACTION_CALL on tel:13900000001.
        press(details.findViewById(R.id.frame_menu_view_top_layout));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(screenText(call.getWindow().getDecorView()).contains("13900000001"));
        press(call.findViewById(R.id.text_call_dialog_call_manager));

        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    /**
     * The project page sizes its tab pager on every layout pass, which asks for another pass: under
     * a paused Choreographer the frames run one at a time as the clock moves.
     */
    static ProjectDetailsActivity projectDetails(String projectID) {
        ShadowChoreographer.setPaused(true);
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class,
                new Intent().putExtra("projectID", projectID)).setup().get();
        View root = details.getWindow().getDecorView();
        // "㎡" shows up once areas such as 35㎡ are on screen, so the caller gets a page whose room
        // types have loaded.
        waitFor("the project", () -> screenText(root).contains("㎡"));
        return details;
    }
}

