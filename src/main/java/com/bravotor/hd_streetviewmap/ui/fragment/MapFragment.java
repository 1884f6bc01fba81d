/*
 * Shows an interactive map with a strip of tool tabs, a map-type picker, the user's position and
 * VR point markers fetched for the current view. initView builds the tabs and picker, sets up the
 * map with satellite as the default type, and wires listener, callback and task objects that are
 * each handed this fragment and share its public fields. onResume starts location and onStop stops
 * it, so locationStarted follows the page's visibility. Location fixes go through moveToLocation
 * into updateLocation, which sends a reverse-geocode request only after a large move. Map-type
 * switches can re-request VR data, which renderClusters merges by distance and draws as markers.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.ads.HttpUtil;
import app.ads.ToastHelper;
import app.ads.TypedMessageHandler;

import app.ads.StorageHolder;

import app.geo.GeoPointFactory;
import util.AssetCopier;

import map.overlay.FocusOverlayListener;
import map.overlay.MarkerOverlayListener;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.TitleOptions;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.component.GradientTextView;
import com.bravotor.hd_streetviewmap.databinding.ActivityMapBinding;
import com.bravotor.hd_streetviewmap.http.BaiduMapGetIdApi;
import com.bravotor.hd_streetviewmap.http.BaiduMapReGeoApi;
import com.bravotor.hd_streetviewmap.http.BaseRespVO;
import com.bravotor.hd_streetviewmap.http.GetMapVrByLocationApi;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import pub.devrel.easypermissions.EasyPermissions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map screen's state in public fields so the separate listener, callback and task
 * classes built with this fragment can read and change it; binding, activity, hasPermission and
 * setClickViews come from BaseFragment.
 */
public class MapFragment extends BaseFragment<ActivityMapBinding, MainActivity>
{
    private static final String TAG = "MapFragment";

    public RoutePlanSearch routePlanSearch; // 路线搜索，计算距离
    public LocationManager locationManager;
    /**
     * Gate for the last-known-location branch of relocateToMine; it starts false, and that branch
     * returns early until it is true.
     */
    public boolean permissionChecked = false;
    public String filesPath;
    /**
     * Lets initLocation do its work only once while MyBaseConfig reports review status;
     * initLocation clears it on its first run in that mode.
     */
    public boolean firstReviewLocate = true;
    /**
     * Parallel to tabIconsNormal and tabIconsSelected: index i of each describes tool tab i, and
     * initView and resetUi rely on the arrays having equal lengths.
     */
    public final String[] tabTitles = {"地图", "街景", "标记", "定位"};
    public final int[] tabIconsNormal = {
            R.drawable.ic_control_map,
            R.drawable.ic_control_street,
            R.drawable.ic_control_flag,
            R.drawable.ic_control_reset
    };
    public final int[] tabIconsSelected = {
            R.drawable.ic_control_map_select,
            R.drawable.ic_control_street_select,
            R.drawable.ic_control_flag_select,
            R.drawable.ic_control_reset
    };
    /**
     * onResume sets this back to true after every check, so setting it false skips only the next
     * automatic relocation.
     */
    public boolean needRelocate = true; // 回到页面时是否需要重新定位
    /**
     * Filled by initView in tab order, so resetUi can index tabTitles and tabIconsNormal with the
     * same i.
     */
    public ArrayList<GradientTextView> tabTextViews = new ArrayList<>();
    public ArrayList<ImageView> tabIconViews = new ArrayList<>();
    // 地图类型
    public final int[] mapTypeIcons = {
            R.mipmap.bg_map_normal_btn,
            R.mipmap.bg_map_satellite_btn,
            R.mipmap.bg_map_road_btn,
            R.mipmap.bg_map_hot_btn
    };

    /**
     * Index i matches mapTypeIcons[i] and the case numbers in setMapType, since initView hands i
     * to MapTypeClickListener.
     */
    public final String[] mapTypeNames = {"普通地图", "卫星地图", "城市路况图", "人口热力图"};
    // 定位服务
    public LocationClient locationClient;// 定位相关字段
    /**
     * setMapType re-requests VR data only while this is 0 or -1; initView resets it to -1.
     */
    public int vrRequestMode = -1; // 请求vr的模式
    public String cityName = "上海市";

    public LatLng lastLatLng;
    public BaiduMap baiduMap;
    public ImageView messageDot;
    public LinearLayout controlView;
    public FrameLayout mapTypeView;
    public LinearLayout mapTypeContentView;
    public TraceOverlay traceOverlay;
    public MarkerOverlayListener routeHelper;
    public FocusOverlayListener routeOverlayHelper;
    /**
     * Last coordinates as decimal strings that updateLocation compares against. Because they start
     * at 0,0, a first fix such as 31.2,121.5 differs by more than 0.2 degrees on both axes and
     * gets geocoded. The array is final but its two slots stay writable.
     */
    public final String[] lastLocation = {"0", "0"};
    public Marker startMarker = null;
    public Marker endMarker = null;
    /**
     * When set, relocateToMine uses this before falling back to the GPS provider's last known fix.
     */
    public Location myLocation = null; // 我的经纬度
    public LatLng targetLatLng = null;
    public LatLng centerLatLng = null; // 中心点
    /**
     * -1 means no zoom is stored yet; setMapType needs a value above 0 before it re-requests VR
     * data.
     */
    public int zoomLevel = -1; // 缩放级别
    /**
     * Starts at -1 so the first setMapType call, even for type 1, passes the same-type early
     * return.
     */
    public int mapTypeIndex = -1; // 地图类型
    public LocationUpdateListener locationListener;
    public TypedMessageHandler mainHandler;
    // 街景
    public String streetViewUrl = "";
    public TextureMapView mapView;
    /**
     * True between a successful initLocation and the next stopLocation; onResume,
     * onPermissionsGranted and relocateToMine call initLocation while it is false.
     */
    public boolean locationStarted = false;
    /**
     * Set at the start of relocateToMine and cleared once the camera moves to a fix or
     * scheduleRelocate gives up after 10 attempts.
     */
    public boolean relocatePending = false;
    // 页面跳转结果回调
    public final ActivityResultLauncher searchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MapFragmentCallback(this, 2));

    // 聚合距离（米），按缩放层级索引
    public final int[] clusterDistances = {
            9_999_999,  // 0
            9_999_999,  // 1
            9_999_999,  // 2
            9_999_999,  // 3
            800_000,    // 4  800km
            600_000,    // 5
            400_000,    // 6
            300_000,    // 7
            200_000,    // 8
            80_000,     // 9 80km
            30_000,     // 10
            20_000,     // 11
            8_000,      // 12
            4_000,      // 13
            2_000,      // 14
            1_000,      // 15 1km
            500,        // 16 500m
            100,        // 17 100m
            50,         // 18 50m
            10,         // 19 10m
            4,          // 20 4m
            2,          // 21 2m
            1           // 22 1m
    };

    public static TraceOptions createTraceOptions(MapFragment mapFragment)
    {
        TraceOptions traceOptions = new TraceOptions();
        traceOptions.animationTime(5000);
        traceOptions.animate(true);
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        traceOptions.color(0xFF2FB33D);
        traceOptions.width(18);
        traceOptions.setTrackMove(true);
        traceOptions.setPointMove(true);
        traceOptions.setTrackBloom(true);
        traceOptions.setBloomSpeed(10);
        traceOptions.setDataSmooth(true);
        return traceOptions;
    }

    /**
     * Moves the camera so the whole trace overlay is in view. It returns without change unless
     * both the overlay and the map exist.
     */
    public static void fitTraceBounds(MapFragment mapFragment)
    {
        if (mapFragment.traceOverlay == null || mapFragment.baiduMap == null) return;
        LatLngBounds latLngBounds = mapFragment.traceOverlay.getLatLngBounds();
        mapFragment.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
        float zoomLevel = mapFragment.baiduMap.getMapStatus().zoom;
    }


    /**
     * Draws the start icon at latLng, lifted by a yOffset of 50 and at zIndex 9. The returned
     * marker is not stored in startMarker, so only a full map clear removes it.
     */
    public static void addStartMarker(MapFragment mapFragment, LatLng latLng)
    {
        BitmapDescriptor latLngIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_mark_start);
        OverlayOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(latLngIcon)
                .yOffset(50).zIndex(9);
        Marker marker = (Marker) mapFragment.baiduMap.addOverlay(markerOptions);
    }

    /**
     * Great-circle distance by the haversine formula on a sphere of radius 6,371,000 m. For
     * example, two points 0.0001 degrees of latitude apart give dLat ≈ 1.745e-6 rad and a result
     * of about 11.1 m.
     */
    public static double distanceMeters(VrPoiBean a, VrPoiBean b)
    {
        final double R = 6371000; // 地球半径（米）

        double lat1 = Math.toRadians(a.latitude);
        double lon1 = Math.toRadians(a.longitude);
        double lat2 = Math.toRadians(b.latitude);
        double lon2 = Math.toRadians(b.longitude);

        double dLat = lat2 - lat1;
        double dLon = lon2 - lon1;

        double aa =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(lat1) * Math.cos(lat2) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2);

        // atan2 of sqrt(aa) and sqrt(1 - aa) yields the central angle in radians, which is
        // multiplied by the radius below.
        double c = 2 * Math.atan2(
                Math.sqrt(aa),
                Math.sqrt(1 - aa)
        );

        return R * c;
    }

    /**
     * True when either the GPS or the network provider is switched on in system settings; it says
     * nothing about whether the app holds location permission.
     */
    public static boolean isLocationEnabled(Context context)
    {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void moveToLocation(double[] latLng)
    {
        // Expects latLng[0] as latitude and latLng[1] as longitude, already passed through
        // GeoPointFactory.fromLatLng. Each call also jumps the camera to zoom 18.
        MapStatus.Builder builder = new MapStatus.Builder()
                .target(new LatLng(latLng[0], latLng[1]))
                .zoom(18);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // toPlainString keeps the strings in positional notation: a latitude of 0.00001 becomes
        // "0.000010" instead of Double.toString's "1.0E-5". updateLocation parses them back with
        // Double.parseDouble.
        BigDecimal lat = BigDecimal.valueOf(latLng[0]);
        BigDecimal lng = BigDecimal.valueOf(latLng[1]);
        updateLocation(lat.toPlainString(), lng.toPlainString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
    {
        HttpUtil.helper.dismiss();
        // Only the code that requestLocationPermission passes to EasyPermissions, the
        // LOCATION_CODE ordinal plus 15830, is handled here; the hint shown before the request is
        // dismissed for any code.
        if (requestCode == PermissionCode.LOCATION_CODE.ordinal() + 15830)
        {
            showPermissionDeniedDialog();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> grantedPermissions)
    {
        HttpUtil.helper.dismiss();
        if (requestCode == PermissionCode.LOCATION_CODE.ordinal() + 15830)
        {
            // A grant callback can list only some of the requested permissions. If any
            // LOCATION_CODE permission is missing, the denial dialog is shown instead of location
            // being started.
            for (String perm : PermissionCode.LOCATION_CODE.getPerms())
            {
                if (!grantedPermissions.contains(perm))
                {
                    showPermissionDeniedDialog();
                    return;
                }
            }
            android.util.Log.e(TAG, "已拿到定位权限，onPermissionsGranted");
            // Location starts here only if onResume has not already started it.
            if (!locationStarted) initLocation();
        }
    }

    /**
     * Builds the four tool tabs and the four map-type items from the parallel arrays, then sets up
     * the map inside a try block. After that it creates route search, copies the 3D model assets
     * and routes clicks on the VIP badge to onSingleClick.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        android.util.Log.d("onCreateView", "触发了地图页面的onCreateView");

        if (getActivity() != null)
        {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Handler on the main looper; scheduleRelocate posts its retry messages here.
        mainHandler = new TypedMessageHandler(this, Looper.getMainLooper(), TypedMessageHandler.TYPE_MAP_FRAGMENT);
        mapView = binding.bmapView;
        controlView = binding.controlView;
        mapTypeView = binding.mapTypeView;
        mapTypeContentView = binding.mapTypeContentView;
        tabTextViews = new ArrayList<>();
        tabIconViews = new ArrayList<>();
        vrRequestMode = -1;
        LayoutInflater mapControlItemInflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < tabTitles.length; i++)
        {
            View itemView = mapControlItemInflater.inflate(R.layout.activity_map_control_item, controlView, false);
            ImageView icon = itemView.findViewById(R.id.item_icon);
            GradientTextView text = itemView.findViewById(R.id.item_text);
            // Only the second tab carries the unread-message dot that resetUi may reveal.
            if (i == 1)
            {
                messageDot = itemView.findViewById(R.id.ivMsgDot);
            }
            icon.setImageResource(tabIconsNormal[i]);
            text.setText(tabTitles[i]);
            tabTextViews.add(text);
            tabIconViews.add(icon);
            // Each tab's listener receives the tab's index together with its own icon and text
            // views.
            itemView.setOnClickListener(new MapToolClickListener(this, i, icon, text));
            controlView.addView(itemView);
        }
        // This runs before baiduMap is assigned below, so it only resets the tab views, the
        // message dot and the street and mark views; its map-clearing steps are skipped.
        resetUi();
        LayoutInflater mapTypeItemInflater = LayoutInflater.from(getActivity());
        // Action codes for MapActionClickListener: 3 for the map-type panel, and 0, 1 and 2 for
        // the street preview, search box and mark view below.
        mapTypeView.setOnClickListener(new MapActionClickListener(this, 3));
        // 初始化地图类型选择器
        for (int i = 0; i < mapTypeNames.length; i++)
        {
            View itemView = mapTypeItemInflater.inflate(R.layout.activity_map_type_view_item, mapTypeContentView, false);
            ImageView icon = itemView.findViewById(R.id.mapTypeImg);
            TextView text = itemView.findViewById(R.id.mapTypeText);
            icon.setImageResource(mapTypeIcons[i]);
            text.setText(mapTypeNames[i]);
            itemView.setOnClickListener(new MapTypeClickListener(this, i));
            mapTypeContentView.addView(itemView);
        }

        binding.mapStreetView.setOnClickListener(new MapActionClickListener(this, 0));
        binding.searchView.setOnClickListener(new MapActionClickListener(this, 1));
        binding.mapMark.setOnClickListener(new MapActionClickListener(this, 2));
        // The map licence caption depends on the ChannelEnum value reported by MyBaseConfig.
        if (MyBaseConfig.getChannelEnum() == ChannelEnum.xiaomi)
        {
            binding.tvMapLicenseInfo.setText("©北京百度网讯科技有限公司-GS(2022)460号-甲湾资字11111342");
        }
        else
        {
            binding.tvMapLicenseInfo.setText("北京百度网讯科技有限公司 GS(2022)460号");
        }

        try
        {
            mapView.showZoomControls(false); // 隐藏右下角的缩放按钮
            mapView.showScaleControl(false); // 隐藏左下角的比例尺
            baiduMap = mapView.getMap();
            float startZoom = baiduMap.getMapStatus().zoom;
            // The map view's second child is also hidden when it is an ImageView or ZoomControls,
            // in addition to the zoom and scale controls turned off above.
            View child = mapView.getChildAt(1);
            if (child instanceof ImageView || child instanceof ZoomControls)
            {
                child.setVisibility(View.INVISIBLE);
            }
            // 开启定位图层
            baiduMap.setMyLocationEnabled(true);
            // 配置定位图层显示方式
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    true,
                    null
            );
            baiduMap.setMyLocationConfiguration(config);
            // Sets the starting camera to zoom 15 with no tilt and leaves the target unchanged.
            MapStatus.Builder builder = new MapStatus.Builder().zoom(15.0f).overlook(0.0f);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            baiduMap.setOnMapLoadedCallback(new MapFragmentCallback(this, 0));
            baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
            baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
            // Satellite is the default type. Because mapTypeIndex is still -1, the call is not
            // skipped, and while centerLatLng is null it does not yet request VR data.
            setMapType(1);

            android.util.Log.e(TAG, "地图初始化成功: " );
        }
        catch (Exception e)
        {
            // If map setup throws, baiduMap may stay null and the rest of initView still runs;
            // resetUi, fitTraceBounds and onDestroy check baiduMap before using it.
            android.util.Log.e(TAG, "地图初始化失败: " + e.getMessage(), e);
            Toast.makeText(requireContext(), "地图初始化失败，请重试", Toast.LENGTH_LONG).show();
        }
        // Route search is created outside the try block, so it exists even when map setup fails;
        // onDestroy destroys it.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this));
        binding.touchFilterBox.setParentViewGroup(binding.getRoot());
        filesPath = requireActivity().getFilesDir().getAbsolutePath();
        // Asks AssetCopier to copy the model3D assets to filesPath/model3D/ each time initView
        // runs.
        AssetCopier.copyAssets(getContext(), "model3D", filesPath + "/model3D/");
        setClickViews(binding.ivVipFreeAd);
    }


    @Override
    public ActivityMapBinding createBinding(@NonNull LayoutInflater inflater)
    {
        return ActivityMapBinding.inflate(inflater);
    }

    // 设置地图类型：0 普通地图，1 卫星地图，2 城市路况图，3 人口热力图
    public void setMapType(int newType)
    {
        // Re-selecting the current type does nothing, including no VR re-request.
        if (mapTypeIndex == newType) return;
        // The traffic and heat layers are turned off first, so switching types never leaves an
        // earlier layer on.
        BaiduMap baiduMap = mapView.getMap();
        if (baiduMap.isTrafficEnabled())
        {
            baiduMap.setTrafficEnabled(false);
        }
        if (baiduMap.isBaiduHeatMapEnabled())
        {
            baiduMap.setBaiduHeatMapEnabled(false);
        }
        switch (newType)
        {
            case 0: // 普通地图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;
            case 1: // 卫星地图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case 2: // 城市路况图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                baiduMap.setTrafficEnabled(true);
                break;
            case 3: // 人口热力图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                baiduMap.setBaiduHeatMapEnabled(true);
                // The heat map also jumps the camera to zoom 11.
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
                break;
        }
        // The index is stored even for a number outside 0 to 3; in that case the switch changes
        // nothing beyond turning off the two layers.
        mapTypeIndex = newType;
        // Re-fetches VR points for the stored centre and zoom only when both are known and
        // vrRequestMode is 0 or -1; requestVrData then redraws the markers.
        if (centerLatLng != null && zoomLevel > 0 && (vrRequestMode == 0 || vrRequestMode == -1))
        {
            requestVrData(centerLatLng.latitude, centerLatLng.longitude, zoomLevel);
        }
    }

    /**
     * Greedy single-pass clustering. Each point not yet absorbed takes in every later unabsorbed
     * point within clusterDistances[zoom] metres of itself; then the map is cleared and one marker
     * is drawn per cluster. zoom must lie in 0 to 22, the indices of clusterDistances. Beans are
     * changed in place: absorbed ones get aggregated set, and seeds that are very close to another
     * point get nudged.
     */
    public void renderClusters(ArrayList<VrPoiBean> list, int zoom)
    {
        ArrayList<VrPoiBean> finalList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++)
        {
            VrPoiBean a = list.get(i);
            // Points already absorbed by an earlier seed are skipped. The seed itself is never
            // flagged, which does not matter because the inner loop only looks forward from i.
            if (a.aggregated) continue;

            ArrayList<VrPoiBean> cluster = new ArrayList<>();
            cluster.add(a);

            // Distances are measured from the seed a, not from the cluster's centre. For example,
            // at zoom 15 (1000 m), B at 600 m from A joins A; C at 1500 m from A stays out even if
            // it is 900 m from B, and C later becomes a seed itself.
            for (int j = i + 1; j < list.size(); j++)
            {
                VrPoiBean b = list.get(j);
                if (b.aggregated) continue;
                double distance = distanceMeters(a, b);
                // For points under 10 m apart, the seed is shifted 0.0001 degrees on both axes,
                // about 11 m north plus a smaller east step, and the distance is recomputed. The
                // shift stays on a and therefore also on its merged marker.
                if (distance < 10)
                {
                    a.latitude += 0.0001;
                    a.longitude += 0.0001;
                    distance = distanceMeters(a, b);
                }
                if (distance <= clusterDistances[zoom])
                {
                    b.aggregated = true;
                    cluster.add(b);
                }
            }

            // A merged marker sits at the seed's position, and its count is the sum of its
            // members' counts: members counting 3, 1 and 1 give one marker labelled 5. A lone
            // point is added unchanged and keeps its vrLink.
            if (cluster.size() > 1)
            {
                VrPoiBean p = cluster.get(0);
                // The merged bean has no vrLink, so it always takes the plain icon branch rather
                // than the animation.
                VrPoiBean mergePoi = new VrPoiBean(p.latitude, p.longitude, 0);
                int c = 0;
                for (VrPoiBean point : cluster) c += point.count;
                mergePoi.count = c;
                finalList.add(mergePoi);
            }
            else
            {
                finalList.add(a);
            }
        }

        // Clearing removes every overlay, including the markers from the previous response and any
        // start marker or trace, before the new set is added.
        baiduMap.clear();
        // These ten frames are passed to icons() as an animated image for single points that have
        // a VR link.
        ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_1));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_2));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_3));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_4));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_5));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_6));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_7));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_8));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_9));
        bitmaps.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_vr_animation_10));
        // 创建不同的图标
        BitmapDescriptor yellowMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_vr_point_yellow);
        BitmapDescriptor blueMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_vr_point_blue);
        // A blue marker at latitude 0, longitude 0 is also added on every render.
        MarkerOptions originMarker = new MarkerOptions().position(new LatLng(0, 0)).icon(blueMarker).zIndex(9);
        baiduMap.addOverlay(originMarker);
        ArrayList<OverlayOptions> options = new ArrayList<>();
        for (int i = 0; i < finalList.size(); i++)
        {
            VrPoiBean p = finalList.get(i);
            // The label shows the count, drawn 80 px below the marker in #3D3D3D at the sp_12
            // dimension.
            TitleOptions titleOptions = new TitleOptions().text(p.count + "")
                    .titleFontColor(Color.parseColor("#3D3D3D"))
                    .titleFontSize((int) getResources().getDimension(com.bravotor.lib_base.R.dimen.sp_12))
                    .titleOffset(0, 80);
            // Each marker carries its VR link and coordinates in an extra-info Bundle, which is
            // stored on the marker for click handling.
            Bundle bundle = new Bundle();
            String vrLink = p.vrLink;
            bundle.putString("vrLink", vrLink);
            bundle.putDouble("latitude", p.latitude);
            bundle.putDouble("longitude", p.longitude);
            MarkerOptions markerOptions;
            // Only a single point with a non-empty link gets the half-size animated icon;
            // priority(i) ranks markers by their order in finalList.
            if (!TextUtils.isEmpty(vrLink) && p.count == 1)
            {
                markerOptions = new MarkerOptions().position(new LatLng(p.latitude, p.longitude)).icons(bitmaps)
                        .scaleY(0.5f).scaleX(0.5f).poiCollided(true).isJoinCollision(true).priority(i)
                        .extraInfo(bundle);
            }
            else
            {
                // Other markers are blue when the count is below 10 and yellow from 10 upward, and
                // they show the count label; a single point with no link is blue and labelled 1.
                markerOptions = new MarkerOptions().position(new LatLng(p.latitude, p.longitude))
                        .icon(p.count < 10 ? blueMarker : yellowMarker).titleOptions(titleOptions)
                        .poiCollided(true).isJoinCollision(true).priority(i)
                        .extraInfo(bundle);
            }

            options.add(markerOptions);
        }
        // All markers go to the map in one addOverlays call.
        baiduMap.addOverlays(options);
    }

    // 逆地址解析
    public void reverseGeocode(String lat, String lng, int delay, ResponseCallback callback)
    {
        // The reverse-geocode request is bound to this fragment's lifecycle and sent after delay
        // milliseconds under the tag TAG_GET_GEO, so updateLocation can cancel a pending one. The
        // callback receives the response only when its code equals 200; on failure or any other
        // code it is not called.
        BaiduMapReGeoApi api = new BaiduMapReGeoApi();
        api.setLat(lat);
        api.setLng(lng);
        GetRequest getRequest = EasyHttp.get(this);
        GetRequest request = getRequest.delay(delay);
        request.tag("TAG_GET_GEO").api(api).request(new OnHttpListener<BaseRespVO<BaiduMapReGeoApi.BaiduMapReGeoRespVO>>()
        {
            @Override
            public void onHttpFail(@NonNull Throwable throwable)
            {
                if (callback != null)
                {
                    throwable.getMessage();
                }
            }

            @Override
            public void onHttpSuccess(@NonNull BaseRespVO<BaiduMapReGeoApi.BaiduMapReGeoRespVO> data, boolean changed)
            {
                // The two-argument success overload defers to the interface's default behaviour;
                // the handling lives in the one-argument overload below.
                OnHttpListener.super.onHttpSuccess(data, changed);
            }

            @Override
            public void onHttpSuccess(BaseRespVO<BaiduMapReGeoApi.BaiduMapReGeoRespVO> result)
            {
                // getCode() is compared with equals, so a null code would throw here instead of
                // reaching the else branch.
                if (result.getCode().equals(200))
                {
                    if (callback != null)
                    {
                        callback.onResponse(result);
                    }
                }
                else
                {
                    if (callback != null)
                    {
                        result.getMsg();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        android.util.Log.e(TAG, "地图页面 生命周期 onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        android.util.Log.e(TAG, "地图页面 生命周期 onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Releases location, the map view and route search. mapView is nulled last, so onPause and
     * onResume skip it if they run afterwards.
     */
    @Override
    public void onDestroy()
    {
        android.util.Log.e(TAG, "地图页面 生命周期 onDestroy");
        // stopLocation in onStop usually nulls locationManager first, so this removal acts only
        // while it is still set.
        if (locationManager != null) locationManager.removeUpdates(locationListener); // 必须取消监听
        if (locationClient != null) locationClient.stop();

        if (baiduMap != null)
        {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) mapView.onDestroy();
        if (routePlanSearch != null) routePlanSearch.destroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        android.util.Log.e(TAG, "地图页面 生命周期 onPause");
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        android.util.Log.e(TAG, "地图页面 生命周期 onResume");
        // The map view follows the fragment's pause and resume.
        if (mapView != null) mapView.onResume();
        // onResume是在onStart之后调用
        binding.ivVipFreeAd.setVisibility(MyBaseConfig.isVipUser() ? View.GONE : View.VISIBLE);
        // Without location permission nothing more happens here; requestLocationPermission is the
        // path that asks for it.
        if (hasPermission(PermissionCode.LOCATION_CODE))
        {
            // onStop always stops location, so returning to the page normally starts it again here
            // and skips this pass's relocation.
            if (!locationStarted)
            {
                initLocation();
                return;
            }
            if (isLocationEnabled(activity))
            {
                // Relocates unless needRelocate was cleared, then re-arms it for the next resume.
                if (needRelocate) relocateToMine();
                needRelocate = true;
            }
        }
    }

    @Override
    public void onSingleClick(@NonNull View v)
    {
        // Opens the VIP purchase screen with srcPage "MapSetting" as its extra.
        if (v == binding.ivVipFreeAd)
        {
            Intent intent = new Intent(activity, VipPayActivity.class);
            intent.putExtra("srcPage", "MapSetting");
            startActivity(intent);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        android.util.Log.e(TAG, "地图页面 生命周期 onStart");
    }

    @Override
    public void onStop()
    {
        // Stopping location before super.onStop also clears locationStarted, which makes the next
        // onResume call initLocation.
        stopLocation();
        super.onStop();
        android.util.Log.e(TAG, "地图页面 生命周期 onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        android.util.Log.e(TAG, "地图页面 生命周期 onViewCreated");
    }


    // 获取街景图片
    public void fetchStreetImage(String x, String y, LifecycleOwner owner)
    {
        // Looks up the street panorama for x and y. Each call cancels earlier requests tagged
        // GET_STREET_IMG before sending its own after a 500 ms delay.
        BaiduMapGetIdApi api = new BaiduMapGetIdApi();
        api.setX(x);
        api.setY(y);
        // Registers owner with HttpLifecycleManager before it is passed to EasyHttp.get.
        HttpLifecycleManager.register(owner);
        EasyHttp.cancelByTag("GET_STREET_IMG");
        Log.d("HTTP_CANCEL", "主动取消先前的请求");

        GetRequest getRequest = EasyHttp.get(owner);
        GetRequest request = getRequest.delay(500);
        request.tag("GET_STREET_IMG").api(api).request(new OnHttpListener<BaiduMapGetIdApi.BaiduMapRespVO>()
        {
            @Override
            public void onHttpFail(@NonNull Throwable throwable)
            {
                Log.e("HTTP_ERROR", "请求失败: " + throwable.getMessage());
            }

            @Override
            public void onHttpSuccess(@NonNull BaiduMapGetIdApi.BaiduMapRespVO data, boolean changed)
            {
                OnHttpListener.super.onHttpSuccess(data, changed);
            }

            @Override
            public void onHttpSuccess(BaiduMapGetIdApi.BaiduMapRespVO result)
            {
                Log.d("result", "result" + result);
                // An error value of 0 means a panorama was found. Its id builds both the preview
                // image address that Glide loads and the viewer address kept in streetViewUrl.
                if (result.getResult().getError().intValue() == 0)
                {
                    String streetViewImg = "https://mapsv0.bdimg.com/?qt=pdata&sid=" + result.getContent().getId() + "&pos=0_0&z=0&from=PC";
                    Glide.with(binding.mapStreetImg).load(streetViewImg).into(binding.mapStreetImg);
                    binding.mapStreetView.setVisibility(View.VISIBLE);
                    binding.mapStreetText.setText("街景全景");
                    streetViewUrl = "https://map.baidu.com/mobile/webapp/index/streetview/pid=" + result.getContent().getId();
                }
                else
                {
                    Log.d("result", "当前位置似乎没有街景" + result);
                    binding.mapStreetView.setVisibility(View.VISIBLE);
                    // In both branches the preview stays visible; without a panorama it shows a
                    // placeholder image, and streetViewUrl is emptied.
                    binding.mapStreetImg.setImageResource(R.mipmap.bg_map_noimg);
                    binding.mapStreetText.setText("此区域暂无街景");
                    streetViewUrl = "";
                }
            }
        });
    }

    /**
     * 初始化定位服务（含权限检查和异常处理）
     */
    public void initLocation() {
        // locationStarted becomes true only after locationClient.start() returns, so an exception
        // before that point leaves it false and the next onResume or relocateToMine tries again.
        // All exceptions are caught and logged.
        try {
            // 审核中只初始化一次定位服务
            if (MyBaseConfig.isIsReviewStatus() && !firstReviewLocate)
            {
                Log.d(TAG, " 审核中，只初始化一次定位服务");
                return;
            }
            Log.d(TAG, " 初始化定位服务");
            // A fresh LocationManager and LocationUpdateListener are created on each run;
            // stopLocation removes them and nulls both fields.
            locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
            locationListener = new LocationUpdateListener(this);

            // Privacy consent is set on LocationClient before the client is constructed.
            LocationClient.setAgreePrivacy(true); // 隐私政策
            locationClient = new LocationClient(getActivity());

            LocationClientOption option = new LocationClientOption();
            option.setOpenGnss(true);               // 开启 GNSS 定位
            option.setCoorType("bd09ll");
            // The client asks for bd09ll coordinates; repeated updates come only from the two
            // LocationManager registrations below.
            option.setScanSpan(0);                 // 0 即为单次定位
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors); // 启用设备定位
            locationClient.setLocOption(option);

            BdLocationListener myListener = new BdLocationListener(this);
            locationClient.registerLocationListener(myListener);

            locationClient.start();

            locationStarted = true;
            // 输出日志
            android.util.Log.e(TAG, "定位初始化成功: " );
            // 检查定位权限（Android 6.0+ 动态权限）
            if (hasPermission(PermissionCode.LOCATION_CODE))
            {
                // 注册定位监听（双提供商冗余）
                android.util.Log.e(TAG, "注册定位改变监听: " );
                // The network and GPS providers feed the same listener at most every 60 s and
                // after 1 m of movement. The permission check guards these calls, which throw a
                // SecurityException without permission.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        60000,  // 60s 间隔
                        1,      // 1米距离变化
                        locationListener
                );
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        60000,
                        1,
                        locationListener
                );
            }
            // 定位服务可用时延迟执行定位任务
            if (isLocationEnabled(activity)) {
                // MapDelayedTask with code 4 runs 500 ms later, and only when a provider is
                // switched on.
                binding.getRoot().postDelayed(
                        new MapDelayedTask(this, 4),
                        500
                );
            }
            // In review status, the first run posts MapDelayedTask 5 after 5000 ms and clears
            // firstReviewLocate, so later runs in that mode return at the top.
            if (MyBaseConfig.isIsReviewStatus() && firstReviewLocate)
            {
                Log.d(TAG, " 审核中，首次初始化定位服务");
                firstReviewLocate = false;
                binding.getRoot().postDelayed(
                        new MapDelayedTask(this, 5),
                        5000
                );
            }
        } catch (Exception e) {
            // 必须捕获初始化阶段的异常
            android.util.Log.e(TAG, "定位初始化失败: " + e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * 更新当前定位
     * @param lat 纬度
     * @param lng 经度
     */
    public void updateLocation(String lat, String lng) {
        Log.d("TAG_GET_GEO", "上次位置：" + lastLocation[0] + "," + lastLocation[1] + "本次位置：lat=" + lat + ";lng = " + lng);
        // A reverse geocode is sent only when latitude and longitude both differ from lastLocation
        // by 0.2 degrees or more. For example, with a last position of 31.20,121.40, a new
        // 31.50,121.70 sends a request, while a new 31.50,121.45 only logs, because longitude
        // moved just 0.05. lastLocation is not written in this method.
        if (!(Math.abs(Double.parseDouble(lat) - Double.parseDouble(lastLocation[0])) < 0.2)) {
            if (!(Math.abs(Double.parseDouble(lng) - Double.parseDouble(lastLocation[1])) < 0.2))
            {
                // Any pending TAG_GET_GEO request is cancelled so only the newest position is
                // geocoded; GeoCodeCallback is given lat and lng along with the response.
                HttpLifecycleManager.register(this);
                EasyHttp.cancelByTag("TAG_GET_GEO"); // 取消先前的请求（如果有）
                Log.d("HTTP_CANCEL", "TAG_GET_GEO:主动取消先前逆地址解析请求");
                reverseGeocode(lat, lng, 500, new GeoCodeCallback(this, lat, lng));
                return;
            }
        }
        Log.d("TAG_GET_GEO", "与上次位置相差无几");
    }

    /**
     * 调度重定位请求
     */
    public void scheduleRelocate(int attempt) {
        // 1. 尝试次数超过最大值时停止重试
        if (attempt > 10) {
            // Attempts 1 through 10 are posted. A call with 11 or more instead clears
            // relocatePending and drops any queued message 3001.
            if (relocatePending) relocatePending = false;
            // 清理相关消息
            if (mainHandler != null) {
                mainHandler.removeMessages(3001); // 3001 为重定位消息ID
            }
            return;
        }

        // 2. 创建并发送消息
        Message message = new Message();
        // The attempt number travels in arg1 of message 3001; if mainHandler is null, nothing is
        // sent.
        message.what = 3001; // 消息唯一标识
        message.arg1 = attempt;

        if (mainHandler != null) {
            mainHandler.sendMessage(message);
        }
    }


    public void requestLocationPermission()
    {
        // The explanation hint is shown before the system prompt; the permission callbacks dismiss
        // it.
        HttpUtil.helper.showPermissionHint(activity, "定位权限使用说明", "需要开启定位权限，以便使用定位您当前位置等功能");
        if (!isHidden())
        {
            // The request is sent only while the fragment is not hidden. The explanation helper
            // shown above is dismissed in the permission callbacks, or at once when no request is
            // sent.
            EasyPermissions.requestPermissions(this, "需要开启定位权限，以便使用定位您当前位置等功能",
                    PermissionCode.LOCATION_CODE.ordinal() + 15830, PermissionCode.LOCATION_CODE.getPerms());
        }
        else
        {
            Log.e("BaseFragment", "Activity is Destroyed !");
            HttpUtil.helper.dismiss();
        }
    }


    /**
     * 方法的作用是：请求VR数据，根据地图zoom层级，返回聚合点或单个点位
     */
    public void requestVrData(double lat, double lng, int zoom)
    {
        // Fetches VR points for a centre and zoom. Groups are preferred over single points, and
        // either list goes to renderClusters with the same zoom. A response with no data, or with
        // both lists empty, leaves the current markers as they are.
        Log.d(TAG, "请求VR数据，中心点坐标: " + lat + ", " + lng + "，缩放层级：" + zoom);
        // Bound to the fragment, so no answer reaches it once it is destroyed.
        GetRequest getRequest = EasyHttp.get(this);
        GetMapVrByLocationApi api = new GetMapVrByLocationApi(String.valueOf(lat), String.valueOf(lng), String.valueOf(zoom));
        GetRequest request = getRequest.api(api);
        request.request(new OnHttpListener<GetMapVrByLocationApi.GetMapVrByLocationDTO>()
        {
            @Override
            public void onHttpFail(@NonNull Throwable throwable)
            {
                Log.d(TAG, "请求VR数据，请求异常：" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onHttpSuccess(@NonNull GetMapVrByLocationApi.GetMapVrByLocationDTO result)
            {
                Log.d(TAG, "请求VR数据，请求成功：" + new Gson().toJson(result));
                if (result.getData() == null)
                {
                    return;
                }
                // 优先使用聚合数据
                List<GetMapVrByLocationApi.GetMapVrByLocationDTO.DataDTO.GroupDTO> groupList = result.getData().getGroupList();
                List<GetMapVrByLocationApi.GetMapVrByLocationDTO.DataDTO.ListDTO> vrList = result.getData().getList();
                // Each group becomes a bean whose count is the group total and whose vrLink is
                // null, so group markers never get the animated icon.
                if (groupList != null && !groupList.isEmpty())
                {
                    // 请求层级低
                    ArrayList<VrPoiBean> poiList = new ArrayList<>();
                    for (GetMapVrByLocationApi.GetMapVrByLocationDTO.DataDTO.GroupDTO group : groupList)
                    {
                        double groupLat = group.getLat();
                        double groupLng = group.getLng();
                        int groupTotal = group.getTotal();
                        poiList.add(new VrPoiBean(groupLat, groupLng, groupTotal));
                    }
                    renderClusters(poiList, zoom);
                }
                else if (vrList != null && !vrList.isEmpty())
                {
                    Log.d(TAG, "请求VR数据，中心点坐标: " + lat + ", " + lng + "，缩放层级：" + zoom + "，景点点位数量：" + vrList.size());
                    // 请求层级高，值对应的是单个资源
                    ArrayList<VrPoiBean> poiList = new ArrayList<>();
                    for (GetMapVrByLocationApi.GetMapVrByLocationDTO.DataDTO.ListDTO item : vrList)
                    {
                        double latitude = item.getLat();
                        double longitude = item.getLng();
                        String vrUrl = item.getVrUrl();
                        VrPoiBean vrPoi = new VrPoiBean();
                        vrPoi.aggregated = false;
                        vrPoi.latitude = latitude;
                        vrPoi.longitude = longitude;
                        // Single resources count as 1 and keep their VR URL, which decides whether
                        // renderClusters gives them the animated icon.
                        vrPoi.count = 1;
                        vrPoi.vrLink = vrUrl;
                        poiList.add(vrPoi);
                    }
                    renderClusters(poiList, zoom);
                }
            }
        });
    }

    /**
     * Returns the screen to its idle state: gestures enabled, each tab gray with its normal icon,
     * the street preview and mark hidden, and all map overlays and the trace removed. VR markers
     * go too, since baiduMap.clear() removes every overlay.
     */
    public void resetUi() {
        // 恢复地图默认手势
        if (baiduMap != null && baiduMap.getUiSettings() != null) {
            baiduMap.getUiSettings().setAllGesturesEnabled(true);
        }
        // 1. 重置所有控制项（文本和图标）
        for (int i = 0; i < tabTextViews.size(); i++) {
            GradientTextView text = tabTextViews.get(i);
            if (text != null) {
                text.setGradientColors("#666666", "#666666");
                text.setText(tabTitles[i]);
            }
        }

        for (int i = 0; i < tabIconViews.size(); i++) {
            ImageView icon = tabIconViews.get(i);
            if (icon != null) {
                icon.setImageResource(tabIconsNormal[i]);
            }
        }

        // 确保messageDot已初始化
        if (messageDot != null) {
            // The dot is shown when the stored read time lies outside today. The default of 0 for
            // a missing key counts as unread. This method only ever shows the dot and never hides
            // it.
            DateTime date = DateUtil.date();
            long readMessagesTime = StorageHolder.storage.getLong("KEY_READ_MESSAGES_TIME", 0);
            long todayStart = DateUtil.beginOfDay(date).getTime();
            long todayEnd = DateUtil.endOfDay(date).getTime();

            if (readMessagesTime < todayStart || todayEnd < readMessagesTime) {
                messageDot.setVisibility(View.VISIBLE);
            }
        }

        // 2. 重置UI元素
        binding.mapStreetContainer.setVisibility(View.GONE);
        binding.mapMark.setVisibility(View.GONE);

        // 3. 清除地图覆盖物
        if (startMarker != null) {
            startMarker.remove();
        }

        if (baiduMap != null) {
            baiduMap.clear();
        }

        // The trace is cleared, removed and set to null, so fitTraceBounds and later calls see no
        // overlay.
        if (traceOverlay != null) {
            traceOverlay.clear();
            traceOverlay.remove();
            traceOverlay = null;
        }
    }

    /**
     * Moves the camera to the user's position. It starts location if needed, asks for location
     * services to be enabled if they are off, then uses myLocation, then the GPS provider's last
     * known fix, and finally falls back to scheduleRelocate retries. relocatePending stays true
     * until a move succeeds or the retries run out.
     */
    public void relocateToMine()
    {
        relocatePending = true;
        if (!hasPermission(PermissionCode.LOCATION_CODE))
        {
            return;
        }
        // When location is not running, it is started instead, and this call ends without moving
        // the camera.
        if (!locationStarted)
        {
            initLocation();
            return;
        }
        if (locationManager == null) return;
        // With both providers off, a one-button dialog asks the user to enable location;
        // MapFragmentCallback 1 handles its confirm button.
        if (!isLocationEnabled(activity))
        {
            GeneralInfoDialog dialog = new GeneralInfoDialog(activity);
            dialog.setTitleText("定位服务未开启");
            dialog.setContentText("请前往设置页开启\"定位\"服务后重试");
            dialog.setRightText("确定");
            dialog.setRightListener(new MapFragmentCallback(this, 1));
            dialog.binding.btnLeft.setVisibility(View.GONE);
            dialog.show();
            return;
        }
        if (myLocation != null)
        {
            Log.d(TAG, " 重置定位 mineLocation 不为空");
            // Device coordinates pass through GeoPointFactory.fromLatLng before moving, as
            // moveToLocation expects.
            double[] zoneGeo = GeoPointFactory.fromLatLng(myLocation.getLatitude(), myLocation.getLongitude());
            moveToLocation(zoneGeo);
            relocatePending = false;
        }
        else
        {
            Context context = this.requireContext();
            int hasLocationPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED)
            {
                // This direct request uses request code 1, not the LOCATION_CODE-based code, so
                // its result does not reach onPermissionsGranted.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            else
            {
                if (!hasPermission(PermissionCode.LOCATION_CODE)) return;

                // Returns early until permissionChecked is true, leaving relocatePending set.
                if (!permissionChecked) return;
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) // 再检查（防止动态撤销）
                {
                    // Only the GPS provider's cached fix is consulted; a null result hands over to
                    // scheduleRelocate.
                    android.location.Location lastKnown =
                            locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    if (lastKnown != null)
                    {
                        Log.d(TAG, " 重置定位 lastKnownLocation 不为空");

                        double[] zoneGeo =
                                GeoPointFactory.fromLatLng(lastKnown.getLatitude(), lastKnown.getLongitude());

                        moveToLocation(zoneGeo);

                        relocatePending = false;
                    }
                    else
                    {
                        scheduleRelocate(1); // 尝试第一次
                    }
                }
            }
        }
    }

    /**
     * Chooses between a settings dialog and a toast. If shouldShowRequestPermissionRationale is
     * false for any location permission, as the system reports after the user chooses not to be
     * asked again, the dialog is shown once and the method returns; otherwise the toast explains
     * that location is unavailable.
     */
    public void showPermissionDeniedDialog()
    {
        for (String perm : PermissionCode.LOCATION_CODE.getPerms())
        {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm))
            {
                GeneralInfoDialog dialog = new GeneralInfoDialog(activity);
                dialog.setTitleText("申请授权失败");
                dialog.setContentText("请前往设置页开启\"定位\"权限后重试");
                dialog.setRightText("确定");
                // MapFragmentCallback 3 handles the dialog's confirm button.
                dialog.setRightListener(new MapFragmentCallback(this, 3));
                dialog.binding.btnLeft.setVisibility(View.GONE);
                dialog.show();
                return;
            }
        }
        ToastHelper.showToast("由于缺少定位权限，无法定位您当前位置，请前往设置页授权后重试");
    }

    /**
     * Stops both location sources and marks location as not started. It can run repeatedly because
     * each step checks for null; review status only adds a log line.
     */
    public void stopLocation()
    {
        if (MyBaseConfig.isIsReviewStatus())
        {
            Log.d(TAG, " 审核中，销毁定位服务");
        }
        Log.d(TAG, " 销毁定位服务");
        if (locationClient != null) locationClient.stop();
        // The manager and listener are nulled together, so the next initLocation builds fresh ones
        // and onDestroy skips the removal.
        if (locationManager != null && locationListener != null)
        {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
            locationListener = null;
        }
        locationStarted = false;
    }
}
