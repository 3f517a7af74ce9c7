/*
 * Shows the user's repair orders as a paged, sectioned list with pull-to-refresh and load-more. On
 * the first visit, onVisible builds the adapter and requests page 0. Later visits and refreshes
 * request page 0 again, while load-more requests the page in pageIndex. The adapter page's refresh
 * flag is set before each request and tells showMaintainOrders whether to replace or append rows.
 * The is_more flag in the last non-empty response's page_info decides whether load-more asks the
 * presenter at all.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

import butterknife.Bind;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.bean.WrapMaintainOrderBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.mine.activity.MaintainOrderDetailActivity;
import com.fendatix.tspmobile.ui.mine.adapter.MaintainOrderAdapter;
import com.fendatix.tspmobile.ui.mine.contract.MaintainOrderListContract;
import com.fendatix.tspmobile.ui.mine.model.MaintainOrderRemote;
import com.fendatix.tspmobile.ui.mine.presenter.MaintainOrderPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description： 维修订单列表界面
 */

public class OrderMaintainFragment extends RxBaseFragment<MaintainOrderPresenter, MaintainOrderRemote>
        implements MaintainOrderAdapter.OnOrderActionListener, MaintainOrderListContract.MaintainOrderListView {

    private MaintainOrderAdapter adapter;
    private List<MaintainOrderBean.ResultDataBean> orders = new ArrayList<>();
    /**
     * Page number for the next request. It is reset to 0 on each first-page load and by
     * onLoadFinished, and it rises by one for each non-empty response.
     */
    private int pageIndex = 0;
    /**
     * Last non-empty response. loadMoreOrders reads its page_info.is_more, and showMaintainOrders
     * sets that flag to false after a short page.
     */
    private MaintainOrderBean orderBean;

    @Bind(R.id.list)
    PinnedSectionListView mList;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        LogUtils.logd(TAG_LOG, "initView");
        getArguments();

        // Orders whose BillStatus is "1", "3" or "8" go to the "orderUndone" section. Any other
        // value, null included, goes to "orderDone": status "3" is undone, while "5" is done.
        final List<String> undoneCodes = undoneStatusCodes();
        orders.clear();
        adapter = new MaintainOrderAdapter(getContext()) {
            @Override
            public String getSectionKey(MaintainOrderBean.ResultDataBean bean) {
                if (undoneCodes.contains(bean.BillStatus)) {
                    return "orderUndone";
                }
                return "orderDone";
            }
        };
        adapter.setListener(this);
        mList.setAdapter(adapter);
        mList.setShadowVisible(false);

        initRefreshLayout();
        reloadFirstPage();
    }

    private List<String> undoneStatusCodes() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("3");
        list.add("8");
        return list;
    }

    /**
     * 重新加载第一页订单数据
     */
    private void reloadFirstPage() {
        // Resets to page 0 and marks the request as a refresh, so the response replaces the rows.
        // The tip stays hidden until a result or an error sets it again.
        pageIndex = 0;

        adapter.getPage().setRefresh(true);
        mLoadedTip.setVisibility(View.GONE);
        mPresenter.loadMaintainOrders(buildRequestParams(pageIndex));
    }

    /**
     * 构建请求参数
     */
    public Map<String, Object> buildRequestParams(int index) {
        // Adds the page number and order type to the user parameters. For index 2, the request
        // carries pageNumber 2 and orderType "repair".
        Map<String, Object> params = ApiUrls.createUserParams();
        params.put("pageNumber", index);
        params.put("orderType", "repair");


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

        adapter.getPage().setRefresh(true);
        mPresenter.loadMaintainOrders(buildRequestParams(pageIndex));
    }

    /**
     * 加载更多
     */
    private void loadMoreOrders() {
        // Marks the request as load-more first, so its response is appended. Nothing is requested
        // before the first non-empty response. When that response says there are no more pages,
        // only a toast is shown.
        adapter.getPage().setRefresh(false);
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
        // The first callback leads to loadMoreOrders and the second to refreshFromServer. Both
        // requests are built by buildRequestParams.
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
        // On a refresh, null, missing or empty data clears the list and shows the empty tip; on a
        // load-more the shown rows stay. pageIndex does not
        // advance, so the next request asks for the same page again.
        if (orderBean == null || orderBean.resultData == null || orderBean.resultData.size() == 0) {
            if (adapter.getPage().isRefresh()) {
                adapter.clearOrders();
                mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order, null).setLoadingTip(LoadingTip.LoadStatus.empty);
            } else {
                mRefreshLayout.n();
            }
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        } else {
            // After page 0 returns rows, pageIndex becomes 1, and that is the page the next
            // load-more requests.
            pageIndex++;
            this.orderBean = orderBean;
            mRefreshLayout.a(true);

            if (adapter.getPage().isRefresh()) {
                mRefreshLayout.m();
                if (orderBean.resultData.size() == 0) {
                    adapter.clearOrders();
                    mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order, null).setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    adapter.setOrders(orderBean.resultData);
                }
                // A page shorter than the adapter's row count is taken as the last one. With 10
                // rows per page, a first page of 7 rows takes the a(false) path.
                if (orderBean.resultData.size() < adapter.getPage().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // On load-more, a full page is appended. A short page, for example 4 of 10, is
                // also appended, and is_more is forced to false so the next load-more only shows
                // the toast.
                if (orderBean.resultData.size() >= adapter.getPage().getRows()) {
                    adapter.appendOrders(orderBean.resultData);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    if (orderBean.resultData.size() > 0) {
                        adapter.appendOrders(orderBean.resultData);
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
        // Puts the fragment back in first-page mode: the next response replaces the rows and the
        // next request asks for page 0.
        adapter.getPage().setRefresh(true);
        pageIndex = 0;
    }

    @Override
    public void showLoading(String text) {
        // The loading tip appears only over an empty list, so rows already shown stay visible
        // while a refresh or load-more runs.
        if (adapter.getOrders().size() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With an empty list, the tip shows the error state when offline or the finished state
        // when connected, and carries msg either way. When rows are shown, they stay and the tip
        // is left alone.
        if (adapter.getOrders().size() <= 0) {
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
        // The first qualifying visit builds the adapter and listeners through initView. Each later
        // visit only reloads page 0, which depends on the adapter that initView created.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                initView();
            } else {
                reloadFirstPage();
            }
        }
    }

    @Override
    public void onItemAction(int position) {
        // position indexes the adapter's item list, and the entry there is cast to
        // WrapMaintainOrderBean. The wrapped order's RepairRecordID and the string "maintainlist"
        // are passed to the detail screen.
        WrapMaintainOrderBean orderBean = (WrapMaintainOrderBean) adapter.getItems().get(position);
        MaintainOrderDetailActivity.launch(getActivity(), "maintainlist", orderBean.mResultDataBean.RepairRecordID
        );
    }
}
