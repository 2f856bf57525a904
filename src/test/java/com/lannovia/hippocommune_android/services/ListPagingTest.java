package com.lannovia.hippocommune_android.services;

import android.support.v7.widget.RecyclerView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Lists page by lastID: the first page, the next pages as the user scrolls to the end, the end of
 * the list, and a pull to refresh that starts again from the first page (the laboratory list).
 */
@Config(qualifiers = "h470dp")
public class ListPagingTest extends ServicesTestBase {

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNoMore() {
        FunctionLaboratoryActivity lab = openLaboratory();
        assertEquals(10, rows(lab).getAdapter().getItemCount());

        scrollToEnd(lab);
        waitFor("the second page", () -> rows(lab).getAdapter().getItemCount() == 12);
        scrollToEnd(lab);
        waitFor("the end of the list", () -> screenText(lab.getWindow().getDecorView()).contains("-- 无更多数据 --"));
        assertEquals(12, rows(lab).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() {
        FunctionLaboratoryActivity lab = openLaboratory();
        scrollToEnd(lab);
        waitFor("the second page", () -> rows(lab).getAdapter().getItemCount() == 12);

        list(lab).onRefresh();
        waitFor("the first page again", () -> rows(lab).getAdapter().getItemCount() == 10);
        rows(lab).scrollToPosition(0);
        settle();
        assertTrue(screenText(lab.getWindow().getDecorView()).contains("智能门锁体验装"));
    }

    private FunctionLaboratoryActivity openLaboratory() {
        loginAs(RESIDENT, "123456");
        FunctionLaboratoryActivity lab = Robolectric.buildActivity(FunctionLaboratoryActivity.class).setup().get();
        waitFor("the first page", () -> rows(lab).getAdapter().getItemCount() > 0);
        settle();
        return lab;
    }

    private static SwipeRecyclerView list(FunctionLaboratoryActivity lab) {
        return (SwipeRecyclerView) lab.findViewById(R.id.recycler_activity_list);
    }

    private static RecyclerView rows(FunctionLaboratoryActivity lab) {
        return list(lab).getRecyclerView();
    }

    /** The user drags the list up as far as it goes. */
    private static void scrollToEnd(FunctionLaboratoryActivity lab) {
        rows(lab).scrollBy(0, 100000);
        settle();
    }
}
