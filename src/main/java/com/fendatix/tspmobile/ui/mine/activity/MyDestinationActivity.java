/*
 * Screen for choosing a destination on an AMap map and sending it to a vehicle. The user can tap a
 * map POI or pick a place from a search screen; either choice moves one shared marker, pans the
 * camera and slides an info panel up from below the screen. Tapping a POI starts a reverse-geocode
 * whose callback fills in the address. The shared destination fields (coordinates, title, address)
 * are later read by the confirm dialog and sent as a request map through the presenter. The
 * presenter reports back to this class through the loading, error and result callbacks.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ServiceCommitContract;
import com.fendatix.tspmobile.ui.mine.model.MineTokenRemote;
import com.fendatix.tspmobile.ui.mine.presenter.RescueSubmitPresenter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

import java.util.HashMap;
import java.util.Map;

public class MyDestinationActivity extends DABaseActivity<RescueSubmitPresenter, MineTokenRemote>
implements AMap.OnMarkerClickListener
        , AMap.OnMyLocationChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener, ServiceCommitContract.ServiceCommitView {

    /**
     * Created once in setupMap together with geocodeSearch; later calls reuse both.
     */
    private AMap aMap;
    private PoiItem selectedPoi;
    private LatLng currentLatLng;
    private LatLng destinationLatLng;
    private String destinationTitle;
    private String destinationAddress;
    private Marker destinationMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Holds the delayed zoom posted on the first location fix, so onDestroy can remove it from the
     * main handler.
     */
    private Runnable pendingZoom;
    /**
     * False until the first location fix after setupMap; while false, the next fix re-centres the
     * camera.
     */
    private boolean cameraCentered;

    /**
     * 初始化请求
     */
    private final int modeNone = 0;
    /**
     * 搜索上车目的地请求
     */
    private final int modeSearch = 1;


    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.destination)
    TextView mDestination;
    @Bind(R.id.myLocation)
    ImageView mMyLocation;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_destination_info)
    LinearLayout mLlDestinationInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_destination;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.my_destination);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemSelected);
        setClickListeners();
        setupInfoPanelOffset();
    }

    boolean onMenuItemSelected(MenuItem item) {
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
     * Hides the panel before its first frame. The height is only known after layout, so the offset
     * is set in a pre-draw callback. For example, a height of 120 gives a translationY of 240.
     */
    private void setupInfoPanelOffset() {

        mLlDestinationInfo.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Hide the info panel below the screen once its height is known.
                        // The listener is removed so this runs only once.

                        mLlDestinationInfo.getViewTreeObserver().removeOnPreDrawListener(this);

                        mLlDestinationInfo.setTranslationY(mLlDestinationInfo.getHeight() * 2);

                        // Returning false cancels this one draw pass, so the panel is never drawn
                        // for a frame at its visible position.
                        return false;
                    }
                });
    }

    private void setClickListeners() {
        mMyLocation.setOnClickListener(this::onLocateClick);
        mRlSearch.setOnClickListener(this::onSearchClick);
        mDestination.setOnClickListener(this::onDestinationClick);
    }

    /**
     * Called by the locate button: re-runs setupMap, which resets cameraCentered so the next
     * location fix centres the camera again.
     */
    final void onLocateClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        setupMap();
    }

    void onSearchClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        // The request code modeSearch (1) is the code onActivityResult matches to route the picked
        // POI to handleSearchResult.
        startActivityForResult(SearchDestinationActivity.newIntent(), modeSearch);

    }

    void onDestinationClick(View view) {
        if (ClickUtils.isFastDoubleClick(view))
            return;

        confirmSend();
    }

    public static void start(Activity from) {
        final Intent starter = new Intent(from, MyDestinationActivity.class);
        from.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so its binding must already exist by then.
        // The AMap MapView needs its own onCreate before getMap is called in setupMap.
        mapView.onCreate(savedInstanceState);
        setupMap();

    }


    /**
     * Idempotent setup. The first call gets the map and wires the geocoder to this activity, and
     * every call re-applies the map configuration. For example, after the locate button, the
     * camera zoom is reset to 14 and the next fix re-centres.
     */
    private void setupMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        configureMap();
        cameraCentered = false;
    }

    private void configureMap() {
        applyLocationStyle();
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnPOIClickListener(this);
        // Starting zoom of 14; the first location fix later animates it to 15.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(14f);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case modeSearch:
                    handleSearchResult(data);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Reads the PoiItem that the search screen put under the key "PoiItem". A POI with an empty
     * title is ignored silently, while a missing POI shows the invalid-address toast.
     */
    private void handleSearchResult(@NonNull Intent data) {
        selectedPoi = data.<PoiItem>getParcelableExtra("PoiItem");
        if (selectedPoi != null) {
            if (!TextUtils.isEmpty(selectedPoi.getTitle())) {
                destinationTitle = selectedPoi.getTitle();
                destinationAddress = selectedPoi.getSnippet();
                mTvTitle.setText(selectedPoi.getTitle());
                mTvAddress.setText(selectedPoi.getSnippet());
                destinationLatLng = new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                showMarker(destinationLatLng,R.drawable.icon_loaction_choose);
                focusOn(destinationLatLng);
                // An exact translationY of height*2 means the panel is still in its hidden
                // position, so it is only animated in when it is not already shown.
                if (mLlDestinationInfo.getTranslationY() == mLlDestinationInfo.getHeight() * 2)
                    slideInfoPanel(true);
            }
        } else {
            ToastUitl.showShort("您选择的地址无效，不能发送到车");
        }
    }

    /**
     * Also places the marker, then pans smoothly without changing the zoom.
     */
    private void focusOn(LatLng latLng) {
        showMarker(latLng,R.drawable.icon_loaction_choose);
        aMap.animateCamera(CameraUpdateFactory
                .changeLatLng(latLng));
    }

    private void applyLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi_map_gps_locked));
        locationStyle.strokeColor(Color.alpha(0));
        locationStyle.strokeWidth(1.f);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // A location update interval of 10000 ms, so after the first fix onMyLocationChange runs
        // again about every ten seconds.
        locationStyle.interval(10000);
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed zoom so it cannot run against the map after mapView.onDestroy.
        if (pendingZoom != null)
            AppApplication.getMainHandler().removeCallbacks(pendingZoom);
        mapView.onDestroy();
        cameraCentered = false;
        super.onDestroy();
    }

    /**
     * Keeps a single destination marker. After the first call only its position changes, so
     * resource takes effect only when the marker is created. The anchor (0.5, 1) puts the icon's
     * bottom centre on the point.
     */
    private void showMarker(LatLng position, int resource) {
        if (destinationMarker != null)
            destinationMarker.setPosition(position);
        else {
            final BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), resource));
            final MarkerOptions op = new MarkerOptions();
            op.icon(des);
            op.anchor(.5f, 1f);
            op.position(position);
            destinationMarker = aMap.addMarker(op);
        }
    }


    @Override
    public void onMyLocationChange(Location location) {
        /*
         * 设置当前定位蓝点为屏幕中点
         */
        if (location != null) {
            // Always stores the latest position, even when the camera is not moved.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix after setupMap moves the camera. It jumps at once to the
            // position; 1500 ms later the zoom animates to 15 over 1000 ms. Later fixes skip this
            // branch.
            if (!cameraCentered) {
                cameraCentered = true;
                aMap.moveCamera(CameraUpdateFactory
                        .changeLatLng(currentLatLng));
                AppApplication.getMainHandler().postDelayed(pendingZoom = new Runnable() {
                    @Override
                    public void run() {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15f);
                        aMap.animateCamera(cameraUpdate, 1000, null);
                    }
                }, 1500);
            }
            // 定位回调监听
            Log.e("amap",
                    "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: "
                            + location.getLongitude());
        } else {
            Log.e("amap", "定位失败");
        }

    }


    @Override
    public void onPOIClick(Poi poi) {
        // The address is cleared here and only filled once the asynchronous reverse-geocode
        // succeeds in onRegeocodeSearched, so a send before that carries an empty address.
        destinationLatLng = poi.getCoordinate();
        destinationTitle = poi.getName();
        destinationAddress = "";
        showMarker(destinationLatLng,R.drawable.icon_loaction_choose);
        reverseGeocode(destinationLatLng);
        aMap.animateCamera(CameraUpdateFactory
                .changeLatLng(destinationLatLng));
        if (mLlDestinationInfo.getTranslationY() == mLlDestinationInfo.getHeight() * 2)
            slideInfoPanel(true);
    }

    private void reverseGeocode(LatLng latlng) {
        // Searches within a radius of 200 around the tapped point, with the point given in AMap's
        // own coordinate type "autonavi".
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latlng.latitude, latlng.longitude), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 面板状态 true显示 false隐藏
     */
    private void slideInfoPanel(boolean state) {
        // Animates between 0 (fully shown) and height*2 (the hidden offset set in
        // setupInfoPanelOffset) over 200 ms.
        ObjectAnimator topMoveAnim = ObjectAnimator
                .ofFloat(mLlDestinationInfo, "TranslationY", state ?
                        0
                        : mLlDestinationInfo.getHeight() * 2);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(topMoveAnim);
        set.setDuration(200);
        set.start();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map keeps its default marker
        // handling.
        return false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a success code with a non-null formatted address updates the panel. The title text
        // is also set here, because onPOIClick changes destinationTitle but not mTvTitle.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                destinationAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                mTvAddress.setText(destinationAddress);
                mTvTitle.setText(destinationTitle);
            }
        } else {
            showGeocodeError(rCode);
        }
    }

    private void showGeocodeError(int errorCode) {
        switch (errorCode) {
            // Error code 1804 shows the no_net string; every other failure code is ignored without
            // a message.
            case 1804:
                ToastUitl.showShort(getString(R.string.no_net));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void showLoading(String loaddingMsg) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Also closes the progress dialog, because a failed request may not be followed by
        // stopLoading.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showResult(String msg) {
        // Shows a fixed success text; the presenter's message is not displayed.
        ToastUitl.showShort("发送成功");
    }

    /**
     * Asks for confirmation first; only the positive button submits, and no handler is given for
     * the other button. The request reads the destination fields current at the time of the click,
     * not when the dialog opened.
     */
    private void confirmSend() {
        DialogHelper.showDialog(this
                , ""
                , "确认将该地址发送到车吗"
                , ""
                , "确定"
                , "取消"
                , false
                , false
                , 16
                , 0
                , "#9094A2"
                , ""
                , false
                , true
                , new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // The user code and VIN come from values stored in AppConstants. The
                        // destination title is passed as "address" and the formatted address as
                        // "addressName".
                        mPresenter.submitServiceCommit(buildRequestParams(
                                AppConstants.currentValueAlt
                                , AppConstants.cachedString
                                , String.valueOf(destinationLatLng.longitude)
                                , String.valueOf(destinationLatLng.latitude)
                                , destinationTitle
                                , destinationAddress));
                    }
                }, null);
    }

    /**
     * Builds a fresh map for each request. Coordinates are sent as decimal strings, for example
     * the longitude 116.4 becomes "116.4".
     */
    private Map<String, Object> buildRequestParams(String userCode, String vinCode, String longitude, String latitude, String address, String addressName) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("VINCode", vinCode);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("address", address);
        params.put("addressName", addressName);
        return params;
    }
}
