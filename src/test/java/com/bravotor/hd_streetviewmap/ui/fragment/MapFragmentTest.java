/*
 * Drives MapFragment inside MainActivity under Robolectric against the local server. It covers the
 * map-type panel, locate-me with its permission and location-services paths, the geocoded city
 * passed to search, and VR point markers and clusters for the visible area. It also covers the
 * street-view preview, marking a destination with a walking or driving route, and VR answers that
 * arrive after the screen is destroyed. Every test first calls openMapTab, which fills the shared
 * fields and waits until the fragment has checked the location permission. Taps go through the
 * control strip by index, and camera moves go through pan, which acts as a finished user gesture.
 * Helpers answer the system permission request, fake a GPS fix, and pick VR or route-end markers
 * out of the map's overlays.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SearchActivity;
import com.bravotor.hd_streetviewmap.ui.activity.StreetViewActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VR720WebViewActivity;
import com.hjq.http.EasyConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.Dispatcher;

import server.LocalServer;
import storage.CacheStore;

/** The map tab (MapFragment, the first page of MainActivity) driven by taps and gestures. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set by openMapTab for the running test; nothing may read them before that call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MapFragment map;

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void eachMapTypeShowsItsState() {
        openMapTab();
        BaiduMap baiduMap = map.baiduMap;
        // 普通地图, 卫星地图, 城市路况图, 人口热力图
        int[] mapTypes = {BaiduMap.MAP_TYPE_NORMAL, BaiduMap.MAP_TYPE_SATELLITE, BaiduMap.MAP_TYPE_NORMAL, BaiduMap.MAP_TYPE_NORMAL};
        boolean[] traffic = {false, false, true, false};
        boolean[] heat = {false, false, false, true};
        for (int type = 0; type < 4; type++) {
            // The panel is opened again for every row, because picking a type hides it.
            tool(0).performClick();
            assertEquals(View.VISIBLE, map.mapTypeView.getVisibility());
            map.mapTypeContentView.getChildAt(type).performClick();
            assertEquals(View.GONE, map.mapTypeView.getVisibility());
            assertEquals(mapTypes[type], baiduMap.getMapType());
            assertEquals(traffic[type], baiduMap.isTrafficEnabled());
            assertEquals(heat[type], baiduMap.isBaiduHeatMapEnabled());
        }
        // None of the type changes moved the zoom away from 11.
        assertEquals(11f, baiduMap.getMapStatus().zoom, 0f);
    }

    @Test
    public void locateMeAsksForThePermissionAndMovesTheMapToTheDevice() {
        // The fix is in place before the tab opens, so the first locate finds it.
        deviceAt(31.2304, 121.4737);
        openMapTab();
        // The loaded map asks for the location permission; the user allows it.
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        // The WGS84 fix shown in the map's BD-09 coordinates, about 400 m / 1.1 km off the raw values.
        LatLng bd09 = new LatLng(31.2343, 121.4848);
        AppTestSupport.runUntil(() -> near(map.baiduMap.getMapStatus().target, bd09));
        // Locating also zooms the map to 18.
        assertEquals(18f, map.baiduMap.getMapStatus().zoom, 0f);

        // After a pan to another city, tapping locate-me (tool 3) must bring the camera back to
        // the same converted fix.
        pan(39.9, 116.4, 15);
        tool(3).performClick();
        AppTestSupport.runUntil(() -> near(map.baiduMap.getMapStatus().target, bd09));
    }

    @Test
    public void movingTheMapUpdatesTheCurrentCityForSearch() {
        openMapTab();
        // Lets the tab's first requests run before the pan, so the city checked afterwards follows
        // the new centre.
        AppTestSupport.runFor(Duration.ofSeconds(1));
        pan(30.2594, 120.1494, 15);
        // The city follows the camera once the gesture ends and the new centre is geocoded; search
        // then gets it as the city extra.
        AppTestSupport.runUntil(() -> "杭州市".equals(map.cityName));

        map.binding.searchView.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("杭州市", search.getStringExtra("city"));
    }

    @Test
    public void vrPointsOfTheVisibleAreaAreClusteredAndOpenOrZoomOnTap() {
        openMapTab();
        // 天安门 and 故宫 lie 800 m apart: one cluster at zoom 15; 景山 stands alone with its link.
        pan(39.915, 116.404, 15);
        AppTestSupport.runUntil(() -> vrMarkers().size() == 2);
        // A cluster has an empty vrLink, so vrMarker("") finds it; its title is the number of
        // points merged into it.
        Marker cluster = vrMarker("");
        assertEquals("2", cluster.getTitleOptions().getText());
        Marker jingshan = vrMarker("/static/vr/3.html");
        // A lone point's marker carries 10 icons.
        assertEquals(10, jingshan.getIcons().size());

        // Tapping a lone point opens the VR 720 page with that point's own link.
        map.baiduMap.performMarkerClick(jingshan);
        Intent vr = shadowOf(application).getNextStartedActivity();
        assertEquals(VR720WebViewActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals(jingshan.getExtraInfo().getString("vrLink"), vr.getStringExtra("url"));

        // Tapping a cluster zooms to 17, where its points split and the one with 1.html gets its
        // own marker.
        map.baiduMap.performMarkerClick(cluster);
        AppTestSupport.runUntil(() -> map.baiduMap.getMapStatus().zoom == 17f
                && vrMarker("/static/vr/1.html") != null);
    }

    @Test
    public void zoomedOutVrGroupsAreMergedIntoCountMarkers() {
        openMapTab();
        // Zoom 5 over Shanghai: the server groups points by province; the app merges those within
        // 600 km, so 上海, 浙江 and 江苏 (4 + 4 + 3) make one yellow marker of 11.
        pan(31.23, 121.47, 5);
        AppTestSupport.runUntil(() -> vrMarkers().stream().anyMatch(m -> m.getTitleOptions() != null && "11".equals(m.getTitleOptions().getText())));
        // The colour follows the count: below 10 is blue, 10 or more is yellow. So the merged 11
        // is yellow, and a group of 9 would be blue.
        for (Marker marker : vrMarkers()) {
            int count = Integer.parseInt(marker.getTitleOptions().getText());
            int icon = count < 10 ? R.mipmap.icon_map_vr_point_blue : R.mipmap.icon_map_vr_point_yellow;
            assertEquals(icon, marker.getIcon().getResourceId());
        }
    }

    @Test
    public void streetViewShowsThePanoramaOrTheNoImageTextAndOpensIt() {
        openMapTab();
        pan(39.9141, 116.4044, 17);
        // Tool 1 shows the street-view preview; here the server has a panorama, so the text reads
        // 街景全景.
        tool(1).performClick();
        AppTestSupport.runUntil(() -> "街景全景".equals(map.binding.mapStreetText.getText().toString()));
        assertEquals(View.VISIBLE, map.binding.mapStreetView.getVisibility());

        pan(39.95, 116.45, 17);
        AppTestSupport.runUntil(() -> "此区域暂无街景".equals(map.binding.mapStreetText.getText().toString()));
        // The queue is cleared so the null check below concerns this tap alone: with no panorama,
        // tapping opens nothing.
        shadowOf(application).clearNextStartedActivities();
        map.binding.mapStreetView.performClick();
        assertNull(shadowOf(application).getNextStartedActivity());

        pan(39.9141, 116.4044, 17);
        AppTestSupport.runUntil(() -> "街景全景".equals(map.binding.mapStreetText.getText().toString()));
        map.binding.mapStreetView.performClick();
        Intent street = shadowOf(application).getNextStartedActivity();
        assertEquals(StreetViewActivity.class.getName(), street.getComponent().getClassName());
        // The opened URL ends with the panorama id the server gave for this point.
        assertTrue(street.getStringExtra("url").endsWith("pid=0901310001160100001379"));
    }

    @Test
    public void markedPointsGetAWalkingRouteNearAndADrivingRouteFar() {
        openMapTab();
        // The route starts where the map centre was last geocoded (lastLatLng): here 39.915, 116.404.
        pan(39.915, 116.404, 15);
        // Waits until this pan's centre has been geocoded, so the route starts here and not at the
        // earlier centre.
        AppTestSupport.runUntil(() -> map.lastLatLng != null && map.lastLatLng.latitude == 39.915);

        // 0.005° north is 0.005 × about 111.2 km ≈ 556 m, short enough for a walking route:
        // routeHelper is set and no overlay helper is.
        markAndRoute(39.92, 116.404);
        assertNotNull(map.routeHelper);
        assertNull(map.routeOverlayHelper);
        assertEquals("距离556m", destinationText());

        // Due north: the longitude stays within 0.2°, so the centre is not geocoded again on the way.
        markAndRoute(41.5, 116.404);
        // 41.5 − 39.915 = 1.585°, about 176.24 km, so the driving overlay is used.
        assertNotNull(map.routeOverlayHelper);
        assertEquals("距离176.24km", destinationText());
    }

    @Test
    public void aRouteSearchThatFindsNoRouteGivesTheMapBackToTheUser() {
        openMapTab();
        // A node without a location gives a search with no route. After both the walking and the
        // driving search fail, all map gestures must be on again.
        PlanNode nowhere = PlanNode.withLocation(null);
        PlanNode target = PlanNode.withLocation(new LatLng(39.92, 116.404));
        map.routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(nowhere).to(target));
        AppTestSupport.runFor(Duration.ofMillis(100));
        assertTrue(map.baiduMap.getUiSettings().isAllGesturesEnabled());
        map.routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(nowhere).to(target));
        AppTestSupport.runFor(Duration.ofMillis(100));
        assertTrue(map.baiduMap.getUiSettings().isAllGesturesEnabled());
    }

    @Test
    public void vrPointsAnsweredAfterTheMainScreenClosedAreDropped() throws InterruptedException {
        openMapTab();
        // The screen is stopped before the camera moves, so the VR request goes out while it is
        // stopped.
        controller.pause().stop();
        // The camera moves on the stopped screen; its VR points are answered before the screen is destroyed.
        MapStatus status = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).zoom(15).build();
        map.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits on the HTTP client's dispatcher until no call is running, so the answers are in
        // before destroy.
        Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
        while (calls.runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        controller.destroy();
        // The answers are handled after destroy; the test passes as long as nothing throws.
        AppTestSupport.runFor(Duration.ofSeconds(1));
    }

    @Test
    public void deniedLocationPermissionExplainsThenLeadsToTheAppSettings() {
        openMapTab();
        // Denied once, the system would ask again: a toast.
        systemWouldAskAgain(true);
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        AppTestSupport.runFor(Duration.ofMillis(300));
        // Only a toast naming the location permission appears, and no dialog.
        assertNull(AppTestSupport.shownDialog());
        assertTrue(AppTestSupport.shownToast().contains("定位权限"));

        // Denied for good: a dialog whose button opens this app's settings.
        systemWouldAskAgain(false);
        // Tapping locate-me (tool 3) asks for the permission again.
        tool(3).performClick();
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        Dialog dialog = AppTestSupport.shownDialog();
        dialog.findViewById(com.bravotor.lib_base.R.id.btnRight).performClick();
        Intent settings = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a package URI, whose scheme-specific part
        // is the package name.
        assertEquals(application.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void locateMeWithLocationServicesOffLeadsToTheirSettings() {
        // The permission is granted but both providers are off, so locate-me must lead to the
        // location source settings and leave the camera where it was.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        openMapTab();
        AppTestSupport.runFor(Duration.ofSeconds(1));
        // The camera target after the first second, to compare with once the dialog is answered.
        LatLng before = map.baiduMap.getMapStatus().target;

        tool(3).performClick();
        AppTestSupport.shownDialog().findViewById(com.bravotor.lib_base.R.id.btnRight).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(application).getNextStartedActivity().getAction());
        assertEquals(before, map.baiduMap.getMapStatus().target);
    }

    private void openMapTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // f0 is the tag of the map page.
        map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The wait ensures any permission request has already been made when a test answers it.
        AppTestSupport.runUntil(() -> map.permissionChecked);
    }

    private View tool(int index) {
        // Children of the control strip by position: 0 map type, 1 street view, 2 mark, 3 locate
        // me.
        return map.controlView.getChildAt(index);
    }

    private void deviceAt(double lat, double lng) {
        LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time, and GPS is enabled before it is simulated.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    private void systemWouldAskAgain(boolean again) {
        for (String perm : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            // Tells the package manager, for both location permissions, whether the system would
            // show a rationale, that is, whether a denial is final.
            shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(perm, again);
        }
    }

    /** The user answers the system's permission request, which must be on screen. */
    private void answerPermissionRequest(int result) {
        // The request intent must be the next started one. Whichever permissions it named get the
        // same result each, as if the user answered the system dialog once.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] perms = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (result == PackageManager.PERMISSION_GRANTED) {
            // On success the grant is recorded in the shadow application before the result is
            // delivered, so any later permission check agrees with the answer.
            shadowOf(application).grantPermissions(perms);
        }
        int[] results = new int[perms.length];
        Arrays.fill(results, result);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        AppTestSupport.runFor(Duration.ofMillis(100));
    }

    /** The user drags / pinches the map to this centre and zoom, and lets go. */
    private void pan(double lat, double lng, float zoom) {
        MapStatus status = new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(zoom).build();
        // The assertion makes a rejected gesture fail the test at once rather than leave the
        // camera where it was.
        assertTrue(map.baiduMap.performGesture(MapStatusUpdateFactory.newMapStatus(status)));
        AppTestSupport.runFor(Duration.ofMillis(100));
    }

    private void markAndRoute(double lat, double lng) {
        // Tool 2 enters mark mode. The destination is the centre after the pan, and tapping the
        // start marker begins the route.
        tool(2).performClick();
        pan(lat, lng, 15);
        map.binding.mapMark.performClick();
        assertTrue(map.baiduMap.performMarkerClick(map.startMarker));
        // The trace draws for 5 s; then the end marker with the distance is placed.
        AppTestSupport.runUntil(() -> destinationText() != null);
    }

    private static boolean near(LatLng a, LatLng b) {
        // 1e-4° is about 11 m of latitude on each axis.
        return Math.abs(a.latitude - b.latitude) < 1e-4 && Math.abs(a.longitude - b.longitude) < 1e-4;
    }

    /** The markers of VR points and clusters (the ones that carry extra info). */
    private List<Marker> vrMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.baiduMap.getOverlays()) {
            // Only VR point and cluster markers carry extra info, which keeps the location and
            // route markers out.
            if (overlay instanceof Marker && overlay.getExtraInfo() != null) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** The marker whose VR link ends with this page; "" finds a cluster (no link). */
    private Marker vrMarker(String page) {
        return vrMarkers().stream().filter(m -> {
            String link = m.getExtraInfo().getString("vrLink");
            // Every VR marker's extra info is read for its vrLink string.
            return page.isEmpty() ? link.isEmpty() : link.endsWith(page);
        }).findFirst().orElse(null);
    }

    /** The text on the route's end marker, or null while there is none. */
    private String destinationText() {
        for (Overlay overlay : map.baiduMap.getOverlays()) {
            // The route's end marker is the marker whose icon is built from a view with an
            // R.id.text child. The first such marker is returned.
            if (overlay instanceof Marker && ((Marker) overlay).getIcon() != null && ((Marker) overlay).getIcon().getView() != null) {
                TextView text = ((Marker) overlay).getIcon().getView().findViewById(R.id.text);
                if (text != null) {
                    return text.getText().toString();
                }
            }
        }
        return null;
    }
}
