/*
 * Shows the user's rescue orders in a RecyclerView with pull-to-refresh and load-more. On the
 * first visit, initView builds an adapter that renders each order and opens its detail screen on
 * tap, then requests page 0. Later visits and pulls request page 0 again, while load-more requests
 * pageIndex. The refresh flag in the adapter's page bean is set before each request and tells
 * showMaintainOrders whether to replace or append rows. The last non-empty response's
 * page_info.is_more decides whether load-more reaches the presenter.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.mine.activity.RescueCarDetailActivity;
import com.fendatix.tspmobile.ui.mine.contract.MaintainOrderListContract;
import com.fendatix.tspmobile.ui.mine.model.MaintainOrderRemote;
import com.fendatix.tspmobile.ui.mine.presenter.MaintainOrderPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description： 救援订单列表界面
 */

public class OrderRescueFragment extends RxBaseFragment<MaintainOrderPresenter, MaintainOrderRemote>
        implements MaintainOrderListContract.MaintainOrderListView {

    private BaseRecyclerAdapter<MaintainOrderBean.ResultDataBean> adapter;
    private List<MaintainOrderBean.ResultDataBean> orders = new ArrayList<>();
    /**
     * Next page to request. It is reset to 0 by first-page loads and onLoadFinished, and it grows
     * by one per non-empty response.
     */
    private int pageIndex = 0;
    /**
     * Last non-empty response. Its page_info.is_more gates loadMoreOrders and is cleared after a
     * short page.
     */
    private MaintainOrderBean orderBean;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        LogUtils.logd(TAG_LOG, "initView");

        // The emptied field list is handed to the adapter as its initial data.
        orders.clear();
        adapter = new BaseRecyclerAdapter<MaintainOrderBean.ResultDataBean>(orders, R.layout.recycler_item_rescue_order, getContext()) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MaintainOrderBean.ResultDataBean model, int position) {
                bindOrder(holder, model, position);
            }

            protected void bindOrder(SmartViewHolder holder, MaintainOrderBean.ResultDataBean model, int position) {
                // A missing rescue code leaves only the label. The model and plate are joined by a
                // space, and under Java string rules a null part prints as "null".
                holder.setText(R.id.tv_order_code, "救援单号:" + (StringUtil.isEmpty(model.DmsRepRescueCode) ? "" : model.DmsRepRescueCode));
                holder.setText(R.id.tv_mycar_value, model.ModelCode + " " + model.PlateNumber);
                holder.setText(R.id.tv_rescue_name_value, model.AdviserName);
                holder.setText(R.id.tv_rescue_call_value, model.AdviserTel);

                // Status "8" gets the orange badge and "已出车". Any other status, null included,
                // gets the other badge and "已到达".
                holder.setBackgroundRes(R.id.tv_order_status, "8".equals(model.BillStatus) ?
                        R.mipmap.icon_orange : R.mipmap.pic_state_on);
                holder.setText(R.id.tv_order_status, "8".equals(model.BillStatus) ?
                        "已出车" : "已到达");
                // The listener is set on every bind, so a reused row opens the order it currently
                // shows.
                holder.getView(R.id.rl_order_root).setOnClickListener(v -> onRootClick(model, v));
            }

            final void onRootClick(MaintainOrderBean.ResultDataBean orderBean, View v) {
                // The detail screen opens only when isFastClick returns false for the tapped view.
                if (!ClickUtils.isFastClick(v)) {
                    RescueCarDetailActivity.start(OrderRescueFragment.this.getActivity(), orderBean.RepairRecordID);
                }
            }
        };
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // A RecyclerView lays out nothing without a layout manager; this one gives a vertical
        // list.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOpenAnimationEnable(false);
        mRecyclerview.setAdapter(adapter);

        initRefreshLayout();
        reloadFirstPage();
    }

    /**
     * 重新加载第一页订单数据
     */
    private void reloadFirstPage() {
        // Resets to page 0 and flags a refresh so the response replaces the rows. The tip stays
        // hidden until a result or an error sets it.
        pageIndex = 0;
        adapter.getPageBean().setRefresh(true);
        mLoadedTip.setVisibility(View.GONE);
        mPresenter.loadMaintainOrders(buildRequestParams(pageIndex));
    }

    /**
     * 构建请求参数
     */
    public Map<String, Object> buildRequestParams(int index) {
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", index);
        // Same user parameters as the repair list, but with orderType "rescue": index 0 sends
        // pageNumber 0.
        params.put("orderType", "rescue");
        return params;
    }

    @Override
    protected void immersionInit() {

    }

    @Override
    protected boolean immersionEnabled() {
        return false;
    }

    /**
     * 刷新数据
     */
    private void refreshFromServer() {
        pageIndex = 0;

        adapter.getPageBean().setRefresh(true);
        mPresenter.loadMaintainOrders(buildRequestParams(pageIndex));
    }

    /**
     * 加载更多
     */
    private void loadMoreOrders() {
        // Flags load-more first so the response is appended. Before any non-empty response nothing
        // is sent, and once is_more is false only a toast appears.
        adapter.getPageBean().setRefresh(false);
        if (orderBean != null && orderBean.page_info != null) {
            if (!orderBean.page_info.is_more) {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            } else {
                mPresenter.loadMaintainOrders(buildRequestParams(pageIndex));
            }
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                loadMoreOrders();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                refreshFromServer();
            }
        });
    }

    @Override
    public void showMaintainOrders(MaintainOrderBean orderBean) {
        // Null, missing or empty data does not advance pageIndex. On a refresh it clears the list
        // and shows the empty tip; on a load-more the loaded rows stay.
        if (orderBean == null || orderBean.resultData == null || orderBean.resultData.size() == 0) {
            if (adapter.getPageBean().isRefresh()) {
                adapter.clearAll();
                mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order, null).setLoadingTip(LoadingTip.LoadStatus.empty);
            } else {
                mRefreshLayout.n();
            }
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        } else {
            // Only non-empty responses advance the page. If page 0 returns rows, pageIndex becomes
            // 1 for the next load-more.
            pageIndex++;
            this.orderBean = orderBean;
            mRefreshLayout.a(true);
            if (adapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (orderBean.resultData.size() == 0) {
                    adapter.clearAll();
                    mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order, null).setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    adapter.replaceAll(orderBean.resultData);
                }
                // With 10 rows per page, a first page of 3 rows is treated as the last and takes
                // the a(false) path.
                if (orderBean.resultData.size() < adapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // A full load-more page is appended. A short one, say 6 of 10, is appended too and
                // sets is_more to false, so further load-more calls only toast.
                if (orderBean.resultData.size() >= adapter.getPageBean().getRows()) {
                    adapter.addAll(orderBean.resultData);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    if (orderBean.resultData.size() > 0) {
                        adapter.addAll(orderBean.resultData);
                        this.orderBean.page_info.is_more = false;
                        mRefreshLayout.n();
                        mRefreshLayout.p();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadFinished() {
        // Returns to first-page mode: the next response replaces the rows and the next request is
        // for page 0.
        adapter.getPageBean().setRefresh(true);
        pageIndex = 0;
    }

    @Override
    public void showLoading(String text) {
        // The loading tip shows only when the adapter holds no rows, so existing rows stay visible
        // during reloads.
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
        // With no rows, the tip shows the error state when offline or the finished state when
        // connected, and carries msg either way. Existing rows are kept.
        if (adapter.getAll().size() <= 0) {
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
    protected void onVisible() {
        // The first qualifying visit runs initView to create the adapter and listeners. Later
        // visits only call reloadFirstPage, which relies on that adapter.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                initView();
            } else {
                reloadFirstPage();
            }
        }
    }

}
