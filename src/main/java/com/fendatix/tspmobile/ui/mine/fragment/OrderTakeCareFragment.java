/*
 * Shows the user's take-care orders as a sectioned, paged list. Refresh and load-more gestures on
 * the refresh layout ask the presenter for a page number. The presenter answers through showList,
 * showEmpty, showLoading or showErrorTip. pageIndex, listData and the adapter's page-bean refresh
 * flag are shared state: each request sets the flag first, and showList reads it to decide whether
 * to replace or append rows. Setup is lazy, running on the first prepared-and-visible pass.
 * Tapping a row opens the detail activity with that order's bill id.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import butterknife.Bind;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareListBean;
import com.fendatix.tspmobile.bean.WrapTakeCareOrderBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.mine.activity.TakeCareOrderDetailActivity;
import com.fendatix.tspmobile.ui.mine.adapter.MaintainOrderAdapter;
import com.fendatix.tspmobile.ui.mine.adapter.TakeCareAdapter;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareListContract;
import com.fendatix.tspmobile.ui.mine.model.TakeCareListRemote;
import com.fendatix.tspmobile.ui.mine.presenter.TakeCareListPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderTakeCareFragment extends RxBaseFragment<TakeCareListPresenter, TakeCareListRemote> implements MaintainOrderAdapter.OnOrderActionListener, TakeCareAdapter.OnOrderActionListener, TakeCareListContract.View2 {

    /**
     * Next page number to request. It is reset to 0 for a first page or refresh and goes up by one
     * after each non-empty response, so load-more asks for the page after the last one received.
     */
    private int pageIndex = 0;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.list)
    PinnedSectionListView mList;
    private TakeCareAdapter adapter;
    private List<TakeCareListBean.ResultDataBean> orders = new ArrayList<>();
    /**
     * Last non-empty response, whose page_info.is_more decides whether loadMore sends a request.
     * It stays null until the first non-empty page arrives, and while it is null loadMore sends
     * nothing.
     */
    private TakeCareListBean listData;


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
        final List<String> inProgressList = getUndoneStatusList();
        orders.clear();
        // Rows whose BillStatus is in the undone list go in the orderUndone section and all others
        // in orderDone. The list is captured here, so it only changes on the next initView.
        adapter = new TakeCareAdapter(getContext()) {
            @Override
            public String getSectionKey(TakeCareListBean.ResultDataBean item) {
                return inProgressList.contains(item.BillStatus) ? "orderUndone" : "orderDone";
            }
        };
        adapter.setListener(this);
        mList.setAdapter(adapter);
        mList.setShadowVisible(false);
        initRefreshLayout();
        // Must come after the adapter is created, because requestFirstPage reads the adapter's
        // page bean.
        requestFirstPage();

    }

    // Bill status codes that count as not yet finished
    private List<String> getUndoneStatusList() {
        List<String> orderList = new ArrayList<>();
        orderList.add("1");
        orderList.add("3");
        orderList.add("8");
        return orderList;
    }

    private void requestFirstPage() {
        pageIndex = 0;
        // The refresh flag is set before the request so that showList replaces the returned rows
        // rather than appending them.
        adapter.getPageBean().setRefresh(true);
        mPresenter.load(buildPageParams(pageIndex));
    }


    @Override
    protected boolean immersionEnabled() {
        return false;
    }

    @Override
    protected void immersionInit() {

    }

    public Map<String, Object> buildPageParams(int pageIndex) {
        Map<String, Object> params = ApiUrls.createUserParams();
        // The page number is added to the user parameters from ApiUrls. For example, after two
        // non-empty responses pageIndex is 2, so the map carries pageNumber 2.
        params.put("pageNumber", pageIndex);
        return params;
    }


    private void refreshData() {
        pageIndex = 0;
        adapter.getPageBean().setRefresh(true);
        mPresenter.load(buildPageParams(pageIndex));
    }


    private void loadMore() {
        // The refresh flag is cleared even when no request follows, so the next showList treats
        // its data as appended rows.
        adapter.getPageBean().setRefresh(false);
        if (listData != null && listData.page_info != null) {
            if (listData.page_info.is_more) {
                mPresenter.load(buildPageParams(pageIndex));
            } else {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            }
        }

    }

    private void initRefreshLayout() {
        // The first listener calls loadMore and the second calls refreshData.
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                loadMore();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                refreshData();
            }
        });

    }


    @Override
    public void showEmpty() {
        // Resets the state so the next load starts again from page 0 as a refresh. The list and
        // the tip are left as they are.
        adapter.getPageBean().setRefresh(true);
        pageIndex = 0;
    }

    @Override
    public void showList(TakeCareListBean list) {
        // On a refresh, an empty or null response clears the list and shows the empty tip; on a
        // load-more the shown rows stay. pageIndex is left unchanged.
        if (list == null || list.resultData == null || list.resultData.size() == 0) {
            if (adapter.getPageBean().isRefresh()) {
                adapter.clearOrders();
                mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order,
                        null)
                        .setLoadingTip(LoadingTip.LoadStatus.empty);
            } else {
                mRefreshLayout.n();
            }
            mRefreshLayout.m();
            mRefreshLayout.a(false);//是否启用加载功能
        } else {
            // Counts the page as received. A refresh response moves pageIndex from 0 to 1, so the
            // next loadMore asks for page 1.
            pageIndex++;
            listData = list;
            mRefreshLayout.a(true);
            if (adapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (list.resultData.size() == 0) {
                    adapter.clearOrders();
                    mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_order,
                            null)
                            .setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    adapter.setOrders(list.resultData);
                }
                // A refresh page shorter than getRows() gets the same a(false) call as the empty
                // case. If getRows() were 10, 7 results would take this branch and 10 would take
                // the other.
                if (list.resultData.size() < adapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // On load-more, a full page is appended and leaves is_more as the server sent it.
                // A shorter, non-empty page is also appended but forces is_more to false, so the
                // next loadMore shows the toast instead of requesting.
                if (list.resultData.size() >= adapter.getPageBean().getRows()) {
                    adapter.appendOrders(list.resultData);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (list.resultData.size() > 0) {
                    adapter.appendOrders(list.resultData);
                    listData.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                }
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The full-screen loading tip appears only while the adapter has no rows, so a load over
        // existing rows shows no overlay.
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
        // With no rows, the error goes into the loading tip: finish status if the network is
        // connected, error status if not, plus the message. With rows present, only the refresh
        // layout calls run and the shown list stays.
        if (adapter.getOrders().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(
                    NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ?
                            LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }

    @Override
    protected void onVisible() {
        // Does nothing until the base fragment reports both prepared and visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        //懒加载
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
        } else {
            requestFirstPage();
        }
    }


    @Override
    public void onItemAction(int pos) {
        // pos indexes getWrapItems(), not the orders field. The item there is cast to
        // WrapTakeCareOrderBean, and its TackCareBillID is passed with the tag takecarelist.
        WrapTakeCareOrderBean order = (WrapTakeCareOrderBean) adapter.getWrapItems().get(pos);
        TakeCareOrderDetailActivity.start(getActivity(), "takecarelist", order.mResultDataBean.TackCareBillID
        );
    }
}
