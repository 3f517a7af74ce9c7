/*
 * Lets the user draw a circular fence on an AMap map: the camera center, marked by a pin fixed at
 * the view center, is the fence center, and the radius field sets its size in kilometres. The
 * first location fix, a PoiItem posted over RxManager, or a finished camera move updates the
 * center and redraws the circle; a fix or camera stop also starts a reverse geocode whose callback
 * fills the title. Typing a radius resizes the circle and fits the camera to 360 computed
 * perimeter points. Confirming passes center, address and radius to an edit or create screen.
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
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.fendatix.tspmobile.util.view.FastClickUtil;
import com.fendatix.tspmobile.rxapp.BaseRxFragment;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceUniversalInfoActivity;
import com.fendatix.tspmobile.ui.mine.activity.SearchDestinationActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 圈选围栏
 */
public class CircleSelectPageFragment extends BaseRxFragment implements
        TextWatcher, //设置半径
        View.OnLayoutChangeListener,
        AMap.OnCameraChangeListener, //移动地图
        AMap.OnMyLocationChangeListener, //高德地图
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Filled by the generated ViewBinder after initView has run; it only shows or hides the
     * kilometre label beside the radius field.
     */
    @Bind(R.id.tv_killometer)
    TextView mTvKillometer;

    /**
     * Created once in initMap with this fragment as listener, so both reverse-geocode queries
     * report to onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;//逆地理编码

    private AMap aMap;
    private BitmapDescriptor pinIcon;
    /**
     * Created lazily by updateCenterMarker and kept at the map view's center pixel, so it marks
     * whatever point the camera stops on.
     */
    private Marker centerMarker;
    /**
     * Set on the first location fix and on every camera stop; read by onConfirmClick and by the
     * radius zoom.
     */
    private LatLng centerLatLng;//地图中心点
    private Circle circle;
    private int screenHeight;//屏幕像素高度
    /**
     * A third of the screen height, e.g. 640 px on a 1920 px screen; onLayoutChange reads a
     * bottom-edge shift larger than this as the keyboard opening or closing.
     */
    private int halfScreenHeight;
    private final int maxRadius = 100;
    private LatLng myLatLng;//用户位置
    /**
     * initMap resets this to false so the next location fix recenters the map as a first fix does.
     */
    private boolean firstLocate;//是否已完成首次定位

    TextureMapView mapView;
    TextView titleView;
    EditText radiusEdit;
    TextView nextButton;
    LinearLayout destinationInfoLayout;
    ImageView locationButton;
    LinearLayout rootLayout;

    private ValueAnimator bounceAnimator = null;
    /**
     * Fence radius in metres, derived from the kilometres typed in radiusEdit; 0 when the field is
     * empty or just "0".
     */
    private int radius = 0;
    /**
     * About 20% opaque (0x33 of 0xFF); drawCircle uses it for both stroke and fill.
     */
    private int fillColor = Color.argb(0x33, 0x41, 0xDE, 0x9A);//围栏填充颜色
    /**
     * Request code for the destination search activity started by onSearchClick.
     */
    private int requestCode = 101;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CircleSelectPageFragment fragment = this;
        View view = inflater.inflate(fragment.getLayoutResource(), container, false);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // The map view needs onCreate with the saved state before initView calls getMap.
        mapView.onCreate(savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        radiusEdit = (EditText) view.findViewById(R.id.et_radius);
        radiusEdit.setHint(R.string.radius_scope);
        nextButton = (TextView) view.findViewById(R.id.next);
        destinationInfoLayout = (LinearLayout) view.findViewById(R.id.ll_destination_info);
        locationButton = (ImageView) view.findViewById(R.id.myLocation);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
        // initView runs before ButterKnife.bind, so mTvKillometer is still unbound here; it is
        // only used later, from onTextChanged.
        fragment.initView();
        ButterKnife.bind(fragment, view);
        return view;
    }

    public static CircleSelectPageFragment newInstance() {
        Bundle args = new Bundle();
        CircleSelectPageFragment fragment = new CircleSelectPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.purple_pin);
        // onDestroyView clears this manager's subscriptions.
        mRxManager = new RxManager();
        // Clearing these makes initMap fetch the map again and lets drawCircle and
        // updateCenterMarker add fresh overlays for this view.
        aMap = null;
        circle = null;
        centerMarker = null;
        initMap();
        setListeners();
    }

    private void setListeners() {
        //测算屏幕像素高度
        WindowManager wm = this.getActivity().getWindowManager();
        screenHeight = wm.getDefaultDisplay().getHeight();
        halfScreenHeight = screenHeight / 3;
        rootLayout.addOnLayoutChangeListener(this);
        // Another screen posts a PoiItem under this event name; the payload is cast to PoiItem and
        // the map moves to it.
        mRxManager.on("updateCenterPoints", new Action1<Object>() {
            @Override
            public void call(Object item) {
                moveToPoi(((PoiItem) item));
            }
        });
        // Each click handler first asks FastClickUtil, so rapid repeated taps are ignored.
        locationButton.setOnClickListener(v -> onLocationClick(v));
        radiusEdit.addTextChangedListener(this);
        titleView.setOnClickListener(v -> onSearchClick(v));
        nextButton.setOnClickListener(v -> onConfirmClick(v));
    }

    final void onLocationClick(View v) {
        // Re-running initMap clears firstLocate, so the next location fix pans back to the user
        // and moves the circle there.
        if (!FastClickUtil.isFastClick(v))
            initMap();
    }

    private void onSearchClick(View v) {
        if (!FastClickUtil.isFastClick(v)) {
            // 搜索目的地
            startActivityForResult(SearchDestinationActivity.createIntent(false), requestCode);
        }
    }

    private void onConfirmClick(View v) {
        if (!FastClickUtil.isFastClick(v)) {
            // Trimmed text is checked in order: empty shows one toast, 1 to 50 continues, 0 or
            // above 50 shows the range toast.
            if (TextUtils.isEmpty(radiusEdit.getText().toString().trim())) {
                ToastUitl.showShort("半径不能为空");
            } else if (Integer.parseInt(radiusEdit.getText().toString().trim()) <= 50 && Integer.parseInt(radiusEdit.getText().toString().trim()) != 0) {
                // The host must be a CarFenceActivity; a non-null geofence means an existing fence
                // is being edited.
                CarFenceListItemBean.GeofencesBean item = ((CarFenceActivity) getActivity()).getGeofence();
                if (item != null) {//修改的逻辑
                    item.geofence_mode = "0";//圈选方式
                    item.center_address = titleView.getText().toString();//中心位置地址
                    item.center = centerLatLng.latitude + "," + centerLatLng.longitude;//中心点坐标
                    // radius holds metres, so dividing by 1000 gives back the whole kilometres
                    // typed, e.g. 12000 becomes 12.
                    item.radius = radius / 1000;//半径
                    CarFenceUniversalInfoActivity.startForEdit(getActivity(), item, "围栏详情", true);
                } else {//新增的逻辑
                    CarFenceMessageBean bean = new CarFenceMessageBean();
                    bean.type = "0";
                    bean.centerAddress = titleView.getText().toString();//中心位置地址
                    bean.centerLatlon = centerLatLng.latitude + "," + centerLatLng.longitude;
                    // Same metres-to-kilometres conversion as the edit path, stored as text.
                    bean.radius = "" + radius / 1000;//半径
                    CarFenceUniversalInfoActivity.startForCreate(getActivity(), bean, "围栏基本信息", true);
                }
            } else {
                ToastUitl.showShort("请输入1-50的整数");
            }
        }
    }

    private void moveToPoi(PoiItem poiItem) {
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        // Pans to the place, moves the circle there and shows the place's name as the title.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        drawCircle(latLng);
        titleView.setText(poiItem.getTitle());
    }

    private void initMap() {
        //初始化地图
        if (aMap == null) {
            // Map and geocoder are created once per view; later calls only reapply the map setup.
            aMap = mapView.getMap();
            geocodeSearch = new GeocodeSearch(this.getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        setupMap();

        // Cleared after setup so the next onMyLocationChange treats its fix as the first.
        firstLocate = false;
    }

    private void setupMap() {
        //设置定位地点样式
        setLocationStyle();

        //开启定位
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(this);

        //无缩放控制按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Camera callbacks drive the panel slide and the reverse geocode on each stop.
        aMap.setOnCameraChangeListener(this);


        // After one second: with no center yet, zoom to level 15; otherwise fit the camera around
        // a circle of the current radius at the user's location.
        AppApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (centerLatLng == null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15);
                    aMap.animateCamera(cameraUpdate);
                } else {
                    zoomToPoints(calculateCirclePoints(myLatLng, radius));
                }
            }
        }, 1000);
    }

    /**
     * 计算围栏圆周上的点
     */
    public List<LatLng> calculateCirclePoints(LatLng center, int radius) {
        // A null center yields null, which zoomToPoints skips.
        if (center == null)
            return null;
        // One degree in radians, so the loop produces 360 points, one per degree.
        double degreeInterval = Math.PI * 2 / (double) 360;
        // Earth circumference in metres, about 40,030,179 m, so one degree of latitude spans about
        // 111,195 m.
        double x = 0.0, y = 0.0, twoPiR = Math.PI * 6371000.79 * 2;
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < 360; i++) {
            // Offsets in metres east (x) and north (y) for this angle.
            x = radius * Math.cos(i * degreeInterval);
            y = radius * Math.sin(i * degreeInterval);
            // East offsets are divided by the length of a longitude degree at this latitude; e.g.
            // radius 1000 m at i = 0 adds about 0.009 degrees on the equator and about 0.018 at 60
            // degrees latitude.
            double newX = x / (twoPiR * Math.cos(center.latitude * Math.PI
                    / 180) / 360) + center.longitude;
            // North offsets use the fixed length of a latitude degree.
            double newY = y / (twoPiR / 360) + center.latitude;
            points.add(new LatLng(newY, newX));
        }
        return points;
    }

    private void setLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi_map_gps_locked));
        // Alpha-0 stroke and fill hide the accuracy ring so only the location icon shows; interval
        // asks for an update every 10000 ms.
        locationStyle.strokeColor(Color.alpha(0));
        locationStyle.strokeWidth(1f);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.interval(10000);
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // myLatLng is refreshed on every fix, but the map only reacts to the first fix after
            // initMap.
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!firstLocate) {
                firstLocate = true;
                centerLatLng = myLatLng;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLatLng));
                updateCenterMarker();
                drawCircle(myLatLng);
                // Looks up the address of the first fix; the title is set in onRegeocodeSearched.
                reverseGeocode(new LatLng(myLatLng.latitude, myLatLng.longitude));
            }
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
        } else {
            Log.e("amap", "定位失败");
        }
    }

    //画圆
    private void drawCircle(LatLng latLng) {
        // The circle is added once with the radius at that moment; afterwards this only moves its
        // center and setCircleRadius changes its size.
        if (circle == null) {
            circle = aMap.addCircle(new CircleOptions().
                    center(latLng).
                    radius(radius).
                    strokeColor(fillColor).
                    fillColor(fillColor).strokeWidth(1f));
        } else {
            circle.setCenter(latLng);
        }
    }

    //设置圆半径
    private void setCircleRadius(int radius) {
        // Does nothing until drawCircle has created the circle.
        if (circle != null) {
            circle.setRadius(radius);
        }
    }


    private void reverseGeocode(LatLng latLng) {
        // Asks for the address within 200 m of the point; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void updateCenterMarker() {
        if (centerMarker == null) {
            // Waits until a location fix has set myLatLng, which is the first position of the
            // marker.
            if (myLatLng == null)
                return;
            MarkerOptions options = new MarkerOptions().position(myLatLng).icon(pinIcon).anchor(0.5f, 0.5f);
            centerMarker = aMap.addMarker(options);
        }
        // Positioned by screen pixel rather than coordinate, so the pin stays at the view center
        // while the map pans beneath it.
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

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
        firstLocate = false;
        // Ending the bounce before the map is destroyed stops its update listener from moving the
        // marker afterwards.
        cancelMarkerBounce();
        mapView.onDestroy();
        mRxManager.clear();
        Log.e("test", "circle destory");
        super.onDestroyView();
        // Unbinding sets mTvKillometer to null through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // Success also needs a non-null result, address and formatted address; otherwise the
            // no-result toast shows.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // An arriving address stops any bounce and restores the pin icon.
                cancelMarkerBounce();
                if (centerMarker != null)
                    centerMarker.setIcon(pinIcon);
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Removes the province, city and district names from the formatted address, so the
                // title keeps only the finer part such as the street.
                String desc = formatAddress.replace(address.getProvince(), "").//标题省去省市区
                        replace(address.getCity(), "").replace(address.getDistrict(), "");
                titleView.setText(desc);
                // Moves the circle to the center that was just geocoded.
                drawCircle(centerLatLng);
            } else {
                ToastUitl.showShort(R.string.no_result);
            }
        } else {
            handleGeocodeError(i);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private void handleGeocodeError(int errorCode) {
        switch (errorCode) {
            // Code 1804 shows the no-network message; any other error code is silent.
            case 1804:
                ToastUitl.showShort(getString(R.string.no_net));
                break;
            default:
                break;
        }
    }

    private void startMarkerBounce() {
        // A running bounce is cancelled first so two animators never move the marker at once.
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
        // Moves the marker's y pixel from the view center up 30 px and back, e.g. 800 to 770 to
        // 800 on a 1600 px tall map.
        bounceAnimator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30, mapView.getHeight() / 2);
        bounceAnimator.setInterpolator(new DecelerateInterpolator());
        bounceAnimator.setDuration(150);
        // One reversed repeat doubles the run to about 300 ms.
        bounceAnimator.setRepeatCount(1);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                // Needs centerMarker, which onCameraChangeFinish checks before starting.
                centerMarker.setPositionByPixels(mapView.getWidth() / 2, Math.round(value));
            }
        });
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when cancelMarkerBounce calls end, so the pin icon is restored either
                // way.
                centerMarker.setIcon(pinIcon);
            }
        });
        bounceAnimator.start();
    }

    private void cancelMarkerBounce() {
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            // end jumps to the final value, leaving the marker back at center height.
            bounceAnimator.end();
        }
    }

    // 开始拖动
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Slides the address panel away while the map moves.
        hideDestinationInfo();
    }

    // 停止滚动
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        centerLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Searches within 50 m here, against 200 m in reverseGeocode.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        if (centerMarker != null)
            startMarkerBounce();
        // Slides the address panel back once the camera stops.
        showDestinationInfo();

    }

    @Override
    public void beforeTextChanged(CharSequence seq, int p1, int p2, int p3) {

    }

    @Override
    public void onTextChanged(CharSequence seq, int p1, int p2, int p3) {
        // Reads the field itself rather than seq; empty text sets radius to 0 and restores the
        // hint.
        if (StringUtil.isEmpty(radiusEdit.getText().toString().trim())) {
            radius = 0;
            mTvKillometer.setVisibility(View.GONE);
            radiusEdit.setHint(R.string.radius_scope);
        } else {
            // A lone "0" counts as empty; otherwise one leading zero is stripped, e.g. "05" gives
            // 5000 m.
            if (radiusEdit.getText().toString().startsWith("0")) {
                if (radiusEdit.getText().toString().length() == 1) {
                    radius = 0;
                    radiusEdit.setHint(R.string.radius_scope);
                    mTvKillometer.setVisibility(View.GONE);
                } else {
                    radius = Integer.parseInt(radiusEdit.getText().toString().trim().substring(1)) * 1000;
                    mTvKillometer.setVisibility(View.VISIBLE);
                    radiusEdit.setHint("");
                }
            } else {
                mTvKillometer.setVisibility(View.VISIBLE);
                radiusEdit.setHint("");
                // Values above 50 return early, leaving radius, circle and camera unchanged;
                // onConfirmClick rejects them as well.
                if (Integer.parseInt(radiusEdit.getText().toString().trim()) > 50) {
                    return;
                }
                // Kilometres to metres, e.g. "12" gives 12000.
                radius = Integer.parseInt(radiusEdit.getText().toString().trim()) * 1000;
            }
        }
        // Resizes the circle, then fits the camera to a circle of that radius around the fence
        // center.
        setCircleRadius(radius);
        zoomToPoints(calculateCirclePoints(centerLatLng, radius));
    }

    @Override
    public void afterTextChanged(Editable p1) {

    }


    public void zoomToPoints(List<LatLng> points) {
        if (points != null && points.size() > 0 && aMap != null) {
            LatLngBounds bounds;
            bounds = buildBounds(points);
            // Animates to the bounds with 100 px padding over 1000 ms.
            aMap.animateCamera(CameraUpdateFactory.
                            newLatLngBounds(bounds, 100),
                    1000, null);
        }
    }

    private LatLngBounds buildBounds(List<LatLng> points) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            b.include(new LatLng(points.get(i).latitude, points.get(i).longitude));
        }
        return b.build();
    }

    private void hideDestinationInfo() {
        AnimatorSet as = new AnimatorSet();
        // Pushes the panel down by twice its own height over 150 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(destinationInfoLayout, "TranslationY", destinationInfoLayout.getHeight() * 2);
        as.playTogether(translationY);
        as.setDuration(150);
        as.start();

    }

    private void showDestinationInfo() {
        AnimatorSet as = new AnimatorSet();
        // Returns the panel to its laid-out position.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(destinationInfoLayout, "TranslationY", 0);
        as.playTogether(translationY);
        as.setDuration(150);
        as.start();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        System.out.println(oldLeft + " " + oldTop + " " + oldRight + " " + oldBottom);
        System.out.println(left + " " + top + " " + right + " " + bottom);
        //键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > halfScreenHeight)) {
            updateCenterMarker();
            ((CarFenceActivity) getActivity()).setBottomBarVisible(false);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > halfScreenHeight)) {
            updateCenterMarker();
            ((CarFenceActivity) getActivity()).setBottomBarVisible(true);
        }
    }

}
