/*
 * Follows two entries of the services list down to the web page each one opens. The parcels list
 * waits for its rows, and the tapped parcel starts WebActivity with its carrier's site. The
 * laboratory list shows a product's summary and price. Its details screen, once loaded, starts
 * WebActivity with the product's own address when the commit view is pressed.
 */
package com.lannovia.hippocommune_android.services;

import android.content.Intent;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivityV2;
import com.lannovia.hippocommune_android.ui.imp.LaboratoryDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54 the parcels at the front desk, J55 the laboratory's products, both from the services list. */
public class ParcelsAndLaboratoryTest extends ServicesTestBase {

    @Test
    public void parcelOpensItsTrackingPage() {
        FunctionListActivityV2 all = openServices();
        tap(all, "快递");
        FunctionExpressActivity parcels = follow(all, FunctionExpressActivity.class);
        waitFor("the parcels", () -> screenText(parcels.getWindow().getDecorView()).contains("中通快递"));
        // The row text combines the carrier, the tracking number and the status at the front desk.
        tap(parcels, "中通快递 75318864220 已到前台");
        Intent page = shadowOf(parcels).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.zto.com/", page.getStringExtra("url"));
    }

    @Test
    public void laboratoryProductShowsItsDetails() {
        FunctionListActivityV2 all = openServices();
        tap(all, "实验室");
        FunctionLaboratoryActivity lab = follow(all, FunctionLaboratoryActivity.class);
        waitFor("the products", () -> screenText(lab.getWindow().getDecorView()).contains("空气净化器"));
        // The list row shows the product's name, its features and the price 899.00.
        assertTrue(screenText(lab.getWindow().getDecorView()).contains("空气净化器 | 除甲醛 PM2.5 实时显示 | 899.00"));
        tap(lab, "空气净化器");
        LaboratoryDetailsActivity details = follow(lab, LaboratoryDetailsActivity.class);
        // The details load after the screen opens, so the wait must come before the commit view is
        // pressed.
        waitFor("the details", () -> screenText(details.getWindow().getDecorView()).contains("适用面积 20-40 平米"));
        details.findViewById(R.id.text_commit_activity_laboratory_details).performClick();
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The address belongs to the product, here the one with id 2.
        assertEquals("https://example.com/lab/2", page.getStringExtra("url"));
    }
}
