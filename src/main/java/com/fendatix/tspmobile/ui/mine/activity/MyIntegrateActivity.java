/*
 * Shows the user's points: a header with the current balance, its unit and a tappable rules link,
 * above a paged list of point statements loaded through the presenter. initView builds the row
 * adapter, wraps it with the header, wires pull-to-refresh and load-more to refreshData and
 * loadMore, and fires the first request. Both paths ask the presenter for one page built by
 * buildRequestParams. The presenter answers through showPointsRecord, showLoading, stopLoading or
 * showErrorTip. The page counter pageIndex and the last response pointsBean are shared between
 * these calls, so each response decides the next page number and whether more pages can be
 * requested.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.CommonAdapter;
import com.fendatix.commons.baseadapter.inner.ViewHolder;
import com.fendatix.commons.baseadapter.wraper.HeaderAndFooterWrapper;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.PointsBean;
import com.fendatix.tspmobile.bean.RemoteCtlModel;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.mine.contract.PointsContract;
import com.fendatix.tspmobile.ui.mine.model.PointsRemote;
import com.fendatix.tspmobile.ui.mine.presenter.PointsPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的积分
 *
 */
public class MyIntegrateActivity extends DABaseActivity<PointsPresenter, PointsRemote> implements PointsContract.PointsView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    /**
     * Row adapter for statements; its page bean carries the refresh flag that showPointsRecord
     * reads to choose between replacing and appending rows.
     */
    private CommonAdapter<PointsBean.PointStatementBean> statementAdapter;
    /**
     * Wraps statementAdapter so the header view sits above the rows; the RecyclerView holds this
     * wrapper, so row changes are announced through it.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private TextView myPointValue;
    private TextView integrateDesc;
    private TextView pointUnitView;
    private TextView rulesView;
    private LinearLayout headView;
    /**
     * Target of the rules link; it stays null until a non-empty response arrives, so tapping the
     * link before then does nothing.
     */
    private String rulesUrl;
    /**
     * Reset to 0 by refreshData and raised by one after each non-empty response: the first load
     * asks for page 0, success makes it 1, and the next load more asks for page 1.
     */
    private int pageIndex;//请求页数
    /**
     * loadMore reads its page_info to decide whether another page may be requested.
     */
    private PointsBean pointsBean;//原始数据对象

    @Override
    public int getLayoutId() {
        return R.layout.activity_points;
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model, so the results of
        // loadPointsRecord come back to the methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        ImmersionBar.a(this).p(R.id.toolbar).f();

        mToolbarTitle.setText(R.string.my_points);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        // Each row shows the statement's remark, date and points value in the item layout.
        statementAdapter = new CommonAdapter<PointsBean.PointStatementBean>(MyIntegrateActivity.this, R.layout.recycler_item_integrate) {
            @Override
            protected void convert(ViewHolder holder, PointsBean.PointStatementBean pointStatement, int position) {
                bindRow(holder, pointStatement, position);
            }

            protected void bindRow(ViewHolder holder, PointsBean.PointStatementBean pointStatement, final int position) {
                holder.setText(R.id.tv_title, pointStatement.remark);
                holder.setText(R.id.tv_subtitle, pointStatement.pointDate);
                holder.setText(R.id.tv_right_value, pointStatement.points);
            }
        };

        // Runs after statementAdapter exists, because the wrapper it creates wraps that adapter,
        // and before setAdapter, which would otherwise receive a null wrapper; it also assigns
        // rulesView, which is used further down.
        setupHeader();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Set the adapter
        mRecyclerView.setAdapter(headerWrapper);
        mRecyclerView.hasFixedSize();

        emptyRemoteList();

        setupRefreshListeners();

        // Turns the whole rules text into one gray, underlined link; a click opens the web page
        // only once rulesUrl is known.
        SpannableString spannableString = new SpannableString(getString(R.string.integrate_rule));
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_gray));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(rulesUrl))
                BaseWebActivity.start(MyIntegrateActivity.this, getString(R.string.my_integrate), rulesUrl, "");
            }
        };
        spannableString.setSpan(myClickableSpan, 0, getString(R.string.integrate_rule).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rulesView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        rulesView.setMovementMethod(LinkMovementMethod.getInstance());

        //第一次自动下载请求
        mPresenter.loadPointsRecord(buildRequestParams(pageIndex));
    }

    /**
     * Only the back button acts, by closing the screen; every item, known or not, is reported as
     * handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                this.finish();
                break;
        }
        return true;
    }

    /**
     * Starts from the shared user parameters and adds the cached vehicle code and the page number;
     * page 2, for example, gives pageNumber=2.
     */
    private Map<String, Object> buildRequestParams(int page) {
        final Map<String, Object> params = ApiUrls.createUserParams();
        params.put("vinCode", AppConstants.cachedString);
        params.put("pageNumber", page);
        return params;
    }

    private List<RemoteCtlModel> emptyRemoteList() {
        return new ArrayList<>();
    }

    public static void launch(Activity ctx) {
        Intent intent = new Intent(ctx, MyIntegrateActivity.class);
        ctx.startActivity(intent);
    }

    private void setupHeader() {
        headerWrapper = new HeaderAndFooterWrapper(statementAdapter);
        // Inflated against the content view for its layout parameters but not attached, because
        // the wrapper adds it as a header.
        View header = LayoutInflater.from(this).inflate(R.layout.recycler_item_integrate_header, (ViewGroup) findViewById(android.R.id.content), false);
        myPointValue = (TextView) header.findViewById(R.id.tv_title_value);
        integrateDesc = (TextView) header.findViewById(R.id.tv_title_des);
        pointUnitView = (TextView) header.findViewById(R.id.tv_title_value_unit);
        rulesView = (TextView) header.findViewById(R.id.tv_rules);
        headView = (LinearLayout) header.findViewById(R.id.ll_head_view);
        rulesView.setText(R.string.integrate_rule);
        integrateDesc.setText(R.string.integrate_now);
        headerWrapper.addHeaderView(header);

    }

    private void setupRefreshListeners() {
        // The first listener restarts from page 0 through refreshData; the second asks for the
        // next page through loadMore.
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                loadMore();
            }
        });
    }

    @Override
    public void showPointsRecord(PointsBean points) {
        // A null or empty response to a load more keeps the loaded rows and ends paging; to a
        // refresh it clears the list, hides the header and shows the empty tip. pageIndex is not
        // advanced.
        if (null == points || null == points.pointStatement || points.pointStatement.size() == 0) {
            if (!statementAdapter.getPageBean().isRefresh() && statementAdapter.getItemCount() > 0) {
                mRefreshLayout.n();
                mRefreshLayout.a(false);
                return;
            }
            statementAdapter.clearAll();
            headView.setVisibility(View.INVISIBLE);
            mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_integral, null).setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        } else {
            // Only a non-empty page advances the counter and replaces pointsBean, so the next load
            // more asks for the page after this one.
            pageIndex++;//页数自增
            pointsBean = points;//保存最近的数据到全局
            showHeaderInfo(points);
            mRefreshLayout.a(true);
            // On refresh the rows are replaced, and a page shorter than the adapter's row count
            // disables further loading; with 10 rows per page, a 7-item page stops paging.
            if (statementAdapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (points.pointStatement.size() == 0) {
                    statementAdapter.clearAll();
                    headerWrapper.notifyDataSetChanged();
                    mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_integral, null).setLoadingTip(LoadingTip.LoadStatus.empty);
                    headView.setVisibility(View.INVISIBLE);

                } else {

                    statementAdapter.replaceAll(points.pointStatement);
                    headerWrapper.notifyDataSetChanged();
                    headView.setVisibility(View.VISIBLE);
                }
                if (points.pointStatement.size() < statementAdapter.getPageBean().getRows()) {//如果数量不足
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }

            } else {
                // On load more, a full page is appended and loading stays open; a short but
                // non-empty page is appended and sets is_more to false, so the next loadMore shows
                // the no-more toast instead of requesting.
                if (points.pointStatement.size() >= statementAdapter.getPageBean().getRows()) {
                    statementAdapter.addAll(points.pointStatement);
                    headerWrapper.notifyDataSetChanged();
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (points.pointStatement.size() > 0) {
                    statementAdapter.addAll(points.pointStatement);
                    headerWrapper.notifyDataSetChanged();
                    pointsBean.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                }
            }

        }
    }

    /**
     * 显示头部信息
     */
    private void showHeaderInfo(PointsBean points) {
        // The balance and unit are refreshed by every non-empty page, including load-more pages,
        // and the rules link follows the latest response.
        myPointValue.setText(points.myPoint);
        pointUnitView.setText(points.myPointUnit);
        headView.setVisibility(View.VISIBLE);
        rulesUrl = points.integralUse;
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clears the page counter and marks the adapter as refreshing so that showPointsRecord
        // replaces the rows rather than appending to them.
        pageIndex = 0;//第一页
        statementAdapter.getPageBean().setRefresh(true);
        mPresenter.loadPointsRecord(buildRequestParams(pageIndex));
    }

    /**
     * 加载数据
     */
    private void loadMore() {
        // The flag is set first so that the reply is treated as an append; with no earlier
        // non-empty response there is no page_info and no request is made.
        statementAdapter.getPageBean().setRefresh(false);
        if (null == pointsBean || pointsBean.page_info == null)
            return;
        if (pointsBean.page_info.is_more) {
            mPresenter.loadPointsRecord(buildRequestParams(pageIndex));
        } else {
            ToastUitl.showShort("没有更多数据了哦");
            mRefreshLayout.o();
        }

    }

    @Override
    public void showLoading(String loadingTips) {
        // The loading tip only covers an empty list, so a refresh over existing rows leaves them
        // visible.
        if (statementAdapter.getItemCount() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows, the tip shows the message, with status finish when a network is connected
        // and error otherwise; with rows present, the list is kept and the tip is left alone.
        if (statementAdapter.getItemCount() <= 0) {
            mRefreshLayout.m();
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
            mRefreshLayout.a(false);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }
}
