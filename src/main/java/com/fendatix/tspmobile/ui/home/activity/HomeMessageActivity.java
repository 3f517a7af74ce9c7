/*
 * Shows the signed-in user's messages as a paged list, where the user can open, delete or mark all
 * messages read. initView builds the toolbar and an adapter whose rows wire their own open and
 * delete clicks. onResume loads the first page, and pull-to-refresh and load-more go through
 * refreshData and loadMoreData to the presenter. The presenter answers through the MessageView
 * callbacks, and showMessages merges each page using the adapter's refresh flag and the shared
 * pageNumber counter. A delete depends on clickedPosition being saved before its request, and
 * read-all updates every loaded row plus the app-wide badge count.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UserMessageListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.contract.MessageContract;
import com.fendatix.tspmobile.ui.home.model.MessageListRemote;
import com.fendatix.tspmobile.ui.home.presenter.MessageListPresenter;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.SwipeMenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class HomeMessageActivity extends DABaseActivity<MessageListPresenter, MessageListRemote>
        implements LoadingTip.onReloadListener, MessageContract.MessageView {
    @Bind(R.id.toolbar)
    Toolbar                 mToolbar;
    @Bind(R.id.loadedTip)
    LoadingTip              mLoadedTip;
    @Bind(R.id.recyclerview)
    RecyclerView            mRecyclerView;
    @Bind(R.id.action_menu_view)
    ActionMenuView          mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView                mToolbarTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout      mRefreshLayout;
    @Bind(R.id.toolbar_right_text)
    TextView                mToolbarRightText;
    /**
     * Holds every loaded row; its page bean's refresh flag tells showMessages whether a reply
     * replaces the list or is appended, and its row count is the page size.
     */
    private BaseRecyclerAdapter<UserMessageListBean.UserMessagesBean> messageAdapter;
    /**
     * Last non-null page reply; loadMoreData reads page_info.is_more from it, and showMessages may
     * set is_more to false after a short appended page.
     */
    private UserMessageListBean messageListBean;
    /**
     * Next page to request, reset to 0 on refresh and resume and incremented once per non-null
     * reply, e.g. resume fetches page 0 and its reply makes this 1, so load-more asks for page 1.
     */
    private int pageNumber = 0;
    /**
     * Row index saved when a delete is tapped, so showUpdateResult can remove that row once the
     * server replies.
     */
    int clickedPosition;
    /**
     * Taken from the logged-in member info; when empty, onResume shows the empty state instead of
     * fetching.
     */
    String userId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_message_center;
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this)
                .p(R.id.toolbar)
                .f();
        mToolbarTitle.setText(R.string.message_center);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        //设置menu
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mToolbarRightText.setText(getString(R.string.readAll));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setOnClickListener(this::onReadAllClick);
        userId = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id;
        // The read-all text stays hidden until showMessages receives a non-null list and shows it.
        mToolbarRightText.setVisibility(View.INVISIBLE);
        messageAdapter = new BaseRecyclerAdapter<UserMessageListBean.UserMessagesBean>(HomeMessageActivity.this, R.layout.recycler_item_message) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserMessageListBean.UserMessagesBean model, int position) {
                bindItem(holder, model, position);
            }

            // Runs on every bind, so recycled holders get fresh texts and click listeners for the
            // current bean.
            protected void bindItem(final SmartViewHolder holder, final UserMessageListBean.UserMessagesBean bean, int position) {
                ((SwipeMenuView) holder.getView(R.id.swipe_content)).setSwipeEnable(false);
                holder.setText(R.id.tv_message_title, bean.message_type_name);
                holder.setText(R.id.tv_message_des, bean.message_content);
                // The status icon shows unless message_status is "1"; markAllMessagesRead and
                // showUnreadCount set "1" to hide it.
                holder.setVisible(R.id.iv_message_status, !"1".equals(bean.message_status));
                holder.setImageUrl(R.id.iv_message_icon, bean.message_icon);
                // The happen time is parsed with the given pattern into milliseconds, then
                // formatted for display.
                holder.setText(R.id.tv_happen_time, TimeUtil.getChatTimeForShow(TimeUtil.convertToMilSecond(bean.mess_happen_time, "yyyy-MM-dd HH:mm:ss")));
                holder.getView(R.id.bt_message_Delete)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the holder's current position at click time rather than the
                                // bind position, so showUpdateResult removes the row the user
                                // actually tapped.
                                clickedPosition = holder.getCurrentPosition();
                                // Sends this message id with status "2" and no isAll entry; the
                                // row stays on screen until the reply reaches showUpdateResult.
                                mPresenter.updateMessageStatus(buildMessageParams(AppConstants.currentValueAlt, userId, bean.message_id, "", "2"));
                            }
                        });
                holder.getView(R.id.rl_violation)
                        .setOnClickListener(v -> onViolationClick(bean, holder, v));
            }

            private void onViolationClick(UserMessageListBean.UserMessagesBean bean, SmartViewHolder holder, View v) {
                // The fast double-click guard keeps one tap from opening the detail screen twice.
                if (!ClickUtils.isFastDoubleClick(v)) {
                    HomeMessageDetailActivity.launch(HomeMessageActivity.this, bean, holder.getCurrentPosition(), true);
                }
            }
        };
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        messageAdapter.setOpenAnimationEnable(false);
        mRecyclerView.setAdapter(messageAdapter);
        setupListeners();
    }

    /**
     * Only the back item finishes the screen, but every item is reported as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onReadAllClick(View view) {
        // Sends isAll "1" and status "1" with no messageId, since the empty id is left out; the
        // reply arrives in showStatusUpdated.
        if (!ClickUtils.isFastDoubleClick(view)) {
            mPresenter.refreshMessageStatus(buildMessageParams(AppConstants.currentValueAlt, userId, "", "1", "1"));
        }
    }

    /**
     * 启动消息中心
     *
     * @param activity 启动上下文
     */

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomeMessageActivity.class));
    }


    @Override
    public void initPresenter() {//初始化presenter对象
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {
        // The loading tip is shown only while the list is empty, so a refresh does not cover rows
        // already shown.
        if (messageAdapter.getItemCount() <= 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // With no rows, the tip reports an error only when the network is down; otherwise it shows
        // the finish state with msg as its text.
        if (messageAdapter.getItemCount() <= 0) {
            mRefreshLayout.m();
            mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
            mLoadedTip.setTips(msg);
            mRefreshLayout.a(false);
        } else {
            mRefreshLayout.m();
            mRefreshLayout.n();
        }
    }

    /**
     * isAll and messageId are added only when non-empty, and TextUtils.isEmpty treats null as
     * empty. For example, read-all passes messageId "", so the map holds isAll, messageStatus,
     * userCode and userId, while a delete passes is_all "" and carries messageId instead.
     */
    public static Map<String, Object> buildMessageParams(String userCode, String userId, String messageId, String is_all, String messageStatus) {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(is_all)) {
            param.put("isAll", is_all);
        }
        if (!TextUtils.isEmpty(messageId)) {
            param.put("messageId", messageId);
        }
        param.put("messageStatus", messageStatus);
        param.put("userCode", userCode);
        param.put("userId", userId);
        return param;
    }


    /**
     * pageNumber is boxed into the map as an Integer.
     */
    public static Map<String, Object> buildPageParams(String userCode, String userId, int pageNumber) {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("userId", userId);
        param.put("pageNumber", pageNumber);
        return param;
    }

    /**
     * The first listener calls refreshData and the second calls loadMoreData; a reload from the
     * loading tip reaches reload().
     */
    private void setupListeners() {
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                refreshData();
            }
        });
        mLoadedTip.setOnReloadListener(this);
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.a() {
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                loadMoreData();
            }
        });
    }

    private void refreshData() {
        // Resetting the page and setting the refresh flag before the fetch makes showMessages
        // replace the list instead of appending to it.
        pageNumber = 0;
        messageAdapter.getPageBean().setRefresh(true);
        mPresenter.fetchMessages(buildPageParams(AppConstants.currentValueAlt, userId, pageNumber));
    }

    private void loadMoreData() {
        // The flag is cleared even when no request follows; until a page with page_info has
        // arrived, nothing is fetched.
        messageAdapter.getPageBean().setRefresh(false);
        if (messageListBean != null && messageListBean.page_info != null) {
            if (messageListBean.page_info.is_more == false) {
                ToastUitl.showShort("没有更多数据了哦");
                mRefreshLayout.o();
            } else {
                mPresenter.fetchMessages(buildPageParams(AppConstants.currentValueAlt, userId, pageNumber));
            }
        }
    }

    @Override
    public void reload() {
        // Fetches only when the list is empty, reusing the current pageNumber instead of resetting
        // it.
        if (messageAdapter.getAll()
                          .size() <= 0) {
            mPresenter.fetchMessages(buildPageParams(AppConstants.currentValueAlt, userId, pageNumber));
        }
    }

    @Override
    public void showMessages(UserMessageListBean messageListBean) {
        // A null reply or a null list falls to the else branch, which clears the rows and shows
        // the empty state.
        if (messageListBean != null && messageListBean.user_messages != null) {
            mToolbarRightText.setVisibility(View.VISIBLE);
            // Incremented before merging, so even an empty reply moves the counter on to the next
            // page.
            pageNumber++;
            this.messageListBean = messageListBean;
            mRefreshLayout.a(true);
            if (messageAdapter.getPageBean()
                              .isRefresh()) {
                mRefreshLayout.m();
                if (messageListBean.user_messages.size() == 0) {
                    messageAdapter.clearAll();
                    mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                } else {
                    messageAdapter.replaceAll(messageListBean.user_messages);
                }
                // A page shorter than the page size is the last one, e.g. with 10 rows per page, a
                // refresh reply of 7 takes this branch.
                if ((messageListBean.user_messages.size()) < messageAdapter.getPageBean()
                                                                           .getRows()) {
                    mRefreshLayout.a(false);
                } else {
                    mRefreshLayout.p();
                }
            } else {
                // A full appended page leaves more loading possible. A short non-empty page is
                // appended and marks is_more false locally, so the next loadMoreData only shows
                // the toast. An empty page adds nothing.
                if (messageListBean.user_messages.size() >= messageAdapter.getPageBean()
                                                                          .getRows()) {
                    messageAdapter.addAll(messageListBean.user_messages);
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else if (messageListBean.user_messages.size() > 0) {
                    messageAdapter.addAll(messageListBean.user_messages);
                    this.messageListBean.page_info.is_more = false;
                    mRefreshLayout.n();
                    mRefreshLayout.p();
                } else {
                    mRefreshLayout.n();
                }
            }
        } else {
            mToolbarRightText.setVisibility(View.INVISIBLE);
            messageAdapter.clearAll();
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.m();
            mRefreshLayout.a(false);
        }
    }


    @Override
    public void showUpdateResult(String messageId) {
        // Removes the row saved in clickedPosition, not one found by messageId; when the last row
        // goes, the empty state is shown.
        messageAdapter.removeAt(clickedPosition);
        if (messageAdapter.getAll()
                          .size() == 0) {
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.a(false);
        }
    }

    @Override
    public void showStatusUpdated(String fetchType) {
        // Marks every loaded row read locally, redraws all rows, then zeroes the stored badge
        // count and clears the launcher badge.
        markAllMessagesRead();
        messageAdapter.notifyDataSetChanged();
        MemberInfoBean infoBeanS = AppApplication.getInstance()
                                                 .getMemberInfo();
        infoBeanS.appBadgerCount = 0;
        BadgeUtils.clearBadge();
        // Stores the updated member info back so the zero badge count is kept in app state.
        AppApplication.getInstance()
                      .setMemberInfo(infoBeanS);
    }

    @Override
    public void showUnreadCount(int clickedPosition) {
        // Marks the row at the given position read only when the list has rows, then redraws the
        // whole list.
        if (messageAdapter != null && messageAdapter.getAll()
                                                    .size() > 0) {
            setMessageStatus(messageAdapter.get(clickedPosition), "1");
            messageAdapter.notifyDataSetChanged();
        }
    }


    public void setMessageStatus(UserMessageListBean.UserMessagesBean messagesBean, String messageStatus) {
        messagesBean.message_status = messageStatus;
    }

    /**
     * Changes only the in-memory beans; callers must notify the adapter to redraw.
     */
    public void markAllMessagesRead() {
        for (UserMessageListBean.UserMessagesBean messagesBean : messageAdapter.getAll()) {
            setMessageStatus(messagesBean, "1");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a user id, no fetch is made: the empty state gets the no-news image and a toast
        // is shown.
        if (StringUtil.isEmpty(userId)) {
            mLoadedTip.setEmptyImgAndText(R.mipmap.icon_nonews, getString(R.string.no_news)).setLoadingTip(LoadingTip.LoadStatus.empty);
            mRefreshLayout.a(false);
            mRefreshLayout.b(false);
            ToastUitl.showShort(getString(R.string.no_bind));
        } else {
            // Otherwise every resume reloads page 0 as a refresh, so returning from the detail
            // screen replaces the list.
            pageNumber = 0;
            messageAdapter.getPageBean().setRefresh(true);
            mPresenter.fetchMessages(buildPageParams(AppConstants.currentValueAlt, userId, pageNumber));
        }
    }
}
