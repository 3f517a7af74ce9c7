/*
 * Lists service stores around the car's city and lets the user filter them by city and store name.
 * From the list the user can page through results, navigate, call, or pick one store as the
 * result. initView binds the list adapter and asks the presenter for the car position;
 * showCarPosition reverse-geocodes it, and onRegeocodeSearched fills the city label and requests
 * the first page. Store requests read the city label and search text at call time. The shared
 * pageNumber counter goes back to 0 on each fresh search and rises by one per store response.
 * showStationStore replaces or appends rows according to the adapter page bean's refresh flag,
 * which callers set before requesting.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.c.CarPositionContract;
import com.fendatix.tspmobile.ui.service.d.CarPositionRemote;
import com.fendatix.tspmobile.ui.service.presenter.CarPosPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.CallUtils;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As TextWatcher it reloads on every edit of the search box; as geocode listener it receives the
 * car's city; as permission listener it places the store call once phone permissions are granted.
 */
public class ServiceStationListActivity extends DABaseActivity<CarPosPresenter, CarPositionRemote> implements
        TextWatcher, GeocodeSearch.OnGeocodeSearchListener,
        PermissionUtils.PermissionResultListener, CarPositionContract.CarPositionView {
    /**
     * Both codes are final with constant initializers, which makes them compile-time constants
     * usable as case labels below.
     */
    private final int selectCityRequestCode = 0x66;
    private final int permissionRequestCode = 0x64;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.edit_query)
    EditText mEditQuery;
    @Bind(R.id.deleteAll)
    ImageView mDeleteAll;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    private BaseRecyclerAdapter<StationStoreInfoBean.FourservsBean> storeAdapter;
    /**
     * Page index sent with store requests. After the first page arrives it is 1, so a load-more
     * asks for page 1, and that response moves it to 2.
     */
    private int pageNumber = 0;
    /**
     * Last store response; loadMoreStations reads its page_info.is_more to decide whether to
     * request again.
     */
    private StationStoreInfoBean storeInfo;
    private AMapLocationClient locationClient;
    private String currentCity;
    /**
     * Only true when the activity is opened through createIntent with true; start passes no extra,
     * so it defaults to false.
     */
    boolean selectStation;
    /**
     * Store number to dial, filled in by the adapter's call dialog before the permission check.
     */
    String hotLine;
    private GeocodeSearch geocodeSearch;
    /**
     * Origin for the adapter's navigation, taken from the latest store response and converted with
     * type "GPS".
     */
    LatLng storeLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // Read once here; the adapter reads the field on every row tap to decide whether to return
        // a store.
        selectStation = getIntent().getBooleanExtra("selectStation", false);
        mToolbarTitle.setText(selectStation ? R.string.station_select : R.string.station_list);
        mToolbarTitle.setText(R.string.maintain);
        mEditQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_search_black, 0, 0, 0);
        mEditQuery.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        mRlSearch.setBackground(ContextCompat.getDrawable(this, R.drawable.viewgroup_white_bg_corner_with_stoke));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.left_back_btn:
                    SystemKeyBordUtil.hideSoftKeyboard(mEditQuery);
                    finish();
                    break;
                default:
                    break;
            }
            return true;
        });
        initGeocoder();
        // The adapter receives this activity both as its owner and as its context.
        storeAdapter = new ServiceStationListActivity$1(this, this, R.layout.recycler_item_maintain);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter.setOpenAnimationEnable(false);
        mRecyclerview.setAdapter(storeAdapter);
        initListeners();
        // The first store request does not start here; it follows showCarPosition and the
        // reverse-geocode callback, so without a car position the list stays empty until the user
        // searches, refreshes or picks a city.
        mPresenter.loadCarPosition(buildCarPositionParams(AppConstants.cachedString));
    }

    private void initGeocoder() {
        geocodeSearch = new GeocodeSearch(AppApplication.getAppContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static Intent createIntent(Activity activity, boolean selectStation) {
        Intent intent = new Intent(activity, ServiceStationListActivity.class);
        intent.putExtra("selectStation", selectStation);
        return intent;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceStationListActivity.class));
    }


    /**
     * Starts from the shared user parameter map and adds the VIN code.
     */
    private Map<String, Object> buildCarPositionParams(String vinCode) {
        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("VINCode", vinCode);
        return map;
    }

    /**
     * An empty city or store name is left out of the map rather than sent empty, so a city with an
     * empty search yields VINCode, userCode, pageNumber and cityName only.
     */
    public Map buildQueryParams(String userCode, String VINCode, int pageNumber, String cityName, String sevstorenamestr) {
        Map<String, Object> map = new HashMap<>();
        map.put("VINCode", VINCode);
        map.put("userCode", userCode);
        map.put("pageNumber", pageNumber);
        if (!StringUtil.isEmpty(cityName)) {
            map.put("cityName", cityName);
        }
        if (!StringUtil.isEmpty(sevstorenamestr)) {
            map.put("sevstorename", sevstorenamestr);
        }
        return map;
    }

    private void setSearchVisible(boolean visible) {
        mLlSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initListeners() {
        // The casts select which overload of a receives each lambda: the first handler starts a
        // page-0 load, the second loads the next page.
        mRefreshLayout.a((com.scwang.smartrefresh.layout.f.c) h -> {
            refreshStations();
        });
        mRefreshLayout.b(false);
        mRefreshLayout.a((com.scwang.smartrefresh.layout.f.a) h -> {
            loadMoreStations();
        });
        mTvLocation.setOnClickListener(this::onSelectCityClick);
        mEditQuery.addTextChangedListener(this);
        // Enter on key-down hides the keyboard and reruns the search from page 0; returning false
        // leaves the key event to default handling too.
        mEditQuery.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The refresh flag must be set before the request so showStationStore replaces
                // rows instead of appending them.
                storeAdapter.getPageBean().setRefresh(true);
                pageNumber = 0;
                requestStations();
            }
            return false;
        });
        mDeleteAll.setOnClickListener(this::onClearClick);
    }

    void onSelectCityClick(View view) {
        // Taps are ignored while the label still shows the locating text, since no city is known
        // yet.
        if (ClickUtils.isFastClick(view) || getString(R.string.locating).equals(mTvLocation.getText().toString().trim())) {
            return;
        }
        Intent intent = Search4SStoreCityActivity.createIntent(currentCity);
        // The chosen city comes back in onActivityResult under selectCityRequestCode.
        startActivityForResult(intent, selectCityRequestCode);
    }

    void onClearClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Setting empty text fires onTextChanged, which reloads page 0 without a store name.
        mEditQuery.setText("");
    }

    private void requestStations() {
        // With false the clear icon is hidden and the progress bar shown while the request runs;
        // showStationStore and showErrorTip switch this back.
        setLoadingVisible(false);
        // City and store name are read from the views at call time, so the request matches what is
        // on screen.
        Map params = buildQueryParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, mTvLocation.getText().toString().trim(), mEditQuery.getText().toString().trim());
        mPresenter.loadStationStore(params);
    }

    /**
     * The two views are always set opposite: true shows the clear icon and hides progress, false
     * the reverse.
     */
    private void setLoadingVisible(boolean loadingVisible) {
        mDeleteAll.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(loadingVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every character typed or deleted starts a new page-0 search, so each change sends its
        // own request.
        storeAdapter.getPageBean().setRefresh(true);
        pageNumber = 0;
        requestStations();
    }


    /**
     * Hides both icons; used when the search box is empty so neither clear nor progress shows.
     */
    private void resetLoadingViews() {
        mDeleteAll.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd(TAG_LOG, "onActivityResult");
        // A cancelled pick or missing data leaves the current city and list untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Setting the label does not fire the text watcher, which is only on the search box,
            // so the reload is started explicitly here.
            case selectCityRequestCode: {
                String selectedCity = data.getStringExtra("selectCity");
                mTvLocation.setText(selectedCity);
                storeAdapter.getPageBean().setRefresh(true);
                pageNumber = 0;
                requestStations();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Same reset as the Enter path, but without touching the loading icons.
     */
    private void refreshStations() {
        pageNumber = 0;
        storeAdapter.getPageBean().setRefresh(true);
        mPresenter.loadStationStore(buildQueryParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, mTvLocation.getText().toString().trim(), mEditQuery.getText().toString().trim()));
    }

    private void loadMoreStations() {
        // The flag is cleared before the checks so a response appends; if storeInfo or its
        // page_info is null nothing is requested.
        storeAdapter.getPageBean().setRefresh(false);
        if (storeInfo == null || storeInfo.page_info == null) {
            return;
        }
        // showStationStore forces is_more to false after a short or empty page, so the next pull
        // ends here with the toast.
        if (!storeInfo.page_info.is_more) {
            ToastUitl.showShort("没有更多数据了哦");
            mRefreshLayout.o();
        } else {
            mPresenter.loadStationStore(buildQueryParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, mTvLocation.getText().toString().trim(), mEditQuery.getText().toString().trim()));
        }

    }

    @Override
    public void showStationStore(StationStoreInfoBean t) {
        // A null response or missing fourservs list goes to the else branch, which clears the list
        // and shows the empty tip.
        if (t != null && t.fourservs != null) {
            // Request finished: clear icon shown and progress hidden, then both hidden if the
            // search box is empty.
            setLoadingVisible(true);
            if (mEditQuery.getText().length() == 0) {
                resetLoadingViews();
            }
            // Advanced only when the response has a list, so the next load-more asks for the
            // following page.
            pageNumber++;
            storeInfo = t;
            // Taken from each response's own coordinates, so every page refreshes the navigation
            // origin.
            storeLatLng = MapNavigator.convertLatLng(new LatLng(storeInfo.latitude, storeInfo.longitude), "GPS");
            mRefreshLayout.a(true);
            // True after a pull-to-refresh, text change, Enter or city change; false only after
            // loadMoreStations.
            if (storeAdapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (t.fourservs.size() == 0) {
                    storeAdapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    storeAdapter.replaceAll(t.fourservs);
                }
                // A first page shorter than getRows() is treated as the last: with 10 rows per
                // page, 7 returned calls a(false) while 10 returned calls p().
                if (t.fourservs.size() < storeAdapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                //加载更多
                if (t.fourservs.size() >= storeAdapter.getPageBean().getRows()) {
                    storeAdapter.addAll(t.fourservs);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    // A short page is still appended, and setting is_more to false makes the next
                    // load-more stop at the toast; an empty page only sets is_more and calls n().
                    if (t.fourservs.size() > 0) {
                        storeAdapter.addAll(t.fourservs);
                        storeInfo.page_info.is_more = false;
                        mRefreshLayout.n();
                        mRefreshLayout.p();
                    } else {
                        storeInfo.page_info.is_more = false;
                        mRefreshLayout.n();
                    }
                }
            }
        } else {
            setLoadingVisible(true);
            storeAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        }
    }

    @Override
    public void showCarPosition(CarPosBean t) {
        if (t != null) {
            // Coordinates arrive as strings, and a non-numeric value makes parseDouble throw
            // NumberFormatException; 200 is the query radius and GPS the coordinate type.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(t.latitude), Double.parseDouble(t.longitude)), 200, GeocodeSearch.GPS);
            // Recreates the geocoder if it is null so the async query has this activity as
            // listener; the result arrives in onRegeocodeSearched.
            if (geocodeSearch == null) {
                initGeocoder();
            }
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void showLoading(String message) {
        // The full-screen loading tip appears only while the list is empty, so paging or searching
        // over shown rows does not cover them.
        if (storeAdapter.getAll().size() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    /**
     * hotLine must already be set. If either permission is missing, the rationale dialog requests
     * both and the call happens later in onAllPermissionsGranted.
     */
    final void checkPhonePermissionAndCall() {
        // 需要检查的权限
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        // 如果不具有权限，就是返回false
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.showRationaleAndRequest(this,
                    getString(R.string.permission_phone_tips),
                    R.string.ok,
                    R.string.no,
                    permissionRequestCode,
                    permissions);

        } else {
            //拨打电话
            CallUtils.callPhone(this, hotLine);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only this activity's phone request goes to PermissionUtils; other codes go to the
            // superclass.
            case permissionRequestCode:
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
        // The click listener passed here is empty, so this activity runs nothing extra when a
        // dialog button is chosen.
        PermissionUtils.showRationaleDialogWithListener(this, getString(R.string.permission_phone_guiding), R.string.goToSetting, R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, perms);
    }

    /**
     * Reached after the request from checkPhonePermissionAndCall and dials the hotLine stored
     * before it.
     */
    @Override
    public void onAllPermissionsGranted() {
        //全部同意后调用本方法
        //拨打电话
        CallUtils.callPhone(this, hotLine);
    }

    @Override
    public void stopLoading() {
        // Sets the tip to finish whether or not rows are shown.
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows shown, the tip shows finish or error depending on connectivity, plus the
        // message. With rows shown, only m() and n() are called.
        setLoadingVisible(true);
        // Same icon reset as in showStationStore, so a failed request does not leave the progress
        // bar showing.
        if (mEditQuery.getText().length() == 0) {
            resetLoadingViews();
        }
        if (storeAdapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ?
                    LoadingTip.LoadStatus.finish :
                    LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }


    //根据经纬度查询地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        Log.e("onRegeocodeSearched", regeocodeResult + " " + i);
        // Needs a success code and a non-null formatted address, though only the city is used
        // below.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            // Kept so the city picker opens with it.
            currentCity = regeocodeResult.getRegeocodeAddress().getCity();
            mTvLocation.setText(currentCity);
            // Uses the current pageNumber and an empty store name rather than the search box text;
            // before any store response pageNumber is still 0.
            mPresenter.loadStationStore(buildQueryParams(AppConstants.currentValueAlt, AppConstants.cachedString, pageNumber, currentCity, ""));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}
