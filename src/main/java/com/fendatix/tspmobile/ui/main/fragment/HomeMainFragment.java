/*
 * Runs the home screen for one car: live figures, a 3D model shown in an activity-owned Unity
 * player, a row of service cards, and four remote-control buttons. Status flows out through the
 * presenter: loadData and pull-to-refresh call loadCarStatus, and results come back through
 * showCarStatus, showCarStatusWrap, showDefaultStatus, stopLoading and showErrorTip. A control tap
 * goes onClick → canControlCar → checkControlAuth, then to fingerprint, safe code or a direct
 * sendCommand, which arms a 30-second timeout. State is shared through the binded, carStatus,
 * command, needLoading and modelLoadMode fields, and through the app-wide MemberInfoBean these
 * methods read and write back. initView must run first, from the first onVisible.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.commons.commonwidget.LoadingDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;
import com.fendatix.tspmobile.bean.HomeCardTable;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.card.ServiceTableManager;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.home.activity.HomeCarCheckActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeCarLocationActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeCarTraceActivity2;
import com.fendatix.tspmobile.ui.home.activity.HomeMessageActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeRemoteCtrtActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeTakeCareClockActivity;
import com.fendatix.tspmobile.ui.login.activity.ForgetPasswdActivity;
import com.fendatix.tspmobile.ui.login.activity.WelcomeActivity;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.main.contract.CarStatusContract;
import com.fendatix.tspmobile.ui.main.model.CarStatusModelImpl;
import com.fendatix.tspmobile.ui.main.presenter.CarStatusPresenterImpl;
import com.fendatix.tspmobile.ui.mine.activity.RescueCarDetailActivity;
import com.fendatix.tspmobile.ui.mine.activity.SafeCodeActivity;
import com.fendatix.tspmobile.ui.mine.activity.UserAuthenticationActivity;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.CarCommandLabels;
import com.fendatix.tspmobile.util.CarModelHelper;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.StateDrawableUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.util.clickguard.DebouncedClickListener;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog;
import com.fendatix.tspmobile.view.circleprogressview.CircleProgressView;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdView;
import com.fendatix.tspmobile.view.refresh.AnimationRefreshHeader;
import com.g.a.a.a.b_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeMainFragment extends RxBaseFragment<CarStatusPresenterImpl, CarStatusModelImpl> implements View.OnClickListener,
        GeocodeSearch.OnGeocodeSearchListener, CarStatusContract.CarStatusView, PayPwdView.PayPwdListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_home_lock)
    TextView mTvHomeLock;
    @Bind(R.id.tv_home_backTruck)
    TextView mTvHomeBackTruck;
    @Bind(R.id.tv_home_findCar)
    TextView mTvHomeFindCar;
    @Bind(R.id.funtion_card)
    RecyclerView mRecyclerview;
    @Bind(R.id.unity_container)
    FrameLayout mUnityContainer;
    @Bind(R.id.tv_home_unlock)
    TextView mTvHomeUnlock;
    @Bind(R.id.tv_home_location)
    TextView mTvHomeLocation;
    @Bind(R.id.tv_navi_miles_values)
    TextView mTvNaviMilesValues;
    /**
     * The field is named after battery voltage but is bound to tv_running_oil_per_value.
     * updateCarStatusData and resetDisplay write the battery_voltage figure into it.
     */
    @Bind(R.id.tv_running_oil_per_value)
    TextView mTvBatterVoltage;
    @Bind(R.id.tv_remain_oils_values)
    TextView mTvRemainOilsValues;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rl_title_carData)
    RelativeLayout mRlTitleCarData;
    @Bind(R.id.rl_home_car_status)
    RelativeLayout mRlImageCar;
    @Bind(R.id.tv_home_try_message)
    TextView mTvHomeTry;
    @Bind(R.id.iv_message_list)
    ImageView mIvMessageList;
    @Bind(R.id.iv_message_tip)
    ImageView mIvMessageTip;
    @Bind(R.id.tv_handle_brake)
    TextView mTvHandleBrake;
    @Bind(R.id.refresh_scrollview)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.fl_open_trunk)
    FrameLayout mFlOpenTrunk;
    @Bind(R.id.fl_find_car)
    FrameLayout mFlFindCar;
    @Bind(R.id.tv_rescue_car_message)
    AppCompatTextView mTvRescueCarMessage;
    @Bind(R.id.rl_rescue_info)
    RelativeLayout mRlRescueInfo;
    @Bind(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    // 车辆状态
    HomeCarStatusBean carStatus;
    /**
     * This boxed flag stays null until initView or setBinded assigns it. Card binding,
     * canControlCar, onCardClick and onSceneLoaded all unbox it, so they assume one of those two
     * has already run.
     */
    Boolean binded;
    @Bind(R.id.tv_update_time_value)
    TextView mTvUpdateTimeValue;
    // 逆地址解析
    private GeocodeSearch geocodeSearch;
    // 上一次加载车型名称
    String modelName;
    /**
     * unity 车型地址
     */
    String modelUrl;
    /**
     * 指令是否超时
     */
    public boolean commandTimedOut = false;
    /**
     * Filled in updateCarStatusData by converting carStatus's GPS coordinates through
     * MapNavigator. It is handed to the location screen on a tap.
     */
    private LatLng carLocation;
    private UnityPlayer unityPlayer;

    private PayPwdDialog safeCodeDialog;
    /**
     * False between onStop and the next onResume. showCarStatusWrap shows a command result toast
     * only while this is true and the command has not timed out.
     */
    private boolean resumed = true;
    /**
     * Holds the last command chosen in onClick, so the fingerprint, safe-code and failure dialogs
     * can send it later. It is never reset to empty in this class, so after the first command
     * every showCarStatusWrap call also stops the progress dialog.
     */
    String command = "";

    /**
     * Set only by the async reverse-geocode callback to street plus number, or the full formatted
     * address. It can still be unset when the location screen opens.
     */
    private String address;
    /**
     * Gates the loading dialog and the first-load progress ring. It is cleared after the first
     * visible status or any error, and showDefaultStatus sets it again.
     */
    private boolean needLoading = true;
    /**
     * Created lazily in checkControlAuth and set back to null in onStop after cancelling, so each
     * control attempt after a stop builds a fresh one.
     */
    private b_2 fingerManager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_carinfo_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Reached from onVisible on the first visible pass. Without cached member info it only
        // opens the welcome screen, so the geocoder, Unity player and adapter stay unset for this
        // fragment.
        Log.e(TAG_LOG, "initView");
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        if (bean == null) {
            WelcomeActivity.start(getActivity());
        } else {
            mToolbarTitle.setText(getAppTitle(bean));
            initGeocoder();
            initUnity();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerview.setLayoutManager(manager);
            // The adapter must be attached before resetDisplay below. getCardAdapter only reuses
            // an adapter already on the list, so calling it earlier would fill a fresh, unattached
            // adapter.
            mRecyclerview.setAdapter(getCardAdapter());
            mRecyclerview.hasFixedSize();
            resetDisplay();
            initRefresh();
            // Seeds the bound state from cached member info, so cards and buttons render correctly
            // before the network status arrives. showCarStatus later overwrites it from
            // effect_flag.
            binded = bean.isBinded;
            updateCarView(binded);
            updateButtonStyles(binded);
        }
    }

    /**
     * 获取app title
     *
     * @param bean
     * @return
     */
    public String getAppTitle(MemberInfoBean bean) {
        return getString(R.string.app_name);
    }

    /**
     * 首页卡片服务列表
     *
     * @return
     */
    private BaseRecyclerAdapter<HomeCardTable> getCardAdapter() {
        BaseRecyclerAdapter<HomeCardTable> homeCardTableBaseRecyclerAdapter;
        // Returns the adapter already attached to the list, or builds one on the first call. Later
        // callers such as refreshCards and updateCards therefore change the list that is on
        // screen.
        if (mRecyclerview.getAdapter() == null) {
            homeCardTableBaseRecyclerAdapter = new BaseRecyclerAdapter<HomeCardTable>(getContext(), R.layout.recycler_item_home_card) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, HomeCardTable model, int position) {
                    bindCard(holder, model, position);
                }

                protected void bindCard(SmartViewHolder holder, final HomeCardTable card, int position) {
                    // Margins depend on position. The first card gets 15 left and 5 right, the
                    // last gets 5 and 15, and the rest get 5 and 5. With a single card, position 0
                    // takes the first branch, so it gets 15 and 5.
                    if (holder.getCurrentPosition() == 0) {
                        holder.setLayoutMargin(R.id.rl_home_card, 15, 0, 5, 0);
                    } else if (holder.getCurrentPosition() == getItemCount() - 1) {
                        holder.setLayoutMargin(R.id.rl_home_card, 5, 0, 15, 0);
                    } else {
                        holder.setLayoutMargin(R.id.rl_home_card, 5, 0, 5, 0);
                    }
                    holder.setText(R.id.tv_home_card_name, card.CardName);
                    // The top margin is 6 when bound and 12 otherwise. It is read at bind time, so
                    // a change to binded only shows after the adapter rebinds, for example through
                    // notifyDataSetChanged in updateCards.
                    holder.setViewMargin(R.id.tv_home_card_name, 13, binded ? 6 : 12, 0, 0);
                    // The card type picks the background and subtitle, and only type 0 uses
                    // CardDes. An empty count shows as 0 trajectories. A type outside 0–3 keeps
                    // whatever the recycled holder showed before.
                    if (card.type == 0) {
                        holder.setBackgroundRes(R.id.rl_home_card, R.mipmap.icon_home_bottom_trace_unbinded);
                        holder.setText(R.id.tv_home_card_unbind_des, "共计" + (StringUtil.isEmpty(card.CardDes) ? "0" : card.CardDes) + "条轨迹");
                    } else if (card.type == 2) {
                        holder.setBackgroundRes(R.id.rl_home_card, R.mipmap.icon_home_bottom_clock_unbinded);
                        holder.setText(R.id.tv_home_card_unbind_des, "保养项目提醒");
                    } else if (card.type == 1) {
                        holder.setBackgroundRes(R.id.rl_home_card, R.mipmap.icon_home_temper);
                        holder.setText(R.id.tv_home_card_unbind_des, "空调·发动机·车锁");
                    } else if (card.type == 3) {
                        holder.setBackgroundRes(R.id.rl_home_card, R.mipmap.icon_home_assess_card);
                        holder.setText(R.id.tv_home_card_unbind_des, "爱车车况检测");
                    }
                    // Each bind installs a new debounced listener on the holder. It captures this
                    // card's type, so a recycled holder opens the screen for its current card.
                    holder.itemView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        protected void onDebouncedClick(View v) {
                            onCardClick(card.type);
                        }
                    });
                }
            };
        } else {
            homeCardTableBaseRecyclerAdapter = (BaseRecyclerAdapter<HomeCardTable>) mRecyclerview.getAdapter();
        }
        homeCardTableBaseRecyclerAdapter.setOpenAnimationEnable(false);
        return homeCardTableBaseRecyclerAdapter;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showProgress();
        Log.e(TAG_LOG, "loadData");
        // Passes AppConstants.currentValueAlt as userCode and cachedString as the VIN, following
        // buildUserParams' argument order. isRefresh is false here, unlike the pull-to-refresh
        // path.
        mPresenter.loadCarStatus(buildUserParams(AppConstants.currentValueAlt, AppConstants.cachedString, false));
    }

    /**
     * 初始化Unity
     */
    private void initUnity() {
        // Takes the model name and URL from the cached member model code. The same Unity player
        // instance is owned by MainActivity; this fragment only parents it and registers scene
        // callbacks.
        modelName = CarModelHelper.getModelName(AppApplication.getInstance().getMemberInfo().inner_modelcode);
        modelUrl = CarModelHelper.getModelUrl(AppApplication.getInstance().getMemberInfo().inner_modelcode);
        unityPlayer = ((MainActivity) getActivity()).getUnityPlayer();
        ((MainActivity) getActivity()).setSceneListener(new MainActivity.SceneListener() {
            @Override
            public void onRemoveCover() {
                // View work is posted to the main handler because the scene callback may arrive on
                // a different thread. Setting modelLoadMode to 1 here means a later applyModel
                // loads the model through CarModelHelper.
                AppApplication.getMainHandler().post(() -> advanceProgress());
                modelLoadMode = "1";
                if (!StringUtil.isEmpty(modelName) && !StringUtil.isEmpty(modelUrl)) {
                    CarModelHelper.loadModel(modelName, modelUrl);
                }
            }

            @Override
            public void onSceneLoaded() {
                // Acts only for a bound car. It first brings the ring to 100, then reveals the
                // Unity view 3000 ms later so the finished ring stays visible briefly.
                if (binded) {
                    AppApplication.getMainHandler().post(() -> finishProgress());
                    AppApplication.getMainHandler().postDelayed(() -> showUnityPlayer(), 3000);
                }
            }

            /**
             * 显示Unity
             */
            void showUnityPlayer() {
                mCircleProgressView.setVisibility(View.GONE);
                mUnityContainer.setAlpha(1.f);
                // Once shown, the mode becomes 2, so the next applyModel returns to the main scene
                // instead of loading the model again.
                modelLoadMode = "2";
                mUnityContainer.setVisibility(View.VISIBLE);
                CarModelHelper.setRotateSpeed(30);
                CarModelHelper.setLightColor(2);
                // carStatus may still be null if no status has arrived yet. applyDoorStatus
                // ignores null or unbound beans, so the model keeps its default pose until status
                // arrives.
                applyDoorStatus(carStatus);
            }

            /**
             * 进度动画
             */
            void advanceProgress() {
                // Animates only to 99 over progressDuration, which is 1500 at first and 1000 after
                // showDefaultStatus. finishProgress supplies the last step once the scene is
                // loaded.
                mCircleProgressView.animateProgressTo(99, progressDuration);
            }

            /**
             * 结束进度条
             */
            void finishProgress() {
                Log.e(TAG_LOG, "" + mCircleProgressView.getProgress());
                // Below 99, it stops the running animation, pins the current value, and runs the
                // remainder in 50 ms. For example, at 72 the ring goes 72 → 100 in 50 ms. At 99 or
                // more it jumps straight to 100.
                if (mCircleProgressView.getProgress() < 99) {
                    mCircleProgressView.cancelAnimation();
                    mCircleProgressView.setProgress(mCircleProgressView.getProgress());
                    mCircleProgressView.animateProgressTo(100, 50);
                } else {
                    mCircleProgressView.setProgress(100);
                }
            }
        });
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // addView fails if the shared player still has another parent, so this relies on initView
        // running once per fragment and on the player not being attached elsewhere.
        mUnityContainer.addView(unityPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        unityPlayer.requestFocus();
    }

    @Override
    protected void immersionInit() {
        com.gyf.barlibrary.e.a(this)
                .d(mToolbar)
                .f();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        mSmartRefreshLayout.a(new AnimationRefreshHeader(getActivity()));
        mSmartRefreshLayout.c(60.0F);
        mSmartRefreshLayout.a(false);
        // A pull runs the same status load as loadData, but with isRefresh true and without
        // showProgress.
        mSmartRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                Log.e(TAG_LOG, "finishRefresh");
                mSmartRefreshLayout.g(3000);
                mPresenter.loadCarStatus(buildUserParams(AppConstants.currentValueAlt, AppConstants.cachedString, true));
            }
        });
        mIvMessageList.setOnClickListener(v -> onMessageClick(v));
        mTvHomeTry.setOnClickListener(v -> onAuthClick(v));
        mTvHomeLocation.setOnClickListener(v -> onLocationClick(v));
        mRlRescueInfo.setOnClickListener(v -> onRescueClick(v));
        // The four control views share onClick, which switches on view id. The trunk and find-car
        // listeners sit on the FrameLayouts fl_open_trunk and fl_find_car, not on their text
        // views, so those are the ids onClick must match.
        mTvHomeLock.setOnClickListener(this);
        mTvHomeUnlock.setOnClickListener(this);
        mFlOpenTrunk.setOnClickListener(this);
        mFlFindCar.setOnClickListener(this);
    }

    /**
     * 消息点击
     *
     * @param v
     */
    private void onMessageClick(View v) {
        if (!ClickUtils.isFastClick(v))
            HomeMessageActivity.start(getActivity());
    }

    /**
     * 尝试按钮点击
     * 授权
     *
     * @param v
     */
    private void onAuthClick(View v) {
        if (!ClickUtils.isFastClick(v))
            UserAuthenticationActivity.start(getActivity());
    }

    /**
     * 位置按钮点击
     *
     * @param v
     */
    private void onLocationClick(View v) {
        // Opens the map only when the cached status has both coordinates. carLocation is set
        // synchronously with those coordinates, but address depends on the geocode reply.
        if (!ClickUtils.isFastClick(v) && carStatus != null) {
            if (!StringUtil.isEmpty(carStatus.latitude) && !StringUtil.isEmpty(carStatus.longitude))
                HomeCarLocationActivity.start(getActivity(), carLocation, address);
        }
    }

    /**
     * 救援事件点击
     *
     * @param v
     */
    private void onRescueClick(View v) {
        if (!ClickUtils.isFastClick(v) && carStatus != null)
            RescueCarDetailActivity.start(getActivity(), carStatus.rescue_id);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens on a fast repeat tap, when the car is unbound, or when no status has
        // arrived. The four registered ids all match a case, so command is always set before the
        // auth check.
        if (!ClickUtils.isFastClick(v) && canControlCar()) {
            switch (v.getId()) {
                case R.id.tv_home_unlock:
                    command = "carDoorUp";
                    break;
                case R.id.tv_home_lock:
                    command = "carDoorDown";
                    break;
                case R.id.fl_open_trunk:
                    // Sends trunkClose only when the trunk reports 1 and the version code is
                    // exactly 100000, the same test setButtonState uses to label the button. For
                    // example, trunk 1 with any other version sends trunkOpen.
                    if ("1".equals(carStatus.behind_trunk) && !StringUtil.isEmpty(carStatus.veh_version_code) && "100000".equals(carStatus.veh_version_code))
                        command = "trunkClose";
                    else
                        command = "trunkOpen";
                    break;
                case R.id.fl_find_car:
                    command = "notice";
                    break;
            }
            // checkControlAuth returns true when a fingerprint or safe-code flow took over; that
            // flow sends the command itself. Only false sends immediately.
            if (!checkControlAuth())
                sendCommand(command);
        }
    }

    /**
     * 检查是否开启指纹控制或安全码
     */
    private boolean checkControlAuth() {
        // The fingerprint flag wins over the safe-code flag. Both return true even when
        // checkFingerprint fails and only the settings dialog appears, so nothing is sent in that
        // case. False means neither flag is set or there is no member info.
        boolean result = true;
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        if (bean != null && "1".equals(bean.mLoginResultBean.finger_control_flag)) {
            result = true;
            if (fingerManager == null)
                initFingerManager();
            if (checkFingerprint()) {
                showFingerVerifyTip();
                startFingerControl();
            }
        } else if (bean != null && "1".equals(bean.mLoginResultBean.safe_pwd_flag)) {
            result = true;
            showSafeCodeDialog(command);
        } else
            result = false;
        return result;
    }

    /**
     * 初始化逆地址解析
     */
    private void initGeocoder() {
        // Uses the application context so the search object does not hold the activity. Replies
        // arrive in onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(AppApplication.getAppContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 首页功能卡片
     */
    private void refreshCards(String modelCode) {
        // The model code argument is not consulted; the list always comes from
        // ServiceTableManager. The cast requires that call to return an ArrayList. replaceAll
        // swaps the whole list in the attached adapter.
        ArrayList<HomeCardTable> list = (ArrayList<HomeCardTable>) ServiceTableManager.getHomeCardsCompact();
        getCardAdapter().replaceAll(list);
    }

    /**
     * 更新按钮样式
     *
     * @param binded 是否绑定车辆
     */
    public void updateButtonStyles(boolean binded) {
        // When bound, text is white, icons are the normal ones, and the trunk and find-car frames
        // get state backgrounds from the pressed images. When unbound, text is half-transparent,
        // icons are the disabled ones, and resetButton clears each parent background.
        mTvHomeLock.setTextColor(getActivity().getResources().getColor(binded ? R.color.white : R.color.alpha_50_white));
        mTvHomeUnlock.setTextColor(getActivity().getResources().getColor(binded ? R.color.white : R.color.alpha_50_white));
        mTvHomeBackTruck.setTextColor(getActivity().getResources().getColor(binded ? R.color.white : R.color.alpha_50_white));
        mTvHomeFindCar.setTextColor(getActivity().getResources().getColor(!binded ? R.color.alpha_50_white : R.color.white));
        mTvHomeLock.setCompoundDrawablesWithIntrinsicBounds(0, binded ? R.mipmap.icon_home_lock_nor : R.mipmap.icon_home_lock_dis, 0, 0);
        mTvHomeUnlock.setCompoundDrawablesWithIntrinsicBounds(0, binded ? R.mipmap.icon_home_unlock_nor : R.mipmap.icon_home_unlock_dis, 0, 0);
        mTvHomeBackTruck.setCompoundDrawablesWithIntrinsicBounds(0, binded ? R.mipmap.icon_home_open_nor : R.mipmap.icon_home_open_dis, 0, 0);
        mTvHomeFindCar.setCompoundDrawablesWithIntrinsicBounds(null, binded ? StateDrawableUtils.createStateDrawable(getResources().getDrawable(R.mipmap.icon_home_find_nor), getResources().getDrawable(R.mipmap.icon_home_find_pre)) : getResources().getDrawable(R.mipmap.icon_home_find_dis), null, null);
        if (!binded) {
            resetButton(mTvHomeLock);
            resetButton(mTvHomeUnlock);
            resetButton(mTvHomeBackTruck);
            resetButton(mTvHomeFindCar);
        } else {
            mFlOpenTrunk.setBackground(StateDrawableUtils.createStateDrawable(null, getResources().getDrawable(R.mipmap.icon_home_open_pre_bg)));
            mFlFindCar.setBackground(StateDrawableUtils.createStateDrawable(null, getResources().getDrawable(R.mipmap.icon_home_find_pre_bg)));
        }
    }

    /**
     * 车辆状态接口参数
     *
     * @param userCode
     * @param vinCode
     * @param isRefresh
     * @return
     */
    public static Map<String, Object> buildUserParams(String userCode, String vinCode, Boolean isRefresh) {
        // VINCode is added only when non-empty and isRefresh only when non-null; userCode is
        // always put, even when null. For example, ("u1", "", false) gives {userCode=u1,
        // isRefresh=false}.
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(vinCode))
            map.put("VINCode", vinCode);
        if (isRefresh != null)
            map.put("isRefresh", isRefresh);
        map.put("userCode", userCode);
        return map;
    }

    /**
     * 重置样式
     *
     * @param tv
     */
    public void resetButton(TextView tv) {
        // Each case casts the parent to FrameLayout, so every button must sit directly inside a
        // FrameLayout. Ids outside the four cases are ignored.
        switch (tv.getId()) {
            case R.id.tv_home_unlock:
                ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_unlock_dis, 0, 0);
                break;
            case R.id.tv_home_lock:
                ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_lock_dis, 0, 0);
                break;
            case R.id.tv_home_backTruck:
                ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_open_dis, 0, 0);
                break;
            case R.id.tv_home_findCar:
                ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                mTvHomeFindCar.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_home_find_dis), null, null);
                break;
        }
    }

    /**
     * "Enabled" means the highlighted look. For lock and unlock, that is a pressed background plus
     * a pressed icon. For the trunk button it is the pressed icon plus the close label. For find
     * car it is only the icon. applyDoorStatus decides which state each button gets.
     */
    public void setButtonState(TextView tv, boolean enabled) {
        switch (tv.getId()) {
            case R.id.tv_home_unlock:
                if (enabled) {
                    ((FrameLayout) tv.getParent()).setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_home_unlock_pre_bg));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_unlock_pre, 0, 0);
                } else {
                    ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_unlock_nor, 0, 0);
                }
                break;
            case R.id.tv_home_lock:
                if (enabled) {
                    ((FrameLayout) tv.getParent()).setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_home_lock_pre_bg));
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_lock_pre, 0, 0);
                } else {
                    ((FrameLayout) tv.getParent()).setBackgroundResource(0);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_lock_nor, 0, 0);
                }
                break;
            case R.id.tv_home_backTruck:
                if (enabled) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_open_pre, 0, 0);
                    // The close label appears under the same condition (trunk 1 and version
                    // 100000) that makes onClick send trunkClose, so the text and the command stay
                    // in agreement.
                    tv.setText("关后备箱");
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home_open_nor, 0, 0);
                    tv.setText("开后备箱");
                }
                break;
            case R.id.tv_home_findCar:
                if (enabled)
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_home_find_pre), null, null);
                else
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_home_find_nor), null, null);
                break;
        }
    }

    /**
     * 卡片点击
     *
     * @param type
     */
    private void onCardClick(int type) {
        // An unbound car gets the bind prompt whatever the card. Types 0–3 use the same codes as
        // bindCard's backgrounds, and other values do nothing.
        if (!binded)
            showBindDialog();
        else {
            switch (type) {
                case 0:
                    HomeCarTraceActivity2.start(getActivity());
                    break;
                case 1:
                    HomeRemoteCtrtActivity.start(getActivity());
                    break;
                case 2:
                    HomeTakeCareClockActivity.start(getActivity());
                    break;
                case 3:
                    HomeCarCheckActivity.launch(getActivity());
                    break;
            }
        }
    }

    @Override
    public void showCarStatus(HomeCarStatusBean bean) {//更新车辆信息和模型
        // A null bean hides the refresh layout. The visible branch runs only while the fragment is
        // shown. Card, door, figure, badge and rescue updates run either way, so a hidden fragment
        // still refreshes its data.
        if (bean != null) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            LogUtils.logd(bean);
            if (isVisible) {
                // needReload3D starts true and showDefaultStatus sets it again, so the model is
                // resolved once per bind cycle and not on every status poll.
                if (needReload3D) {//先刷新3d模型
                    needReload3D = false;
                    Log.e(TAG_LOG, "isReload3D");
                    applyModel(bean);
                }
                if (!titleInitialized) {//初始化车型title
                    titleInitialized = true;
                    mToolbarTitle.setText(getTypeTitle(bean));
                    refreshCards(bean.inner_modelcode);
                    mTvHandleBrake.setVisibility("1".equals(bean.effect_flag) ? View.VISIBLE : View.GONE);
                    mTvHomeLocation.setVisibility("1".equals(bean.effect_flag) ? View.VISIBLE : View.GONE);
                    mTvUpdateTimeValue.setVisibility("1".equals(bean.effect_flag) ? View.VISIBLE : View.GONE);
                }
                // effect_flag "1" is the bound signal for the whole screen. setBinded also
                // persists it into member info for later launches.
                setBinded("1".equals(bean.effect_flag));
                updateButtonStyles("1".equals(bean.effect_flag));
                updateCarView("1".equals(bean.effect_flag));
                // This has to run before needLoading is cleared on the next line, because
                // updateProgressVisibility only acts while needLoading is true.
                updateProgressVisibility("1".equals(bean.effect_flag));
                needLoading = false;
            }
            updateCards(bean);
            applyDoorStatus(bean);
            updateCarStatusData(bean);
            saveMessageBadge(bean);
            updateRescueMessage(bean);
        } else {
            mSmartRefreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 是否重新加载模型
     */
    private void applyModel(HomeCarStatusBean bean) {
        // Mode 0, the initial value before the Unity cover is removed, does nothing. Mode 1 loads
        // the resolved model, and mode 2 returns MainActivity to its main scene.
        resolveModel(bean);
        if (!modelLoadMode.equals("0"))
            if (modelLoadMode.equals("1"))
                CarModelHelper.loadModel(modelName, modelUrl);
            else if (modelLoadMode.equals("2"))
                ((MainActivity) getActivity()).backToMainScene();
    }

    private void resolveModel(HomeCarStatusBean bean) {
        // Falls back in order: the status bean's model code, then the cached member model code,
        // then a fixed default name and URL. Both name and URL must be non-empty for a step to be
        // kept.
        modelName = CarModelHelper.getModelName(bean.inner_modelcode);
        modelUrl = CarModelHelper.getModelUrl(bean.inner_modelcode);
        if (StringUtil.isEmpty(modelName) || StringUtil.isEmpty(modelUrl)) {
            modelName = CarModelHelper.getModelName(AppApplication.getInstance().getMemberInfo().inner_modelcode);
            modelUrl = CarModelHelper.getModelUrl(AppApplication.getInstance().getMemberInfo().inner_modelcode);
        }
        if (StringUtil.isEmpty(modelName) || StringUtil.isEmpty(modelUrl)) {
            modelUrl = "http://models.example/3dmodel/zt_car_android";
            modelName = "zt_car";
        }
    }

    /**
     * 首次加载模型
     */
    private void updateProgressVisibility(boolean show) {
        // Touches the ring only on the first load and only while it is unfinished. It shows the
        // ring for a bound car and hides it otherwise.
        if (needLoading)
            if (mCircleProgressView.getProgress() != 100) {
                mCircleProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
    }

    /**
     * 更新车辆视图
     *
     * @param bool
     */
    private void updateCarView(Boolean bool) {
        // The bound branch does not show the Unity container; showUnityPlayer does that after the
        // scene loads. The unbound branch hides the container so a stale model is not left on
        // screen.
        if (bool) {
            mRlImageCar.setVisibility(View.GONE);
            mRlTitleCarData.setVisibility(View.VISIBLE);
        } else {
            mRlImageCar.setVisibility(View.VISIBLE);
            mRlTitleCarData.setVisibility(View.INVISIBLE);
            mUnityContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示loading
     */
    private void showProgress() {
        Log.e(TAG_LOG, "showLoading");
        // Shows the dialog only on the first load, only on tab 0, and only when the static
        // LoadingDialog reference is empty, so repeated loads do not stack dialogs.
        if (needLoading && ((MainActivity) getActivity()).getCurrentTab() == 0) {
            if (LoadingDialog.mLoadingDialog == null) {
                startProgressDialog("加载中", true);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Log.e(TAG_LOG, "isSuccess " + message);
    }

    @Override
    public void showCarStatusWrap(HomeCarStatusWrapBean bean) {//更新车辆信息
        if (!StringUtil.isEmpty(command)) {
            Log.e(TAG_LOG, "returnGeTuiResult");
            stopProgressDialog();
        }
        // Clears pending what-0 messages on the shared main handler. Runnables posted with
        // postDelayed carry that code, so the pending 30-second command timeout no longer fires
        // after a reply.
        AppApplication.getMainHandler().removeMessages(0);
        applyDoorStatus(bean.data.veh_real_status);
        updateCards(bean.data.veh_real_status);
        updateCarStatusData(bean.data.veh_real_status);
        Log.e("returnGeTuiResult", commandTimedOut + "");
        // When the command has not timed out and the screen is resumed, any message is toasted.
        // Otherwise only messages containing the success string are shown, so a late success still
        // appears and a late failure stays silent.
        if (!StringUtil.isEmpty(bean.msg))
            if (!commandTimedOut && resumed)
                ToastUitl.showShort(bean.msg);
            else if (bean.msg.contains(getString(R.string.success))) {
                ToastUitl.showShort(bean.msg);
            }
    }

    private boolean needReload3D = true;

    @Override
    public void showDefaultStatus(boolean bool) {
        // Puts the screen back into first-load state: the next status reloads the model and title,
        // mode 2 routes applyModel to the main scene, and the dialog delay and ring duration
        // shorten to 200 and 1000.
        needLoading = true;
        needReload3D = true;
        modelLoadMode = "2";
        titleInitialized = false;
        stopDelay = 200;
        progressDuration = 1000;
        mCircleProgressView.setProgress(0);
        mCircleProgressView.setVisibility(View.INVISIBLE);
        mUnityContainer.setVisibility(View.INVISIBLE);
        CacheCleaner.clearCache();
        // Blanks the cached figures so the fallbacks in updateCarStatusData and updateCards show 0
        // instead of the previous car's values.
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.cur_total_mileage = "";
        bean.cus_oil_mass = "";
        bean.battery_voltage = "";
        bean.drive_trace_count_str = "0";
        resetDisplay();
        ((MineMainFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("mineMainFragment")).refresh();
    }

    /**
     * 更新卡片信息
     *
     * @param bean
     */
    private void updateCards(HomeCarStatusBean bean) {
        // Skipped unless the car is bound. Each card takes the bean value, falls back to the
        // cached member value, then to "0". For example, an empty trace count from the server with
        // a cached "12" shows 12 trajectories.
        if (bean != null && "1".equals(bean.effect_flag)) {
            MemberInfoBean bean1 = AppApplication.getInstance().getMemberInfo();
            BaseRecyclerAdapter<HomeCardTable> adapter = getCardAdapter();
            for (HomeCardTable table : adapter.getAll()) {
                switch (table.type) {
                    case 0:
                        table.CardDes = StringUtil.isEmpty(bean.drive_trace_count_str) ? bean1.drive_trace_count_str : bean.drive_trace_count_str;
                        break;
                    case 1:
                        table.CardDes = StringUtil.isEmpty(bean.inner_temperature) ? bean1.inner_temperature + "" : bean.inner_temperature;
                        break;
                    case 2:
                        table.CardDes = StringUtil.isEmpty(bean.next_takeCare_kilo_meter) ? bean1.next_takeCare_kilo_meter : bean.next_takeCare_kilo_meter;
                        break;
                    case 3:
                        // The check card does not carry a number; it stores "2" when the bean
                        // reports a fault and "1" otherwise.
                        table.CardDes = bean.is_fault ? "2" : "1";
                        break;
                }
                table.CardDes = StringUtil.isEmpty(table.CardDes) ? "0" : table.CardDes;
            }
            // Only a non-empty trace count is persisted, so a blank reply does not erase the
            // cached count used as the fallback above.
            if (!StringUtil.isEmpty(bean.drive_trace_count_str))
                bean1.drive_trace_count_str = bean.drive_trace_count_str;
            AppApplication.getInstance().setMemberInfo(bean1);
            adapter.notifyDataSetChanged();
        }
    }

    // 是否已初始化车型title
    private boolean titleInitialized = false;
    // 停顿时间
    private int stopDelay = 1000;
    // 动画层:模型加载模式
    String modelLoadMode = "0";

    /**
     * Keeps the field and the cached member info in step; setMemberInfo writes the changed bean
     * back to the application.
     */
    public void setBinded(boolean bool) {
        Log.e(TAG_LOG, "updateBindCar");
        binded = bool;
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.isBinded = bool;
        AppApplication.getInstance().setMemberInfo(bean);
    }

    /**
     * 动画周期
     */
    int progressDuration = 1500;

    /**
     * 应用车门锁定状态
     */
    private void applyDoorStatus(HomeCarStatusBean bean) {
        // Ignores null or unbound beans. Otherwise it caches the bean as carStatus, which onClick,
        // the location tap, the rescue tap and updateCarStatusData depend on. Door indices 0–3
        // follow front-left, rear-left, front-right, rear-right.
        if (bean != null && "1".equals(bean.effect_flag)) {
            carStatus = bean;
            CarModelHelper.openDoor(0, "1".equals(bean.front_left_door));
            CarModelHelper.openDoor(1, "1".equals(bean.behind_left_door));
            CarModelHelper.openDoor(2, "1".equals(bean.front_right_door));
            CarModelHelper.openDoor(3, "1".equals(bean.behind_right_door));
            String fl_door_lock_status = "0";
            // The model is drawn locked only when all four doors are closed and at least one lock
            // reports 1. For example, all doors closed with only the front-right lock at 1 locks
            // all four; one open door leaves all four unlocked.
            if (!"1".equals(bean.front_left_door) && !"1".equals(bean.behind_left_door) &&
                    !"1".equals(bean.front_right_door) && !"1".equals(bean.behind_right_door) &&
                    ("1".equals(bean.fl_door_lock_status) || "1".equals(bean.fr_door_lock_status) ||
                            "1".equals(bean.rl_door_lock_status) || "1".equals(bean.rr_door_lock_status))) {
                fl_door_lock_status = "1";
            }
            CarModelHelper.lockDoor(0, "1".equals(fl_door_lock_status));
            CarModelHelper.lockDoor(1, "1".equals(fl_door_lock_status));
            CarModelHelper.lockDoor(2, "1".equals(fl_door_lock_status));
            CarModelHelper.lockDoor(3, "1".equals(fl_door_lock_status));
            CarModelHelper.openDoorWindows(0, "1".equals(bean.front_left_window));
            CarModelHelper.openDoorWindows(1, "1".equals(bean.behind_left_window));
            CarModelHelper.openDoorWindows(2, "1".equals(bean.front_right_window));
            CarModelHelper.openDoorWindows(3, "1".equals(bean.behind_right_window));
            if (!"1".equals(fl_door_lock_status)) {
                // When not locked, each door's lock is set again to (window open and door closed),
                // overriding the false written just above.
                CarModelHelper.lockDoor(0, "1".equals(bean.front_left_window) && !"1".equals(bean.front_left_door));
                CarModelHelper.lockDoor(1, "1".equals(bean.behind_left_window) && !"1".equals(bean.behind_left_door));
                CarModelHelper.lockDoor(2, "1".equals(bean.front_right_window) && !"1".equals(bean.front_right_door));
                CarModelHelper.lockDoor(3, "1".equals(bean.behind_right_window) && !"1".equals(bean.behind_right_door));
            }
            CarModelHelper.openTopWindow("1".equals(bean.top_window));
            CarModelHelper.openTrunk("1".equals(bean.behind_trunk));
            CarModelHelper.openHood("1".equals(bean.hood_status));
            if (!StringUtil.isEmpty(bean.plate_number)) {
                Log.d(TAG_LOG, bean.plate_number);
                CarModelHelper.setCarNumber(bean.plate_number);
            }
            mTvUpdateTimeValue.setText(StringUtil.isEmpty(bean.last_update_time) ? "" : "最后更新: " + bean.last_update_time);
            mTvUpdateTimeValue.setVisibility(StringUtil.isEmpty(bean.last_update_time) ? View.GONE : View.VISIBLE);
            mTvHandleBrake.setVisibility(bean.warn_park_brake ? View.VISIBLE : View.GONE);
            // Reused and recomputed from the lock fields alone, ignoring open doors. Any lock at 1
            // highlights unlock and not lock; otherwise lock is highlighted.
            fl_door_lock_status = "0";
            if ("1".equals(bean.fl_door_lock_status) || "1".equals(bean.fr_door_lock_status) || "1".equals(bean.rl_door_lock_status) || "1".equals(bean.rr_door_lock_status)) {
                fl_door_lock_status = "1";
            }
            setButtonState(mTvHomeLock, !"1".equals(fl_door_lock_status));
            setButtonState(mTvHomeUnlock, "1".equals(fl_door_lock_status));
            // An empty trunk field leaves the trunk button and the car angle untouched.
            if (!StringUtil.isEmpty(bean.behind_trunk)) {
                setButtonState(mTvHomeBackTruck, "1".equals(bean.behind_trunk) && "100000".equals(bean.veh_version_code));
                CarModelHelper.setCarAngle(bean);
            }
        }
    }

    /**
     * 获取title
     *
     * @param bean
     * @return
     */
    private String getTypeTitle(HomeCarStatusBean bean) {
        Log.e(">>>>>>>>>>>>>>>", "type:" + bean.inner_modelcode);
        return getString(R.string.app_name);
    }

    /**
     * 保存消息角标
     *
     * @param status
     */
    private void saveMessageBadge(HomeCarStatusBean status) {
        // Writes the model codes and the message count onto the cached member bean. The red tip
        // shows for any non-zero count.
        mIvMessageTip.setVisibility(status.has_message != 0 ? View.VISIBLE : View.GONE);
        MemberInfoBean infoBean = AppApplication.getInstance().getMemberInfo();
        infoBean.inner_modelcode = status.inner_modelcode;
        infoBean.veh_model_code = status.veh_model_code;
        infoBean.appBadgerCount = status.has_message;
        BadgeUtils.setBadgeCount(infoBean.appBadgerCount);
    }

    /**
     * 更新救援事件信息
     */
    private void updateRescueMessage(HomeCarStatusBean bean) {
        mTvRescueCarMessage.setText(bean.rescue_msg);
    }

    /**
     * 更新车辆基本信息
     *
     * @param bean
     */
    public void updateCarStatusData(HomeCarStatusBean bean) {
        // This first check only logs; it does not stop the update. The branch below treats each
        // empty field separately.
        if (bean == null || StringUtil.isEmpty(bean.cur_total_mileage) || StringUtil.isEmpty(bean.cus_oil_mass) || StringUtil.isEmpty(bean.average_fuelconsumption) || StringUtil.isEmpty(bean.latitude) || StringUtil.isEmpty(bean.longitude)) {
            LogUtils.logd("车辆状态数据获取异常");
        }
        if (bean != null && "1".equals(bean.effect_flag)) {
            Log.e(TAG_LOG, "updateCarStatusData " + bean.cur_total_mileage);
            MemberInfoBean infoBean = AppApplication.getInstance().getMemberInfo();
            // Each figure falls back from the bean, to the cached member value, to "0". For
            // example, an empty mileage with a cached 3200 shows 3200.
            mTvNaviMilesValues.setText(!StringUtil.isEmpty(bean.cur_total_mileage) ? bean.cur_total_mileage : (StringUtil.isEmpty(infoBean.cur_total_mileage) ? "0" : infoBean.cur_total_mileage));
            mTvRemainOilsValues.setText(!StringUtil.isEmpty(bean.cus_oil_mass) ? bean.cus_oil_mass : (StringUtil.isEmpty(infoBean.cus_oil_mass) ? "0" : infoBean.cus_oil_mass));
            mTvBatterVoltage.setText(!StringUtil.isEmpty(bean.battery_voltage) ? bean.battery_voltage : (StringUtil.isEmpty(infoBean.battery_voltage) ? "0" : infoBean.battery_voltage));
            if (!StringUtil.isEmpty(bean.latitude) && !StringUtil.isEmpty(bean.longitude)) {
                mTvHomeLocation.setVisibility(View.VISIBLE);
                // Double.parseDouble throws on non-numeric coordinates. The query asks for a
                // reverse geocode within 200 around a GPS-type point, and the reply arrives in
                // onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude)), 200, GeocodeSearch.GPS);
                if (geocodeSearch == null)
                    initGeocoder();
                geocodeSearch.getFromLocationAsyn(query);
                // Reads carStatus rather than bean, so applyDoorStatus must have stored this bean
                // first. Both callers, showCarStatus and showCarStatusWrap, run applyDoorStatus
                // just before this method.
                carLocation = MapNavigator.convertLatLng(new LatLng(Double.parseDouble(carStatus.latitude), Double.parseDouble(carStatus.longitude)), "GPS");
            } else {
                // Without coordinates, a bound car still shows the location row with a hint text,
                // and an unbound one hides it but keeps its space.
                mTvHomeLocation.setVisibility(binded ? View.VISIBLE : View.INVISIBLE);
                mTvHomeLocation.setText(getString(R.string.location_tips));
            }
            // Only non-empty values are copied into member info, so a partial reply does not
            // overwrite good cached figures.
            if (!StringUtil.isEmpty(bean.cur_total_mileage))
                infoBean.cur_total_mileage = bean.cur_total_mileage;
            if (!StringUtil.isEmpty(bean.cus_oil_mass))
                infoBean.cus_oil_mass = bean.cus_oil_mass;
            if (!StringUtil.isEmpty(bean.battery_voltage))
                infoBean.battery_voltage = bean.battery_voltage;
            if (!StringUtil.isEmpty(bean.inner_modelcode))
                infoBean.inner_modelcode = bean.inner_modelcode;
            if (!StringUtil.isEmpty(bean.veh_model_code))
                infoBean.veh_model_code = bean.veh_model_code;
            if (!StringUtil.isEmpty(bean.plate_number))
                infoBean.plate_number = bean.plate_number;
            AppApplication.getInstance().setMemberInfo(infoBean);
        }
    }

    /**
     * 重绘界面
     */
    public void resetDisplay() {
        // Also called from showDefaultStatus, so zeroing the three figures and reloading the
        // default card list happens on every unbind-style reset, not only at start.
        mIvMessageTip.setVisibility(View.GONE);
        mTvNaviMilesValues.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/Futura LT Condensed Light.ttf"));
        mTvNaviMilesValues.setText("0");
        mTvRemainOilsValues.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/Futura LT Condensed Light.ttf"));
        mTvRemainOilsValues.setText("0");
        mTvBatterVoltage.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/Futura LT Condensed Light.ttf"));
        mTvBatterVoltage.setText("0");
        refreshCards(null);
    }

    /**
     * 显示安全码输入框
     */
    private void showSafeCodeDialog(String command) {
        Bundle mBundle = new Bundle();
        mBundle.putString("extra_title", CarCommandLabels.getCommandLabel(command) + "，请输入安全码");
        // The dialog is reused, and it is shown only when it is not already showing, so a repeated
        // tap does not open a second copy. Input arrives in onSafeCodeInput.
        if (safeCodeDialog == null)
            safeCodeDialog = new PayPwdDialog();
        if (safeCodeDialog.getDialog() == null || !safeCodeDialog.getDialog().isShowing()) {
            safeCodeDialog.setArguments(mBundle);
            safeCodeDialog.setTitleSize(17)
                    .setContentGravity(Gravity.CENTER)
                    .setContentSize(13)
                    .setInputCallback(this)
                    .show(getActivity().getSupportFragmentManager(), "safeCode");
        }
    }

    private boolean checkFingerprint() {
        // Runs two checks on the manager. Either one failing shows the same settings prompt and
        // returns false, which keeps startFingerControl from running.
        boolean result = fingerManager.e();
        if (!result) {
            showSettingsDialog(getString(R.string.fingerControl_for_update), "去设置", "取消");
        } else {
            result = fingerManager.c();
            if (!result) {
                showSettingsDialog(getString(R.string.fingerControl_for_update), "去设置", "取消");
            }
        }
        return result;
    }

    private void showSettingsDialog(String message, String positiveText, String negativeText) {
        AlertDialogUtils.showAlertDialogWithPositiveListner(getActivity(), "", message, positiveText, negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens the system settings screen; the negative one only
                // closes the dialog.
                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            }
        }, true);
    }

    /**
     * 发起远程控制:触发等待30s
     *
     * @param command
     */
    private void sendCommand(String command) {
        startProgressDialog(getString(R.string.instruction_doing), false);
        // Clears the timeout flag, cancels any earlier pending timeout, then arms a new one after
        // 30000 ms. The reply arrives in showCarStatusWrap, which cancels the timeout again.
        commandTimedOut = false;
        AppApplication.getMainHandler().removeMessages(0);
        AppApplication.getMainHandler().postDelayed(() -> onCommandTimeout(), 1000 * 30);
        // AppConstants.SIGNING_KEY is sent as the cid parameter, following buildCommandParams'
        // argument order.
        mPresenter.loadCarStatusText(buildCommandParams(AppConstants.currentValueAlt, command, AppConstants.cachedString, AppConstants.SIGNING_KEY));
    }

    /**
     * 远程指令超时
     */
    final void onCommandTimeout() {
        // Acts only while a loading dialog is still showing. If the reply already closed it, the
        // timeout neither toasts nor marks commandTimedOut.
        if (LoadingDialog.mLoadingDialog != null && LoadingDialog.mLoadingDialog.isShowing()) {
            Log.e(TAG_LOG, "startSendRemoteCommand");
            stopProgressDialog();
            ToastUitl.showShort(R.string.isOverTime);
            commandTimedOut = true;
        }
    }

    /**
     * 是否可以控制车辆
     */
    private boolean canControlCar() {
        boolean result = false;
        // Returns true only for a bound car with a cached status. When no status has arrived yet,
        // the user sees a toast only if the device is offline; otherwise the tap is silently
        // ignored.
        if (!binded) {
            showBindDialog();
        } else if (carStatus == null) {
            if (!NetWorkUtils.isNetConnected(AppApplication.getAppContext())) {
                ToastUitl.showShort(getString(R.string.no_net));
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 未绑定车辆提示
     */
    private void showBindDialog() {
        DialogHelper.showDialog(getActivity(), "", "您暂未绑定车辆,无法进行相关操作", "",
                "去绑车", "取消", false, false, 16, 0, "#9094A2", "", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        UserAuthenticationActivity.start(getActivity());
                    }
                }, null);
    }

    /**
     * 车辆指令接口参数
     *
     * @param commandTarget
     * @param userCode
     * @param VINCode
     * @param cid
     * @return
     */
    public static Map<String, Object> buildCommandParams(String userCode, String commandTarget, String VINCode, String cid) {
        // Delegates with an empty airOpenMode. For example, ("u1", "notice", "V1", "c1") yields
        // commandTarget=notice, userCode=u1, VINCode=V1, cid=c1, airOpenMode="".
        return buildCommandParamsWithMode(userCode, commandTarget, VINCode, cid, "");
    }

    /**
     * Unlike buildUserParams, every key is always put, even for null or empty values.
     */
    public static Map<String, Object> buildCommandParamsWithMode(String userCode, String commandTarget, String VINCode, String cid, String airOpenMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("commandTarget", commandTarget);
        map.put("userCode", userCode);
        map.put("VINCode", VINCode);
        map.put("cid", cid);
        map.put("airOpenMode", airOpenMode);
        return map;
    }

    /**
     * 存储设备信息接口参数
     *
     * @param mobDevId
     * @param userCode
     * @return
     */
    private Map<String, Object> buildDeviceParams(String mobDevId, String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobDevId", mobDevId);
        map.put("userCode", userCode);
        return map;
    }

    /**
     * 验证安全码接口参数
     *
     * @param safecode
     * @param userCode
     * @return
     */
    private Map<String, Object> buildPasswordParams(String safecode, String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", safecode);
        map.put("userCode", userCode);
        return map;
    }

    /**
     * 逆地址解析回调
     *
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        Log.e("onRegeocodeSearched", regeocodeResult + " " + rCode);
        // Only a success code with a non-null formatted address updates anything. The label shows
        // the full address, while the address field prefers the street followed by the number.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String streetNumber = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                address = StringUtil.isEmpty(streetNumber) ? addressName : streetNumber;
                mTvHomeLocation.setText(addressName);
            }
        }
    }

    /**
     * 正地址解析回调
     *
     * @param geocodeResult
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogHelper.dismissDialog();
        releaseFingerManager();
        // Drops the pending what-0 runnables on the shared handler, so the command timeout cannot
        // touch this fragment after it is destroyed.
        AppApplication.getMainHandler().removeMessages(0);
    }

    @Override
    public void onSafeCodeInput(String pwd) {
        // Compares the input with the safe password cached in login info. On a match it closes the
        // dialog and sends the pending command. On a mismatch the error dialog offers a retry that
        // clears the input, or a reset that closes the dialog and opens the forgot screen.
        if (pwd.equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.app_safe_password)) {
            safeCodeDialog.dismiss();
            sendCommand(command);
        } else {
            showSafeCodeError();
        }
    }

    private void showSafeCodeError() {
        DialogHelper.showDialog(getActivity(), "", "安全码错误", "",
                "重试", "忘记安全码", false, false, 16, 0, "", "#9094A2",
                false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        safeCodeDialog.clearInput();
                    }
                }, new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        safeCodeDialog.dismiss();
                        ForgetPasswdActivity.start(getActivity(), "ModifySafeCode");
                    }
                });
    }

    @Override
    public void showLoading(String pwd) {
    }

    @Override
    public void stopLoading() {
        // The dismiss is delayed by stopDelay for a bound car (1000 at first, 200 after
        // showDefaultStatus) and by 1000 otherwise. Nothing is scheduled unless a dialog is
        // showing.
        if (binded) {
            if (LoadingDialog.mLoadingDialog != null && LoadingDialog.mLoadingDialog.isShowing()) {
                AppApplication.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG_LOG, "mIsBinded " + binded);
                        stopProgressDialog();
                    }
                }, stopDelay);
            }
        } else {
            if (LoadingDialog.mLoadingDialog != null && LoadingDialog.mLoadingDialog.isShowing()) {
                AppApplication.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG_LOG, "mIsBinded " + binded);
                        stopProgressDialog();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void showStatusText(String commandTarget) {
        // Opens the safe-code screen whatever commandTarget is passed.
        SafeCodeActivity.start(getActivity());
    }

    @Override
    public void showErrorTip(String message) {
        // Clearing needLoading means later reloads after an error do not reopen the loading
        // dialog.
        needLoading = false;
        stopProgressDialog();
    }

    public void showSafeCodeGuide() {
        ((MainActivity) getActivity()).showSafeCodeGuide();
    }

    @Override
    protected void onVisible() {
        if (isPrepared && isVisible) {
            // The first visible pass only builds the view; the data then arrives through onResume
            // or later visible passes. Later passes show the safe-code guide and reload the data.
            if (isFirstLoad) {//首次显示时加载数据
                Log.e(TAG_LOG, "onvisible");
                isFirstLoad = false;
                initView();
            } else {
                showSafeCodeGuide();
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Skips the first load, which onVisible handles, and reloads only when the fragment is
        // visible.
        if (!isFirstLoad)
            if (isVisible) {
                Log.e(TAG_LOG, "onResume");
                loadData();
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        // Cancelling dismisses any dialog and releases the manager before the reference is
        // dropped, so the next control attempt starts with a new manager.
        if (fingerManager != null) {
            cancelFingerControl();
            fingerManager = null;
        }
    }

    /**
     * 指纹管理引擎
     */
    private void initFingerManager() {
        fingerManager = new b_2(AppApplication.getAppContext(), new com.g.a.a.a.b.a.a_2() {
            @Override
            public void a(Throwable throwable) {
                LogUtils.logd("\nException：" + throwable.getLocalizedMessage());
            }
        });
    }

    public void startFingerControl() {
        // isSetSafeCode is read once here and captured by the callbacks. It decides whether the
        // retry and failure paths offer the safe-code fallback.
        if (fingerManager.d()) {
            final boolean isSetSafeCode = "1".equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.safe_pwd_flag);
            fingerManager.a(100, new com.g.a.a.a.b.a.b() {

                @Override
                public void a() {
                    // This path closes the verify dialog, then sends the command chosen in
                    // onClick.
                    dismissDialog();
                    sendCommand(command);
                }

                @Override
                public void a(int i) {
                    // The retry dialog is single-button when no safe code is set. Its positive
                    // button switches to the safe-code dialog and its negative button cancels. The
                    // title shakes after it is shown.
                    DialogHelper.getDialog()
                            .setSingle(!isSetSafeCode)
                            .setCancleColor(isSetSafeCode ? "#9094A2" : "")
                            .setTitle("再试一次")
                            .setPositive("使用安全码")
                            .setMessage("验证已有指纹进行指纹控制")
                            .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick() {
                                    cancelFingerControl();
                                    showSafeCodeDialog(command);
                                }
                            })
                            .setOnNegtiveClickListener(new CommonDialog.OnNegtiveClickListener() {
                                @Override
                                public void onNegtiveClick() {
                                    cancelFingerControl();
                                }
                            })
                            .show();
                    DialogHelper.getDialog().shakeTitle();
                }

                @Override
                public void a(boolean b) {
                    // Cancels, toasts, and offers the safe-code route only when the user has one
                    // set.
                    cancelFingerControl();
                    ToastUitl.showShort("指纹验证失败无法进行远程控制");
                    if (isSetSafeCode) showFingerFailure();
                }

                @Override
                public void b() {//操作的次数太频繁，请稍后再试
                    // The toast shows at once, and the dialog closes 1000 ms later.
                    AppApplication.getMainHandler().postDelayed(() -> dismissDialog(), 1000);
                    ToastUitl.showShort("您操作的次数太频繁请稍后再试");
                }

                void dismissDialog() {
                    DialogHelper.dismissDialog();
                }
            });
        }
    }

    /**
     * 指纹控制失败显示Dialog
     */
    final void showFingerFailure() {
        // The positive button opens the safe-code dialog for the same pending command.
        DialogHelper.showDialog(getActivity(), "", "指纹控制失败", "", "使用安全码", "取消",
                false, false, 16, 0, "#9094A2", "", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        showSafeCodeDialog(command);
                    }
                }, null);
    }

    /**
     * 显示指纹验证提示
     */
    private void showFingerVerifyTip() {
        // The only button cancels fingerprint control, which also dismisses this dialog and
        // releases the manager.
        DialogHelper.showDialog(getActivity(), "指纹验证", "验证已有指纹进行指纹控制", "", "", "取消",
                true, true, 0, 0, "#2388ff", "", true, false, null,
                new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        cancelFingerControl();
                    }
                });
    }

    /**
     * 释放管理对像
     */
    private void releaseFingerManager() {
        // Shared by cancelFingerControl and onDestroy, and safe to call when no manager exists.
        if (fingerManager != null)
            fingerManager.a();
    }

    /**
     * 取消事件
     */
    public void cancelFingerControl() {
        DialogHelper.dismissDialog();
        releaseFingerManager();
    }

    @Override
    public void onPasswordCancel(String password) {
    }
}
