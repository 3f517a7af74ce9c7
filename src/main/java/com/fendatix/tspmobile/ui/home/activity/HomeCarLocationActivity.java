/*
 * Shows the user's car on an AMap map with a walking or driving route to it from the user's own
 * position, and offers navigation in an external map app. Startup asks for fine location
 * permission, and once it is granted initMap sets up the map and the route search. Each
 * own-location fix then starts a walking route search, and the first successful result draws the
 * route and the car marker. A walk search that fails with code 3003 falls back to a driving
 * search. The refresh button asks the presenter for a new car position, and showCarPosition then
 * drops the marker and walk overlay and rebuilds the map, so the next fix draws everything again.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.contract.CarPosContract;
import com.fendatix.tspmobile.ui.home.model.CarPosRemote;
import com.fendatix.tspmobile.ui.home.presenter.CarPosPresenter;
import com.fendatix.tspmobile.ui.home.trace.MarkerInfoWindowAdapter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.overlay.CoordinateUtil;
import com.fendatix.tspmobile.view.overlay.DriveRouteOverlay;
import com.fendatix.tspmobile.view.overlay.WalkRouteOverlay;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 用户车辆位置预览界面
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class HomeCarLocationActivity extends DABaseActivity<CarPosPresenter, CarPosRemote>
        implements AMap.OnCameraChangeListener,
        AMap.OnMyLocationChangeListener,
        RouteSearch.OnRouteSearchListener, MarkerInfoWindowAdapter.MarkerNavigateListener, CarPosContract.CarPosView {
    // Request code that onRequestPermissionsResult matches to tell the location prompt's answer
    // apart.
    private final int locationRequestCode = 100;
    // searchRoute picks a walk query for 3 and a drive query for 2; any other value starts no
    // search.
    private final int walkRouteType = 3;
    private final int driveRouteType = 2;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.myLocation)
    ImageView mMyLocation;
    @Bind(R.id.refresh)
    ImageView mRefresh;
    private AMap aMap;
    private Marker carMarker;
    private RouteSearch routeSearch;
    // Cleared on the first fix that arrives while the car position is known, so the camera centres
    // on the user only once per activity instance. showCarPosition does not reset it.
    private boolean firstLocate = true;
    private LatLonPoint currentLocation;//自己位置
    // Set from the carPos extra in initView and replaced by showCarPosition. Route searches, the
    // car marker and navigation all read it.
    private LatLonPoint carLocation;//车位置
    private DriveRouteResult driveRouteResult;
    private WalkRouteResult walkRouteResult;
    private String carDescription;
    private DriveRouteOverlay driveRouteOverlay;
    private WalkRouteOverlay walkRouteOverlay;
    private MarkerInfoWindowAdapter infoWindowAdapter;
    // Passed to MapNavigator.showNavigationDialog. It starts as "4", becomes "2" once a drive
    // search returns a path, and nothing sets it back.
    private String routeType = "4";

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_location;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view and mModel as its model; onRefreshClick
        // relies on this having run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_location);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        // carPos must be present as a LatLng extra, as start puts it. carAdDes becomes the snippet
        // in the car marker's info window.
        carLocation = CoordinateUtil.toLatLonPoint(getIntent().<LatLng>getParcelableExtra("carPos"));
        carDescription = getIntent().getStringExtra("carAdDes");
        mMyLocation.setOnClickListener(view -> onMyLocationClick(view));
        mRefresh.setOnClickListener(view -> onRefreshClick(view));
    }

    // Every menu item is consumed by returning true, but only the back item does anything.
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    // Fast repeat taps are ignored. While no walk route is drawn, a tap re-runs the permission
    // check, which rebuilds the map when permission is granted. Once a walk route exists, a tap
    // only refreshes that overlay.
    final void onMyLocationClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            if (walkRouteOverlay == null) {
                checkLocationPermission();
            } else {
                walkRouteOverlay.refresh();
            }
        }
    }

    void onRefreshClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            // The vehicle and user codes come from shared constants, and the new position is
            // handled later in showCarPosition.
            mPresenter.fetchCarPosition(buildParams(AppConstants.cachedString, AppConstants.currentValueAlt));
        }
    }

    private Map<String, Object> buildParams(String VINCode, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("VINCode", VINCode);
        params.put("userCode", userCode);
        return params;
    }

    // Puts the extras under the keys "carPos" and "carAdDes", which are the ones initView reads.
    public static void start(Activity activity, LatLng carPos, String carDescription) {
        Intent intent = new Intent(activity, HomeCarLocationActivity.class);
        intent.putExtra("carPos", carPos);
        intent.putExtra("carAdDes", carDescription);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView is used right after the base onCreate, so it must already be bound by then.
        // MapView needs its own onCreate with the saved state before initMap fetches the map.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        // If permission is already granted, this builds the map at once; otherwise aMap stays
        // unset until the user grants it.
        checkLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case locationRequestCode:
                // Only the first result is checked, since a single permission is requested. If it
                // is denied, initMap is not called and aMap stays null.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    initMap();
                }
        }
    }

    @SuppressWarnings("MissingPermission")
    private void initMap() {
        // The AMap instance is fetched once and reused when initMap runs again from
        // showCarPosition or the my-location button.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // clear removes every marker and overlay, so the drive overlay reference is dropped too.
        // Otherwise the null check in onDriveRouteSearched would stop a removed route from being
        // drawn again.
        aMap.clear();
        driveRouteOverlay = null;
        // searchRoute uses this instance. It is built before setupMap turns location on, so it
        // exists before any fix can start a search.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        setupMap();
    }

    @SuppressWarnings("MissingPermission")
    private void setupMap() {
        // The custom style is set before location is turned on.
        setLocationStyle();
        // Turning location on starts the fixes that reach onMyLocationChange, and those drive the
        // whole route search chain.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        // The adapter calls onNavigate from the car marker's info window.
        infoWindowAdapter = new MarkerInfoWindowAdapter();
        infoWindowAdapter.setListener(this);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // onCameraChangeFinish reopens the car marker's info window after each camera move.
        aMap.setOnCameraChangeListener(this);
    }

    private void checkLocationPermission() {
        // There are three paths here. If permission is already granted, initMap runs at once. If
        // the system says to show a rationale, a dialog comes first. Otherwise the system prompt
        // appears, and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationale();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        locationRequestCode);
            }
        } else {
            initMap();
        }
    }

    private void showPermissionRationale() {
        // The dialog's OK button closes it and then makes the same permission request with
        // locationRequestCode.
        com.yanzhenjie.a.a.a(this).a(R.string.tips)
                .b(R.string.permission_location_tip).a(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ActivityCompat.requestPermissions(HomeCarLocationActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            }
        }).c();
    }

    private void addCarMarker(LatLng carPositon, String title, String snippet, boolean related) {
        // The marker is created only while carMarker is null, so a later call with a new title or
        // snippet leaves the existing marker unchanged. showCarPosition nulls it to force a new
        // one. The anchor 0.5, 1 puts the bottom centre of the icon on the car position.
        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(carPositon)
                    .title(title)
                    .snippet(snippet)
                    .setFlat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_loaction_choose)));
        }
        // related is false when a search returned no path, so in that case the marker shows
        // without its info window.
        if (related) {
            carMarker.showInfoWindow();
        }
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setLocationStyle() {
        // Stroke and fill both use zero alpha, which hides the accuracy circle and leaves only the
        // custom icon.
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(0);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi_map_gps_locked));
        locationStyle.strokeColor(Color.alpha(0));
        locationStyle.strokeWidth(1f);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the activity's resume, pause, save and destroy calls forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's own onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    public void searchRoute(int routeType, int mode) {
        // currentLocation must be set before a search. Every caller reaches this only after a
        // location fix, and every caller passes mode 0.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(currentLocation, carLocation);
        if (routeType == walkRouteType) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);
        } else if (routeType == driveRouteType) {
            // No pass-by points, avoid areas or avoid road are given, so only the start, the end
            // and the mode shape the route.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * 自己位置变化回调
     *
     * @param location 自己位置
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            // Each fix replaces the stored own position, so later searches and navigation use the
            // latest one.
            currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (currentLocation == null) {
                ToastUitl.showShort("定位失败");
            } else {
                Log.e(TAG_LOG, currentLocation.toString());
                // Without a car position, no camera move and no search happen.
                if (carLocation != null) {
                    // A new walk search starts on every fix. The route is drawn only from the
                    // first successful result, because onWalkRouteSearched creates the overlay
                    // only while it is null; later results just replace walkRouteResult.
                    if (firstLocate) {
                        firstLocate = false;
                        // Zoom 8 with no tilt and no bearing. After this first jump, the camera is
                        // moved by the overlays' zoomToSpan.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(CoordinateUtil.toLatLng(currentLocation), 8, 0, 0)));
                    }
                    //步行路线规划
                    searchRoute(walkRouteType, 0);
                }
            }
        } else {
            Log.e("amap", "定位失败");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 路线规划结果-驾车
     *
     * @param result  路线规划结果
     * @param errorCode 1000正常获取数据
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.e("amap", "onDriveRouteSearched " + errorCode);
        // Only AMapException.CODE_AMAP_SUCCESS counts as success; any other code goes to
        // handleRouteError.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // routeType is updated for any non-empty drive result, even when the overlay
                    // below is not drawn.
                    setRouteType("2");
                    driveRouteResult = result;
                    // Only the first returned path is used.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    // The driving route is drawn once, and only when no walking route is on the map.
                    if (walkRouteOverlay == null && driveRouteOverlay == null) {
                        // The overlay is drawn without node icons or traffic lights, and then the
                        // camera zooms to fit it. The car marker's title is the path distance cast
                        // to int before formatting, so a path of 1500.6 passes 1500 to
                        // formatDistance.
                        driveRouteOverlay = new DriveRouteOverlay(this, aMap, drivePath,
                                driveRouteResult.getStartPos(),
                                driveRouteResult.getTargetPos(), null);
                        driveRouteOverlay.setNodeIconVisible(false);
                        driveRouteOverlay.setTrafficLightsVisible(false);
                        driveRouteOverlay.addToMap();
                        driveRouteOverlay.zoomToSpan();
                        addCarMarker(CoordinateUtil.toLatLng(carLocation),
                                MapNavigator.formatDistance((int) drivePath.getDistance()), carDescription, true);
                        driveRouteOverlay.refresh();
                    }
                } else {
                    // An empty path list still shows the car, without an info window, and centres
                    // the camera on the user at zoom 20.
                    addCarMarker(CoordinateUtil.toLatLng(carLocation), "", "", false);
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(CoordinateUtil.toLatLng(currentLocation), 20, 0, 0)));
                }
            } else {
                // A null result or a null path list only shows a toast, and nothing is drawn.
                ToastUitl.showShort(getString(R.string.no_result));
            }
        } else {
            handleRouteError(errorCode);
        }
    }

    private void setRouteType(String driver) {
        this.routeType = driver;
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 路线规划结果-步行
     *
     * @param result  路线规划结果
     * @param errCode 1000正常获取数据
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errCode) {
        Log.e("amap", "onWalkRouteSearched " + errCode);
        if (errCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    walkRouteResult = result;
                    final WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    // While an overlay already exists, a later walk result is stored but not
                    // drawn. showCarPosition nulls the overlay so the route can be drawn again.
                    if (walkRouteOverlay == null) {
                        walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath,
                                walkRouteResult.getStartPos(),
                                walkRouteResult.getTargetPos());
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        addCarMarker(CoordinateUtil.toLatLng(carLocation),
                                MapNavigator.formatDistance((int) walkPath.getDistance()), carDescription, true);
                        walkRouteOverlay.refresh();
                    }
                } else {
                    // Same fallback as in the drive case: car marker without an info window, and
                    // the camera on the user at zoom 20.
                    addCarMarker(CoordinateUtil.toLatLng(carLocation), "", "", false);
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(CoordinateUtil.toLatLng(currentLocation), 20, 0, 0)));
                }
            } else {
                ToastUitl.showShort(getString(R.string.no_result));
            }
        } else {
            handleRouteError(errCode);
        }
    }

    private void handleRouteError(int errCode) {
        // Code 1804 shows the no-network toast, and 3003 repeats the route as a driving search in
        // mode 0. Any other code is dropped with no feedback.
        switch (errCode) {
            case 1804:
                ToastUitl.showShort(getString(R.string.no_net));
                break;
            case 3003:
                searchRoute(driveRouteType, 0);
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each finished camera move reopens the car marker's info window, whether or not it was
        // open before.
        if (carMarker != null) {
            carMarker.showInfoWindow();
        }
    }

    /**
     * 全局导航
     */
    @Override
    public void onNavigate(LatLng latLng) {
        // If a map app is available, the dialog gets both positions and the current routeType;
        // otherwise a dialog suggests installing one.
        if (MapNavigator.hasMapApp()) {
            MapNavigator.showNavigationDialog(this, CoordinateUtil.toLatLng(currentLocation), CoordinateUtil.toLatLng(carLocation), routeType);
        } else {
            DialogHelper.showDialog(this, "",
                    "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航", "", "重试", "取消", false,
                    false, 13, 0, "", "#9094A2", true, true, null, null);
        }
    }

    @Override
    public void showCarPosition(CarPosBean carPosition) {
        if (carPosition != null) {
            // Latitude and longitude arrive as strings and go through Double.parseDouble, which
            // throws on a non-numeric value. The point is then converted by
            // MapNavigator.convertLatLng with the "GPS" flag.
            LatLng currentPoint = MapNavigator.convertLatLng(new LatLng(Double.parseDouble(carPosition.latitude), Double.parseDouble(carPosition.longitude)), "GPS");
            Log.e(TAG_LOG, "pos" + currentPoint.toString() + " " + carLocation.getLatitude() + "/" + carLocation.getLongitude());
            if (carLocation != null && carLocation.getLatitude() == currentPoint.latitude && carLocation.getLongitude() != currentPoint.longitude) {
            }
            // The converted point becomes the car position that the next searches, the new marker
            // and navigation use.
            carLocation = new LatLonPoint(currentPoint.latitude, currentPoint.longitude);
            // These references are cleared because initMap clears the map. The
            // next location fix then draws a fresh route and car marker.
            walkRouteOverlay = null;
            carMarker = null;
            // firstLocate stays false, so the camera is not recentred on the user; the next walk
            // result sets the view through zoomToSpan.
            initMap();
        }
    }
}
