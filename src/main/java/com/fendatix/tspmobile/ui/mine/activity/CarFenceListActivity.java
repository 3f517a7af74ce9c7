/*
 * Shows the user's car geofences as a paged, pull-to-refresh list and lets the user open, add or
 * remove one. initView builds the adapter and asks the presenter for page 0. showGeofences then
 * replaces the list or appends to it, depending on the adapter page bean's refresh flag;
 * refreshData, onNewIntent and loadMore set that flag beforehand. pageIndex and fenceListBean are
 * shared state: each accepted response advances pageIndex, and the stored page_info.is_more
 * decides whether loadMore sends a request. A delete tap records the row position, and
 * showGeofenceUpdateResult later removes that row.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarBean;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.GeofenceContract;
import com.fendatix.tspmobile.ui.mine.model.CarFenceModel;
import com.fendatix.tspmobile.ui.mine.presenter.CarFencePresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.SwipeMenuView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFenceListActivity extends DABaseActivity<CarFencePresenter, CarFenceModel> implements GeofenceContract.GeofenceView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    /**
     * Holds the last non-null response. loadMore reads its page_info.is_more, and showGeofences
     * sets is_more to false after a short or empty load-more page.
     */
    private CarFenceListItemBean fenceListBean;
    private BaseRecyclerAdapter<CarFenceListItemBean.GeofencesBean> geofenceAdapter;
    /**
     * Next page number to request, starting at 0. It rises by one for each response with a
     * non-null geofences list and returns to 0 on refresh. It is stepped back when a load-more
     * page comes back empty.
     */
    private int pageIndex = 0;
    /**
     * Adapter position of the row whose delete was last tapped. showGeofenceUpdateResult removes this
     * row, so it must still point at that row when the delete response comes back.
     */
    int selectedPosition;
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fence_list;
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this)
                .p(R.id.toolbar)
                .f();
        mToolbarTitle.setText(R.string.car_fence_list);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.add));
        mToolbarRightText.setOnClickListener(this::onAddClick);
        // Listeners are set again on every bind because holders are recycled, so each click
        // captures the model currently shown in that row.
        geofenceAdapter = new BaseRecyclerAdapter<CarFenceListItemBean.GeofencesBean>(this, R.layout.recycler_item_car_fence) {
            protected void bindItem(SmartViewHolder holder, CarFenceListItemBean.GeofencesBean model, int position) {
                ((SwipeMenuView) holder.getView(R.id.swipe_content)).a(false).b(true);
                holder.setText(R.id.tv_car_fence_name, model.geofence_name);
                // An effect_flag of "1" gives black text and the open icon. Any other value, null
                // included, gives gray text and the closed icon; the later setTextColor calls
                // repeat the same test.
                holder.setTextColor(R.id.tv_car_fence_name, AppApplication.getInstance().getResources().getColor("1".equals(model.effect_flag) ? R.color.text_black : R.color.text_gray));
                holder.setImageResource(R.id.iv_carfence_status, "1".equals(model.effect_flag) ? R.mipmap.icon_rail_open : R.mipmap.icon_rail_close);
                // A geofence_mode of "0" shows the center address with the radius rows. Any other
                // value shows administrative_area and hides both radius views.
                holder.setText(R.id.tv_carfence_Address, "0".equals(model.geofence_mode) ? "中心点 :" : "行政范围 :");
                holder.setVisible(R.id.tv_carfence_raius, "0".equals(model.geofence_mode));
                holder.setVisible(R.id.tv_carfence_raius_value, "0".equals(model.geofence_mode));
                holder.setText(R.id.tv_carfence_raius_value, model.radius + "km");
                holder.setTextColor(R.id.tv_carfence_raius_value, AppApplication.getInstance().getResources().getColor("1".equals(model.effect_flag) ? R.color.text_black : R.color.text_gray));
                // A warning_mode of "0" selects the first reminder label, and every other value
                // selects the second.
                holder.setText(R.id.tv_carfence_warn_value, "0".equals(model.warning_mode) ? "驶入提醒" : "驶出提醒");
                holder.setTextColor(R.id.tv_carfence_warn_value, AppApplication.getInstance().getResources().getColor("1".equals(model.effect_flag) ? R.color.text_black : R.color.text_gray));
                holder.setText(R.id.tv_carfence_Address_value, "0".equals(model.geofence_mode) ? model.center_address : model.administrative_area);
                holder.setTextColor(R.id.tv_carfence_Address_value, AppApplication.getInstance().getResources().getColor("1".equals(model.effect_flag) ? R.color.text_black : R.color.text_gray));
                holder.getView(R.id.bt_message_Delete).setOnClickListener(v -> onDeleteClick(holder, model, v));
                // vehicle_json is parsed as a list of CarBean, but only the first plate is shown.
                // For example, two cars give the first car's platenumber followed by 等, and one
                // car gives just its plate.
                List<CarBean> carBeen = (List<CarBean>) JsonUtils.fromJson(model.vehicle_json, new TypeToken<List<CarBean>>() {
                }.getType());
                if (carBeen.size() > 0) {
                    holder.setText(R.id.tv_carfence_cars_value, carBeen.size() > 1 ? carBeen.get(0).platenumber + "等" : carBeen.get(0).platenumber);
                } else {
                    holder.setText(R.id.tv_carfence_cars_value, "");
                }
                holder.setTextColor(R.id.tv_carfence_cars_value, AppApplication.getInstance().getResources().getColor("1".equals(model.effect_flag) ? R.color.text_black : R.color.text_gray));
                holder.getView(R.id.rl_car_fence).setOnClickListener(v -> onItemClick(model, v));
            }


            private void onDeleteClick(SmartViewHolder holder, CarFenceListItemBean.GeofencesBean model, View view) {
                // The position is read when the tap happens rather than from bindItem's position
                // argument, so it matches the row at that moment.
                selectedPosition = holder.getCurrentPosition();
                // Sends the user code and the record's id through updateGeofence. The row stays in
                // the list until showGeofenceUpdateResult removes it.
                mPresenter.updateGeofence(buildRecordParams(AppConstants.currentValueAlt, model.record_id));
            }

            void onItemClick(CarFenceListItemBean.GeofencesBean model, View view) {
                // A tap for which isFastClick returns true is dropped, so a quick double tap opens
                // the detail screen only once.
                if (!ClickUtils.isFastClick(view)) {
                    CarFenceUniversalInfoActivity.start(CarFenceListActivity.this, model, "围栏详情", false);
                }
            }
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CarFenceListItemBean.GeofencesBean model, int position) {
                bindItem(holder,model,position);
            }
        };
        // The adapter must exist before initRefreshListeners and the first load, because the
        // refresh callbacks and every response handler use geofenceAdapter.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        geofenceAdapter.setOpenAnimationEnable(false);
        mRecyclerview.setAdapter(geofenceAdapter);
        initRefreshListeners();
        // First page request, sent with pageIndex still 0 and the logged-in user's id.
        mPresenter.loadGeofences(buildPageParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, pageIndex));

    }
    /**
     * Only the back item finishes the activity. The method returns true for every item, so every
     * menu click counts as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onAddClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            CarFenceActivity.start(this);
        }
    }
    /**
     * Builds the parameters for a single-record request: the user code, plus the record id under
     * the key "recordid".
     */
    final Map<String, Object> buildRecordParams(String userCode, String recordid) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("recordid", recordid);
        return params;
    }

    /**
     * Builds the paging parameters, with pageNumber boxed from the int. Every caller in this
     * activity passes pageIndex, so numbering starts at 0.
     */
    public static Map<String, Object> buildPageParams(String userCode, String userId, int pageNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userid", userId);
        params.put("pageNumber", pageNumber);
        return params;
    }

    // Registers the pull-to-refresh and load-more listeners
    private void initRefreshListeners() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLaout) {
                refreshData();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Returns to the first page and marks the page bean as refreshing, so showGeofences replaces
     * the list instead of appending to it.
     */
    private void refreshData() {
        pageIndex = 0;
        geofenceAdapter.getPageBean().setRefresh(true);
        mPresenter.loadGeofences(buildPageParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, pageIndex));
    }

    private void loadMore() {
        // The flag is cleared before the guard, so even a skipped request leaves the adapter in
        // append mode.
        geofenceAdapter.getPageBean().setRefresh(false);
        // Nothing has loaded yet, so there is no page_info to consult and no request is sent.
        if (fenceListBean == null || fenceListBean.page_info == null) {
            return;
        }
        // is_more is false when the server says so or when showGeofences has seen a short or empty
        // load-more page. In that case the user gets a toast and no request is sent.
        if (!fenceListBean.page_info.is_more) {
            ToastUitl.showShort("没有更多数据了哦");
            mRefreshLayout.o();
        } else {
            // The last showGeofences already advanced pageIndex, so this asks for the page after
            // the last one received.
            mPresenter.loadGeofences(buildPageParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, pageIndex));
        }
    }
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarFenceListActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A newly delivered Intent reloads from page 0 in refresh mode, with the same steps as
        // refreshData.
        pageIndex = 0;
        geofenceAdapter.getPageBean().setRefresh(true);
        mPresenter.loadGeofences(buildPageParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, pageIndex));
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which every load and update call below
        // goes through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {
        // The loading tip appears only over an empty list, so reloading a filled list keeps the
        // rows visible.
        if (geofenceAdapter.getItemCount() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows, the tip shows error only when the network is down, and otherwise the
        // finish state with msg. With rows, the list is kept and only the refresh layout is
        // updated.
        if (geofenceAdapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ?
                    LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }

    @Override
    public void showGeofences(CarFenceListItemBean bean) {
        // A null body or list empties the adapter and returns without advancing pageIndex or
        // replacing fenceListBean.
        if (bean == null || bean.geofences == null) {
            geofenceAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            return;
        }
        pageIndex++;
        this.fenceListBean = bean;
        mRefreshLayout.a(true);
        // Refresh branch: the page replaces the list, and a page shorter than getRows is treated
        // as the last one. Example: with 10 rows per page, 7 fences replace the list and take the
        // a(false) path.
        if (geofenceAdapter.getPageBean().isRefresh()) {
            mRefreshLayout.m();
            if (bean.geofences.size() == 0) {
                geofenceAdapter.clearAll();
                mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            } else {
                geofenceAdapter.replaceAll(bean.geofences);
            }
            if (bean.geofences.size() < geofenceAdapter.getPageBean().getRows()) {
                mRefreshLayout.a(false);
            } else {
                mRefreshLayout.p();
            }
        } else {
            // Append branch: a full page is appended, and a partial page is appended and sets
            // is_more to false. Example with 10 rows per page: page 1 returning 4 fences appends
            // them and moves pageIndex from 1 to 2, so the next pull-up only shows loadMore's
            // toast.
            if (bean.geofences.size() >= geofenceAdapter.getPageBean().getRows()) {
                geofenceAdapter.addAll(bean.geofences);
                mRefreshLayout.n();
                mRefreshLayout.p();

            } else if(bean.geofences.size() >0){
                geofenceAdapter.addAll(bean.geofences);
                fenceListBean.page_info.is_more = false;
                mRefreshLayout.n();
                mRefreshLayout.p();
            } else {
                // Cancels the increment above, so pageIndex again names the page that came back
                // empty.
                pageIndex--;
                fenceListBean.page_info.is_more = false;
                mRefreshLayout.n();
            }
        }
    }

    @Override
    public void showGeofenceUpdateResult(String msg) {
        // msg is ignored. The row is removed locally instead of reloading the page.
        geofenceAdapter.removeAt(selectedPosition);
        // Removing the last remaining row switches the screen to the empty tip.
        if (geofenceAdapter.getAll().size() == 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.a(false);
        }
    }
}
