/*
 * Shows a two-column grid of remote vehicle commands with an engine start/stop footer, colours
 * each card from the latest car status, and sends the chosen command through CarStatusPresenter.
 * The first non-null status builds the command list, adapter, footer and refresh setup once; later
 * statuses replace carStatus and redraw. A tap stores the command in controlKey, and for air
 * commands a mode in airMode. verifyBeforeControl then either starts a fingerprint or safe-code
 * check, whose success paths call sendCommand, or returns false so the caller sends at once.
 * sendRemoteCommand shows progress and posts a 30-second timeout, and timedOut decides whether a
 * late response still updates the screen.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.commons.baseadapter.CommonAdapter;
import com.fendatix.commons.baseadapter.Decoration.Y_Divider;
import com.fendatix.commons.baseadapter.Decoration.Y_DividerBuilder;
import com.fendatix.commons.baseadapter.Decoration.Y_DividerItemDecoration;
import com.fendatix.commons.baseadapter.inner.ViewHolder;
import com.fendatix.commons.baseadapter.wraper.HeaderAndFooterWrapper;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.commons.commonwidget.LoadingDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;
import com.fendatix.tspmobile.bean.RemoteCtlModel;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.contract.HomeCarStatusContract;
import com.fendatix.tspmobile.ui.home.model.CarStatusRemote;
import com.fendatix.tspmobile.ui.home.presenter.CarStatusPresenter;
import com.fendatix.tspmobile.ui.login.activity.ForgetPasswdActivity;
import com.fendatix.tspmobile.ui.main.fragment.HomeMainFragment;
import com.fendatix.tspmobile.ui.mine.activity.SafeCodeActivity;
import com.fendatix.tspmobile.util.CarCommandLabels;
import com.fendatix.tspmobile.util.CarModelHelper;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.util.clickguard.DebouncedClickListener;
import com.fendatix.tspmobile.view.CustomRadioGroup;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdView;
import com.fendatix.tspmobile.view.refresh.AnimationRefreshHeader;
import com.g.a.a.a.b_2;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远程控制
 */

public class HomeRemoteCtrtActivity
        extends DABaseActivity<CarStatusPresenter, CarStatusRemote>
        implements View.OnClickListener,
        HomeCarStatusContract.HomeCarStatusView,
        CustomRadioGroup.CheckedChangeListener, PayPwdView.PayPwdListener {

    /**
     * The binder fills these five fields on bind and sets them to null on unbind.
     */
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //尾巴View
    private TextView turnOnText;
    private TextView engineOnText;
    private TextView turnOffText;
    private TextView engineOffText;
    private RelativeLayout turnOnLayout;
    private RelativeLayout turnOffLayout;
    /**
     * Wraps commandAdapter to append the engine footer. This wrapper, not commandAdapter, is the
     * RecyclerView's adapter, so redraws call notifyDataSetChanged on it.
     */
    private HeaderAndFooterWrapper headerWrapper;
    //视图和适配器
    private CommonAdapter<String> commandAdapter;
    /**
     * Last status applied to the screen. It stays null until the first non-null status arrives, so
     * buildRemoteCommands and bindCommandCard check it before reading any field.
     */
    private HomeCarStatusBean carStatus;
    //当前控制指令
    String controlKey;
    //弹窗的View
    private View dialogView;
    /**
     * Air-conditioner mode dialog, built once in initDialog. The response, error and timeout paths
     * all dismiss it, so it must exist before any command or status request completes.
     */
    private MaterialDialog controlDialog;
    private CustomRadioGroup airModeGroup;
    private TextView cancelButton;
    private TextView confirmButton;
    //指纹管理相关
    private int requestCode = 100;
    private b_2 fingerprintManager;
    /**
     * Set by onRequestTimeout and cleared by each sendRemoteCommand. While it is true,
     * showCarStatusWrap skips the status update and only shows a message that contains the success
     * string.
     */
    private boolean timedOut;
    /**
     * Created on the first safe-code prompt and reused by every later prompt, retry and error
     * dialog.
     */
    private PayPwdDialog passwordDialog;
    //缓存数据
    private List<RemoteCtlModel> controlModels = new ArrayList<>();
    /**
     * Guards initAdapters so that the list, adapter, footer, layout manager, decoration and
     * refresh setup happen only for the first status.
     */
    private boolean initialized = false;
    /**
     * Mode sent with every command by sendCommand. It stays empty until a dialog choice or an
     * air-conditioner tap sets it, and it keeps its last value for later non-air commands.
     */
    private String airMode = "";

    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_remote_control2;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // The base setup runs first, then setVM hands the presenter this view together with
        // mModel.
        super.initPresenter();
        ((CarStatusPresenter) mPresenter).setVM(this, mModel);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // The fingerprint helper and the air dialog are created before the first status request,
        // because the verification and response paths use them. The initial fetch passes false as
        // its last argument, while pull-to-refresh passes true.
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        mToolbarTitle.setText(R.string.remote_contrl);
        //标题栏的菜单
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        //初始化指纹
        initFingerprint();
        //初始化空调弹窗
        initDialog();
        //标题栏的菜单点击
        mActionMenuView.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
        //初始化数据
        ((CarStatusPresenter) mPresenter)
                .fetchCarStatus(buildParams(
                        AppConstants.currentValueAlt,
                        AppConstants.cachedString,
                        false));
    }

    /**
     * 标题栏返回按钮
     */
    boolean onToolbarMenuItemClick(MenuItem item) {
        // Every item is consumed by returning true, but only the back item has an effect: it
        // closes the screen.
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void showStatusText(String isSucess) {
        // Only logs the value; the screen does not change.
        LogUtils.logd("network request isSucess " + isSucess);
    }

    /**
     * 空调弹窗
     */
    private void initDialog() {
        //空调弹窗View
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_remote_control, null, false);
        // Radio changes go to onCheckedChanged2 and both buttons go to onClick. Cancel there only
        // dismisses the dialog, while confirm sends airConditionerUp with the chosen airMode after
        // any configured verification.
        airModeGroup = (CustomRadioGroup) dialogView.findViewById(R.id.rg_air_mode);
        cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
        confirmButton = (TextView) dialogView.findViewById(R.id.confirm);
        airModeGroup.setOnCheckedChangeListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        //对话框显示
        controlDialog = new MaterialDialog.Builder(this)
                .customView(dialogView, false)
                .build();
        // The window size is applied after build so that it replaces the dialog's default size.
        // The transparent background removes the window's own colour behind the custom view.
        WindowManager.LayoutParams params = controlDialog.getWindow().getAttributes();
        params.width = com.scwang.smartrefresh.layout.g.b.a(300.0F);
        params.height = com.scwang.smartrefresh.layout.g.b.a(478.0F);
        controlDialog.getWindow().setAttributes(params);
        controlDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    //空调模式单选按钮的监听
    @Override
    public void onCheckedChanged2(CustomRadioGroup group, int checkedId) {
        // Any check change also forces controlKey to airConditionerUp, so a following confirm or
        // verification sends that command. Ids not listed leave airMode as it was; for example,
        // the -1 that checkAirMode passes for an unknown mode keeps the previous mode.
        controlKey = "airConditionerUp";
        if (checkedId == R.id.cb_air_purification) {
            airMode = "anion";
        } else if (checkedId == R.id.cb_air_auto) {
            airMode = "auto";
        } else if (checkedId == R.id.cb_air_coldest) {
            airMode = "cool";
        } else if (checkedId == R.id.cb_air_hottest) {
            airMode = "hot";
        } else if (checkedId == R.id.cb_air_defrosting) {
            airMode = "defrost";
        } else if (checkedId == R.id.cb_air_cleaning) {
            airMode = "clear";
        }
    }

    //车辆控制指令列表
    private List<RemoteCtlModel> buildRemoteCommands() {
        // The list order is the grid order: position 0 is top left, position 1 is top right, and
        // so on down the rows.
        List<RemoteCtlModel> list = new ArrayList<>();
        list.add(new RemoteCtlModel("开锁", "", "carDoorUp", "", 0, "1"));
        list.add(new RemoteCtlModel("落锁", "", "carDoorDown", "", 1, "1"));
        list.add(new RemoteCtlModel("开启车窗", "", "carWindowDown", "", 2, "1"));
        list.add(new RemoteCtlModel("关闭车窗", "", "carWindowUp", "", 3, "1"));
        list.add(new RemoteCtlModel("启动空调", "", "airConditionerUp", "", 4, "1"));
        list.add(new RemoteCtlModel("关闭空调", "", "airConditionerDown", "", 5, "1"));
        list.add(new RemoteCtlModel("开启天窗", "", "topWindowOpen", "", 6, "1"));
        list.add(new RemoteCtlModel("关闭天窗", "", "topWindowClose", "", 7, "1"));
        // The seat-heating pair is appended only when a status exists and its model code contains
        // B11G. Otherwise the list has eight entries.
        if (carStatus != null && (carStatus.inner_modelcode.contains("B11G"))) {
            list.add(new RemoteCtlModel("开启座椅加热", "", "carSeatheatOpen", "", 8, "1"));
            list.add(new RemoteCtlModel("关闭座椅加热", "", "carSeatheatClose", "", 9, "1"));
        }
        return list;
    }

    /**
     * 刷新控制
     */
    private void initRefresh() {
        // Sets up the pull-to-refresh header and listener. It is called once, from initAdapters,
        // after the adapter is in place.
        mRefreshLayout.a(new AnimationRefreshHeader(this));
        mRefreshLayout.c(60);
        mRefreshLayout.a(false);
        mRefreshLayout.a(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                // Re-requests the car status with true as the last argument, unlike the false used
                // by the initial load in initView.
                Log.e(TAG_LOG, "finishRefresh");
                mRefreshLayout.g(3000);
                ((CarStatusPresenter) mPresenter)
                        .fetchCarStatus(DABaseActivity.buildParams(
                                AppConstants.currentValueAlt,
                                AppConstants.cachedString,
                                true));
            }
        });
    }

    /**
     * 设置车辆命令的底部布局
     */
    private void initFooter() {
        // commandAdapter must already exist at this point, which is why this method runs only from
        // initAdapters after the adapter is created.
        headerWrapper = new HeaderAndFooterWrapper<>(commandAdapter);
        // Inflating against the content view with attachToRoot set to false gives the footer
        // layout params from that parent without adding it there. addFootView attaches it to the
        // list instead.
        View footerView = LayoutInflater
                .from(this)
                .inflate(R.layout.recycler_footer_remote,
                        (ViewGroup) findViewById(android.R.id.content),
                        false);
        turnOnLayout = (RelativeLayout) footerView.findViewById(R.id.rl_turnOn);
        turnOffLayout = (RelativeLayout) footerView.findViewById(R.id.rl_turnOff);
        // Both footer tiles route to onClick, which maps them to engineUp and engineDown.
        turnOnLayout.setOnClickListener(this);
        turnOffLayout.setOnClickListener(this);
        headerWrapper.addFootView(footerView);
        // updateEngineStatus recolours these texts, so it can only run after this method has set
        // them.
        turnOnText = (TextView) footerView.findViewById(R.id.tv_remote_turnon);
        engineOnText = (TextView) footerView.findViewById(R.id.tv_engine_on);
        turnOffText = (TextView) footerView.findViewById(R.id.tv_remote_turnoff);
        engineOffText = (TextView) footerView.findViewById(R.id.tv_engine_off);
    }

    /**
     * View的点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps arriving too close together are dropped. Cancel only closes the air dialog. The
        // other ids set controlKey and then either start verification or, when none is configured,
        // send right away.
        if (!ClickUtils.isFastDoubleClick(v)) {
            switch (v.getId()) {
                case R.id.cancel:
                    controlDialog.dismiss();
                    return;
                case R.id.confirm:
                    controlKey = "airConditionerUp";
                    break;
                case R.id.rl_turnOn:
                    controlKey = "engineUp";
                    break;
                case R.id.rl_turnOff:
                    controlKey = "engineDown";
                    break;
            }
            if (!verifyBeforeControl()) {
                sendCommand(controlKey);
            }
        }
    }

    /**
     * 车控之前验证
     */
    private boolean verifyBeforeControl() {
        // Fingerprint takes priority: when finger_control_flag is "1" the safe code is not asked
        // here, even if safe_pwd_flag is also "1". Returning true means a dialog was started and
        // its success path will call sendCommand with the stored controlKey. Returning false means
        // no check is configured and the caller sends by itself.
        if ("1".equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.finger_control_flag)) {
            showFingerprintDialog();
            startFingerprintVerify();
        } else if ("1".equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.safe_pwd_flag)) {
            showSafeCodeInput();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 绑定车辆控制项
     */
    private void bindCommandCard(ViewHolder holder, int position) {
        // Binds one grid cell: its label, its status colour and icon, and a click handler for the
        // command at this position.
        final TextView commandCard = (TextView) holder.getView(R.id.command_card);
        final TextView airModeView = (TextView) holder.getView(R.id.command_air_mode);
        final ImageView iconView = (ImageView) holder.getView(R.id.iv_img);
        final RemoteCtlModel model = controlModels.get(position);
        // A fresh listener is set on each bind, so the captured model always matches the position
        // the cell currently shows.
        holder.getConvertView().setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (!ClickUtils.isFastDoubleClick(v)) {
                    // For airConditionerUp on model code A16, the mode dialog opens preselected
                    // from the car's current air_open_mode, and sending waits for confirm. On
                    // other models airMode becomes "default" before the send. Any other command
                    // sends with whatever airMode was set last.
                    controlKey = model.controlKey;
                    if (TextUtils.equals("airConditionerUp", controlKey)
                            && carStatus != null
                            && carStatus.inner_modelcode.equals("A16")
                            ) {
                        Log.e(">>>>>>>>>>>>>>", "carStatusBean.air_open_mode:" + carStatus.air_open_mode);
                        checkAirMode(carStatus.air_open_mode);
                        controlDialog.show();
                    } else {
                        if (TextUtils.equals("airConditionerUp", controlKey)) {
                            airMode = "default";
                        }
                        if (!verifyBeforeControl()) {
                            sendCommand(controlKey);
                        }
                    }
                }
            }
        });
        // airModeView is hidden first so that a recycled cell never keeps an old mode label; only
        // the airConditionerUp case can show it again.
        commandCard.setText(model.controlName);
        airModeView.setVisibility(View.GONE);
        // Each case highlights the card (green text and the pressed-style icon) when the reported
        // status already matches that command. With no status yet, every card stays white with its
        // normal icon.
        switch (model.controlKey) {
            case "carDoorUp":
                // Any of the four lock status fields equal to "1" highlights carDoorUp, and
                // carDoorDown below is its exact complement. Once a status exists, exactly one of
                // the two is green. For example, fl "1" with the others "0" makes carDoorUp green
                // and carDoorDown white.
                boolean unlocked = false;
                if (carStatus != null) {
                    unlocked = "1".equals(carStatus.fl_door_lock_status) || "1".equals(carStatus.fr_door_lock_status) ||
                            "1".equals(carStatus.rl_door_lock_status) || "1".equals(carStatus.rr_door_lock_status);
                }
                commandCard.setTextColor(getResources().getColor(unlocked ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(unlocked
                        ? R.mipmap.icon_control_unlock_pre : R.mipmap.icon_control_unlock_nor));
                airModeView.setVisibility(View.GONE);
                break;
            case "carDoorDown":
                boolean locked = false;
                if (carStatus != null) {
                    locked = !("1".equals(carStatus.fl_door_lock_status) || "1".equals(carStatus.fr_door_lock_status) ||
                            "1".equals(carStatus.rl_door_lock_status) || "1".equals(carStatus.rr_door_lock_status));
                }
                commandCard.setTextColor(getResources().getColor(locked ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(locked
                        ? R.mipmap.icon_control_lock_pre : R.mipmap.icon_control_lock_nor));
                airModeView.setVisibility(View.GONE);
                break;
            case "carWindowDown":
                // Windows follow the same pattern: any window reported "1" highlights
                // carWindowDown, and none reported "1" highlights carWindowUp.
                boolean windowOpened = false;
                if (carStatus != null) {
                    windowOpened = "1".equals(carStatus.front_left_window) || "1".equals(carStatus.front_right_window) ||
                            "1".equals(carStatus.behind_left_window) || "1".equals(carStatus.behind_right_window);
                }
                commandCard.setTextColor(getResources().getColor(windowOpened ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(windowOpened
                        ? R.mipmap.icon_control_down_pre : R.mipmap.icon_control_down_nor));
                break;
            case "carWindowUp":
                boolean windowClosed = false;
                if (carStatus != null) {
                    windowClosed = !("1".equals(carStatus.front_left_window) || "1".equals(carStatus.front_right_window) ||
                            "1".equals(carStatus.behind_left_window) || "1".equals(carStatus.behind_right_window));
                }
                commandCard.setTextColor(getResources().getColor(windowClosed ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(windowClosed
                        ? R.mipmap.icon_control_rise_pre : R.mipmap.icon_control_rise_nor));
                break;
            case "airConditionerUp":
                boolean airOpened = false;
                if (carStatus != null) {
                    airOpened = "1".equals(carStatus.air_conditioner);
                }
                // The mode label shows only for A16 cars whose air conditioner is reported on. For
                // example, air_open_mode 3 shows the label that airModeLabel returns for 3.
                if (airOpened && carStatus != null && carStatus.inner_modelcode.equals("A16")) {
                    airModeView.setVisibility(View.VISIBLE);
                    airModeView.setText(airModeLabel(carStatus.air_open_mode));
                } else {
                    airModeView.setVisibility(View.GONE);
                }
                commandCard.setTextColor(getResources().getColor(airOpened ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(airOpened
                        ? R.mipmap.icon_control_air_pre : R.mipmap.icon_control_air_nor));
                break;
            case "airConditionerDown":
                // When a status exists, this card is green whenever air_conditioner is anything
                // other than "1", including null or empty. It reuses the same two air icons as the
                // card above.
                boolean airClosed = false;
                if (carStatus != null) {
                    airClosed = !"1".equals(carStatus.air_conditioner);
                }
                commandCard.setTextColor(getResources().getColor(airClosed ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(airClosed
                        ? R.mipmap.icon_control_air_pre : R.mipmap.icon_control_air_nor));
                break;
            case "topWindowOpen":
                boolean topyOpened = false;
                if (carStatus != null) {
                    topyOpened = "1".equals(carStatus.top_window);
                }
                commandCard.setTextColor(getResources().getColor(topyOpened ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(topyOpened
                        ? R.mipmap.icon_control_open_top_window_pre : R.mipmap.icon_control_open_top_window_nor));
                break;
            case "topWindowClose":
                boolean topyClosed = false;
                if (carStatus != null) {
                    topyClosed = !"1".equals(carStatus.top_window);
                }
                commandCard.setTextColor(getResources().getColor(topyClosed ? R.color.text_green : R.color.white));
                iconView.setBackground(getResources().getDrawable(topyClosed
                        ? R.mipmap.icon_control_close_top_window_pre : R.mipmap.icon_control_close_top_window_nor));
                break;
            case "carSeatheatOpen":
                boolean seatOpened = false;
                if (carStatus != null) {
                    seatOpened = "1".equals(carStatus.seatheat_status);
                }
                iconView.setBackground(getResources().getDrawable(seatOpened
                        ? R.mipmap.icon_control_seathot_p : R.mipmap.icon_control_seathot_n));
                commandCard.setTextColor(getResources().getColor(seatOpened ? R.color.text_green : R.color.white));
                break;
            case "carSeatheatClose":
                boolean seatClosd = false;
                if (carStatus != null) {
                    seatClosd = !"1".equals(carStatus.seatheat_status);
                }
                iconView.setBackground(getResources().getDrawable(seatClosd
                        ? R.mipmap.icon_control_seat_pre : R.mipmap.icon_control_seat_nor));
                commandCard.setTextColor(getResources().getColor(seatClosd ? R.color.text_green : R.color.white));
                break;
        }
    }

    /**
     * The listener is detached while the selection changes, so clearCheck and checkById cannot
     * reach onCheckedChanged2 through it. onCheckedChanged2 is then called once directly with the
     * final id, and the listener is reattached. For example, mode 4 checks cb_air_hottest and sets
     * airMode to hot, while mode 0 gives -1, leaving nothing checked and airMode unchanged.
     */
    private void checkAirMode(int air_open_mode) {
        airModeGroup.setOnCheckedChangeListener(null);
        airModeGroup.clearCheck();
        int checkId = R.id.cb_air_auto;
        switch (air_open_mode) {
            case 2:
                checkId = R.id.cb_air_defrosting;
                break;
            case 3:
                checkId = R.id.cb_air_coldest;
                break;
            case 4:
                checkId = R.id.cb_air_hottest;
                break;
            case 5:
                checkId = R.id.cb_air_purification;
                break;
            case 6:
                checkId = R.id.cb_air_cleaning;
                break;
            case 1:
            case 7:
                checkId = R.id.cb_air_auto;
                break;
            default:
                checkId = -1;
                break;
        }
        if (checkId != -1) airModeGroup.checkById(checkId);
        onCheckedChanged2(airModeGroup, checkId);
        airModeGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Values without a case, including 0 and 1, keep the default label, whereas checkAirMode maps
     * 1 to the auto button.
     */
    private String airModeLabel(int air_open_mode) {
        String airModeLabel = "默认";
        switch (air_open_mode) {
            case 2:
                airModeLabel = "一键除霜";
                break;
            case 3:
                airModeLabel = "最大制冷";
                break;
            case 4:
                airModeLabel = "最大制热";
                break;
            case 5:
                airModeLabel = "负离子";
                break;
            case 6:
                airModeLabel = "座舱清洁";
                break;
            case 7:
                airModeLabel = "全自动";
                break;
        }
        return airModeLabel;
    }

    //进入本页面
    public static void start(Activity context) {
        // Starts the screen with no extras; it loads its own status in initView.
        Intent intent = new Intent(context, HomeRemoteCtrtActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示车状态
     */
    @Override
    public void showCarStatus(HomeCarStatusBean homeCarStatusBean) {
        // Null responses are ignored. carStatus is stored before initAdapters because
        // buildRemoteCommands reads its model code on the first call. initAdapters must also run
        // before updateEngineStatus, because it creates the footer views that updateEngineStatus
        // recolours.
        if (homeCarStatusBean != null) {
            carStatus = homeCarStatusBean;
            initAdapters();
            updateEngineStatus(homeCarStatusBean);
            updateDoorStatus(homeCarStatusBean);
            // Notifying the wrapper makes every card rebind against the new carStatus.
            headerWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // Only the first status builds the list, and controlModels is never rebuilt later. The
        // seat-heating entries therefore depend on the model code of that first status.
        if (!initialized) {
            initialized = true;
            //车辆控制
            controlModels.addAll(buildRemoteCommands());
            // convert ignores its String item and resolves the row from controlModels by position.
            // getItemCount is overridden so the row count also comes from controlModels.
            commandAdapter = new CommonAdapter<String>(HomeRemoteCtrtActivity.this, R.layout.recycler_item_remote) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    bindCommandCard(holder, position);
                }

                @Override
                public int getItemCount() {
                    return controlModels.size();
                }
            };
            //底部视图
            initFooter();
            //布局
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            // Two columns, which matches DividerDecoration's alternating right and left lines on
            // even and odd positions.
            mRecyclerView.setLayoutManager(layoutManager);
            //设置Adapter
            mRecyclerView.setAdapter(headerWrapper);
            //设置Decoration
            mRecyclerView.addItemDecoration(new DividerDecoration(this));
            mRecyclerView.hasFixedSize();
            //刷新视图
            initRefresh();
        }
    }

    /**
     * 更新引擎状态
     */
    private void updateEngineStatus(HomeCarStatusBean homeCarStatusBean) {
        // An empty engine_status leaves the footer as it was. "1" gives the turn-on tile the open
        // background with white text and the turn-off tile the close background with black text.
        // Any other non-empty value swaps them; for example, "0" highlights turn-off.
        if (!StringUtil.isEmpty(homeCarStatusBean.engine_status)) {
            turnOnLayout.setBackgroundResource(
                    "1".equals(homeCarStatusBean.engine_status)
                            ? R.mipmap.icon_control_open : R.mipmap.icon_control_close);
            turnOffLayout.setBackgroundResource(
                    "1".equals(homeCarStatusBean.engine_status)
                            ? R.mipmap.icon_control_close : R.mipmap.icon_control_open);
            turnOnText.setTextColor(getResources().
                    getColor("1".equals(homeCarStatusBean.engine_status) ? R.color.white : R.color.text_black));
            engineOnText.setTextColor(getResources().
                    getColor("1".equals(homeCarStatusBean.engine_status) ? R.color.white : R.color.text_black));
            turnOffText.setTextColor(getResources().
                    getColor("1".equals(homeCarStatusBean.engine_status) ? R.color.text_black : R.color.white));
            engineOffText.setTextColor(getResources().
                    getColor("1".equals(homeCarStatusBean.engine_status) ? R.color.text_black : R.color.white));
        }
    }

    /**
     * 显示车状态-模型
     */
    @Override
    public void showCarStatusWrap(HomeCarStatusWrapBean homeCarStatusWrapBean) {
        if (homeCarStatusWrapBean.data != null
                && homeCarStatusWrapBean.data.veh_real_status != null) {
            Log.e(">>>>>>>>>>>>>>", "homeCarStatusWrapBean.data.veh_real_status:" + homeCarStatusWrapBean.data.veh_real_status.air_open_mode);
        }
        // Closes progress and the air dialog and removes pending what-0 messages from the shared
        // main handler, which includes the timeout runnable posted by sendRemoteCommand.
        stopProgressDialog();
        controlDialog.dismiss();
        AppApplication.getMainHandler().removeMessages(0);
        // When the response arrives in time, the message is shown and veh_real_status updates the
        // footer, the car model and then the cards. After a timeout, only a message containing the
        // success string is shown, and the screen keeps its old status.
        if (!timedOut) {
            if (!StringUtil.isEmpty(homeCarStatusWrapBean.msg)) {
                ToastUitl.showShort(homeCarStatusWrapBean.msg);
            }
            if (homeCarStatusWrapBean.data != null
                    && homeCarStatusWrapBean.data.veh_real_status != null) {
                updateEngineStatus(homeCarStatusWrapBean.data.veh_real_status);
                updateDoorStatus(homeCarStatusWrapBean.data.veh_real_status);
                carStatus = homeCarStatusWrapBean.data.veh_real_status;
                headerWrapper.notifyDataSetChanged();
            } else {
                ToastUitl.showShort(homeCarStatusWrapBean.msg);
            }
        } else if (homeCarStatusWrapBean.msg.contains(getString(R.string.success))) {
            ToastUitl.showShort(homeCarStatusWrapBean.msg);
        }
    }

    /**
     * 跳转安全码设置
     */
    @Override
    public void showStatusUpdated(String isSucess) {
        // Opens SafeCodeActivity whatever the argument is.
        SafeCodeActivity.start(HomeRemoteCtrtActivity.this);
    }

    /**
     * 车门状态
     */
    private void updateDoorStatus(HomeCarStatusBean homeCarStatusBean) {
        // Door indexes as passed here: 0 front left, 1 behind left, 2 front right, 3 behind right.
        // The same mapping is used for lockDoor and openDoorWindows.
        CarModelHelper.openDoor(0, "1".equals(homeCarStatusBean.front_left_door));
        CarModelHelper.openDoor(1, "1".equals(homeCarStatusBean.behind_left_door));
        CarModelHelper.openDoor(2, "1".equals(homeCarStatusBean.front_right_door));
        CarModelHelper.openDoor(3, "1".equals(homeCarStatusBean.behind_right_door));
        // allLocked is "1" only when no door field is "1" and at least one lock status field is
        // "1". For example, all doors "0" with fl_door_lock_status "1" gives "1", so all four
        // lockDoor calls get true and the per-window block below is skipped.
        String allLocked = !("1".equals(homeCarStatusBean.front_left_door)
                || "1".equals(homeCarStatusBean.behind_left_door)
                || "1".equals(homeCarStatusBean.front_right_door)
                || "1".equals(homeCarStatusBean.behind_right_door))
                && ("1".equals(homeCarStatusBean.fl_door_lock_status)
                || "1".equals(homeCarStatusBean.fr_door_lock_status)
                || "1".equals(homeCarStatusBean.rl_door_lock_status)
                || "1".equals(homeCarStatusBean.rr_door_lock_status)) ? "1" : "0";
        CarModelHelper.lockDoor(0, "1".equals(allLocked));
        CarModelHelper.lockDoor(1, "1".equals(allLocked));
        CarModelHelper.lockDoor(2, "1".equals(allLocked));
        CarModelHelper.lockDoor(3, "1".equals(allLocked));
        CarModelHelper.openDoorWindows(0, "1".equals(homeCarStatusBean.front_left_window));
        CarModelHelper.openDoorWindows(1, "1".equals(homeCarStatusBean.behind_left_window));
        CarModelHelper.openDoorWindows(2, "1".equals(homeCarStatusBean.front_right_window));
        CarModelHelper.openDoorWindows(3, "1".equals(homeCarStatusBean.behind_right_window));
        // Otherwise, each door's lockDoor flag is recomputed from its own fields: it is true only
        // when that door's window is "1" and the door itself is not.
        if (!"1".equals(allLocked)) {
            CarModelHelper.lockDoor(0, "1".equals(homeCarStatusBean.front_left_window)
                    && !"1".equals(homeCarStatusBean.front_left_door));
            CarModelHelper.lockDoor(1, "1".equals(homeCarStatusBean.behind_left_window)
                    && !"1".equals(homeCarStatusBean.behind_left_door));
            CarModelHelper.lockDoor(2, "1".equals(homeCarStatusBean.front_right_window)
                    && !"1".equals(homeCarStatusBean.front_right_door));
            CarModelHelper.lockDoor(3, "1".equals(homeCarStatusBean.behind_right_window)
                    && !"1".equals(homeCarStatusBean.behind_right_door));
        }
        CarModelHelper.openTopWindow("1".equals(homeCarStatusBean.top_window));
        CarModelHelper.openTrunk("1".equals(homeCarStatusBean.behind_trunk));
        CarModelHelper.openHood("1".equals(homeCarStatusBean.hood_status));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so onRequestTimeout does not run for a destroyed screen,
        // then stops fingerprint listening.
        AppApplication.getMainHandler().removeMessages(0);
        stopFingerprintListening();
    }

    /**
     * 发送指令
     */
    final void sendCommand(String commandLabel) {
        // All three send paths (direct, fingerprint and safe code) end here, and each one sends
        // the current airMode field alongside the command.
        sendRemoteCommand(commandLabel, airMode);
    }

    /**
     * 发送远程指令
     */
    private void sendRemoteCommand(String commandLabel, String mode) {
        //启动进度弹窗
        startProgressDialog(getString(R.string.instruction_doing), false);
        // Order matters here. timedOut is cleared and the old timeout is removed before a new
        // 30-second check is posted, so an earlier command's timer cannot close this command's
        // progress dialog or mark this command as late.
        timedOut = false;
        //移除超时消息
        AppApplication.getMainHandler().removeMessages(0);
        //30秒后检查超时
        AppApplication.getMainHandler().postDelayed(this::onRequestTimeout, 30 * 1000);
        //发送控制指令
        ((CarStatusPresenter) mPresenter)
                .fetchStatusText(HomeMainFragment.buildCommandParamsWithMode(
                        AppConstants.currentValueAlt,
                        commandLabel,
                        AppConstants.cachedString,
                        AppConstants.SIGNING_KEY,
                        mode));
    }

    final void onRequestTimeout() {
        // Acts only while the loading dialog is still showing, meaning no response or error has
        // closed it yet. It then sets timedOut, so a late showCarStatusWrap only shows a success
        // message.
        if (LoadingDialog.mLoadingDialog != null && LoadingDialog.mLoadingDialog.isShowing()) {
            timedOut = true;
            stopProgressDialog();
            //关闭空调弹窗
            controlDialog.dismiss();
            //提示请求超时
            ToastUitl.showShort(R.string.isOverTime);
        }
    }

    /**
     * 指纹弹窗的点击
     */
    private void showFingerprintDialog() {
        // The cancel button ends the fingerprint attempt through cancelFingerprintVerify.
        DialogHelper.showDialog(this,
                "指纹验证",
                "验证已有指纹进行指纹控制", "",
                "", "取消",
                true, true,
                0, 0,
                "#2388ff", "", true, false, null,
                new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        cancelFingerprintVerify();
                    }
                });
    }

    /**
     * 停止指纹监听
     */
    private void stopFingerprintListening() {
        fingerprintManager.a();
    }

    public void cancelFingerprintVerify() {
        // Closes the shared DialogHelper dialog and stops listening. The cancel buttons and the
        // failure callback use it.
        DialogHelper.dismissDialog();
        stopFingerprintListening();
    }

    /**
     * 初始化指纹
     */
    private void initFingerprint() {
        // The error callback passed here only logs the exception message.
        fingerprintManager = new b_2    (AppApplication.getAppContext(), new com.g.a.a.a.b.a.a_2() {
            @Override
            public void a(Throwable exception) {
                LogUtils.logd("\nException：" + exception.getLocalizedMessage());
            }
        });
    }

    /**
     * 开始指纹验证
     */
    public void startFingerprintVerify() {
        // The safe-password flag is read once, when listening starts, and decides which options
        // the retry and failure callbacks below offer.
        final boolean hasSafePwd = "1".equals(
                AppApplication.getInstance().getMemberInfo().mLoginResultBean.safe_pwd_flag);
        //开始指纹识别
        fingerprintManager.a(requestCode, new com.g.a.a.a.b.a.b() {
            @Override
            public void a() {
                //指纹验证成功
                DialogHelper.dismissDialog();
                // Sends the command chosen before verification began, read from the shared
                // controlKey field.
                sendCommand(controlKey);
            }

            // Reuses the open DialogHelper dialog as a retry prompt. With a safe password, the
            // positive button switches to safe-code entry; without one, the dialog is set to
            // single mode. The title shake runs after show.
            @Override
            public void a(int errCode) {
                //指纹不匹配,提示再试一次
                DialogHelper.getDialog()
                        .setSingle(!hasSafePwd)
                        .setCancleColor(hasSafePwd ? "#9094A2" : "")
                        .setTitle("再试一次")
                        .setPositive("使用安全码")
                        .setMessage("验证已有指纹进行指纹控制")
                        .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick() {
                                cancelFingerprintVerify();
                                showSafeCodeInput();
                            }
                        })
                        .setOnNegtiveClickListener(new CommonDialog.OnNegtiveClickListener() {
                            @Override
                            public void onNegtiveClick() {
                                cancelFingerprintVerify();
                            }
                        })
                        .show();
                DialogHelper.getDialog().shakeTitle();
            }

            @Override
            public void a(boolean errCode) {
                // Ends listening and reports the failure. The safe-code fallback dialog is offered
                // only when a safe password is set.
                cancelFingerprintVerify();
                ToastUitl.showShort("指纹验证失败无法进行远程控制");
                if (hasSafePwd) showFingerprintFailure();
            }

            @Override
            public void b() {
                //操作过于频繁,稍后关闭弹窗
                AppApplication.getMainHandler().postDelayed(DialogHelper::dismissDialog, 1000);
                // The toast appears at once, and the dialog is closed one second later through the
                // main handler.
                ToastUitl.showShort("您操作的次数太频繁请稍后再试");
            }
        });
    }

    /**
     * 指纹验证-失败弹窗
     */
    final void showFingerprintFailure() {
        // The positive button switches to safe-code entry; the negative button has no listener
        // attached.
        DialogHelper.showDialog(this,
                "", "指纹控制失败",
                "", "使用安全码",
                "取消",
                false, false,
                16, 0,
                "#9094A2", "", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        //改用安全码
                        showSafeCodeInput();
                    }
                }, null);
    }

    /**
     * 输入安全码
     */
    final void showSafeCodeInput() {
        Bundle bundle = new Bundle();
        // The title is the label that CarCommandLabels returns for controlKey, followed by the
        // prompt, so controlKey must be set before this is called.
        bundle.putString("extra_title",
                "" + CarCommandLabels.getCommandLabel(controlKey) + "，请输入安全码");
        if (passwordDialog == null) {
            passwordDialog = new PayPwdDialog();
        }
        // The dialog is shown only when it is not already on screen, so repeated triggers cannot
        // stack two safe-code prompts.
        if (passwordDialog.getDialog() == null || !passwordDialog.getDialog().isShowing()) {
            passwordDialog.setArguments(bundle);
            passwordDialog.setTitleSize(17).setContentGravity(Gravity.CENTER)
                    .setContentSize(13)
                    .setInputCallback(this)
                    .show(getSupportFragmentManager(), "safeCode");
        }
    }

    /**
     * 复写数字密码键盘的密码输入事件
     */
    @Override
    public void onSafeCodeInput(String pwd) {
        //校验安全码
        if (pwd.equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.app_safe_password)) {
            // The entered code is compared with app_safe_password from the login result. On a
            // match the keypad closes and the stored controlKey is sent; otherwise the error
            // dialog appears.
            passwordDialog.dismiss();
            sendCommand(controlKey);
        } else {
            showSafeCodeError();
        }
    }

    /**
     * Cancelling the keypad sends nothing and leaves controlKey as it is.
     */
    @Override
    public void onPasswordCancel(String password) {
    }

    /**
     * 安全码错误弹窗
     */
    private void showSafeCodeError() {
        // Retry clears the keypad input and keeps the keypad open. The other button closes it and
        // opens ForgetPasswdActivity with ModifySafeCode.
        DialogHelper.showDialog(this,
                "",
                "安全码错误", "",
                "重试", "忘记安全码",
                false, false,
                16, 0,
                "", "#9094A2", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        passwordDialog.clearInput();
                    }
                },
                new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        passwordDialog.dismiss();
                        ForgetPasswdActivity.start(HomeRemoteCtrtActivity.this, "ModifySafeCode");
                    }
                });
    }

    private Map<String, Object> buildPasswordParams(String commandLabel, String mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", commandLabel);
        params.put("userCode", mode);
        return params;
    }

    /**
     * Command progress is handled by startProgressDialog and stopProgressDialog instead, so these
     * contract callbacks do nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 加载错误
     */
    @Override
    public void showErrorTip(String msg) {
        //先将loading弹窗关闭,之后提示
        stopProgressDialog();
        // The air dialog is closed as well, so a failed air command leaves no dialog open. An
        // empty message produces no toast.
        controlDialog.dismiss();
        //toast提示
        if (!StringUtil.isEmpty(msg))
            ToastUitl.showLong(msg);
    }

    /**
     * 网格分割线
     */
    private class DividerDecoration extends Y_DividerItemDecoration {

        private DividerDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = null;
            // Even positions (left column) get a 0.5 right line and odd positions a 0.5 left line,
            // so two neighbours meet on a combined 1-wide line. Both cases add a 1-wide bottom
            // line.
            switch (itemPosition % 2) {
                case 0:
                    divider = new Y_DividerBuilder()
                            .setRightSideLine(true, getResources().getColor(R.color.dark_split), 0.5F, 0, 0)
                            .setBottomSideLine(true, getResources().getColor(R.color.dark_split), 1, 0, 0)
                            .create();
                    break;
                case 1:
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, getResources().getColor(R.color.dark_split), 0.5F, 0, 0)
                            .setBottomSideLine(true, getResources().getColor(R.color.dark_split), 1, 0, 0)
                            .create();
                    break;
            }
            return divider;
        }
    }
}
