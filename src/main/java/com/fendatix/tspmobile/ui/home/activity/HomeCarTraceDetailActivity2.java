/*
 * Shows one recorded drive on an AMap map together with its start and end places, times, duration
 * and distance. The drive arrives as a parcelable in the launch intent. Once location and storage
 * permissions are granted, loadTraceData asks the presenter for the drive's GPS points, and the
 * presenter reports back through the TraceDetailView callbacks. showDriveTraceDetails converts
 * those points, zooms the map to them and sends them to LBSTraceClient for correction, with this
 * activity as listener. The corrected line is drawn in onFinished, or the converted raw points in
 * onRequestFailed, while trackPoints decides which loading state the callbacks show.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.commons.permissions.OnPermissionCallback;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarTraceDetailBean;
import com.fendatix.tspmobile.bean.WrapDriveTraceBean2;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.contract.TraceDetailContract;
import com.fendatix.tspmobile.ui.home.model.TraceDetailRemote;
import com.fendatix.tspmobile.ui.home.presenter.TraceDetailPresenter;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.MapUtils;
import com.fendatix.tspmobile.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Plays three roles: the contract view the presenter reports to, the listener for trace correction
 * results, and the permission callback that starts loading.
 */
public class HomeCarTraceDetailActivity2 extends DABaseActivity<TraceDetailPresenter,TraceDetailRemote>
        implements TraceListener,OnPermissionCallback,TraceDetailContract.TraceDetailView{

    //toolbar
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.tv_cartrace_detail_start)
    TextView mTvCartraceDetailStart;
    @Bind(R.id.tv_cartrace_detail_end)
    TextView mTvCartraceDetailEnd;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_running_time)
    TextView mTvRunningTime;
    @Bind(R.id.tv_runing_miles)
    TextView mTvRuningMiles;
    @Bind(R.id.rl_car_trace_detail)
    RelativeLayout mRlCarTraceDetail;

    private AMap aMap;
    private UiSettings uiSettings;

    /**
     * Converted points of the fetched drive, in point order. They are filled by toTraceLocations
     * and used for zooming, for drawing when correction fails, and as the has-data test in the
     * loading callbacks. The list is only appended to, never cleared.
     */
    private List<LatLng> trackPoints = new ArrayList<LatLng>();
    private LBSTraceClient traceClient;
    private Polyline tracePolyline;
    /**
     * Passed as the lineID of the correction request and used as the traceOverlays key. It never
     * changes, so each request uses the same id and a repeated request replaces the stored
     * overlay.
     */
    private int traceRequestId = 1000;// 轨迹纠偏请求ID
    private int traceType = 2;
    private int sampleDistance = 150;
    /**
     * Overlays keyed by request id, looked up again in onFinished when the correction result for
     * that id arrives.
     */
    private ConcurrentMap<Integer, TraceOverlay> traceOverlays = new ConcurrentHashMap<Integer, TraceOverlay>();

    /**
     * Drive window copied from the intent bean and sent as the startTime and endTime of the fetch.
     */
    private String driveStartTime;
    private String driveEndTime;
    private WrapDriveTraceBean2 traceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_cartrace_detail2;
    }

    @Override
    public void initView() {
        //状态栏
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        //修改toolbar背景
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        //设置toolbar title
        mToolbarTitle.setText(R.string.car_trace);

        //设置菜单
        getMenuInflater().inflate(R.menu.back_tool_bar,mActionMenuView.getMenu());
        //设置item的监听
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        //get data from intent
        traceBean = getIntent().getParcelableExtra("car_trace_detail");
        // With no bean in the intent, no permissions are requested and nothing is fetched.
        if (traceBean != null){
            LogUtils.logd("item " + traceBean);
            driveStartTime = traceBean.mDriveTraceBean.drive_start_time;
            driveEndTime = traceBean.mDriveTraceBean.drive_end_time;

            // The outcome arrives in onRequestAllow, doNext, onRequestRefuse or onRequestNoAsk;
            // only the first two go on to load data.
            PermissionUtils.requestPermissions2((OnPermissionCallback) this,new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });

        }

    }

    /**
     * Returns true for every item, so all clicks count as handled, but only the back button does
     * anything.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                return true;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mapView to be bound already when super.onCreate returns; the AMap view must
        // receive onCreate before its map is used.
        mapView.onCreate(savedInstanceState);
    }

    private void loadTraceData(){
        // aMap doubles as a once-only flag. The first call gets the map, sets it up and starts the
        // request. Later calls from doNext or onRequestAllow return without fetching again.
        if (aMap == null){
            aMap = mapView.getMap();
            initMapSettings();
            ((TraceDetailPresenter) mPresenter).fetchDriveTraceDetails(buildTraceParams(AppConstants.currentValueAlt,
                    AppConstants.cachedString,
                    driveStartTime,
                    driveEndTime));
        }
    }

    /**
     * Values are put as given, null included. For example, ("u1", "v1", s, e) yields {userCode=u1,
     * VINCode=v1, startTime=s, endTime=e}.
     */
    public static Map<String, Object> buildTraceParams(String userCode, String VINCode, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("VINCode", VINCode);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return  map;
    }

    private void initMapSettings() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setZoomControlsEnabled(false);
        // The trace client is created only here, so showDriveTraceDetails relies on loadTraceData
        // having run first.
        traceClient = new LBSTraceClient(getApplicationContext());
    }
    /**
     * The drive passed in is read back in initView under the same car_trace_detail key.
     */
    public static void launch(Activity activity,WrapDriveTraceBean2 item){
        Intent intent = new Intent(activity,HomeCarTraceDetailActivity2.class);
        intent.putExtra("car_trace_detail",item);
        activity.startActivity(intent);
    }
    @Override
    public void initPresenter() {
        ((TraceDetailPresenter)mPresenter).setVM(this,mModel);
    }

    @Override
    public void showLoading(String title) {
        /**
         * 若还未加载到数据
         */
        if (trackPoints.size() > 0){
        }else {
            showLoadingState();
        }

    }
    //显示加载中状态
    private void showLoadingState(){
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        mapView.setVisibility(View.INVISIBLE);
    }

    private void showFinishState(){
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        // The map becomes visible only once points exist. With none, the tip is left as is, for
        // showErrorTip or showDriveTraceDetails to change.
        if (trackPoints.size() > 0){
            showFinishState();
        }else {

        }
    }

    @Override
    public void showErrorTip(String msg) {
        /**
         * 若还未加载到数据
         */
        if (trackPoints.size() > 0){
        }else {
            // With a network connection the tip shows the finish status plus the message; without
            // one it shows the error status. Either way, the map and the detail panel are hidden.
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mapView.setVisibility(View.INVISIBLE);
            mLoadedTip.setTips(msg);
            hideTraceDetail();
        }

    }

    // 隐藏行程详情
    public void hideTraceDetail() {
        mRlCarTraceDetail.setVisibility(View.GONE);
    }


    @Override
    public void showDriveTraceDetails(List<CarTraceDetailBean.DriveTraceDetailsBean> bean) {
        LogUtils.logd(bean);
        // An empty list shows the empty tip and hides the detail panel. A non-empty one shows the
        // panel and starts drawing.
        if (bean.size() != 0){
            mRlCarTraceDetail.setVisibility(View.VISIBLE);
            TraceOverlay mTraceOverlay = new TraceOverlay(aMap);
            traceOverlays.put(traceRequestId, mTraceOverlay);
            final List<TraceLocation> tracedLineList = toTraceLocations(bean);
            // Zooming uses the converted points at once, before the correction result comes back.
            zoomToBounds(trackPoints);// 移动地图以显示绘制的轨迹

            // The result arrives asynchronously in onFinished or onRequestFailed, with
            // traceRequestId as lineID.
            traceClient.queryProcessedTrace(traceRequestId, tracedLineList,
                    traceType, HomeCarTraceDetailActivity2.this);// 发起轨迹纠偏请求
            //填充轨迹相关数据
            fillTraceInfo();
        }else {
            LogUtils.logd("data is empty");
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            hideTraceDetail();
        }

    }

    /**
     * Builds the correction input from the raw coordinates and appends the converted coordinates
     * to trackPoints, one per bean and in the same order. Each lat, lon, bearing, speed and
     * loctime string must parse as a number, otherwise the parse call throws
     * NumberFormatException.
     */
    private List<TraceLocation> toTraceLocations(List<CarTraceDetailBean.DriveTraceDetailsBean> traceDetails) {
        final List<TraceLocation> tracedLineList = new ArrayList<TraceLocation>();
        for (CarTraceDetailBean.DriveTraceDetailsBean bean : traceDetails) {
            TraceLocation traceLocation = new TraceLocation();// 轨迹纠偏类
            LatLng srcPoint = new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lon));// 原始GPS坐标
            LatLng marsPoint = MapNavigator.convertLatLng(srcPoint,"GPS");
            traceLocation.setLatitude(Double.parseDouble(bean.lat));// 原始坐标
            trackPoints.add(marsPoint);// 绘制轨迹所用的纠偏坐标
            traceLocation.setLongitude(Double.parseDouble(bean.lon));// 原始坐标
            traceLocation.setBearing(Float.parseFloat(bean.bearing));// 当前点方向
            traceLocation.setSpeed(Float.parseFloat(bean.speed));// 当前点速度
            traceLocation.setTime(Long.parseLong(bean.loctime));// 当前时间
            tracedLineList.add(traceLocation);// 加入轨迹串集合
        }
        return tracedLineList;
    }
    /**
     * Puts the origin icon on the first point and the end icon on the last, both centred by the
     * 0.5 anchor. The list needs at least one point, and with a single point both icons share it.
     */
    private void addStartEndMarkers(List<LatLng> locations) {

        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        this.getResources(), R.mipmap.icon_origin)))
                .position(new LatLng(locations.get(0).latitude, locations.get(0).longitude)));

        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.icon_end)))
                .position(new LatLng(locations.get(locations.size() - 1).latitude, locations.get(locations
                        .size() - 1).longitude)));

    }
    /**
     * 对地图进行缩放以显示全部轨迹
     */
    public void zoomToBounds(List<LatLng> tracePoints) {
        if (tracePoints == null || tracePoints.size() <= 0 || aMap == null) {// 轨迹点为空或者没有点，返回
            return;
        }
        // The four padding values keep the track clear of the map edges, with one margin much
        // larger than the others (800 against 100).
        LatLngBounds traceLine = boundsOf(tracePoints);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(traceLine, 100,100,100,800));

    }
    /**
     * The bounds grow to include every point. For example, (30.0, 120.0) and (31.0, 121.5) give a
     * box from south-west (30.0, 120.0) to north-east (31.0, 121.5).
     */
    private LatLngBounds boundsOf(List<LatLng> tracePoints) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (int i = 0; i < tracePoints.size(); i++) {
            boundsBuilder.include(new LatLng(tracePoints.get(i).latitude, tracePoints
                    .get(i).longitude));
        }
        return boundsBuilder.build();
    }
    private void drawPolyline(List<LatLng> mapList) {
        // Removing the previous line first keeps a single track on the map when drawing happens
        // again.
        if (tracePolyline != null) {
            tracePolyline.remove();
            tracePolyline = null;
        }
        PolylineOptions options = new PolylineOptions();

        options.addAll(mapList);

        // The width is 6.5 dp converted to pixels, and the z-index of 200 sets the line's stacking
        // order against other map overlays.
        options.visible(true).width(DisplayUtil.dip2px(6.5f)).zIndex(200f);
        options.colorValues(MapUtils.getTrackColorsForCount(mapList.size(),this));// colorValues与points要对应
        tracePolyline = aMap.addPolyline(options);
    }
    /**
     * Each lifecycle method forwards to mapView after its super call, except onDestroy, which
     * forwards first; the AMap MapView needs these calls to manage its map.
     */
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // Falls back to the converted raw points, so the drive still appears, uncorrected.
        addStartEndMarkers(trackPoints);// 添加轨迹的起始图标
        drawPolyline(trackPoints);// 绘制轨迹
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {

    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int watingtime) {
        // Draws the corrected points returned by the trace client rather than trackPoints.
        addStartEndMarkers(linepoints);
        drawPolyline(linepoints);
        // Only an overlay registered under this lineID gets its status set.
        if (traceOverlays.containsKey(lineID)) {
            TraceOverlay overlay = traceOverlays.get(lineID);
            overlay.setTraceStatus(2);
        }
    }
    /**
     * Reads from traceBean, so it only works after initView found a bean in the intent.
     */
    private void fillTraceInfo(){
        mTvCartraceDetailStart.setText(traceBean.mDriveTraceBean.start_position_name);
        mTvCartraceDetailEnd.setText(traceBean.mDriveTraceBean.end_position_name);
        //时间格式
        mTvStartTime.setText(traceBean.mDriveTraceBean.drive_start_time);
        mTvEndTime.setText(traceBean.mDriveTraceBean.drive_end_time);
        //行驶时长
        mTvRunningTime.setText(TimeUtil.getOffectHourAndMinutes(traceBean.mDriveTraceBean.drive_end_time,traceBean.mDriveTraceBean.drive_start_time, "yyyy-MM-dd HH:mm:ss"));
        //行程
        mTvRuningMiles.setText(traceBean.mDriveTraceBean.drive_kilometer != null
                && !StringUtil.isEmpty(traceBean.mDriveTraceBean.drive_kilometer)
                && Float.parseFloat(traceBean.mDriveTraceBean.drive_kilometer) != 0
                ? (int)Float.parseFloat(traceBean.mDriveTraceBean.drive_kilometer) + "km" : "--");
    }

    @Override
    public void onRequestAllow(String permission) {
        loadTraceData();
    }

    @Override
    public void onRequestRefuse(String permission) {
        // Without the permission, the map is shown with the finish status and no data is fetched.
        mapView.setVisibility(View.VISIBLE);
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void onRequestNoAsk(String permission) {
        mapView.setVisibility(View.VISIBLE);
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void doNext() {
        loadTraceData();
    }
}
