package com.lannovia.hippocommune_android;

import android.app.Application;

import com.lannovia.hippocommune_android.util.NumberUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Price arithmetic that the carts and checkout rest on, under Robolectric (TextUtils is Android's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {

    @Test
    public void pricesKeepTwoPlacesAndBadTextFallsBack() {
        assertEquals("3.00", NumberUtils.retainTwoPlaceStr(3));
        assertEquals(0.3, NumberUtils.retainTwoPlaceDouble(NumberUtils.doubleAdd(0.1, 0.2)), 0);
        assertEquals(5.0, NumberUtils.convertToDouble("x", 5), 0);
        assertEquals(12.5, NumberUtils.convertToDouble(" 12.5 ", 5), 0);
    }
}
