/*
 * Checks the all-services screen opened from the home page and the screen for editing my services.
 * The first test reads the group rows and checks that a tile starts its activity with a type code.
 * The second test edits my services, checks the result handed back, then builds a new all-services
 * screen to see the saved choice.
 */
package com.lannovia.hippocommune_android.services;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48: all services from the home's "more", and editing my services. */
public class AllServicesTest extends ServicesTestBase {

    @Test
    public void homeMoreListsEveryGroupAndOpensAService() {
        FunctionListActivityV2 all = openServices();
        String shown = screenText(all.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的服务 | 租房 | 交租 | 零食 | 早餐 | 租住服务"));
        assertTrue(shown, shown.contains("生活服务 | 早餐 | 晚餐 | 保洁 | 报修 | 洗衣 | 快递 | 搬家 | 社区商城"));

        // Dinner opens the same FunctionBreakfastActivity as breakfast, told apart by type "5".
        tap(all, "晚餐");
        Intent started = shadowOf(all).getNextStartedActivity();
        assertEquals(FunctionBreakfastActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("type"));
    }

    @Test
    public void editingMyServicesSavesThemOnTheServer() {
        loginAs(RESIDENT, "123456");
        // The screen starts with four service codes in my services, as the grid's 更多 tile would
        // pass them.
        FunctionListActivity edit = openMyServices("a", "b", "c", "d");
        tap(edit, "编辑");
        // In edit mode, tapping 洗衣 adds it to the end of my services, after 早餐, and the header
        // button reads 完成.
        tap(edit, "洗衣");
        assertTrue(screenText(edit.getWindow().getDecorView()).startsWith("全部服务 | 完成 | 我的服务 | 租房 | 交租 | 零食 | 早餐 | 洗衣 |"));
        tap(edit, "完成");
        waitFor("the save", edit::isFinishing);
        // The saved list is the four codes passed in, followed by q, the code 洗衣 receives.
        assertEquals("a,b,c,d,q", shadowOf(edit).getResultIntent().getStringExtra("myServices"));

        // A newly built screen lists 洗衣 in my services, so the choice was stored rather than kept
        // in the finished activity.
        FunctionListActivityV2 all = Robolectric.buildActivity(FunctionListActivityV2.class).setup().get();
        waitFor("my services", () -> screenText(all.getWindow().getDecorView()).contains("我的服务 | 租房 | 交租 | 零食 | 早餐 | 洗衣 | 租住服务"));
    }

    /** The screen as the grid's "更多" tile opens it, with the codes of the services shown there. */
    private FunctionListActivity openMyServices(String... codes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionListActivity.class);
        // The codes go in as a String ArrayList under "MyService".
        intent.putStringArrayListExtra("MyService", new ArrayList<>(Arrays.asList(codes)));
        return Robolectric.buildActivity(FunctionListActivity.class, intent).setup().get();
    }
}
