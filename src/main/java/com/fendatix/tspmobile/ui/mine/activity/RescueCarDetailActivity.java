/*
 * Shows a rescue order's detail: a map with markers for the service station, the user's vehicle
 * and the rescue car, and a panel of order text. initView requests location and storage
 * permissions and loads the detail through the presenter, using the "rescueId" extra. The outcome
 * comes back through showLoading, stopLoading, showErrorTip or showRescueDetail. The map, route
 * search and marker settings are created by initMap, which a permission grant, doNext or the
 * detail result can call; only the first call does work. For order status "8", a driving route
 * from the rescue car to the vehicle is requested, and onDriveRouteSearched turns its result into
 * a marker labelled with duration and distance.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.commons.permissions.OnPermissionCallback;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RescueDetailBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.trace.DistanceInfoWindowAdapter;
import com.fendatix.tspmobile.ui.mine.contract.RescueDetailContract;
import com.fendatix.tspmobile.ui.mine.model.RescueDetailRemote;
import com.fendatix.tspmobile.ui.mine.presenter.RescueDetailPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 救援详情页
 */

public class RescueCarDetailActivity extends DABaseActivity<RescueDetailPresenter, RescueDetailRemote> implements
    AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener, OnPermissionCallback,
    RescueDetailContract.RescueDetailView {
  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  @Bind(R.id.map)
  MapView mapView;
  @Bind(R.id.loadedTip)
  LoadingTip mLoadedTip;
  private final int walkRouteMode = 3; // 步行
  private final int driveRouteMode = 2; // 驾车
  @Bind(R.id.action_menu_view)
  ActionMenuView mActionMenuView;
  @Bind(R.id.toolbar_title)
  TextView mToolbarTitle;
  @Bind(R.id.ll_rescue_info)
  LinearLayout mLlRescueInfo;
  @Bind(R.id.tv_oder_code_value)
  TextView mTvOderCodeValue;
  @Bind(R.id.tv_my_car_des)
  TextView mTvMyCarDes;
  @Bind(R.id.tv_rescue_reason_value)
  TextView mTvRescueReasonValue;
  @Bind(R.id.tv_station_name)
  TextView mTvStationName;
  @Bind(R.id.tv_rescue_car_num)
  TextView mTvRescueCarNum;
  @Bind(R.id.tv_contact_value)
  TextView mTvContactValue;
  @Bind(R.id.tv_car_start_value)
  TextView mTvCarStartValue;
  @Bind(R.id.tv_rescue_car_status)
  TextView mTvRescueCarStatus;
  @Bind(R.id.rescue_car_arrive_value)
  TextView mRescueCarArriveValue;
  @Bind(R.id.ll_car_arrive)
  LinearLayout mLlCarArrive;
  /**
   * Null until initMap runs; initMap uses this null check as its guard.
   */
  private AMap aMap;
  private UiSettings uiSettings;
  private RescueDetailBean rescueDetail;
  /**
   * 用于计算救援车的行车路线
   */
  private RouteSearch routeSearch;
  /**
   * 信息窗口
   */
  private DistanceInfoWindowAdapter infoWindowAdapter;
  /**
   * Last successful driving result; only its first path is read, to label the rescue-car marker.
   */
  private DriveRouteResult driveRouteResult;
  /**
   * Kept as a field because the route callback arrives later and needs this point for its marker;
   * null until a detail has been shown.
   */
  private LatLng rescueCarPosition;

  @Override
  public int getLayoutId() {
    return R.layout.activity_rescue_car_pos;
  }

  @Override
  public void initView() {
    ImmersionBar.a(this)
        .p(R.id.toolbar)
        .f();
    mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));

    mToolbarTitle.setText(R.string.rescue_detail);
    // The back menu is inflated into the toolbar's ActionMenuView, and its clicks go to
    // handleToolbarItem.
    getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
    mActionMenuView.setOnMenuItemClickListener(item -> handleToolbarItem(item));
    // The map is created from onRequestAllow, doNext or showRescueDetail, so aMap stays null until
    // one of those runs.
    PermissionUtils.requestPermissions2((OnPermissionCallback) this,
        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    // Set by start(); a missing extra gives null, which is then sent as the repairId value.
    String rescueId = getIntent().getStringExtra("rescueId");
    mLlRescueInfo.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true; // 避免向下传递点击事件
      }
    });
    // The load starts right after the permission request, so the detail may arrive before or after
    // the permission answer; both paths call initMap.
    mPresenter.loadRescueDetail(buildDetailParams(rescueId));
  }

  /**
   * Every menu click is consumed by returning true; only the back button acts, by finishing the
   * activity.
   */
  boolean handleToolbarItem(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.left_back_btn:
        finish();
        break;
    }
    return true;
  }

  /**
   * Builds the detail request: the user params plus "repairId".
   */
  private Map<String, Object> buildDetailParams(String rescueId) {
    Map<String, Object> params = ApiUrls.createUserParams();
    params.put("repairId", rescueId);
    return params;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // mapView is read right after super.onCreate returns, so it must already be bound by then; the
    // bundle lets the map restore its own state.
    super.onCreate(savedInstanceState);
    // 绘制地图
    mapView.onCreate(savedInstanceState);
  }

  /**
   * 初始化地图
   */
  private void initMap() {
    // Calls after the first do nothing.
    if (aMap == null) {
      aMap = mapView.getMap();
      // The map is cleared only when it is first created, so a later initMap call does not wipe
      // markers added since.
      aMap.clear();
      // Results of the route search come back to this activity's onDriveRouteSearched and sibling
      // callbacks. planRoute needs this object, so initMap must run before any route request.
      routeSearch = new RouteSearch(this);
      routeSearch.setRouteSearchListener(this);
      initMapSettings();
    }
  }

  /**
   * Puts the logo at bottom centre, draws marker info windows through DistanceInfoWindowAdapter,
   * sends marker taps to onMarkerClick and turns the zoom buttons off.
   */
  private void initMapSettings() {
    uiSettings = aMap.getUiSettings();
    uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
    infoWindowAdapter = new DistanceInfoWindowAdapter();
    aMap.setInfoWindowAdapter(infoWindowAdapter);
    aMap.setOnMarkerClickListener(this);
    uiSettings.setZoomControlsEnabled(false);
    uiSettings.setZoomControlsEnabled(false);

  }

  /**
   * Passes the id under the same "rescueId" key that initView reads.
   */
  public static void start(Activity activity, String rescueId) {
    Intent intent = new Intent(activity, RescueCarDetailActivity.class);
    intent.putExtra("rescueId", rescueId);
    activity.startActivity(intent);
  }

  @Override
  public void initPresenter() {
    // Links the presenter to this view and the model, so load results come back through the
    // RescueDetailView methods below.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void showLoading(String title) {
    // The title is ignored; the tip switches to its loading state and the map is hidden.
    showLoadingState();
  }

  private void showLoadingState() {
    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    // INVISIBLE rather than GONE keeps the map's layout space while it is hidden.
    mapView.setVisibility(View.INVISIBLE);
  }

  private void showContentState() {
    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    mapView.setVisibility(View.VISIBLE);
  }

  @Override
  public void stopLoading() {
    showContentState();
  }

  @Override
  public void showErrorTip(String msg) {
    // With a network connection the tip is set to finish, otherwise to error. In both cases the
    // message is then set and the map and info panel are hidden.
    mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext())
        ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
    mLoadedTip.setTips(msg);
    hideRescueContent();
  }

  public void hideRescueContent() {
    // 清除数据
    mLlRescueInfo.setVisibility(View.GONE);
    mapView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showRescueDetail(RescueDetailBean data) {
    // A null result counts as empty: the tip shows the empty state and the content is hidden.
    if (data != null) {
      // Runs first because the markers and camera moves below need aMap; if a permission callback
      // already created the map, this does nothing.
      initMap();
      mLlRescueInfo.setVisibility(View.VISIBLE);
      // Station and rescue-car coordinates arrive as strings and are parsed, while the vehicle
      // position is already numeric. A null or non-numeric string makes parseDouble throw.
      LatLng stationPostion = new LatLng(Double.parseDouble(data.serviceStationPosition.latitude),
          Double.parseDouble(data.serviceStationPosition.longitude)); // 救援站地址
      LatLng myPosition = new LatLng(data.vehRealPositon.latitude, data.vehRealPositon.longitude); // 我的爱车地址
      rescueCarPosition = new LatLng(Double.parseDouble(data.rescueCarPosition.latitude),
          Double.parseDouble(data.rescueCarPosition.longitude)); // 救援车位置，开始救援需要显示
      addPositionMarkers(stationPostion, myPosition);
      // Status "4" draws the rescue car as a plain marker with its info window closed. Status "8"
      // gets its rescue-car marker from the route callback instead.
      if ("4".equals(data.billStatus)) {
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rescue_pos)))
            .position(rescueCarPosition))
            .hideInfoWindow();
      }
      // Centres on the vehicle first; zoomToFit then replaces this with a view framing all three
      // points, including the rescue car even when it has no marker.
      aMap.moveCamera(CameraUpdateFactory.changeLatLng(myPosition));
      List<LatLng> latLngList = new ArrayList<>();
      latLngList.add(stationPostion);
      latLngList.add(myPosition);
      latLngList.add(rescueCarPosition);
      zoomToFit(latLngList);
      // 绑定数据
      bindRescueDetail(data);
      if ("8".equals(data.billStatus)) { // 开始救援时，才显示车行动路径
        // Drive mode with route mode 0, from the rescue car to the vehicle. The query runs
        // asynchronously and its answer comes to onDriveRouteSearched.
        planRoute(driveRouteMode, 0,
            new LatLonPoint(rescueCarPosition.latitude, rescueCarPosition.longitude),
            new LatLonPoint(myPosition.latitude, myPosition.longitude));
      }
    } else {
      LogUtils.logd("data is empty");
      mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
      hideRescueContent();
    }
  }

  /**
   * 绑定救援详情数据
   */
  private void bindRescueDetail(RescueDetailBean data) {
    // Text fields fall back to an empty string when StringUtil.isEmpty is true; the last three
    // setText calls have no such check.
    mTvStationName.setText(StringUtil.isEmpty(data.serviceStationName) ? "" : data.serviceStationName);
    mTvRescueCarNum.setText(StringUtil.isEmpty(data.rescuePlateNo) ? "" : data.rescuePlateNo);
    // Only status "8" shows "已出车" on an orange badge; any other value, null included, shows "已到达"
    // on green.
    mTvRescueCarStatus.setText("8".equals(data.billStatus) ? "已出车" : "已到达");
    mTvRescueCarStatus.setBackgroundResource("8".equals(data.billStatus) ? R.drawable.view_orange_bg_corner_small
        : R.drawable.view_green_bg_corner_small);
    // For adviser "A" and tel "123", this shows A in grey, then two non-breaking spaces, then 123
    // in blue.
    mTvContactValue.setText(Html.fromHtml("<font color='#9094A2'>" +
        (StringUtil.isEmpty(data.adviserName) ? "" : data.adviserName) +
        "&nbsp;&nbsp;</font><font color='#0090FF'>" + (StringUtil.isEmpty(data.adviserTel) ? "" : data.adviserTel)
        + "</font>"));
    mTvCarStartValue.setText(StringUtil.isEmpty(data.billStartTime) ? "" : data.billStartTime);
    mRescueCarArriveValue.setText(StringUtil.isEmpty(data.billEndTime) ? "" : data.billEndTime);
    // The arrival-time row is hidden for status "8" and shown for every other status.
    mLlCarArrive.setVisibility("8".equals(data.billStatus) ? View.GONE : View.VISIBLE);
    mTvOderCodeValue.setText(data.dmsRepRescueCode);
    mTvMyCarDes.setText(data.platenumber);
    mTvRescueReasonValue.setText(data.recuseCause);
  }

  /**
   * 选择行车路线
   */
  public void planRoute(int mode, int routeMode, LatLonPoint start, LatLonPoint end) {

    // Only mode 3 (walk) and mode 2 (drive) start a search; any other mode does nothing. routeMode
    // is passed through as the query's route mode, and the drive query sets no pass points, avoid
    // areas or avoid road.
    final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
    if (mode == walkRouteMode) {
      RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, routeMode);
      routeSearch.calculateWalkRouteAsyn(query);
    } else if (mode == driveRouteMode) {
      RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeMode, null, null, "");
      routeSearch.calculateDriveRouteAsyn(query);
    }
  }

  /**
   * 绘制station和自己的爱车位置
   */
  private void addPositionMarkers(LatLng stationPostion, LatLng myPosition) {
    // The 0.5 anchors centre each icon on its point; both markers have no title and keep their
    // info window closed.
    aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
        .position(stationPostion)
        .title(null)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_station_pos))).hideInfoWindow();
    aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
        .position(myPosition)
        .title(null)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mine_pos))).hideInfoWindow();
  }


  /**
   * 根据给定的经纬度坐标拉伸地图
   *
   * @param data 经纬度数据
   */
  public void zoomToFit(List<LatLng> data) {
    // Nothing happens for a null or empty list, or before the map exists.
    if (data != null && data.size() > 0 && aMap != null) {
      LatLngBounds bounds = buildBounds(data);
      // Frames every point, with 100 px padding on three sides and 800 px on the last.
      aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 100, 800));
    }
  }

  /**
   * 构建地图bounds参数
   */
  private LatLngBounds buildBounds(List<LatLng> data) {
    // Each point is copied and included, so the bounds grow to the smallest box holding all of
    // them; a single point gives a zero-size box.
    LatLngBounds.Builder b = LatLngBounds.builder();
    for (int i = 0; i < data.size(); i++) {
      b.include(new LatLng(data.get(i).latitude,
          data.get(i).longitude));
    }
    return b.build();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The map view follows the activity's resume, pause, save and destroy calls, so it starts and
    // stops with the activity.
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
    // The map is destroyed before the base class's own teardown runs.
    mapView.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onRequestAllow(String permissionName) {
    // Repeat calls are absorbed by initMap's null guard.
    initMap();
  }

  @Override
  public void onRequestRefuse(String permissionName) {
    // Without permission the map area is shown; initMap is not run here.
    mapView.setVisibility(View.VISIBLE);
    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
  }

  @Override
  public void onRequestNoAsk(String permissionName) {
    // Same as a refusal: the map area and a finished tip are shown, and the map is created later,
    // when the detail result calls initMap.
    mapView.setVisibility(View.VISIBLE);
    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
  }

  @Override
  public void doNext() {
    // Also goes through initMap's null guard.
    initMap();
  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    Log.e("amap", "onDriveRouteSearched " + errorCode);
    // Success with at least one path adds the labelled marker, and a null result or null path list
    // shows the no_result toast. A non-null empty list shows nothing, and any other code goes to
    // handleRouteError.
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
        if (driveRouteResult.getPaths().size() > 0) {
          this.driveRouteResult = driveRouteResult;
          final DrivePath drivePath = this.driveRouteResult.getPaths()
              .get(0);

          // The marker's title is the formatted duration and its snippet the formatted distance.
          // showInfoWindow opens the window at once, drawn by the adapter set in initMapSettings.
          aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
              .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rescue_pos)))
              .title(MapNavigator.formatSeconds(drivePath.getDuration()))
              .snippet(MapNavigator.formatDistance(drivePath.getDistance()))
              .position(rescueCarPosition)).showInfoWindow();
        } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
        }
      }
      else {
        ToastUitl.showShort(getString(R.string.no_result));
      }
    }
    else {
      handleRouteError(errorCode);
    }
  }

  /**
   * Only code 1804 gets a message, the no_net string; other failure codes show nothing.
   */
  private void handleRouteError(int errorCode) {
    switch (errorCode) {
      case 1804:
        ToastUitl.showShort(getString(R.string.no_net));
        break;
      default:
        break;
    }
  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

  }

  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // 点击marker的时候不再显示InfoWindow
    return true;

  }

}
