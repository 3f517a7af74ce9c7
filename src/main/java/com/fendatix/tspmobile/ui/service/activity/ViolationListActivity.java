/*
 * Shows a paged list of the vehicles for the user code in AppConstants.currentValueAlt and opens
 * ViolationDetailActivity for a tapped vehicle. initView sets up the toolbar, adapter and refresh
 * listeners, then requests page 0. showViolationList, showLoading, stopLoading and showErrorTip
 * implement the view contract and update the rows and the loading tip. pageNumber and
 * violationBean hold the paging state: each reply with a vehicles list advances pageNumber and
 * replaces violationBean, and its page_info.is_more decides whether loadNextPage sends another
 * request.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.service.c.ViolationListContract;
import com.fendatix.tspmobile.ui.service.d.ViolationListRemote;
import com.fendatix.tspmobile.ui.service.presenter.ViolationListPresenter;
import com.fendatix.tspmobile.util.ScreenUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class ViolationListActivity extends DABaseActivity<ViolationListPresenter, ViolationListRemote> implements ViolationListContract.ViolationListView {


    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The page bean's refresh flag is set by refreshFirstPage and loadNextPage, and
     * showViolationList reads it to choose between replacing and appending rows.
     */
    private BaseRecyclerAdapter<ViolationListBean.VehiclesBean> adapter;
    /**
     * Last reply that had a vehicles list; it stays null until such a reply arrives, and
     * loadNextPage does nothing while it or its page_info is null.
     */
    private ViolationListBean violationBean;
    private static final int PAGE_SIZE = 10;
    /**
     * Page index sent with the next request. It starts at 0 and goes up by one per reply with a
     * vehicles list, so after page 0 loads, the next pull-up asks for page 1; refreshFirstPage
     * puts it back to 0.
     */
    private int pageNumber = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_list;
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
        mToolbarTitle.setText(R.string.violation_request);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItem(item);
            }
        });
        // Binds each VehiclesBean to a recycler_item_violation row, putting the plate number and
        // model code in two text views and opening the detail screen for that vehicle on tap.
        adapter = new BaseRecyclerAdapter<ViolationListBean.VehiclesBean>(this, R.layout.recycler_item_violation) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ViolationListBean.VehiclesBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(SmartViewHolder holder, final ViolationListBean.VehiclesBean vehicle, int position) {
                // Only the row at position 0 gets a 3 dp top margin on rl_violation; every other
                // row gets 0.
                holder.setLayoutMargin(R.id.rl_violation, 0,
                        holder.getCurrentPosition() == 0 ? ScreenUtils.dpToPx(ViolationListActivity.this, 3.0F) : 0, 0, 0);
                holder.setText(R.id.tv_car_num, vehicle.plate_number);
                holder.setText(R.id.tv_car_type, vehicle.model_code);
                // The divider's left margin is 0 on the last row and 15 elsewhere; with 4 items,
                // positions 0 to 2 get 15 and position 3 gets 0.
                holder.setViewMargin(R.id.tv_devider_herizontal, holder.getCurrentPosition() == getItemCount() - 1 ? 0 : 15, 0, 0, 0);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastDoubleClick(v))
                            ViolationDetailActivity.start(ViolationListActivity.this, vehicle);
                    }
                });
            }
        };
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        initRefreshListeners();
        // The first request asks for page 0, and this call does not set the page bean's refresh
        // flag, so the flag's current value decides whether the reply replaces or appends.
        mPresenter.loadViolationList(buildParams(AppConstants.currentValueAlt, pageNumber));
    }

    /**
     * Only left_back_btn acts, by finishing the activity, yet every item, known or not, is
     * reported as handled.
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Builds a new map per call with userCode, the page index and a fixed effectFlag of "1"; for
     * example, buildParams(code, 2) gives three entries, with pageNumber 2.
     */
    public static Map<String, Object> buildParams(String userCode, int pageNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("pageNumber", pageNumber);
        params.put("effectFlag", "1");
        return params;
    }


    /**
     * The first listener's callback reloads from page 0 through refreshFirstPage, and the second
     * asks for the next page through loadNextPage.
     */
    private void initRefreshListeners() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                refreshFirstPage();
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
     * The Intent carries no extras, because the user code is read from AppConstants when requests
     * are built.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ViolationListActivity.class));
    }

    /**
     * The refresh flag must be set before the request goes out, because showViolationList reads it
     * to replace all rows rather than append.
     */
    private void refreshFirstPage() {
        pageNumber = 0;
        adapter.getPageBean().setRefresh(true);
        mPresenter.loadViolationList(buildParams(AppConstants.currentValueAlt, pageNumber));
    }

    private void loadNextPage() {
        // The flag is cleared before the checks below, so it is false even when no request is
        // sent.
        adapter.getPageBean().setRefresh(false);
        // Until a reply with vehicles has arrived there is no page_info, so nothing is requested.
        if (violationBean == null ||violationBean.page_info ==null ) return;
        // When the last reply reported no more pages, a toast and o() take the place of a request;
        // otherwise pageNumber already points one past the last loaded page.
        if (!violationBean.page_info.is_more) {
            ToastUitl.showShort("没有更多数据了哦");
            mRefreshLayout.o();
            return;
        } else {
            mPresenter.loadViolationList(buildParams(AppConstants.currentValueAlt, pageNumber));
        }
    }

    @Override
    public void showViolationList(ViolationListBean violationBean) {
        // A null reply or a null vehicles list clears all rows and shows the empty tip, and it
        // leaves pageNumber and violationBean as they were.
        if (null == violationBean || null == violationBean.vehicles) {
            adapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            return;
        }
        // This runs for an empty vehicles list too, so the next load-more asks for the following
        // index.
        pageNumber++;
        this.violationBean = violationBean;
        mRefreshLayout.a(true);
        // A refresh reply replaces the rows, and an empty one clears them and shows the empty tip.
        // If getRows() returns 10, a reply of 7 vehicles takes the a(false) branch and a reply of
        // 10 takes p().
        if (adapter.getPageBean().isRefresh()) {
            mRefreshLayout.m();
            if (violationBean.vehicles.size() == 0) {
                adapter.clearAll();
                mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            } else {
                adapter.replaceAll(violationBean.vehicles);
            }
            if (violationBean.vehicles.size() < adapter.getPageBean().getRows()) {//如果不足1页的话，就禁止加载更多
                mRefreshLayout.a(false);      //是否启用上拉加载功能
            } else {
                mRefreshLayout.p();
            }
        } else {

            // A full load-more page is appended and keeps the is_more value from the reply, so
            // paging goes on while that value is true.
            if (violationBean.vehicles.size() >= adapter.getPageBean().getRows()) {//如果加载更多够1页
                adapter.addAll(violationBean.vehicles);
                mRefreshLayout.n();
                mRefreshLayout.p();
            } else if (violationBean.vehicles.size() > 0) {//加载更多不够一页，也加进来，并禁止加载更多
                adapter.addAll(violationBean.vehicles);
                // Clearing is_more makes the next pull-up end with the toast instead of a request.
                // A load-more reply with zero vehicles ends paging the same way and leaves the rows
                // unchanged.
                this.violationBean.page_info.is_more = false;
                mRefreshLayout.n();
                mRefreshLayout.p();
            } else {
                this.violationBean.page_info.is_more = false;
                mRefreshLayout.n();
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The loading tip appears only while the list is empty, so a reload over existing rows
        // keeps them visible.
        if (adapter.getAll().size() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows the error goes to the loading tip with msg; with rows shown, only m() and
        // n() are called and the rows stay.
        if (adapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            // A connected network gives the finish state rather than error, so the error state
            // shows only when isNetConnected returns false.
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }

}
