/*
 * Lets the user pick a circular fence on an AMap map. The camera target is the fence centre, shown
 * by a pin kept at the middle of the view, and a typed value from 1 to 50 sets the radius in
 * kilometres. The first location fix after initMap, camera stops and PoiItem events from RxManager
 * all move the shared centre latLng and the drawn circle. Location fixes and camera stops also
 * start a reverse geocode, and its result fills the title text. Radius edits resize the circle and
 * zoom the camera to fit it. The confirm button copies centre, address and radius into the
 * activity's existing geofence bean or a new message bean, then opens the info screen.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.commons.baserx.RxManager;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.bean.CarFenceMessageBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceUniversalInfoActivity;
import com.fendatix.tspmobile.ui.mine.activity.SearchDestinationActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.FenceCircleEditView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as its own text, layout, camera, location and geocode listener, so all callbacks share the
 * fields below. They run after onCreateView has assigned the views and initMap has created aMap
 * and geocodeSearch.
 */
public class CarFenceRadiusFragment extends RxBaseFragment implements TextWatcher, View.OnLayoutChangeListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 视图
     */
    TextureMapView mapView;
    /**
     * 搜索地图文字
     */
    TextView titleText;
    /**
     * 半径edit
     */
    FenceCircleEditView radiusEdit;
    /**
     * 下一步button
     */
    TextView nextButton;
    /**
     * 最新中心点
     */
    private LatLng latLng;
    LinearLayout destinationInfoLayout;
    ImageView myLocationButton;
    LinearLayout rootLayout;
    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * 当前定位点
     */
    private LatLng currentLatLng;
    /**
     * False until the first location fix after initMap. Only that fix re-centres the camera,
     * marker and circle; later fixes only refresh currentLatLng.
     */
    private boolean locationReady;
    /**
     * 地址反查
     */
    private GeocodeSearch geocodeSearch;
    /**
     * 中心点bitMap
     */
    private BitmapDescriptor pinIcon;
    /**
     * 中心点标记
     */
    private Marker centerMarker;
    /**
     * Created on the first drawRadiusCircle call with the radius of that moment. After that only
     * its centre and radius are changed; it is not added again.
     */
    private Circle radiusCircle;
    /**
     * 半径范围
     */
    private int radiusMeters;
    /**
     * 圆圈颜色
     **/
    private int circleColor = Color.argb(51, 65, 222, 154);
    /**
     * 高度底部
     */
    private int screenHeight;
    /**
     * 布局高度阀值
     **/
    private int layoutThreshold;
    private final int minRadius = 100;
    /**
     * 动画
     */
    private ValueAnimator radiusAnimator = null;
    /**
     * 搜索地址结果集
     **/
    private int searchRequestCode = 101;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_fence_radius;
    }

    @Override
    protected void immersionInit() {

    }

    @Override
    protected boolean immersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // Shared by the centre marker and by the icon resets after a bounce or a geocode result.
        pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.purple_pin);
        mRxManager = new RxManager();
        initMap();
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // The map view gets onCreate with the saved state before initView calls initMap, which
        // reads getMap from it.
        mapView.onCreate(savedInstanceState);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        radiusEdit = (FenceCircleEditView) view.findViewById(R.id.et_radius);
        radiusEdit.setHint(R.string.radius_scope);
        nextButton = (TextView) view.findViewById(R.id.next);
        destinationInfoLayout = (LinearLayout) view.findViewById(R.id.ll_destination_info);
        myLocationButton = (ImageView) view.findViewById(R.id.myLocation);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
        // Runs only after every view field above is assigned, because initMap and initListeners
        // dereference them.
        initView();
        ButterKnife.bind(this, view);
        return view;
    }

    public static CarFenceRadiusFragment newInstance() {

        Bundle args = new Bundle();

        CarFenceRadiusFragment fragment = new CarFenceRadiusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ==================================================
     * 常量初始化
     * ==================================================
     */

    private void initListeners() {
        // The threshold is a third of the display height, e.g. 640 px on a 1920 px display.
        // onLayoutChange compares bottom shifts against it.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        layoutThreshold = screenHeight / 3;

        rootLayout.addOnLayoutChangeListener(this);
        // The payload of this event is cast to PoiItem. The subscription lasts until onDestroyView
        // clears mRxManager.
        mRxManager.on("updateCenterPoints", new Action1<Object>() {
            @Override
            public void call(Object o) {
                moveToPoi((PoiItem) o);
            }
        });
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyLocationClick(v);
            }
        });
        radiusEdit.addTextChangedListener(this);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchDestination(v);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });
    }

    final void onMyLocationClick(View v) {
        // isFastClick filters repeated taps. Running initMap again resets locationReady, so the
        // next location fix re-centres the map on the device.
        if (!ClickUtils.isFastClick(v)) {
            initMap();
        }
    }

    private void openSearchDestination(View v) {
        if (!ClickUtils.isFastClick(v)) {
            // Opens the destination search with its save flag off, using searchRequestCode 101.
            startActivityForResult(SearchDestinationActivity.newIntentWithSaveFlag(false), searchRequestCode);
        }
    }

    private void onConfirmClick(View v) {
        if (!ClickUtils.isFastClick(v)) {
            // Validation reads the raw text, not radiusMeters. Empty text shows one toast; 0 or
            // anything above 50 shows the 1–50 toast.
            if (TextUtils.isEmpty(radiusEdit.getText().toString().trim())) {
                ToastUitl.showShort("半径不能为空");
            } else if (Integer.parseInt(radiusEdit.getText().toString().trim()) > 50 || Integer.parseInt(radiusEdit.getText().toString().trim()) == 0) {
                ToastUitl.showShort("请输入1-50的整数");
            } else {
                // The host must be a CarFenceActivity. A non-null geofence from it is edited in
                // place with mode "0"; otherwise a new message bean of type "0" is built.
                CarFenceListItemBean.GeofencesBean bean = ((CarFenceActivity) getActivity()).getGeofence();
                if (bean != null) {
                    bean.geofence_mode = "0";
                    bean.center_address = titleText.getText().toString();
                    // The centre string is "lat,lng", taken from latLng, which holds the last
                    // camera target or location fix.
                    bean.center = latLng.latitude + "," + latLng.longitude;
                    // radiusMeters is whole kilometres times 1000, so dividing by 1000 gives back
                    // the typed value, e.g. 3000 → 3.
                    bean.radius = radiusMeters / 1000;
                    CarFenceUniversalInfoActivity.start(getActivity(), bean, "围栏详情", true);
                } else {
                    CarFenceMessageBean carFenceMessageBean = new CarFenceMessageBean();
                    carFenceMessageBean.type = "0";
                    carFenceMessageBean.centerAddress = titleText.getText().toString();
                    carFenceMessageBean.centerLatlon = latLng.latitude + "," + latLng.longitude;
                    // Same conversion as the edit branch, stored as a string, e.g. 12000 → "12".
                    carFenceMessageBean.radius = radiusMeters / 1000 + "";
                    CarFenceUniversalInfoActivity.start(getActivity(), carFenceMessageBean, "围栏基本信息", true);
                }
            }
        }
    }

    private void moveToPoi(PoiItem poiItem) {
        LatLng poiLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        // Only the camera and circle move here. The marker needs no update because it is pinned to
        // the view's pixel centre.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(poiLatLng));
        drawRadiusCircle(poiLatLng);
        titleText.setText(poiItem.getTitle());
    }

    /**
     * ==================================================
     * 地图相关方法
     * ==================================================
     */

    /**
     * 初始化各项参数并通知地图开始定位
     */
    private void initMap() {
        // The map, the geocoder and zoom level 14 are set up once. Later calls, such as from the
        // location button, only reapply setupMap and reset locationReady.
        if (aMap == null) {
            aMap = mapView.getMap();
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(14f);
            aMap.moveCamera(cameraUpdate);
        }
        setupMap();
        // Cleared last so the next onMyLocationChange treats its fix as the first one and
        // re-centres.
        locationReady = false;
    }

    /**
     * 设置地图的各个参数，包括缩放，定位等。
     */
    private void setupMap() {
        setupLocationStyle();
        aMap.setMyLocationEnabled(true);// 显示定位图标
        aMap.setOnMyLocationChangeListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * Approximates a circle of radius metres around center with 360 points, one per degree. A
     * degree of latitude is taken as π·6371000.79/180 ≈ 111195 m, and a degree of longitude as
     * that times cos(latitude). Returns null for a null center, which zoomToBounds ignores.
     */
    public List<LatLng> buildCircleVertices(LatLng center, int radius) {
        if (center == null) {
            return null;
        }
        double step = (2 * Math.PI) / 360;
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < 360; ++i) {
            // The local named lat holds the longitude: the cosine part of the offset over the
            // metres per degree of longitude at this latitude. For example, at i = 0 a 1000 m
            // radius on the equator adds 1000 / 111195 ≈ 0.008993°.
            double lat = radius * Math.cos(i * step) / (Math.cos(center.latitude * Math.PI / 180) * 6371000.79 * Math.PI / 180) + center.longitude;
            // The local named lng holds the latitude: the sine part over the metres per degree of
            // latitude. So at i = 90 a 1000 m radius adds about 0.008993°, and at i = 0 it adds
            // nothing.
            double lng = radius * Math.sin(i * step) / (Math.PI * 6371000.79 / 180) + center.latitude;
            // The arguments therefore arrive in the order LatLng expects, latitude then longitude.
            list.add(new LatLng(lng, lat));
        }
        return list;
    }

    /**
     * 设置定位图标的显示
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义系统定位蓝点
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi_map_gps_locked));
        // Color.alpha(0) is 0, a fully transparent colour. Together with the transparent fill, no
        // accuracy circle is drawn around the location icon.
        myLocationStyle.strokeColor(Color.alpha(0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // Location updates repeat every 10 s, and each one reaches onMyLocationChange.
        myLocationStyle.interval(10000L);//连续定位且定位时间间隔为10秒
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // Every fix refreshes currentLatLng, but only the first one after initMap moves the
            // map.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!locationReady) {
                locationReady = true;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                // When this callback runs on the main thread, the task posted with no delay runs
                // after it returns, once latLng has been assigned below. With no centre or a
                // radius of 0 it animates to zoom 15 over one second; otherwise it fits the
                // current circle around the device.
                AppApplication.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (latLng == null || radiusMeters <= 0) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15f);
                            aMap.animateCamera(cameraUpdate, 1000, null);
                        } else {
                            zoomToBounds(buildCircleVertices(currentLatLng, radiusMeters));
                        }
                    }
                }, 0);
                // The device position becomes the fence centre. updateCenterMarker reads
                // currentLatLng when it places the marker the first time.
                latLng = currentLatLng;
                updateCenterMarker();
                drawRadiusCircle(currentLatLng);
                // Looks up the address within 200 m; onRegeocodeSearched writes it into titleText.
                reverseGeocode(new LatLng(currentLatLng.latitude, currentLatLng.longitude));
            }
            Log.e("circle", "onMyLocationChange " + "定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
        } else {
            Log.e("circle", "定位失败");
        }
    }

    private void drawRadiusCircle(LatLng latLng) {
        // The circle is created with whatever radiusMeters holds, which is 0 until a radius has
        // been typed. Later radius changes arrive through setCircleRadius.
        if (radiusCircle == null) {
            radiusCircle = aMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radiusMeters)
                    .strokeColor(circleColor)
                    .fillColor(circleColor)
                    .strokeWidth(1));
        } else {
            radiusCircle.setCenter(latLng);
        }
    }

    private void setCircleRadius(int radiusMeters) {
        if (radiusCircle != null) {
            // Does nothing before the first drawRadiusCircle. A radius typed that early shows when
            // the circle is first drawn, because that draw reads radiusMeters.
            radiusCircle.setRadius(radiusMeters);
        }
    }

    /**
     * 反地理编码
     */
    private void reverseGeocode(LatLng latLng) {
        // The search radius here is 200 m, against 50 m for camera stops.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 更新中心点 Marker 并将其置于地图中央
     */
    private void updateCenterMarker() {
        if (centerMarker == null) {
            // Created once, at the device position, anchored at the centre of the icon.
            MarkerOptions markerOptions = new MarkerOptions().position(currentLatLng).icon(pinIcon).anchor(0.5f, 0.5f);
            centerMarker = aMap.addMarker(markerOptions);
        }
        // Pinning the marker to the view's pixel centre keeps it in the middle of the screen while
        // the map pans under it, so it marks the camera target. onLayoutChange calls this again
        // because the centre moves when the view size changes.
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    /**
     * ==================================================
     * Activity 生命周期
     * ==================================================
     */

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Reset so a recreated view re-centres on its first fix.
        locationReady = false;
        mapView.onDestroy();
        // Drops the updateCenterPoints subscription, so PoiItem events no longer reach this
        // fragment's views.
        mRxManager.clear();
        Log.e("test", "circle destory");
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Ending any bounce first snaps the marker back to the vertical centre before the
                // icon is reset.
                cancelMarkerBounce();
                if (centerMarker != null) {
                    centerMarker.setIcon(pinIcon);
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                // Removes the province, city and district names from the formatted address and
                // keeps the rest, e.g. "ProvinceCityDistrict Road 5" becomes " Road 5".
                String addressString = result.getRegeocodeAddress().getFormatAddress()
                        .replace(address.getProvince(), "")
                        .replace(address.getCity(), "")
                        .replace(address.getDistrict(), "");
                titleText.setText(addressString);
                // Moves the circle to the current latLng, the last camera target or location fix.
                drawRadiusCircle(latLng);
            } else {
                ToastUitl.showShort(R.string.no_result);
            }
        } else {
            handleGeocodeError(rCode);
        }
    }

    private void handleGeocodeError(int rCode) {
        // Only code 1804 shows the no-network toast. Any other failure code is ignored without a
        // message.
        switch (rCode) {
            case 1804:
                ToastUitl.showShort(getString(R.string.no_net));
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    private void startMarkerBounce() {
        // A running bounce is cancelled first, so two animators never move the marker at the same
        // time.
        if (radiusAnimator != null) {
            radiusAnimator.cancel();
            radiusAnimator = null;
        }

        // Animates the marker's y pixel from the view's vertical centre up 30 px and back, e.g.
        // 800 → 770 → 800 for a 1600 px map. The values are floats of the integer half-height.
        radiusAnimator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30, mapView.getHeight() / 2);
        radiusAnimator.setInterpolator(new DecelerateInterpolator());
        radiusAnimator.setDuration(150);
        // One reversed repeat plays the 150 ms rise and fall a second time backwards, about 300 ms
        // in all, and still ends at the centre.
        radiusAnimator.setRepeatCount(1);
        radiusAnimator.setRepeatMode(ValueAnimator.REVERSE);

        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float yAxis = (Float) animation.getAnimatedValue();
                centerMarker.setPositionByPixels(mapView.getWidth() / 2, Math.round(yAxis));
            }
        });

        radiusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on a normal finish and also after end() or cancel(), so the pin icon is
                // restored on every path.
                centerMarker.setIcon(pinIcon);
            }
        });

        radiusAnimator.start();
    }

    private void cancelMarkerBounce() {
        if (radiusAnimator != null && radiusAnimator.isRunning()) {
            // end() jumps to the final value, the vertical centre, and runs the end listener. An
            // animator that has already finished is left alone.
            radiusAnimator.end();
        }
    }

    /**
     * ==================================================
     * 地图拖动回调
     * ==================================================
     */

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Each camera step slides the info panel down by twice its height. showDestinationInfo
        // brings it back when the move finishes.
        hideDestinationInfo();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target becomes the fence centre used by confirm, radius edits and geocode
        // results.
        latLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

        LatLonPoint cameraPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Looks up the address within 50 m of the target; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(cameraPoint, 50, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

        if (centerMarker != null) {
            // The bounce runs only once the marker exists, which is after the first location fix.
            startMarkerBounce();
        }
        showDestinationInfo();
    }

    /**
     * ==================================================
     * 顶部半径变化
     * ==================================================
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Derives radiusMeters from the text as whole kilometres times 1000. Empty text or a
        // single "0" gives 0 and restores the hint.
        if (StringUtil.isEmpty(radiusEdit.getText().toString().trim())) {
            radiusMeters = 0;
            radiusEdit.setHint(R.string.radius_scope);
        } else if (radiusEdit.getText().toString().startsWith("0")) {
            if (radiusEdit.getText().toString().length() == 1) {
                radiusMeters = 0;
                radiusEdit.setHint(R.string.radius_scope);
            } else {
                // One leading zero is dropped before parsing, e.g. "07" → 7 → 7000 m. Only one
                // zero is removed, so "007" parses "07" and also gives 7000 m.
                radiusMeters = Integer.parseInt(radiusEdit.getText().toString().trim().substring(1)) * 1000;
                radiusEdit.setHint("");
            }
        } else {
            radiusEdit.setHint("");
            // Values above 50 return early and leave radiusMeters, the circle and the camera
            // unchanged, e.g. typing "51" after "5" keeps 5000 m.
            if (Integer.parseInt(radiusEdit.getText().toString().trim()) > 50) {
                return;
            }
            radiusMeters = Integer.parseInt(radiusEdit.getText().toString().trim()) * 1000;
        }
        // Resizes the circle, then fits the camera to a ring of that radius around the centre.
        // buildCircleVertices returns null while latLng is still null, and zoomToBounds then does
        // nothing.
        setCircleRadius(radiusMeters);
        zoomToBounds(buildCircleVertices(latLng, radiusMeters));
    }

    /**
     * 辅助函数，根据一系列的经纬度点获得相机的可视范围，并将相机移动至可视范围。
     *
     * @param points
     */
    public void zoomToBounds(List<LatLng> points) {
        // Needs at least one point and an existing map; otherwise the call does nothing.
        if (points != null && points.size() > 0 && aMap != null) {
            LatLngBounds bounds = boundsOf(points);
            // Animates over one second to the bounds, with 100 px of padding on each side.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 1000, null);
        }
    }

    private LatLngBounds boundsOf(List<LatLng> points) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            boundsBuilder.include(new LatLng(points.get(i).latitude, points.get(i).longitude));
        }
        return boundsBuilder.build();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void hideDestinationInfo() {
        Log.e("circle", destinationInfoLayout.getHeight() + "hide");
        // Uses the panel's current height, so a panel not laid out yet (height 0) does not move.
        ObjectAnimator move = ObjectAnimator.ofFloat(destinationInfoLayout, "TranslationY", destinationInfoLayout.getHeight() * 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(move);
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    private void showDestinationInfo() {
        Log.e("circle", destinationInfoLayout.getHeight() + "show");
        ObjectAnimator move = ObjectAnimator.ofFloat(destinationInfoLayout, "TranslationY", 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(move);
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        System.out.println(oldLeft + " " + oldTop + " " + oldRight + " " + oldBottom);
        System.out.println(left + " " + top + " " + right + " " + bottom);
        // Zero bottoms are skipped, so the first layout pass is ignored. A drop in bottom larger
        // than layoutThreshold hides the host toolbar, and a rise of the same size shows it again.
        // Both branches re-centre the marker for the new view size.
        if ((oldBottom != 0 && bottom != 0 && oldBottom - bottom > layoutThreshold)) {
            updateCenterMarker();
            ((CarFenceActivity) getActivity()).setToolbarVisible(false);
        } else if ((oldBottom != 0 && bottom != 0 && bottom - oldBottom > layoutThreshold)) {
            updateCenterMarker();
            ((CarFenceActivity) getActivity()).setToolbarVisible(true);
        }
    }
}
