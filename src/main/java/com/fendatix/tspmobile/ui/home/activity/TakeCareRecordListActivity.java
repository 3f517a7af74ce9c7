/*
 * Shows a paged, pull-to-refresh list of take-care records and opens an order detail from a row's
 * check link. initView builds the adapter, registers the refresh callbacks and requests page 0;
 * the presenter replies through the TakeCareRecordView methods, chiefly showTakeCareRecords.
 * pageNumber and the last reply in takeCareRecord are the shared paging state: refreshData resets
 * the page, loadNextPage reads the last reply's is_more, and each reply with rows data advances
 * the page by one.
 */
package com.fendatix.tspmobile.ui.home.activity;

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
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareRecordBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.ui.home.contract.TakeCareRecordContract;
import com.fendatix.tspmobile.ui.home.model.TakeCareRecordRemote;
import com.fendatix.tspmobile.ui.home.presenter.TakeCareRecordPresenter;
import com.fendatix.tspmobile.ui.mine.activity.TakeCareOrderDetailActivity;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.f.a;
import com.scwang.smartrefresh.layout.f.c;

import java.util.Map;

public class TakeCareRecordListActivity extends DABaseActivity<TakeCareRecordPresenter, TakeCareRecordRemote> implements TakeCareRecordContract.TakeCareRecordView {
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
     * Its page bean carries the refresh-or-append flag and the rows size that showTakeCareRecords
     * checks replies against.
     */
    private BaseRecyclerAdapter<TakeCareRecordBean.InfoListBean> recordAdapter;
    private TakeCareRecordBean takeCareRecord;
    /**
     * Next page to request, from 0: the first reply moves it to 1, so the next append asks for
     * page 1.
     */
    private int pageNumber = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_takecare_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.takecare_record);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(TakeCareRecordMenuListener.create(this));
        // The adapter must exist before the callbacks and first fetch, since every show method
        // reads recordAdapter.
        recordAdapter = new BaseRecyclerAdapter<TakeCareRecordBean.InfoListBean>(this, R.layout.recycler_item_takecare_clock) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TakeCareRecordBean.InfoListBean model, int position) {
                holder.setText(R.id.tv_takecare_time_values, model.takeCareDate);
                holder.setText(R.id.tv_takecare_miles, "里程 " + model.takeCareMeter + "km");
                holder.setText(R.id.tv_store_name, model.storeName);
                // The check link shows only when appointBillId is non-empty, though the listener
                // is attached on every bind.
                holder.setVisible(R.id.tv_check, !StringUtil.isEmpty(model.appointBillId));
                holder.getView(R.id.tv_check).setOnClickListener(TakeCareRecordItemClickListener.create(TakeCareRecordListActivity.this, model));
            }
        };
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(recordAdapter);
        initRefreshLayout();
        // This first request does not set the page bean's refresh flag, so whether its reply
        // replaces or appends depends on that flag's initial value.
        mPresenter.fetchTakeCareRecords(buildParams(AppConstants.cachedString, pageNumber));
    }

    /**
     * Opens the order detail for the row's appointBillId under the bookTakecareDetail key, unless
     * ClickUtils.isFastDoubleClick returns true for the view.
     */
    final void onCheckClicked(TakeCareRecordBean.InfoListBean model, View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            TakeCareOrderDetailActivity.start(TakeCareRecordListActivity.this, "bookTakecareDetail", model.appointBillId);
        }
    }

    /**
     * Finishes only for left_back_btn but returns true for every item, so any click is reported
     * handled.
     */
    boolean handleBackMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Static map builder: buildParams(v, 2) returns the createUserParams map plus vincode v and
     * pageNumber 2.
     */
    public static Map<String, Object> buildParams(String vinCode, int pageNumber) {
        Map<String, Object> maps = ApiUrls.createUserParams();
        maps.put("vincode", vinCode);
        maps.put("pageNumber", pageNumber);
        return maps;
    }

    private void initRefreshLayout() {
        mRefreshLayout.a(new c() {
            @Override
            public void a_(h refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.a(new a() {
            @Override
            public void a(h refreshlayout) {
                loadNextPage();
            }
        });
    }

    public static void start(Activity cxt) {
        Intent starter = new Intent(cxt, TakeCareRecordListActivity.class);
        cxt.startActivity(starter);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting the page and setting the refresh flag makes the reply replace the list rather
        // than append.
        pageNumber = 0;
        recordAdapter.getPageBean().setRefresh(true);
        mPresenter.fetchTakeCareRecords(buildParams(AppConstants.cachedString, pageNumber));
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Appends need an earlier reply with page_info; without one nothing is fetched, and once
        // is_more is false a toast replaces the request.
        recordAdapter.getPageBean().setRefresh(false);
        if (takeCareRecord != null && takeCareRecord.page_info != null) {
            if (!takeCareRecord.page_info.is_more) {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            } else
                mPresenter.fetchTakeCareRecords(buildParams(AppConstants.cachedString, pageNumber));
        }
    }

    /**
     * 显示等待提示
     */
    @Override
    public void showLoading(String title) {
        // The loading tip appears only over an empty list, so existing rows stay visible while
        // refreshing or paging.
        if (recordAdapter.getAll().size() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    /**
     * 隐藏等待提示
     */
    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows the tip turns to error only when offline, else to finish, showing msg
        // either way; existing rows are kept.
        if (recordAdapter.getAll().size() <= 0) {
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }

    @Override
    public void showTakeCareRecords(TakeCareRecordBean books) {
        if (books != null && books.resultData != null) {
            pageNumber++;
            takeCareRecord = books;
            mRefreshLayout.a(true);
            // A refresh reply replaces the list, or clears it and shows the empty tip when it has
            // no rows; fewer rows than getRows(), say 7 of 10, takes the a(false) branch, a full
            // page calls p().
            if (recordAdapter.getPageBean().isRefresh()) {
                mRefreshLayout.m();
                if (books.resultData.size() == 0) {
                    recordAdapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    recordAdapter.replaceAll(takeCareRecord.resultData);
                }
                if (books.resultData.size() < recordAdapter.getPageBean().getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // Appends: a full page is added; a short non-empty one, say 4 of 10, is added and
                // sets is_more false; an empty one only sets is_more false, so the next
                // loadNextPage only toasts.
                if (takeCareRecord.resultData.size() >= recordAdapter.getPageBean().getRows()) {
                    recordAdapter.addAll(takeCareRecord.resultData);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (takeCareRecord.resultData.size() > 0) {
                    recordAdapter.addAll(takeCareRecord.resultData);
                    takeCareRecord.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    takeCareRecord.page_info.is_more = false;
                    mRefreshLayout.n();
                }
            }
        } else {
            // A null reply or null resultData empties the list and leaves pageNumber and
            // takeCareRecord unchanged.
            recordAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        }
    }
}
