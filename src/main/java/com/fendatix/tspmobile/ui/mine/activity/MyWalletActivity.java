/*
 * Shows the user's wallet as a header with the balance, its unit and a tappable rules link, above
 * a paged list of statement entries loaded through MyWalletPresenter. initView builds the adapter,
 * wraps it with the header, wires pull-to-refresh and load-more, then requests the first page. The
 * presenter answers through showLoading, showWalletRecord, stopLoading and showErrorTip.
 * showWalletRecord advances pageNumber, stores the latest MyWalletBean, and replaces or appends
 * rows according to the page bean's refresh flag. onRefresh and onLoadMore set that flag before
 * each request.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fendatix.tspmobile.bean.MyWalletBean;
import com.fendatix.tspmobile.bean.RemoteCtlModel;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.mine.contract.WalletContract;
import com.fendatix.tspmobile.ui.mine.model.MyWalletRemote;
import com.fendatix.tspmobile.ui.mine.presenter.MyWalletPresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends DABaseActivity<MyWalletPresenter, MyWalletRemote> implements WalletContract.WalletView {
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
    /**
     * Header views are looked up in initHeader rather than by the view binder, so they stay null
     * until initHeader has run.
     */
    private TextView walletValueText;
    private TextView unitText, balanceDesText;
    private TextView rulesText;
    // 头部view
    private LinearLayout headerLayout;
    //分页查询的当前页码
    private int pageNumber;

    /**
     * This wrapper is the RecyclerView's adapter, so every row change is notified on it rather
     * than on walletAdapter.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private CommonAdapter<MyWalletBean.WalletStatementBean> walletAdapter;
    /**
     * Last non-empty response; onLoadMore reads its page_info to decide whether another page may
     * exist.
     */
    private MyWalletBean walletBean;
    /**
     * Target of the rules link, taken from the last response. It stays null until a successful
     * load, so the link does nothing before then.
     */
    private String subsidizedUseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model; results come back
        // through the WalletView callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.my_wallet);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        //后退按钮
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));

        // 创建适配器
        walletAdapter = new CommonAdapter<MyWalletBean.WalletStatementBean>(this, R.layout.recycler_item_integrate) {
            @Override
            protected void convert(ViewHolder holder, MyWalletBean.WalletStatementBean walletStatement, int position) {
                holder.setText(R.id.tv_title, walletStatement.remakr);
                holder.setText(R.id.tv_subtitle, walletStatement.moneyDate);
                holder.setText(R.id.tv_right_value, walletStatement.money);
            }
        };
        // 初始化加载控件样式
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // 初始化适配器
        initHeader();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The wrapper is set here instead of walletAdapter so the header view is shown together
        // with the statement rows.
        mRecyclerView.setAdapter(headerWrapper);
        // 空数据列表
        emptyRemoteList();
        // 初始化刷新控件
        initRefresh();
        // Built after initHeader because rulesText is assigned there. The clickable span runs from
        // index 0 to the length of the integrate_rule string, and LinkMovementMethod delivers taps
        // to it.
        SpannableString spannableString = new SpannableString(getString(R.string.allowance_rules));
        // 设置下划线文字
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_gray));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                // Ignores taps until a response has supplied subsidizedUse.
                if (!TextUtils.isEmpty(subsidizedUseUrl)) {
                    BaseWebActivity.start(MyWalletActivity.this,
                            getString(R.string.my_integrate), subsidizedUseUrl, "");
                }
            }
        }, 0, getString(R.string.integrate_rule).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rulesText.setText(spannableString);
        rulesText.setMovementMethod(LinkMovementMethod.getInstance());
        // The first request uses pageNumber's default of 0; a non-empty answer then moves it to 1.
        mPresenter.loadWalletRecord(buildParams(pageNumber));
    }

    /**
     * Returns true for every item, so every menu click counts as handled; only the back item
     * finishes the activity.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    private Map<String, Object> buildParams(int page) {
        // Starts from the common user parameters and adds vinCode from AppConstants.cachedString
        // and the requested page number.
        Map<String, Object> stringObjectMap = ApiUrls.createUserParams();
        stringObjectMap.put("vinCode", AppConstants.cachedString);
        stringObjectMap.put("pageNumber", page);
        return stringObjectMap;
    }

    private List<RemoteCtlModel> emptyRemoteList() {
        List<RemoteCtlModel> remoteCtlModelList = new ArrayList<>();
        return remoteCtlModelList;
    }

    private void initHeader() {
        headerWrapper = new HeaderAndFooterWrapper(walletAdapter);
        // Inflated against the content view to get layout params but not attached, because
        // headerWrapper adds it to the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.recycler_item_integrate_header, (ViewGroup) findViewById(android.R.id.content), false);
        walletValueText = (TextView) headerView.findViewById(R.id.tv_title_value);
        balanceDesText = (TextView) headerView.findViewById(R.id.tv_title_des);
        unitText = (TextView) headerView.findViewById(R.id.tv_title_value_unit);
        rulesText = (TextView) headerView.findViewById(R.id.tv_rules);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.ll_head_view);
        rulesText.setText(R.string.allowance_rules);
        balanceDesText.setText(R.string.balance_now);
        headerWrapper.addHeaderView(headerView);
    }

    private void initRefresh() {
        // The first listener routes to onRefresh and the second to onLoadMore. Both end in the
        // same presenter call and come back through showWalletRecord.
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                onRefresh();
            }
        });
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                onLoadMore();
            }
        });
    }

    /**
     * Launches the wallet screen from any activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showWalletRecord(MyWalletBean walletBean) {
        // 返回值判空
        if (walletBean == null || walletBean.walletStatement == null || walletBean.walletStatement.size() == 0) {
            if (!walletAdapter.getPageBean().isRefresh() && walletAdapter.getItemCount() > 0) {
                // 加载更多没有新数据，保留已加载的条目
                mRefreshLayout.n();
                mRefreshLayout.a(false);
                return;
            }
            walletAdapter.clearAll();
            headerLayout.setVisibility(View.INVISIBLE);
            mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_wallet, null).setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
            return;
        }
        // Only non-empty answers advance the page. For example, from 0 a first page makes it 1, so
        // the next load-more asks for page 1.
        pageNumber = pageNumber + 1;
        this.walletBean = walletBean;
        // Also updates subsidizedUseUrl, so the rules link follows the latest response.
        bindHeader(walletBean);
        mRefreshLayout.a(true);
        if (walletAdapter.getPageBean().isRefresh()) {
            // 下拉刷新
            mRefreshLayout.m();
            // 请求的数据为空
            if (walletBean.walletStatement.size() == 0) {
                walletAdapter.clearAll();
                headerWrapper.notifyDataSetChanged();
                mLoadedTip.setEmptyImgAndText(R.mipmap.icon_no_wallet, null).setLoadingTip(LoadingTip.LoadStatus.empty);
                headerLayout.setVisibility(View.INVISIBLE);
            } else {
                walletAdapter.replaceAll(walletBean.walletStatement);
                headerWrapper.notifyDataSetChanged();
                headerLayout.setVisibility(View.VISIBLE);
            }
            //是否启用上拉加载
            if (walletBean.walletStatement.size() < walletAdapter.getPageBean().getRows()) {
                mRefreshLayout.a(false);
            } else {
                mRefreshLayout.p();
            }
        } else {
            // 加载更多
            if (walletBean.walletStatement.size() >= walletAdapter.getPageBean().getRows()) {
                walletAdapter.addAll(walletBean.walletStatement);
                headerWrapper.notifyDataSetChanged();
                mRefreshLayout.n();
                mRefreshLayout.p();
            } else if (walletBean.walletStatement.size() > 0) {
                //最后一页了，返回的条目数比请求的少
                walletAdapter.addAll(walletBean.walletStatement);
                headerWrapper.notifyDataSetChanged();
                // A short page such as 3 rows when 10 were asked for is the last one. Clearing
                // is_more makes the next onLoadMore show the toast instead of sending a request.
                this.walletBean.page_info.is_more = false;
                mRefreshLayout.n();
                mRefreshLayout.p();
            }
        }
    }

    private void bindHeader(MyWalletBean walletBean) {
        walletValueText.setText(walletBean.myWallet);
        unitText.setText(walletBean.myWalletUnit);
        headerLayout.setVisibility(View.VISIBLE);
        subsidizedUseUrl = walletBean.subsidizedUse;
    }

    private void onRefresh() {
        // Restarts at page 0 and flags the next response as a replacement rather than an append.
        pageNumber = 0;
        walletAdapter.getPageBean().setRefresh(true);
        mPresenter.loadWalletRecord(buildParams(pageNumber));
    }

    private void onLoadMore() {
        // With no stored response or no page_info, this returns without sending any request.
        walletAdapter.getPageBean().setRefresh(false);
        if (walletBean == null || walletBean.page_info == null) {
            return;
        }
        if (!walletBean.page_info.is_more) {
            ToastUitl.showShort("没有更多数据了哦");
            mRefreshLayout.o();
            return;
        } else {
            mPresenter.loadWalletRecord(buildParams(pageNumber));
        }
    }

    @Override
    public void showLoading(String msg) {
        // The loading tip appears only while walletAdapter holds no rows, so a refresh over a
        // filled list leaves the rows visible.
        Log.e(TAG_LOG, walletAdapter.getItemCount() + "");
        if (walletAdapter.getItemCount() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows, the tip shows finish when the device is connected and error when it is
        // not, and then shows msg. With rows present, the list is left as it is.
        if (walletAdapter.getItemCount() <= 0) {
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
