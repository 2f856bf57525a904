/*
 * Robolectric tests for two entries of the Mine grid: my circle (signed-up activities and my
 * topics) and my favourites. Each test logs in, seeds data through Backend, and opens the entry by
 * its index in the grid. It then finds the screen's list fragments by tag, the tag being the
 * fragment class's simple name, and polls their adapters until the seeded rows appear. Changes
 * made on screen, such as a topic deleted or a favourite removed, are also checked against the
 * server through Backend.
 */
package com.lannovia.hippocommune_android.circle;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FavoriteActivityFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteModelFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteTopicFragment;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyActivityListFragment;
import com.lannovia.hippocommune_android.ui.imp.MyLiveCircleActivity;
import com.lannovia.hippocommune_android.ui.imp.MyTopicFragment;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J62-J63: my circle (my activities, my topics) and my favourites, from the Mine grid. */
public class MyCircleTest extends AppTestBase {

    /**
     * Indexes into the Mine grid's children: 4 opens my circle and 5 opens my favourites, because
     * open presses grid.getChildAt(entry).
     */
    private static final int MY_CIRCLE = 4, FAVOURITES = 5;

    /**
     * Signs up for activity 1 for two people and checks it in my activities and in its details. It
     * then switches to my topics, checks the commented and published pages, and deletes the
     * published topic.
     */
    @Test
    public void myActivitiesAndMyTopicsWithDelete() {
        MainActivity main = loginAs("13800138000", "123456");
        Backend backend = new Backend(server);
        // The count of 2 is what the details show as 报名人数：2 and as the 2 in 2/30.
        backend.post("panda_circle/sign_up_activity", "activity_id", "1", "contact_name", "张三",
                "contact_phone", "13800138000", "count", "2");
        MyLiveCircleActivity circle = (MyLiveCircleActivity) open(main, MY_CIRCLE, MyLiveCircleActivity.class);

        RecyclerView activities = list(circle, MyActivityListFragment.class);
        waitFor("my activities", () -> activities.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(activities, 0)).startsWith("社区读书会 | "));
        press(Ui.row(activities, 0));
        MyActivityDetailsActivity details = Robolectric.buildActivity(MyActivityDetailsActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        waitFor("my sign-up", () -> screenText(details.getWindow().getDecorView()).contains("姓名：张三 | 联系方式：13800138000 | 报名人数：2 | 报名费用：0.00 | "));
        assertTrue(screenText(details.getWindow().getDecorView()).contains("| 2/30 | "));

        // Tab 1 of the title control is my topics. The control is touched as a finger would touch
        // it, not switched through its fragment.
        touchTab(circle, 1);
        ViewPager topicPages = (ViewPager) fragment(circle, MyTopicFragment.class).getView().findViewById(R.id.view_pager_fragment);
        RecyclerView joined = Ui.recycler(topicPages, 0);
        waitFor("the topics I commented on", () -> joined.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(joined, 0)).contains("周末一起去爬山吗？"));
        topicPages.setCurrentItem(1);
        RecyclerView published = Ui.recycler(topicPages, 1);
        waitFor("the topics I published", () -> published.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(published, 0)).contains("求推荐附近好吃的火锅"));

        // Deleting starts with a long click, and the popup is read only after idling 100 ms.
        Ui.row(published, 0).findViewById(R.id.relative_topic_item).performLongClick();
        idleFor(100);
        PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("删除话题", text(delete.getContentView(), R.id.text_delete_pop_delete));
        press(delete.getContentView().findViewById(R.id.text_delete_pop_delete));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the topic deleted", () -> published.getAdapter().getItemCount() == 0);
        // After the deletion, the server's topic list holds two topics.
        assertEquals(2, backend.post("panda_circle/get_topic_list").getAsJsonArray("data").size());
    }

    /**
     * Favourites three kinds of item with type codes 5, 1 and 2, which show as a room type, a
     * topic and an activity. It removes the room type on screen and then checks the topic and
     * activity tabs.
     */
    @Test
    public void favouriteRoomTypesTopicsAndActivities() {
        MainActivity main = loginAs("13800138000", "123456");
        Backend backend = new Backend(server);
        backend.post("mine/add_favorite", "type", "5", "id", "11");
        backend.post("mine/add_favorite", "type", "1", "id", "2");
        backend.post("mine/add_favorite", "type", "2", "id", "1");
        MyFavoriteActivity favourites = (MyFavoriteActivity) open(main, FAVOURITES, MyFavoriteActivity.class);

        RecyclerView models = ((SwipeRecyclerView) fragment(favourites, FavoriteModelFragment.class).getView()
                .findViewById(R.id.recycler_fragment_favorite_model)).getRecyclerView();
        waitFor("the room types", () -> models.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(models, 0)).contains("望京青年公寓 | A户型 | 一室一厅 | 35㎡ | ¥2800.00/月"));
        // The row's delete control removes the room type without a confirm dialog, after which the
        // server's type 5 favourites are empty.
        press(Ui.row(models, 0).findViewById(R.id.relative_delete_item_favorite_model));
        waitFor("the room type removed", () -> models.getAdapter().getItemCount() == 0);
        assertEquals(0, backend.post("mine/get_favorite", "type", "5").getAsJsonArray("data").size());

        press(favourites.findViewById(R.id.relative_tab_topic_activity_my_favorite));
        RecyclerView topics = list(favourites, FavoriteTopicFragment.class);
        waitFor("the topics", () -> topics.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(topics, 0)).contains("周末一起去爬山吗？ | 本周六早上八点，大堂集合。"));

        press(favourites.findViewById(R.id.relative_tab_activity_activity_my_favorite));
        RecyclerView activities = list(favourites, FavoriteActivityFragment.class);
        waitFor("the activities", () -> activities.getAdapter().getItemCount() == 1);
        assertTrue(screenText(Ui.row(activities, 0)).startsWith("社区读书会 | "));
    }

    /**
     * Presses the grid entry and builds the activity it started, run through setup to resumed.
     * Callers cast the result to the screen class they passed.
     */
    private static Activity open(MainActivity main, int entry, Class<? extends Activity> screen) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_function_list_fragment_mine);
        press(grid.getChildAt(entry));
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Looks up the fragment whose tag is the class's simple name; null comes back if no fragment
     * carries that tag.
     */
    private static Fragment fragment(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> kind) {
        return screen.getSupportFragmentManager().findFragmentByTag(kind.getSimpleName());
    }

    /**
     * Reads the swipeRecycler field of a SimpleListFragment and returns the RecyclerView it holds.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity screen, Class<? extends SimpleListFragment<?>> kind) {
        return ((SimpleListFragment<?>) fragment(screen, kind)).swipeRecycler.getRecyclerView();
    }

    /** Taps the title's tab control on the tab (of two). */
    private static void touchTab(MyLiveCircleActivity circle, int tab) {
        View tabs = circle.findViewById(R.id.top_layout_activity_my_live_circle).findViewById(R.id.tab_select_title_view_top_layout);
        // Each of the two tabs takes half the width, so x is the middle of the chosen half. For a
        // 400-pixel control, tab 0 gives 100 and tab 1 gives 300.
        float x = tabs.getWidth() * (tab * 2 + 1) / 4f;
        long now = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        // Idles so the switch settles before the caller reads the new fragment.
        idleFor(100);
    }
}
