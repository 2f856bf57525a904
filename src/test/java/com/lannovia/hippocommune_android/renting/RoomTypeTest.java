/*
 * Checks the page for room type 11: its details, toggling its favourite, starting a reservation,
 * its share sheet, and the two map screens it opens. roomType builds the page and waits for its
 * layout text. favourites reads the logged-in user's favourites back from the mine service, so the
 * favourite checks hold on the server and not only in the toasts. The map test sets a last known
 * GPS location on the LocationManager before pressing the map entry.
 */
package com.lannovia.hippocommune_android.renting;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivityV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.PopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26, J27, J28: a room type, its favourite, sharing it, its neighbourhood map and the navigation hand-off. */
public class RoomTypeTest extends AppTestBase {

    @Test
    public void roomTypeShowsItsDetailsIsFavouritedAndUnfavouritedAndReserves() {
        loginAs("13900139000", "123456");
        ModelDetailsActivity model = roomType("11");
        String shown = screenText(model.getWindow().getDecorView());
        assertTrue(shown, shown.contains("望京青年公寓 A户型") && shown.contains("近地铁") && shown.contains("一室一厅"));

        // Each press toggles the favourite. The first adds it, with toast 收藏成功 and one favourite
        // with id 11. The second removes it, with toast 取消收藏 and none left.
        press(model.findViewById(R.id.linear_favorites_activity_model_details));
        waitFor("added", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites().size());
        assertEquals("11", favourites().get(0).getId());
        press(model.findViewById(R.id.linear_favorites_activity_model_details));
        waitFor("removed", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites().size());

        press(model.findViewById(R.id.text_reserve_activity_model_details));
        Intent reserve = shadowOf(model).getNextStartedActivity();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        // The reserve form receives the room type as houseId, not as modelID.
        assertEquals("11", reserve.getStringExtra("houseId"));
    }

    @Test
    public void sharingIsCancelledByThePlatformAndTheSheetCloses() {
        ModelDetailsActivity model = roomType("11");
        // The top menu shows the share sheet as a PopupWindow, which is fetched from the
        // application shadow.
        press(model.findViewById(R.id.frame_menu_view_top_layout));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Pressing the WeChat entry must close the sheet without showing any toast.
        press(sheet.getContentView().findViewById(R.id.linear_share_we_chat_dialog_share));
        assertFalse(sheet.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapOpensTheNeighbourhoodAndHandsTheProjectToNavigation() {
        ModelDetailsActivity model = roomType("11");
        // The device location is 39.99, 116.48 on the GPS provider. This is set before the map
        // entry is pressed.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.99);
        here.setLongitude(116.48);
        shadowOf((LocationManager) model.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        press(model.findViewById(R.id.linear_map_activity_model_details));
        // Only the outcome of MapActivity is checked: its search finds nothing and it shows 未找到结果.
        Robolectric.buildActivity(MapActivity.class, shadowOf(model).getNextStartedActivity()).setup();
        // Idling runs the queued work, so the toast is up before it is read.
        idleFor(0);
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());

        press(model.findViewById(R.id.mapView));
        Intent open = shadowOf(model).getNextStartedActivity();
        assertEquals(MapActivityV2.class.getName(), open.getComponent().getClassName());
        MapActivityV2 map = Robolectric.buildActivity(MapActivityV2.class, open).setup().get();
        // With no place selected, navigation shows the toast 请先选择地点.
        press(map.findViewById(R.id.tv_navigation));
        assertEquals("请先选择地点", ShadowToast.getTextOfLatestToast());

        // Pressing the map selects the project, whose name 望京青年公寓 then fills tv_name.
        press(map.findViewById(R.id.mapView));
        assertEquals("望京青年公寓", text(map, R.id.tv_name));
        press(map.findViewById(R.id.tv_navigation));
        Intent navigate = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The destination is the project's point, 39.996,116.481, not the device location
        // 39.99,116.48 set above.
        assertTrue(navigate.getDataString(), navigate.getDataString().contains("destination=latlng:39.996,116.481"));
    }

    private ModelDetailsActivity roomType(String modelID) {
        ModelDetailsActivity model = Robolectric.buildActivity(ModelDetailsActivity.class,
                new Intent().putExtra("modelID", modelID)).setup().get();
        View root = model.getWindow().getDecorView();
        waitFor("the room type", () -> screenText(root).contains("一室一厅"));
        return model;
    }

    private static java.util.List<FavoriteModelRes.FavoriteModel> favourites() {
        // Uses the token from AppCacheModel, passes "5" and "" as they stand, and blocks for the
        // single reply's data.
        return ServiceFactory.getMineService().getFavorite(AppCacheModel.getValue("token"), "5", "")
                .toBlocking().single().getData();
    }
}
