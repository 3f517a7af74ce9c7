/*
 * Shows nearby fuel stations on an AMap map, with a paged list in a draggable panel and a detail
 * card for a tapped marker. initView sets up the panel and list only when the network is up, then
 * initMap registers the activity as the map's location source; the map calls activate, which
 * starts an AMapLocationClient whose first fix draws the user overlays and runs searchPoi once.
 * onPoiSearched appends each page to the adapter, rebuilds the markers through PoiMarkers and
 * recentres on userPoint; loading more and the brand radio buttons reuse searchPoi, with a radio
 * click resetting currentPage. Marker taps, the close button and the call or navigation actions
 * all share poiMarkers, previousMarker, selectedPoint, poiTel and centerLatLng.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.adapter.PoiAdapter;
import com.fendatix.tspmobile.util.CallUtils;
import com.fendatix.tspmobile.util.CompassRotationListener;
import com.fendatix.tspmobile.util.CommonUtils;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.fendatix.tspmobile.util.ViewLayoutUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ScrolllayoutListview;
import com.fendatix.tspmobile.view.overlay.CoordinateUtil;
import com.fendatix.tspmobile.view.scrolllayout.ScrollLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One object serves as the map's location source and as the listener for location, camera, map and
 * marker clicks, POI search, permissions, list actions and paging, so all of these callbacks read
 * and write the same fields below.
 */
public class RefuelActivity extends DABaseActivity implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource, PoiSearch.OnPoiSearchListener, PermissionUtils.PermissionResultListener, PoiAdapter.OnPoiActionListener, ScrolllayoutListview.LoadMoreListener {

  private static final String TAG = "RefuelActivity";
  /**
   * The stroke alpha is 180 of 255, about 70% opaque, while the fill alpha is 10, so the accuracy
   * disc is nearly transparent and its outline carries the colour.
   */
  private static final int ACCURACY_STROKE_COLOR = Color.argb(180, 3, 145, 255);
  private static final int ACCURACY_FILL_COLOR = Color.argb(10, 0, 0, 180);
  /**
   * These three names are searched for as substrings of a POI's type description in getPetroIndex;
   * the first match decides the icon index 0, 1 or 2.
   */
  private final String petroChinaName = "中国石油";
  private final String petroTotalName = "道达尔";
  private final String petroSinopecName = "中国石化";
  /**
   * Must stay equal to the literal 100 in onRequestPermissionsResult, or phone permission results
   * go to the superclass and the call never starts.
   */
  private final int requestCode = 100;
  public static final String LOCATION_MARKER_TITLE = "mylocation";
  @Bind(R.id.rg_petro)
  RadioGroup mRgPetro;
  @Bind(R.id.gps_icon)
  ImageView mGpsIcon;
  @Bind(R.id.loadedTip)
  LoadingTip mLoadedTip;
  @Bind(R.id.empty_view)
  RelativeLayout mEmptyView;
  @Bind(R.id.tv_devider_herizontal)
  TextView mTvDeviderHerizontal;
  @Bind(R.id.tv_devider_vertical)
  TextView mTvDeviderVertical;
  @Bind(R.id.toolbar_title)
  TextView mToolbarTitle;
  @Bind(R.id.poi_close)
  ImageView mPoiClose;
  @Bind(R.id.poi_detail)
  RelativeLayout mPoiDetail;
  @Bind(R.id.navigation)
  TextView mNavigation;
  @Bind(R.id.call)
  TextView mCall;
  @Bind(R.id.poi_address)
  TextView mPoiAddress;
  @Bind(R.id.poi_distance)
  TextView mPoiDistance;
  @Bind(R.id.poi_label)
  TextView mPoiLabel;
  @Bind(R.id.poi_name)
  TextView mPoiName;
  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  @Bind(R.id.action_menu_view)
  ActionMenuView mActionMenuView;
  @Bind(R.id.fl_location)
  FrameLayout mFlLocation;
  @Bind(R.id.scroll_down_layout)
  ScrollLayout mScrollDownLayout;
  @Bind(R.id.text_foot)
  TextView mTextFoot;
  @Bind(R.id.list_view)
  ScrolllayoutListview mListView;
  @Bind(R.id.map)
  MapView mapView;
  private String phoneNumber;
  /**
   * Last panel status handled by scrollListener; it is compared against a new OPENED callback so
   * the camera offset is applied once per opening.
   */
  private ScrollLayout.Status scrollStatus;
  private PoiSearch poiSearch;
  private PoiSearch.Query poiQuery;
  private Marker locationMarker;
  private Marker previousMarker;
  private Marker selectedMarker;
  private PoiResult poiResult;
  private List<PoiItem> poiItems;
  private PoiMarkers poiMarkers;
  /**
   * searchPoi increments this before building the query, so the first request is page 1;
   * onRadioClicked sets it back to 0 to start a new listing.
   */
  private int currentPage = 0;
  /**
   * Used only until a radio button is clicked, which replaces it with an empty keyword so that
   * poiType alone filters the results.
   */
  private String keyword = "加油站";
  private LatLng centerLatLng;
  private PoiAdapter poiAdapter;
  private String city;
  private String poiTel;
  /**
   * Panel max offset is content height times this ratio plus offsetDp in pixels; for example 1800
   * px of content gives 1080 px plus 0.
   */
  private double mapHeightRatio = 0.60;
  private int offsetDp = 0;    //dp dp为单位
  private int pageSize = 10;
  /**
   * Counts onCameraChange callbacks since the last onCameraChangeFinish; at cameraChangeThreshold
   * or more the GPS icon is swapped back.
   */
  private int cameraChangeCount;
  private int cameraChangeThreshold = 3;
  /**
   * Converted to pixels and passed to scrollBy so the user stays visible above the opened panel;
   * at a density of 3 this is 450 px.
   */
  private int mapOffsetDp = 150;
  private int checkedPetroId;
  private AMap aMap;
  private LatLonPoint selectedPoint;
  private LatLonPoint userPoint;
  private LatLng userLatLng;
  private AMapLocationClient locationClient;
  private AMapLocationClientOption locationOption;
  private OnLocationChangedListener locationChangedListener;
  private CompassRotationListener locationTracker;
  /**
   * Rewritten by every moveLocationButtonTo* call before the position is computed, so these fields
   * hold only the last layout used.
   */
  private int locationBottomDp;
  private int locationLeftDp;
  /**
   * Created on the first fix after start or resume and then moved and resized by later fixes in
   * onLocationChanged.
   */
  private Circle accuracyCircle;
  /**
   * onScrollFinished applies the map offset only on a transition into OPENED. Repeated OPENED
   * callbacks therefore don't stack further scrolls. EXIT recentres on centerLatLng once it is set.
   */
  private ScrollLayout.ScrollStateListener scrollListener = new ScrollLayout.ScrollStateListener() {
    @Override
    public void onScrollFinished(ScrollLayout.Status status) {
      // On EXIT the footer reappears so the user can tap it to reopen the panel, and the button
      // drops to its lower position.
      if (status.equals(ScrollLayout.Status.EXIT)) {
        mTextFoot.setVisibility(View.VISIBLE);
        moveLocationButtonToExit();
        if (centerLatLng != null) {
          aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
        }
        scrollStatus = ScrollLayout.Status.EXIT;
      } else if (status.equals(ScrollLayout.Status.OPENED)) {
        moveLocationButtonToOpened();
        if (scrollStatus != ScrollLayout.Status.OPENED) {
          aMap.moveCamera(CameraUpdateFactory.scrollBy(0, ScreenUtils.dpToPx(RefuelActivity.this, mapOffsetDp)));
          scrollStatus = ScrollLayout.Status.OPENED;
        }
      }
    }

    @Override
    public void onScrollProgressChanged(float percent) {
      // While the panel is being dragged both the location button and the footer are hidden;
      // onScrollFinished brings the button back in either final state, but only EXIT shows the
      // footer again.
      if (mFlLocation.getVisibility() == View.VISIBLE) {
        mFlLocation.setVisibility(View.GONE);
      }
      if (mTextFoot.getVisibility() == View.VISIBLE) {
        mTextFoot.setVisibility(View.GONE);
      }
    }

    @Override
    public void onChildScroll(int currentY) {
      Log.e(TAG, "onChildScroll " + currentY);
    }
  };
  /**
   * Indexed by getPetroIndex; entries 1 and 3 use the same resource, so a station with no matched
   * brand looks the same as index 1.
   */
  private int[] petroIconRes = {
      R.mipmap.icon_petrochina,
      R.mipmap.icon_total,
      R.mipmap.icon_sinopec,
      R.mipmap.icon_total
  };
  /**
   * Used for the selected marker, which is re-anchored at its bottom centre in onMarkerClick;
   * resetPreviousMarker switches it back to petroIconRes.
   */
  private int[] petroLocationIconRes = {
      R.mipmap.icon_petrochina_location,
      R.mipmap.icon_total_location,
      R.mipmap.icon_sinopec_location,
      R.mipmap.icon_total_location
  };
  private boolean locating = false;
  /**
   * Starts equal to the value the all-brands radio button sets, so the first automatic search and
   * that choice ask for the same types.
   */
  private String poiType = "010101|010102|010110";

  @Override
  public int getLayoutId() {
    return R.layout.activity_refuel;
  }

  @Override
  public void initView() {
    ImmersionBar.with(this).p(R.id.toolbar).f();
    mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
    mToolbarTitle.setText(R.string.refuel);
    getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
    mActionMenuView.setOnMenuItemClickListener(this::onToolbarItemSelected);
    // Offline, only the error tip is shown: poiAdapter stays null and initMap is not called, so
    // aMap stays null too; onRadioClicked and onResume test for this.
    if (!NetWorkUtils.isNetConnected(this)) {
      mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    } else {
      mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
      poiAdapter = new PoiAdapter(this, R.layout.listview_item_refuel);
      poiAdapter.setOnPoiActionListener(this);
      mListView.setAdapter(poiAdapter);
      mListView.setOnLoadMoreListener(this);
      mCall.setOnClickListener(this);
      mNavigation.setOnClickListener(this);
      mPoiClose.setOnClickListener(this);
      // Worked example: 1800 px content height and offsetDp 0 give a max offset of 1080 px.
      mScrollDownLayout.setMaxOffset((int) (ScreenUtils.getContentHeight(this) * mapHeightRatio) + ScreenUtils.dpToPx(this, offsetDp));
      mScrollDownLayout.setOnScrollChangedListener(scrollListener);
      // scrollStatus is set to OPENED here so that a later OPENED callback from the listener does
      // not scroll the camera by mapOffsetDp again.
      mScrollDownLayout.scrollToOpen();
      moveLocationButtonToOpened();
      scrollStatus = ScrollLayout.Status.OPENED;
      mFlLocation.setOnClickListener(this);
      mTextFoot.setOnClickListener(this::collapseScrollLayout);
      // RadioGroup.check sets the state without a click, so onRadioClicked does not run here; the
      // id is saved so an offline click can restore it.
      mRgPetro.check(R.id.rb_petro_all);
      checkedPetroId = mRgPetro.getCheckedRadioButtonId();
      mFlLocation.setVisibility(View.GONE);
      initMap();
    }
  }

  /**
   * Returns true for every item, so the menu treats any item as handled even when it is not the
   * back button.
   */
  boolean onToolbarItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.left_back_btn:
        finish();
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * The footer, shown when the panel is at EXIT, uses this to bring the panel back to its open
   * state.
   */
  void collapseScrollLayout(View view) {
    mScrollDownLayout.scrollToOpen();
  }

  public static void start(Activity context) {
    Intent intent = new Intent(context, RefuelActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e(TAG, "oncreate");
    // mapView is used right after super.onCreate, so the views must already be bound by then; the
    // map view must receive onCreate before its map is used in initMap.
    mapView.onCreate(savedInstanceState);
  }

  /**
   * Worked example with 1800 px content and a density of 3: x is 24 px and y is 1800 - 210 = 1590
   * px.
   */
  private void moveLocationButtonToExit() {
    mFlLocation.setVisibility(View.VISIBLE);
    locationBottomDp = 70;
    locationLeftDp = 8;
    ViewLayoutUtils.setPosition(mFlLocation, ScreenUtils.dpToPx(this, locationLeftDp), ScreenUtils.getContentHeight(this) - ScreenUtils.dpToPx(this, locationBottomDp));
  }

  /**
   * Uses half the content height, matching the open panel: with 1800 px and a density of 3, y is
   * 900 - 135 = 765 px.
   */
  private void moveLocationButtonToOpened() {
    locationLeftDp = 8;
    locationBottomDp = 45;
    mFlLocation.setVisibility(View.VISIBLE);
    ViewLayoutUtils.setPosition(mFlLocation, ScreenUtils.dpToPx(this, locationLeftDp), ScreenUtils.getContentHeight(this) / 2 - ScreenUtils.dpToPx(this, locationBottomDp));
  }

  /**
   * Used while the detail card is shown; with 1800 px content and a density of 3, y is 1800 - 498
   * = 1302 px.
   */
  private void moveLocationButtonToMiddle() {
    locationLeftDp = 8;
    locationBottomDp = 166;
    mFlLocation.setVisibility(View.VISIBLE);
    ViewLayoutUtils.setPosition(mFlLocation, ScreenUtils.dpToPx(this, locationLeftDp), ScreenUtils.getContentHeight(this) - ScreenUtils.dpToPx(this, locationBottomDp));
  }

  private void initMap() {
    // The map settings are applied only the first time, since later calls would re-register the
    // same listeners.
    if (aMap == null) {
      aMap = mapView.getMap();
      setupMapSettings();
    }
    // onPause stops and drops this tracker; onResume creates a new one and starts it.
    locationTracker = new CompassRotationListener(this);
    if (locationTracker != null) {
      locationTracker.start();
    }
  }

  /**
   * 设置一些amap的属性
   */
  private void setupMapSettings() {
    // With this activity as the location source and my-location enabled below, the map calls
    // activate and deactivate instead of locating by itself.
    aMap.setLocationSource(this);// 设置定位监听
    aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
    aMap.getUiSettings().setZoomPosition(1);
    aMap.setMyLocationEnabled(true);
    aMap.setOnMapClickListener(this);
    aMap.setOnMarkerClickListener(this);
    aMap.setInfoWindowAdapter(this);
    aMap.setOnCameraChangeListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
    // A tracker is rebuilt only when the map exists, so after an offline start nothing is created
    // here.
    if (locationTracker == null && aMap != null) {
      locationTracker = new CompassRotationListener(this);
    }
    if (locationTracker != null) {
      locationTracker.start();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (locationTracker != null) {
      locationTracker.stop();
      locationTracker.setMarker((Marker) null);
      locationTracker = null;
    }
    mapView.onPause();
    // deactivate destroys the location client and sets it to null, so the next activate builds and
    // starts a new one.
    deactivate();
    // The next fix after resume counts as a first fix again. It draws a new circle but starts no
    // new search.
    locating = false;
  }

  @Override
  protected void onDestroy() {
    mapView.onDestroy();
    // Usually already null, because onPause runs deactivate first; this covers a client that still
    // exists.
    if (locationClient != null) {
      locationClient.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    Log.e(TAG, "onLocationChanged");
    // Fixes that arrive after deactivate has cleared the listener are ignored.
    if (locationChangedListener == null || aMapLocation == null) {
      return;
    } else {
      if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
        userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Only the first successful fix after start or resume draws the overlays; only the very
        // first one also starts a search. Later fixes just move them.
        if (!locating) {
          locating = true;
          drawAccuracyCircle(userLatLng, aMapLocation.getAccuracy());
          addLocationMarker(userLatLng);
          if (locationTracker != null) {
            locationTracker.setMarker(locationMarker);
          }
          // userPoint is refreshed on every first fix after resume, so later pages and navigation
          // start from that point, but fixes in the else branch do not update it.
          boolean searched = userPoint != null;
          userPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
          Log.e(TAG_LOG, aMapLocation.getLatitude() + " " + aMapLocation.getLongitude());
          city = aMapLocation.getCity();
          if (!searched) {
            searchPoi(keyword, city, poiType);
          }
        } else {
          // Depends on the first branch having created accuracyCircle and locationMarker since the
          // last reset of locating.
          accuracyCircle.setCenter(userLatLng);
          accuracyCircle.setRadius(aMapLocation.getAccuracy());
          locationMarker.setPosition(userLatLng);
        }
      } else {
        // A failed fix is only logged; the screen stays as it was and the next fix is handled
        // normally.
        String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
        Log.e("AmapErr", errText);
      }
    }
  }

  protected void searchPoi(String keyword, String city, String poiType) {
    Log.e(TAG, "doSearchQuery");
    // Worked trace: with currentPage 0 and pageSize 10, the query asks for page 1 with ten items;
    // each load-more then asks for the next page.
    currentPage++;
    Log.e(TAG, "keyword " + keyword + " city " + city + " poitype " + poiType + " currentpage " + currentPage);
    poiQuery = new PoiSearch.Query(keyword, poiType, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
    poiQuery.setPageSize(pageSize);
    poiQuery.setPageNum(currentPage);
    if (userPoint != null) {
      poiSearch = new PoiSearch(this, poiQuery);
      poiSearch.setOnPoiSearchListener(this);
      // Limits results to 10000 metres around the user's point; the search is asynchronous and its
      // reply comes to onPoiSearched.
      poiSearch.setBound(new PoiSearch.SearchBound(userPoint, 10000, true));
      poiSearch.searchPOIAsyn();// 异步搜索
    } else {
      // Nothing is sent before the first fix, which runs this search: the page is not counted
      // and the progress dialog closes.
      currentPage--;
      stopProgressDialog();
    }
  }

  @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    Log.e(TAG, "activate");
    locationChangedListener = listener;
    if (locationClient == null) {
      locationClient = new AMapLocationClient(this);
      locationOption = new AMapLocationClientOption();
      locationClient.setLocationListener(this);
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      locationClient.setLocationOption(locationOption);
      locationClient.startLocation();
    }
  }

  /**
   * 停止定位
   */
  @Override
  public void deactivate() {
    Log.e(TAG, "deactivate");
    locationChangedListener = null;
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  /**
   * 绘制定位精度范围
   */
  private void drawAccuracyCircle(LatLng latlng, double radius) {
    CircleOptions circleOptions = new CircleOptions();
    circleOptions.strokeWidth(1f);
    circleOptions.fillColor(ACCURACY_FILL_COLOR);
    circleOptions.strokeColor(ACCURACY_STROKE_COLOR);
    circleOptions.center(latlng);
    circleOptions.radius(radius);
    // Each call adds a new circle to the map and keeps only the newest reference.
    accuracyCircle = aMap.addCircle(circleOptions);
  }

  /**
   * 往map上添加定位marker
   */
  private void addLocationMarker(LatLng latlng) {
    // Only the first call creates the marker; later calls leave an existing marker where it is,
    // and onLocationChanged moves it instead.
    if (locationMarker == null) {
      BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_navi_map_gps_locked));
      MarkerOptions option = new MarkerOptions();
      option.icon(des);
      option.anchor(0.5f, 0.5f);
      option.position(latlng);
      locationMarker = aMap.addMarker(option);
      locationMarker.setTitle(LOCATION_MARKER_TITLE);
    }
  }

  /**
   * poi详情面板显示控制的逻辑
   */
  private void setPoiDetailVisible(boolean visible) {
    // Showing the card also moves the location button to the middle position; hiding it leaves the
    // button where it was.
    if (visible) {
      mFlLocation.setVisibility(View.VISIBLE);
      moveLocationButtonToMiddle();
      mPoiDetail.setVisibility(View.VISIBLE);
    } else {
      mPoiDetail.setVisibility(View.GONE);
    }
  }

  /**
   * 判断点击的油站的品牌,并返回对应的图标索引.
   */
  private int getPetroIndex(String typeDes) {
    // Checks run in a fixed order and the first name found wins; an empty or null description, or
    // one with none of the names, gives 3.
    if (!TextUtils.isEmpty(typeDes)) {
      if (typeDes.contains(petroChinaName)) {
        return 0;
      } else if (typeDes.contains(petroTotalName)) {
        return 1;
      } else if (typeDes.contains(petroSinopecName)) {
        return 2;
      } else {
        return 3;
      }
    }
    return 3;
  }

  /**
   * 判断点击的油站的品牌,并返回对应的图标索引.
   */
  private int getPetroIndex(int index) {
    // Reads the activity's latest poiItems, which is also the list the current PoiMarkers was
    // built from, so index must lie within that page.
    if (poiItems != null) {
      if (poiItems.get(index).getTypeDes().contains(petroChinaName)) {
        return 0;
      } else if (poiItems.get(index).getTypeDes().contains(petroTotalName)) {
        return 1;
      } else if (poiItems.get(index).getTypeDes().contains(petroSinopecName)) {
        return 2;
      } else {
        return 3;
      }
    } else {
      return 3;
    }
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // Only markers created by PoiMarkers.addMarkers carry a PoiItem, so taps on the user's
    // location marker do nothing; returning true consumes the tap in every case.
    if (marker.getObject() != null) {
      setPoiDetailVisible(true);
      mScrollDownLayout.setVisibility(View.GONE);
      try {
        PoiItem mCurrentPoi = (PoiItem) marker.getObject();
        selectedPoint = mCurrentPoi.getLatLonPoint();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedPoint.getLatitude(), selectedPoint.getLongitude())));
        poiTel = mCurrentPoi.getTel();
        // Any marker highlighted earlier gets its normal icon back before the tapped one is
        // highlighted, so at most one marker is highlighted.
        if (previousMarker == null) {
          previousMarker = marker;
        } else {
          resetPreviousMarker();
          previousMarker = marker;
        }
        selectedMarker = marker;
        // The location icon is anchored at its bottom centre so its tip sits on the station,
        // unlike the centred normal icons.
        selectedMarker.setAnchor(0.5f, 1f);
        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), this.petroLocationIconRes[this.getPetroIndex(mCurrentPoi.getTypeDes())])));
        showPoiDetail(mCurrentPoi);
      } catch (Exception e) {

      }
    }
    return true;
  }

  private void showPoiDetail(PoiItem mCurrentPoi) {
    mPoiName.setText(mCurrentPoi.getTitle());
    mPoiAddress.setText(mCurrentPoi.getSnippet());
    mPoiDistance.setText(CommonUtils.formatDistance(mCurrentPoi.getDistance()));
    mPoiLabel.setText(CommonUtils.getGasBrandName(mCurrentPoi.getTypeDes(), this));
  }

  @Override
  public View getInfoContents(Marker arg0) {
    return null;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    return null;
  }


  @Override
  public void onPoiSearched(PoiResult result, int rCode) {
    Log.e(TAG, "onPoiSearched");
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {//检索结果
      if (result != null && result.getQuery() != null) {// 搜索poi的结果
        Log.e(TAG, "resulte is not null");
        // Replies whose query is not equal to the latest poiQuery are dropped, so a reply to an
        // older search cannot overwrite newer results.
        if (result.getQuery().equals(poiQuery)) {// 是否是同一条
          poiResult = result;
          poiItems = poiResult.getPois();// 取得当前页的poiitem数据
          List<SuggestionCity> suggestionCities = poiResult
              .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
          Log.e(TAG, "poiItems " + poiItems.toString() + "suggestcitys " + suggestionCities.toString());
          if (poiItems != null && poiItems.size() > 0) {
            stopProgressDialog();
            mapView.setVisibility(View.VISIBLE);
            mScrollDownLayout.setVisibility(View.VISIBLE);
            mFlLocation.setVisibility(View.VISIBLE);
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
            // The adapter gathers every page loaded so far, while the markers built below show
            // only this page's items.
            poiAdapter.addAll(poiItems);
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mListView.finishLoading();
            Log.e(TAG, "poiitems is not null ");
            for (int i = 0; i < poiItems.size(); i++) {
              Log.e(TAG, "getDistance" + poiItems.get(i).getDistance() + " " + currentPage);
            }
            setPoiDetailVisible(false);
            if (previousMarker != null) {
              resetPreviousMarker();
            }
            if (poiMarkers != null) {
              poiMarkers.removeMarkers();
            }
            // clear also removes the accuracy circle and the location marker, which is why a plain
            // location icon is added again at centerLatLng below.
            aMap.clear();
            poiMarkers = new PoiMarkers(aMap, poiItems);
            poiMarkers.addMarkers();
            // Fits all markers with 150 px padding, then recentres on the user at that zoom and
            // shifts by mapOffsetDp so the user is not hidden under the panel.
            poiMarkers.zoomToMarkers();
            centerLatLng = new LatLng(userPoint.getLatitude(), userPoint.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_navi_map_gps_locked))).position(centerLatLng));
            aMap.addCircle(new CircleOptions().center(new LatLng(userPoint.getLatitude(), userPoint.getLongitude())).radius(20000).strokeColor(Color.alpha(0)).fillColor(Color.argb(0, 0, 0, 0)).strokeWidth(2));
            aMap.moveCamera(CameraUpdateFactory.scrollBy(0, ScreenUtils.dpToPx(this, mapOffsetDp)));
          } else if (suggestionCities != null && suggestionCities.size() > 0) {
            stopProgressDialog();
            mListView.finishLoading();
            ToastUitl.showShort(R.string.no_more_result);
            showSuggestedCities(suggestionCities);
          } else {
            stopProgressDialog();
            // An empty page with nothing listed shows the empty view; with earlier pages still
            // listed, only the no-more-results toast appears.
            if (poiAdapter.getAll().size() == 0) {
              mListView.setVisibility(View.GONE);
              mEmptyView.setVisibility(View.VISIBLE);
              ToastUitl.showShort(R.string.no_result);
            } else {
              ToastUitl.showShort(R.string.no_more_result);
            }
            mListView.finishLoading();
            if (poiMarkers != null) {
              poiMarkers.removeMarkers();
            }
          }
        }
      } else {
        ToastUitl.showShort(R.string.no_data);
        mListView.finishLoading();
      }
    } else {
      stopProgressDialog();
      mListView.finishLoading();
      // A failed search shows the raw result code as its message.
      ToastUitl.showShort("" + rCode);
    }
  }

  private LatLng getNewCenterLatLng() {
    Log.e(TAG, "getNewCenterLatLng");
    double lat = userPoint.getLatitude();
    double lng = userPoint.getLongitude();
    android.graphics.Point point = aMap.getProjection().toScreenLocation(new LatLng(lat, lng));
    int x = point.x;
    // Picks the point a quarter of the content height below the user's screen position; for
    // example y 600 with 1800 px of content gives 1050.
    int y = point.y + ScreenUtils.getContentHeight(this) / 4;
    android.graphics.Point newPoint = new android.graphics.Point(x, y);
    LatLng newLatLng = aMap.getProjection().fromScreenLocation(newPoint);
    return newLatLng;
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  @Override
  public void onMapClick(LatLng latLng) {
    // While the detail card is open the panel is GONE, so map taps do not move it; otherwise a tap
    // moves it to EXIT.
    if (mScrollDownLayout.getVisibility() != View.GONE) {
      mScrollDownLayout.scrollToExit();
      mTextFoot.setVisibility(View.VISIBLE);
      mFlLocation.setVisibility(View.VISIBLE);
    }
  }

  private void showSuggestedCities(List<SuggestionCity> cities) {
    // Builds one message with a line for each suggested city, giving its name, city code and area
    // code.
    String infomation = "推荐城市\n";
    for (int i = 0; i < cities.size(); i++) {
      infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
          + cities.get(i).getCityCode() + "城市编码:"
          + cities.get(i).getAdCode() + "\n";
    }
    ToastUitl.showShort(infomation);
  }

  @Override
  public void onClick(View v) {
    // Taps that come too close together are dropped before any action runs.
    if (ClickUtils.isFastClick(v)) {
      return;
    }
    switch (v.getId()) {
      case R.id.call:
        String number = "";
        // Only the part before the first ';' is dialled; for example "123;456" gives "123".
        if (poiTel.contains(";")) {
          number = poiTel.substring(0, poiTel.indexOf(";"));
        } else {
          number = poiTel;
        }
        this.phoneNumber = number;
        if (StringUtil.isEmpty(number)) {
          ToastUitl.showShort("商家暂无联系方式");
          break;
        } else {
          DialogHelper.showDialog(this, "商家联系电话", number, "#4A90E2", "拨打", "取消", false, true, 17, 15, "#9094a2", "", false, true, this::callPhone, null);
        }
        break;
      case R.id.navigation:
        if (MapNavigator.hasMapApp()) {
          MapNavigator.showNavigationDialog(this, CoordinateUtil.toLatLng(userPoint), CoordinateUtil.toLatLng(selectedPoint), "2");
        } else {
          DialogHelper.showDialog(this, "", "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航", "", "重试", "取消", false, false, 13, 0, "", "#9094A2", true, true, null, null);
        }
        break;
      case R.id.poi_close:
        // Closing the card clears the selection, restores the highlighted marker and the list
        // panel, and then recentres the map and the location button for the panel's current
        // status.
        mPoiDetail.setVisibility(View.GONE);
        selectedPoint = null;
        poiTel = null;
        this.resetPreviousMarker();
        mScrollDownLayout.setVisibility(View.VISIBLE);
        moveCameraToPoi();
        updateLocationButton();
        break;
      case R.id.fl_location:
        // The icon set here stays until onCameraChangeFinish sees enough camera movement and swaps
        // it back.
        mGpsIcon.setImageResource(R.mipmap.icon_position_p);
        moveCameraToPoi();
        break;
    }
  }

  /**
   * Fits all POI markers, then recentres on the user. The panel offset is added only when the
   * panel is OPENED. Does nothing until some search has returned results.
   */
  private void moveCameraToPoi() {
    if (poiMarkers == null) {
      return;
    }
    poiMarkers.zoomToMarkers();
    if (mScrollDownLayout.getVisibility() == View.VISIBLE) {
      if (mScrollDownLayout.getCurrentStatus() == ScrollLayout.Status.OPENED) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, ScreenUtils.dpToPx(this, mapOffsetDp)));
      } else if (mScrollDownLayout.getCurrentStatus() == ScrollLayout.Status.EXIT) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
      }
    } else {
      aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
    }
  }

  /**
   * Statuses other than EXIT and OPENED leave the button where it is.
   */
  private void updateLocationButton() {
    ScrollLayout.Status currentStatus = mScrollDownLayout.getCurrentStatus();
    if (ScrollLayout.Status.EXIT.equals(currentStatus)) {
      moveLocationButtonToExit();
    } else if (ScrollLayout.Status.OPENED.equals(currentStatus)) {
      moveLocationButtonToOpened();
    }
  }

  @Override
  public void onLoadMore() {
    // Requests the next page with the current keyword, type and the city taken from the first
    // location fix.
    searchPoi(keyword, city, poiType);
  }

  /**
   * Served by the generated binder, which calls this for each of the four brand buttons.
   */
  @OnClick({R.id.rb_petro_all, R.id.rb_petro_chemical, R.id.rb_petro_china, R.id.rb_total})
  void onRadioClicked(RadioButton radioButton) {
    // Offline, or when the screen was opened offline, the previous choice is restored and no
    // search runs.
    if (!NetWorkUtils.isNetConnected(this) || poiAdapter == null) {
      ToastUitl.showShort(R.string.no_net);
      mRgPetro.check(checkedPetroId);
    } else {
      mGpsIcon.setImageResource(R.mipmap.icon_position_n);
      startProgressDialog();
      // Resetting currentPage to 0 and clearing the adapter makes the search below return page 1
      // as a fresh list.
      boolean checked = radioButton.isChecked();
      checkedPetroId = mRgPetro.getCheckedRadioButtonId();
      currentPage = 0;
      poiAdapter.clearAll();
      poiAdapter.notifyDataSetChanged();
      switch (radioButton.getId()) {
        case R.id.rb_petro_all:
          if (checked) {
            // Every brand sets an empty keyword, so only poiType filters the search; the type is
            // changed only when the tapped button ended up checked.
            keyword = "";
            poiType = "010101|010102|010110";
          }
          break;
        case R.id.rb_petro_chemical:
          if (checked) {
            keyword = "";
            poiType = "010101";
          }
          break;
        case R.id.rb_petro_china:
          if (checked) {
            keyword = "";
            poiType = "010102";
          }
          break;
        case R.id.rb_total:
          if (checked) {
            keyword = "";
            poiType = "010110";
          }
          break;
      }
      searchPoi(keyword, city, poiType);
    }
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    Log.e(TAG, "onCameraChange");
    cameraChangeCount++;
  }

  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {
    Log.e(TAG, "onCameraChangeFinish");
    // Worked example: five onCameraChange calls before a finish reach the threshold of 3 and swap
    // the icon; two calls do not.
    if (cameraChangeCount >= cameraChangeThreshold) {
      mGpsIcon.setImageResource(R.mipmap.icon_position_n);
    }
    // The count restarts after each finished camera move, so separate small moves never add up to
    // the threshold.
    cameraChangeCount = 0;
  }

  @Override
  public void onNavigate(LatLng poiPoint) {
    // Unlike the card's navigation button, which uses selectedPoint, a list row passes its own
    // point directly.
    if (MapNavigator.hasMapApp()) {
      MapNavigator.showNavigationDialog(this, CoordinateUtil.toLatLng(userPoint), poiPoint, "2");
    } else {
      DialogHelper.showDialog(this, "", "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航", "", "重试", "取消", false, false, 13, 0, "", "#9094A2", true, true, null, null);
    }
  }

  @Override
  public void onCall(String tel) {
    String number = "";
    // Same rule as the card's call button: only the text before the first ';' is used, and it is
    // saved for callPhone.
    if (tel.contains(";")) {
      number = tel.substring(0, tel.indexOf(";"));
    } else {
      number = tel;
    }
    phoneNumber = number;
    DialogHelper.showDialog(this, "商家联系电话", number, "#4A90E2", "拨打", "取消", false, true, 17, 15, "#9094a2", "", false, true, this::callPhone, null);
  }

  private void callPhone() {
    // Both permissions must be held to call at once; otherwise the request goes out with code 100
    // and the call is retried in onAllPermissionsGranted.
    if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE})) {
      PermissionUtils.showRationaleAndRequest(RefuelActivity.this, getString(R.string.permission_phone_tips), R.string.ok, R.string.no, requestCode, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});
    } else {
      CallUtils.callPhone(RefuelActivity.this, phoneNumber);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 100:
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Shows the guide dialog for the denied permissions; its button listener does nothing itself.
    PermissionUtils.showRationaleDialogWithListener(RefuelActivity.this, getString(R.string.permission_phone_guiding), R.string.goToSetting, R.string.no, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    }, perms);
  }

  @Override
  public void onAllPermissionsGranted() {
    // Dials the number saved by onClick or onCall before the permission request.
    CallUtils.callPhone(RefuelActivity.this, phoneNumber);
  }


  /**
   * 将之前被点击的marker置为原来的状态
   */
  private void resetPreviousMarker() {
    // With pageSize 10 the marker indexes are 0 to 9, and -1 for a marker not in the list also
    // takes the first branch.
    int i = poiMarkers.indexOf(previousMarker);
    if (i < 10) {
      previousMarker.setAnchor(0.5f, 0.5f);
      previousMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), this.petroIconRes[this.getPetroIndex(((PoiItem) previousMarker.getObject()).getTypeDes())])));
    } else {
      previousMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_marker_other_highlight)));
    }
    previousMarker = null;

  }

  /**
   * Holds the markers for one page of results; onPoiSearched builds a new one for each result set
   * after removing the old markers.
   */
  private class PoiMarkers {
    private AMap map;
    private ArrayList<Marker> markers = new ArrayList<Marker>();
    private List<PoiItem> items;

    public PoiMarkers(AMap map, List<PoiItem> items) {
      this.map = map;
      this.items = items;
    }

    /**
     * 地图上添加marker
     */
    public void addMarkers() {
      // Each marker gets its PoiItem as object, which onMarkerClick and resetPreviousMarker read
      // back.
      for (int i = 0; i < items.size(); i++) {
        Marker marker = map.addMarker(createMarkerOptions(i).anchor(0.5f, 0.5f));
        marker.setObject(items.get(i));
        markers.add(marker);
      }
    }

    /**
     * 移除地图上之前标记的marker
     */
    public void removeMarkers() {
      for (Iterator<Marker> iter = markers.iterator(); iter.hasNext(); ) {
        Marker marker = iter.next();
        marker.remove();
      }
    }

    public void zoomToMarkers() {
      if (items != null && items.size() > 0) {
        if (map != null) {
          LatLngBounds bounds = computeBounds();
          // The 150 is padding in pixels around the fitted bounds.
          map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        }
      }
    }

    /**
     * 根据所有marker的位置生成markerBounds
     */
    private LatLngBounds computeBounds() {
      // With a single item the bounds reduce to one point, so the camera zooms in on that station.
      LatLngBounds.Builder b = LatLngBounds.builder();
      for (int i = 0; i < items.size(); i++) {
        b.include(new LatLng(items.get(i).getLatLonPoint().getLatitude(), items.get(i).getLatLonPoint().getLongitude()));
      }
      return b.build();

    }

    /**
     * 创建marker的MarkerOptions选项
     */
    private MarkerOptions createMarkerOptions(int i) {
      // The icon is chosen from the marker's position in the page and from the brand index of the
      // same item.
      return new MarkerOptions().position(new LatLng(items.get(i).getLatLonPoint().getLatitude(), items.get(i).getLatLonPoint().getLongitude())).title(getTitle2(i)).snippet(getSnippet2(i)).icon(createMarkerIcon(i, getPetroIndex(i)));
    }

    protected String getTitle2(int i) {
      return items.get(i).getTitle();
    }

    protected String getSnippet2(int i) {
      return items.get(i).getSnippet();
    }

    /**
     * Linear search using Marker.equals; returns -1 when the marker is not in this page.
     */
    public int indexOf(Marker marker) {
      int index = -1;
      for (int i = 0; i < markers.size(); i++) {
        if (markers.get(i).equals(marker)) {
          index = i;
          break;
        }
      }
      return index;
    }

    /**
     * Returns null for an index outside the page instead of throwing.
     */
    public PoiItem getItem(int index) {
      if (index < 0 || index >= items.size()) {
        return null;
      }
      return items.get(index);
    }

    protected BitmapDescriptor createMarkerIcon(int index, int petroIndex) {
      // The first ten markers show brand icons; any marker at index 10 or more gets the generic
      // highlight icon.
      if (index < 10) {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(RefuelActivity.this.getResources(), RefuelActivity.this.petroIconRes[petroIndex]));
      } else {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(RefuelActivity.this.getResources(), R.mipmap.icon_marker_other_highlight));
      }
    }

  }

}
