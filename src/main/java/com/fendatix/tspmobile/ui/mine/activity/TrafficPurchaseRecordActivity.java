/*
 * Lists the user's traffic purchase orders page by page and opens the detail screen for a tapped
 * row. initView builds the adapter and requests page 0. The two callbacks registered on the
 * refresh layout call refreshData and loadNextPage, both of which request through the presenter,
 * and the results arrive in showTrafficOrders. The refresh flag on the adapter's page bean,
 * mPageNumber and mOrderListBean are shared state: requests set the flag and read the page number,
 * while showTrafficOrders reads the flag, advances the page and stores the response.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.DividerItemDecoration;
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
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderListContract;
import com.fendatix.tspmobile.ui.mine.model.MyTrafficOrderListRemote;
import com.fendatix.tspmobile.ui.mine.presenter.MyTrafficOrderListPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class TrafficPurchaseRecordActivity extends DABaseActivity<MyTrafficOrderListPresenter, MyTrafficOrderListRemote> implements TrafficOrderListContract.TrafficOrderListView {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Holds the rows. Its page bean carries the refresh flag and the page size (getRows) that each
     * response is compared against.
     */
    private BaseRecyclerAdapter<MyTrafficOrderListBean.OrdersBean> mAdapter;
    /**
     * Holds the last response that had a non-null order list. loadNextPage reads its
     * page_info.is_more, and it stays null until the first such response.
     */
    private MyTrafficOrderListBean mOrderListBean;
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
    /**
     * This is the page index sent with the next request. It starts at 0, is reset by refreshData,
     * and is incremented once per response that carries an order list. For example, after the
     * first load succeeds it is 1, so the first loadNextPage asks for page 1.
     */
    private int mPageNumber = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_order_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.purchase_record);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuClick(item));
        // Row binding sets the icon from payImgUrl, the description, the formatted order time and
        // the price. Tapping the row opens that order's detail.
        mAdapter = new BaseRecyclerAdapter<MyTrafficOrderListBean.OrdersBean>(this, R.layout.recycler_item_traffic_purchase) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MyTrafficOrderListBean.OrdersBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(SmartViewHolder holder, final MyTrafficOrderListBean.OrdersBean model, int position) {
                holder.setImageUrl(R.id.iv_icon, model.payImgUrl);
                holder.setText(R.id.tv_title, model.productDesc);
                // Long.parseLong throws NumberFormatException if orderTime is null or not numeric,
                // so each row needs a numeric time.
                holder.setText(R.id.tv_des, TimeUtil.getStringByFormat(Long.parseLong(model.orderTime), TimeUtil.dateFormatYMDHMS));
                // The price is prefixed with the currency sign, so ammount "30" shows as "￥30".
                holder.setText(R.id.tv_value, "￥" + model.ammount);
                holder.getView(R.id.rl_violation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDetailClick(model, v);
                    }
                });


            }
           // A tap that ClickUtils.isFastDoubleClick reports as a fast repeat opens nothing.
           // Otherwise the order number is passed on as the detail screen's orderSn extra.
           final void onDetailClick(MyTrafficOrderListBean.OrdersBean violateListBean, View v) {
                if(!ClickUtils.isFastDoubleClick(v)){

                    TrafficPurchaseDetailActivity.start(TrafficPurchaseRecordActivity.this, violateListBean.orderSn);
                }

            }
        };
        // The list is a vertical linear list with a divider drawable between rows, and the
        // adapter's open animation is turned off.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        horizontalDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.view_herizontal_line_with_left_space));
        mRecyclerview.addItemDecoration(horizontalDecoration);
        mAdapter.setOpenAnimationEnable(false);
        mRecyclerview.setAdapter(mAdapter);
        // The first load asks for page 0 before the refresh callbacks are registered. The user id
        // is read straight through the member info chain, so that chain must be populated when the
        // screen opens.
        mPresenter.loadTrafficOrders(buildRecordParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, mPageNumber, AppConstants.cachedString));
        initRefreshListeners();
    }

    /**
     * Returns true for every item; only the back item finishes the screen.
     */
    boolean handleMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Builds the request map for one page: vinCode goes under "userCode", userId under "userId"
     * and the page index under "pageNumber". The orderSn argument, which callers fill with
     * AppConstants.cachedString, goes under "VINCode".
     */
    private Map<String, Object> buildRecordParams(String vinCode, String userId, int pageNumber, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", vinCode);
        params.put("userId", userId);
        params.put("pageNumber", pageNumber);
        params.put("VINCode", orderSn);
        return params;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TrafficPurchaseRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The first callback registered starts over with refreshData; the second appends with
     * loadNextPage.
     */
    private void initRefreshListeners() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {

                loadNextPage();
            }
        });

    }

    /**
     * Resets to page 0 and marks the page bean as refreshing before the request, so
     * showTrafficOrders replaces the list instead of appending to it.
     */
    private void refreshData() {
        mPageNumber = 0;
        mAdapter.getPageBean().setRefresh(true);
        mPresenter.loadTrafficOrders(buildRecordParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, mPageNumber, AppConstants.cachedString));
    }


    private void loadNextPage() {

        // The refresh flag is cleared first so that the response takes the append path.
        mAdapter.getPageBean().setRefresh(false);
        // If no response has been stored yet, or it has no page_info, nothing is requested.
        if (mOrderListBean != null && mOrderListBean.page_info != null) {
            // When the last response had is_more set false, a toast is shown instead of a request.
            // Otherwise the current mPageNumber is requested.
            if (!mOrderListBean.page_info.is_more) {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            } else
                mPresenter.loadTrafficOrders(buildRecordParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, mPageNumber, AppConstants.cachedString));
        }

    }

    @Override
    public void showTrafficOrders(MyTrafficOrderListBean tradeListBean) {
        // Any response with an order list counts as a loaded page, even an empty one, so
        // mPageNumber advances for it.
        if (tradeListBean != null && tradeListBean.orders != null) {
            mPageNumber++;
            mOrderListBean = tradeListBean;
            mRefreshLayout.a(true);
            // Refresh responses replace the list, and an empty one clears it and shows the empty
            // tip. The list size is then compared with the page size. For example, with 10 rows
            // per page, 7 orders take the short-page branch and 10 take the full-page branch.
            if (mAdapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (tradeListBean.orders.size() == 0) {
                    mAdapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else mAdapter.replaceAll(mOrderListBean.orders);
                if (tradeListBean.orders.size() < mAdapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {

                // An empty append page adds nothing and ends paging.
                if (mOrderListBean.orders.size() > 0) {
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                }
                // A full append page is added and paging continues. A short non-empty page is
                // added and is_more is set false, so the next loadNextPage only shows the toast.
                // For example, with rows 10 and 4 orders, the 4 are appended and further paging
                // stops.
                if (mOrderListBean.orders.size() >= mAdapter.getPageBean().getRows()) {
                    mAdapter.addAll(mOrderListBean.orders);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (mOrderListBean.orders.size() > 0) {
                    mAdapter.addAll(mOrderListBean.orders);

                    // a page shorter than a full page is the last one
                    mOrderListBean.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    mOrderListBean.page_info.is_more = false;
                    mRefreshLayout.n();
                }
            }
        } else {
            // A null response or null order list clears whatever was shown and falls back to the
            // empty tip, without changing mPageNumber or mOrderListBean.
            LogUtils.logd(tradeListBean);
            mAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The loading tip appears only while the list has no rows; when rows are present nothing
        // changes.
        if (mAdapter.getAll().size() > 0) {

        } else {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);

    }

    @Override
    public void showErrorTip(String msg) {

        // With no rows, the tip shows the message, in its finish state when the device is
        // connected and its error state when it is not. With rows already shown, only the refresh
        // layout is updated, so the existing list stays visible.
        if (mAdapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }
}
