/*
 * Shows one vehicle's violation records as a paged list, loaded through a presenter. The first
 * time the fragment is both prepared and visible, initView reads the vehicle arguments, builds the
 * adapter and requests page 0; later visible events reload from page 0. Each response comes back
 * through showViolationDetail, which advances pageNumber and either replaces or appends rows
 * depending on whether the adapter's page bean is flagged as a refresh. A pull-up in the refresh
 * layout calls loadMore, which requests the next page while the last response's page_info allows
 * more.
 */
package com.fendatix.tspmobile.ui.service.fragment;

import android.os.Bundle;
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
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.ViolationDetailBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.service.c.ViolationDetailContract;
import com.fendatix.tspmobile.ui.service.d.ViolationDetailRemote;
import com.fendatix.tspmobile.ui.service.presenter.ViolationDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViolationDetailPageFragment extends RxBaseFragment<ViolationDetailPresenter, ViolationDetailRemote> implements ViolationDetailContract.ViolationDetailView {

    private static final String TAG = "ViolationDetailUnhandle";
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<ViolationDetailBean.BreakRulesBean> adapter;
    /**
     * Last successful response; loadMore reads its page_info to decide whether to request again,
     * and it stays null until the first success, so loadMore does nothing before then.
     */
    private ViolationDetailBean detailBean;
    private List<ViolationDetailBean.BreakRulesBean>
            breakRules = new ArrayList<>();
    /**
     * Page to request next: loadData sends 0, each successful response adds one, and loadMore
     * sends the current value, so the first pull-up after a refresh requests page 1.
     */
    private int pageNumber = 0;
    /**
     * These three are read from the fragment arguments in initView and stay null when no arguments
     * were set.
     */
    private String vehicleId;
    private String vin;
    private String dealStatus;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_violation_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {
        LogUtils.logd(TAG, "initView");
        Bundle args = getArguments();
        if (args != null) {
            dealStatus = args.getString("dealStatus");
            vehicleId = args.getString("vehicleID");
            vin = args.getString("VINCode");
        }
        // Cleared before the adapter is built over it, so re-running initView starts with no rows.
        breakRules.clear();
        adapter = new BaseRecyclerAdapter<ViolationDetailBean.BreakRulesBean>(breakRules, R.layout.recycler_item_violation_detail, getContext()) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ViolationDetailBean.BreakRulesBean model, int position) {
                bindBreakRule(holder, model, position);
            }

            protected void bindBreakRule(SmartViewHolder holder, ViolationDetailBean.BreakRulesBean model, int position) {
                // The first row gets a top margin of 10 and every other row 3, with 15 on both
                // sides.
                holder.setLayoutMargin(R.id.cardview_root, 15, holder.getCurrentPosition() == 0 ? 10 : 3, 15, 3);
                holder.setText(R.id.tv_violation_ticket_value, "￥" + model.punish_amount);
                holder.setText(R.id.tv_violation_fen_value, model.deduct_score + "");
                holder.setText(R.id.tv_violation_time, model.break_time);
                holder.setText(R.id.tv_violation_reason, model.break_item);
                holder.setText(R.id.tv_violation_place, model.break_station);

            }
        };
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOpenAnimationEnable(false);
        mRecyclerview.setAdapter(adapter);
        setupRefresh();
        loadData();
    }

    private void loadData() {
        // Resetting the page and setting the refresh flag makes the next response replace the
        // whole list instead of appending to it.
        pageNumber = 0;
        adapter.getPageBean().setRefresh(true);
        mLoadedTip.setVisibility(View.GONE);
        mPresenter.loadViolationDetail(buildQueryParams(AppConstants.currentValueAlt, "", vin, dealStatus, pageNumber));
    }

    public Map<String, Object> buildQueryParams(String userCode, String lastQueryTime, String vin, String dealStatus, int pageNumber) {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("VINCode", vin);
        postParams.put("userCode", userCode);
        // lastQueryTime is only added when non-empty, and both callers here pass an empty string,
        // so requests never carry it; the other four keys are always set, even to null.
        if (!StringUtil.isEmpty(lastQueryTime)) {
            postParams.put("lastQueryTime", lastQueryTime);
        }
        postParams.put("dealStatus", dealStatus);
        postParams.put("pageNumber", pageNumber);
        return postParams;
    }

    @Override
    protected void immersionInit() {

    }

    @Override
    protected boolean immersionEnabled() {
        return false;
    }

    private void loadMore() {
        // Clearing the refresh flag makes the next response append; it is cleared before the
        // checks, so it changes even when no request follows.
        adapter.getPageBean().setRefresh(false);
        if (detailBean != null && detailBean.page_info != null) {
            if (!detailBean.page_info.is_more) {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            } else {
                mPresenter.loadViolationDetail(buildQueryParams(AppConstants.currentValueAlt, "", vin, dealStatus, pageNumber));
            }
        }
    }

    private void setupRefresh() {
        mRefreshLayout.b(false);
        // The registered callback runs loadMore on each pull-up.
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(h refreshLayout) {
                loadMore();
            }
        });
    }


    @Override
    public void showViolationDetail(ViolationDetailBean violationDetailBean) {
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        // The query time is stored in whole seconds, so 5999 ms gives "5". It is written before
        // the response is checked, so an empty response also updates it.
        memberInfoBean.lastQueryTime = "" + System.currentTimeMillis() / 1000;
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
        if (violationDetailBean != null && violationDetailBean.break_rules != null) {
            // Only a response with a non-null break_rules list advances the page; a null response
            // or list takes the empty branch below without changing pageNumber.
            pageNumber++;
            detailBean = violationDetailBean;
            mRefreshLayout.a(true);
            if (adapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (detailBean.break_rules.size() == 0) {
                    adapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    adapter.replaceAll(detailBean.break_rules);
                }
                // With a page size of 10, a first page of 7 rows takes the first call and a page
                // of 10 the second.
                if (detailBean.break_rules.size() < adapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // A full page is appended. A short non-empty page is appended and clears is_more,
                // so the next pull-up only shows a toast. An empty page appends nothing, finishes the
                // load-more and turns further loading off.
                if (detailBean.break_rules.size() >= adapter.getPageBean().getRows()) {
                    adapter.addAll(detailBean.break_rules);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (detailBean.break_rules.size() > 0) {
                    // A short page is the last one
                    adapter.addAll(detailBean.break_rules);
                    detailBean.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    mRefreshLayout.n();
                    mRefreshLayout.a(false);
                }
            }

        } else {
            adapter.clearAll();
            mLoadedTip.setEmptyImgAndText(R.mipmap.icon_noviolation, getString(R.string.no_vilation)).setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        }
    }

    @Override
    public void showLoading(String loadingText) {
        // The loading tip only covers an empty list, so requests for further pages leave the shown
        // rows in place.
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
        // With no rows shown, the tip shows an error only when the device is offline and otherwise
        // finishes with the message; with rows shown only the refresh layout is updated and the
        // rows stay.
        if (adapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.n();

        }
    }


    @Override
    protected void onVisible() {
        // isPrepared, isVisible and isFirstLoad are inherited; the first pass runs initView, which
        // itself loads page 0, so loadData is only called directly on later visible events.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                initView();
            } else {
                loadData();
            }
        }
    }
}
