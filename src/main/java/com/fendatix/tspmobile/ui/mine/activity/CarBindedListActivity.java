/*
 * Shows a paged list of vehicles, lets the user pick a default car, and opens the detail and
 * bind-car screens. initView sets up the toolbar, the adapter and the two refresh-layout
 * listeners, then requests page 0; the contract callbacks below update the list. The callbacks
 * share three pieces of state: pageIndex, the refresh flag on the adapter's page bean, and the
 * last response in violationList. The flag decides whether a response replaces the rows or extends
 * them, and is_more in the last response decides whether load-more sends a request. Tapping a
 * car's default marker stores that car's fields, and showPayResult copies them into the member
 * info and reloads from page 0.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract;
import com.fendatix.tspmobile.ui.mine.model.ViolationModel;
import com.fendatix.tspmobile.ui.mine.presenter.ViolationPresenter;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章查询 -车辆列表界面
 */

public class CarBindedListActivity extends DABaseActivity<ViolationPresenter,ViolationModel> implements ViolationListContract.ViolationListView {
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
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    /**
     * Holds every row shown so far. The refresh flag on its page bean tells showViolationList
     * whether the next response replaces these rows or is appended to them.
     */
    private BaseRecyclerAdapter<ViolationListBean.VehiclesBean> vehicleAdapter;
    /**
     * Page number sent with the next list request. It is reset to 0 for a reload and raised by one
     * after each non-null response. After the first load of page 0 it is 1, so the next load-more
     * asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Starts empty, so showPayResult leaves AppConstants.cachedString untouched until a car
     * has been picked.
     */
    String selectedVin = "";
    /**
     * Copied from the last tapped car together with selectedVin, and written to the member info by
     * showPayResult.
     */
    String traceopenFlag;
    String innerModelCode;
    String vehModelCode;


    /**
     * Last non-null response. loadNextPage reads its page_info.is_more, and showViolationList
     * clears that flag after a short load-more page.
     */
    private ViolationListBean violationList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.my_car);
        // The back button comes from this menu, and handleMenuItem finishes the screen when it is
        // tapped.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItem(item);
            }
        });
        // The right toolbar text is reused as an add button that opens the bind-car screen.
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.add));
        mToolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBindCarClick(v);
            }
        });
        vehicleAdapter = new BaseRecyclerAdapter<ViolationListBean.VehiclesBean>(this, R.layout.recycler_item_binded_car) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ViolationListBean.VehiclesBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(SmartViewHolder holder, final ViolationListBean.VehiclesBean bean, int position) {
                // Only the row at position 0 gets a 3 dp top margin, converted to pixels for this
                // screen.
                holder.setLayoutMargin(R.id.rl_violation, 0, holder.getCurrentPosition() == 0 ? ScreenUtils.dpToPx(CarBindedListActivity.this, 3.0F) : 0, 0, 0);
                holder.setText(R.id.tv_car_num, bean.plate_number);
                holder.setText(R.id.tv_car_type, bean.model_code);
                // The last row's divider has all four margins set to zero.
                if (holder.getCurrentPosition() == getItemCount() - 1) {
                    holder.setViewMargin(R.id.tv_devider_herizontal, 0, 0, 0, 0);
                }
                // default_flag "1" marks the current default car, which gets the chosen icon and
                // the default label. Every other row gets the unchosen icon and an empty label, so
                // a recycled row never keeps an old label.
                if ("1".equals(bean.default_flag)) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_default_selected, 0, R.mipmap.icon_car_chose, 0, 0);
                    holder.setText(R.id.tv_default_selected, CarBindedListActivity.this.getString(R.string.default_des));
                } else {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_default_selected, 0, R.mipmap.icon_car_unchose, 0, 0);
                    holder.setText(R.id.tv_default_selected, "");
                }
                // A tap on the row opens the car detail for this bean. A tap the guard reports as
                // a fast repeat is dropped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (com.fendatix.tspmobile.util.clickguard.ClickUtils.isFastDoubleClick(v)) return;
                        CarDetailActivity.start(CarBindedListActivity.this, bean, 1);
                    }
                });
                // Only this marker changes the default car; the row click does not.
                holder.getView(R.id.tv_default_selected).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCarSelected(bean, v);
                    }
                });
            }

            final void onCarSelected(ViolationListBean.VehiclesBean bean, View view) {
                if (com.fendatix.tspmobile.util.clickguard.ClickUtils.isFastDoubleClick(view)) return;
                // These fields are stored on every tap, even on the current default car, and
                // showPayResult later copies them into the member info.
                selectedVin = bean.VIN_code;
                traceopenFlag = bean.traceopen_flag;
                innerModelCode = bean.inner_modelcode;
                vehModelCode = bean.model_code;
                // A request is sent only when the tapped VIN differs from
                // AppConstants.cachedString. With cachedString "A" and a tap on car "B", the
                // params carry VINCode "A" and changeVINCode "B". Tapping car "A" again sends
                // nothing.
                if (!selectedVin.equals(AppConstants.cachedString)) {
                    mPresenter.changeDefaultCar(buildChangeVinParams(AppConstants.currentValueAlt, AppConstants.cachedString, bean.VIN_code));
                }
            }
        };
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(vehicleAdapter);
        // The first request goes out only after the adapter and listeners exist, because
        // showLoading and showViolationList read the adapter.
        setupRefreshListeners();
        mPresenter.requestCarList(buildListParams(AppConstants.currentValueAlt, pageIndex));
    }

    /**
     * Returns true for every item, so each click counts as handled, but only the back button does
     * anything.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }


    void onBindCarClick(View v) {
        if (com.fendatix.tspmobile.util.clickguard.ClickUtils.isFastDoubleClick(v)) return;
        BindCarActivity.start(CarBindedListActivity.this, getString(R.string.bind_car));
    }

    /**
     * Starts the screen with no extras. The list is loaded for AppConstants.currentValueAlt.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CarBindedListActivity.class));
    }

    /**
     * The first listener reloads from page 0, and the second loads the next page.
     */
    private void setupRefreshListeners() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                reloadVehicles();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                loadNextPage();
            }
        });

    }

    /**
     * Setting the refresh flag before the request makes the reply replace the rows instead of
     * being appended.
     */
    private void reloadVehicles() {
        pageIndex = 0;
        vehicleAdapter.getPageBean().setRefresh(true);
        mPresenter.requestCarList(buildListParams(AppConstants.currentValueAlt, pageIndex));
    }

    /**
     * The flag is cleared first so the reply is appended. With no earlier response or no
     * page_info, nothing is requested. With is_more false, a toast is shown instead of a request.
     */
    private void loadNextPage() {
        vehicleAdapter.getPageBean().setRefresh(false);
        if (violationList != null && violationList.page_info != null) {
            if (!violationList.page_info.is_more)
            {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            }else
                mPresenter.requestCarList(buildListParams(AppConstants.currentValueAlt, pageIndex));
        }

    }

    /**
     * Builds the list query: the user code, the page number boxed as an Integer, and effectFlag
     * "1".
     */
    public Map buildListParams(String userCode, int pageNumber) {
        Map map = new HashMap();
        map.put("userCode", userCode);
        map.put("pageNumber", pageNumber);
        map.put("effectFlag", "1");
        return map;
    }

    /**
     * VINCode carries the current default VIN and changeVINCode the newly chosen one.
     */
    private Map<String, Object> buildChangeVinParams(String userCode, String vinCode, String changeVINCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("VINCode", vinCode);
        map.put("userCode", userCode);
        map.put("changeVINCode", changeVINCode);
        return map;
    }

    @Override
    public void showLoading(String title) {
        // The loading tip appears only when the list is empty, so existing rows stay visible
        // during a refresh or load-more.
        if (vehicleAdapter.getAll().size() > 0) {
            return;
        }
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With rows on screen the rows are kept and no tip is set. On an empty list the tip shows
        // the message, in the finish state while the network is connected and in the error state
        // otherwise.
        if (vehicleAdapter.getAll().size() > 0) {
            mRefreshLayout.n();
            mRefreshLayout.m();
        } else {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        }
    }

    @Override
    public void showViolationList(ViolationListBean violationListData) {
        if (violationListData != null && violationListData.vehicles != null) {
            // Any response with a non-null vehicle list advances the page, including one whose
            // list is empty.
            pageIndex += 1;
            violationList = violationListData;
            mRefreshLayout.a(true);
            // A refresh replaces all rows, or clears them and shows the empty tip when no vehicles
            // came back.
            if (vehicleAdapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (violationListData.vehicles.size() == 0) {
                    vehicleAdapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    vehicleAdapter.replaceAll(violationListData.vehicles);
                }
                // A page shorter than the page bean's row count takes the first branch. With 10
                // rows per page, 4 vehicles go there and 10 go to the second.
                if(violationListData.vehicles.size()<vehicleAdapter.getPageBean().getRows()){
                    mRefreshLayout.a(false);
                }else{
                    mRefreshLayout.p();
                }
            } else {
                // For load-more, a full page is appended as is. A shorter page, empty or not, is
                // appended and clears is_more, so the next load-more shows the toast instead of
                // requesting.
                if (violationListData.vehicles.size() >= vehicleAdapter.getPageBean().getRows()) {
                    vehicleAdapter.addAll(violationListData.vehicles);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    vehicleAdapter.addAll(violationListData.vehicles);
                    if (violationList.page_info != null) violationList.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                }
            }
        } else {
            // A null response or a null vehicle list clears every row and shows the empty tip.
            // pageIndex and violationList keep their values.
            vehicleAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);

        }

    }

    @Override
    public void onCarListReady() {
        // Marks the next response as a refresh only when rows already exist, so that response
        // replaces those rows rather than being appended.
        if (vehicleAdapter != null && vehicleAdapter.getAll().size() > 0) {
            vehicleAdapter.getPageBean().setRefresh(true);
        }
    }

    @Override
    public void showPayResult(String message) {

        // The list is reloaded from page 0 with the refresh flag set, so the reply replaces all
        // rows.
        pageIndex = 0;
        if (!TextUtils.isEmpty(selectedVin)) {
            AppConstants.cachedString = selectedVin;//默认车车辆更改
        }
        // The member info takes the VIN, trace flag and model codes of the last tapped car and is
        // stored back with setMemberInfo. The update_default_car_status event is posted with true
        // after the reload request.
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.mLoginResultBean.VINCode = selectedVin;
        bean.traceopen_flag = traceopenFlag;
        bean.inner_modelcode = innerModelCode;
        bean.veh_model_code = vehModelCode;
        AppApplication.getInstance().setMemberInfo(bean);
        vehicleAdapter.getPageBean().setRefresh(true);
        mPresenter.requestCarList(buildListParams(AppConstants.currentValueAlt, pageIndex));
        mRxManager.post("update_default_car_status", true);//通知车车辆更改更新数据
    }

    /**
     * Maps a push token to mobDevId and the user code to userCode.
     */
    private Map<String, Object> buildBindParams(String pushToken, String currentValue) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobDevId", pushToken);
        map.put("userCode", currentValue);
        return map;
    }

}
