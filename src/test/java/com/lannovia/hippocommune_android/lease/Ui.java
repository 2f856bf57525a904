package com.lannovia.hippocommune_android.lease;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import static com.lannovia.hippocommune_android.AppTestBase.find;
import static com.lannovia.hippocommune_android.AppTestBase.screenText;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the lease tests do the way a user does, beside AppTestBase's steps: list items, tabs, dialogs. */
final class Ui {

    private Ui() {
    }

    /** Taps the item of the list view (ListView, ExpandableListView) nearest to the shown text. */
    static void tapItem(View root, String text) {
        View item = find(root, text);
        if (item == null) fail("no \"" + text + "\" shown");
        while (!(item.getParent() instanceof AbsListView)) item = (View) item.getParent();
        AbsListView list = (AbsListView) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's tab (0 home, 1 circle, 2 mine) as its fragment's view. */
    static View tab(MainActivity main, int index) {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).setCurrentItem(index);
        Fragment fragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    /** The dialog shown last, as its texts (empty when none is showing). */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }
}
