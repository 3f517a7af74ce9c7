/*
 * Lets the user create a car geofence, or view and edit an existing one, and sends the result
 * through CarInfoPresenter. The toolbar title picks the mode everywhere. With "围栏详情", the
 * GeofencesBean from the intent is loaded into the form and drawn read-only on the AMap view: a
 * circle in radius mode, otherwise a district boundary found by searching its code. Any other
 * title fills in defaults and saves from a CarFenceMessageBean. Form edits post "update_car_info"
 * through mRxManager, and the enabled state of the save button decides whether leaving asks to
 * save.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bigkoo.pickerview.c_2;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarBean;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.bean.CarFenceMessageBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.PasswordContract;
import com.fendatix.tspmobile.ui.mine.model.StringModel;
import com.fendatix.tspmobile.ui.mine.presenter.CarInfoPresenter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ToggleButton;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车围栏的添加和编辑
 */
public class CarFenceUniversalInfoActivity extends DABaseActivity<CarInfoPresenter, StringModel>
        implements TextWatcher, DistrictSearch.OnDistrictSearchListener, PasswordContract.PasswordView {


    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_car_fence_name)
    EditText mEtCarFenceName;
    @Bind(R.id.car_fence_staus)
    ToggleButton mCarFenceStaus;
    @Bind(R.id.tv_car_fence_period)
    TextView mTvCarFencePeriod;
    @Bind(R.id.tv_car_fence_time)
    TextView mTvCarFenceTime;
    @Bind(R.id.tv_car_fence_number)
    TextView mTvCarFenceNumber;
    @Bind(R.id.tv_devider_herizontal)
    View mTvDeviderHerizontal;
    @Bind(R.id.ll_car_fence_status)
    LinearLayout mLlCarFenceStatus;
    @Bind(R.id.rl_car_fence_period)
    RelativeLayout mRlCarFencePeriod;
    @Bind(R.id.rl_car_fence_time)
    RelativeLayout mRlCarFenceTime;
    @Bind(R.id.rl_car_fence_numbers)
    RelativeLayout mRlCarFenceNumbers;
    @Bind(R.id.tv_carfen_mode)
    TextView mTvCarfenMode;
    @Bind(R.id.tv_carfence_raius_value)
    TextView mTvCarfenceRaiusValue;
    @Bind(R.id.tv_carfence_center_value)
    TextView mTvCarfenceCenterValue;
    @Bind(R.id.ll_radius_info)
    LinearLayout mLlRadiusInfo;
    @Bind(R.id.tv_car_fence_district_value)
    TextView mTvCarFenceDistrictValue;
    @Bind(R.id.rl_district_info)
    RelativeLayout mRlDistrictInfo;
    @Bind(R.id.map)
    TextureMapView mapView;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    @Bind(R.id.ll_extra_info)
    LinearLayout mLlExtraInfo;
    @Bind(R.id.iv_car_fence_enter)
    ImageView mIvCarFenceEnter;
    @Bind(R.id.rl_car_fence_enter)
    RelativeLayout mRlCarFenceEnter;
    @Bind(R.id.iv_car_fence_out)
    ImageView mIvCarFenceOut;
    @Bind(R.id.rl_car_fence_out)
    RelativeLayout mRlCarFenceOut;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;

    LinearLayout startTimeLayout;
    LinearLayout endTimeLayout;
    private CarFenceMessageBean carFenceMessage;
    /**
     * aMap stays null outside detail mode. Only initDetailMap assigns it, and
     * CarFenceUniversalInfoActivity$5 also draws on it.
     */
    AMap aMap;
    private PolygonOptions polygonOptions;
    private Polygon fencePolygon;
    private CarFenceListItemBean.GeofencesBean geofenceBean;
    private Circle fenceCircle;
    /**
     * A new fence starts with "每天". The value is replaced by the loaded fence's repeat setting in
     * detail mode, and by the result from CarFencePeriodActivity.
     */
    private String period = "每天";

    /**
     * Both codes are matched in onActivityResult to tell the period screen's result from the
     * vehicle screen's.
     */
    private final int requestCodePeriod = 100;
    private final int requestCodeCars = 101;
    private c_2 timePicker;
    TextView startTimeView;
    View startDividerView;
    TextView endTimeView;
    View endDividerView;
    TextView pickerResetView;
    TextView pickerConfirmView;
    /**
     * Both lists are filled by initTimeOptions. syncTimeWheels turns the text of a time label into
     * positions in these lists.
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    /**
     * This flag is shared with CarFenceUniversalInfoActivity$2, which sets it on tab clicks. The
     * picker callbacks in setupTimePicker edit the start label when it is true and the end label
     * when it is false.
     */
    boolean isStartTime = true;//用于区别时间轴的类型
    /**
     * "0" means the enter mode and "1" the exit mode. The value is sent as warningmode.
     */
    private String warningMode = "0"; //预警类型
    /**
     * The selected cars are sent as vehiclejson, handed to CarFenceTargetActivity, and compared
     * against that screen's result in isSameVehicles.
     */
    private List<CarBean> selectedCars = new ArrayList<>();
    /**
     * Taken from the intent. refreshCarInfo later enables saving regardless of this
     * value.
     */
    private boolean saveClickable = true;
    private final int defaultStatus = 0;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fence_universal_info;
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Each start overload puts only one of these two extras, so the other one stays null. The
        // title then decides which of the two the save path reads.
        geofenceBean = intent.getParcelableExtra("geofencesBean");
        carFenceMessage = intent.getParcelableExtra("carFenBaseBean");
        mToolbarTitle.setText(title);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onToolbarItemSelected);
        saveClickable = intent.getBooleanExtra("isSaveClickable", true);
        mToolbarRightText.setVisibility(View.VISIBLE);
        // The save button starts enabled or grey according to the intent flag. Back navigation
        // checks this enabled state to decide whether to prompt.
        mToolbarRightText.setEnabled(saveClickable);
        mToolbarRightText.setTextColor(getResources().getColor(saveClickable ? R.color.text_green : R.color.text_gray));
        mToolbarRightText.setText("保存");
        mToolbarRightText.setOnClickListener(this::onSaveClicked);
        // setupTimePicker fills the form before bindListeners adds the TextWatcher, so loading a
        // fence's name does not post "update_car_info".
        setupTimePicker();
        bindListeners();
    }

    /**
     * Only the back item is handled, and every item returns true. If saving is enabled, back asks
     * through confirmLeave; otherwise it hides the keyboard and finishes.
     */
    boolean onToolbarItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                if (mToolbarRightText.isEnabled()) {
                    confirmLeave();
                } else {
                    SystemKeyBordUtil.hideSoftKeyboard(mEtCarFenceName);
                    finish();
                }
                break;
        }
        return true;
    }

    /**
     * The title chooses between updating the loaded fence and adding a new one from the
     * CarFenceMessageBean.
     */
    final void onSaveClicked(View view) {
        if ("围栏详情".equals(mToolbarTitle.getText().toString())) {
            saveEditedFence();
        } else {
            saveNewFence();
        }
    }

    private void saveNewFence() {
        String fenceTime = mTvCarFenceTime.getText().toString();
        String fenceName = mEtCarFenceName.getText().toString();
        String userId = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id;
        // The checks run in a fixed order (name, then vehicles, then period), so only the first
        // failure is shown, and nothing is sent until all three pass.
        if (TextUtils.isEmpty(fenceName)) {
            ToastUitl.showShort("围栏名称不能为空");
        } else if (StringUtil.isEmpty(mTvCarFenceNumber.getText().toString())) {
            ToastUitl.showShort("围栏车辆不能为空");
        } else if (StringUtil.isEmpty(mTvCarFencePeriod.getText().toString())) {
            ToastUitl.showShort("围栏周期不能为空");
        } else {
            LogUtils.logd(carFenceMessage);
            // The time row holds "HH:MM-HH:MM", so "08:00-18:30" gives a start of "08:00" and an
            // end of "18:30". A toggle that is on sends effectflag "1" and one that is off sends
            // "2". The empty record id keeps recordid out of the map.
            Map<String, Object> params = buildFenceParams(AppConstants.currentValueAlt, carFenceMessage.type,
                    mCarFenceStaus.getToggleStatus() ? "1" : "2", carFenceMessage.radius, warningMode,
                    fenceTime.substring(0, 5), fenceTime.substring(6), carFenceMessage.district,
                    mTvCarFencePeriod.getText().toString(), fenceName,
                    carFenceMessage.centerLatlon, carFenceMessage.centerAddress, userId,
                    buildVehicleJson(), "", carFenceMessage.district_code);
            mPresenter.addFence(params);
        }
    }

    private void saveEditedFence() {
        String fenceTime = mTvCarFenceTime.getText().toString();
        String fenceName = mEtCarFenceName.getText().toString();
        String userId = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id;
        if (TextUtils.isEmpty(fenceName)) {
            ToastUitl.showShort("围栏名称不能为空");
        } else if (StringUtil.isEmpty(mTvCarFenceNumber.getText().toString())) {
            ToastUitl.showShort("围栏车辆不能为空");
        } else if (StringUtil.isEmpty(mTvCarFencePeriod.getText().toString())) {
            ToastUitl.showShort("围栏周期不能为空");
        } else {
            // Same fields as a new fence, but taken from the loaded GeofencesBean, plus record_id
            // to name the fence being updated. The radius goes through + "", so it is never empty
            // and is always sent.
            Map<String, Object> params = buildFenceParams(AppConstants.currentValueAlt, geofenceBean.geofence_mode,
                    mCarFenceStaus.getToggleStatus() ? "1" : "2", geofenceBean.radius + "", warningMode,
                    fenceTime.substring(0, 5), fenceTime.substring(6), geofenceBean.administrative_area,
                    mTvCarFencePeriod.getText().toString(), fenceName,
                    geofenceBean.center, geofenceBean.center_address, userId,
                    buildVehicleJson(), geofenceBean.record_id, geofenceBean.administrative_code);
            mPresenter.updateFence(params);
        }
    }

    /**
     * Copies the loaded fence into the form, and does nothing when no GeofencesBean was passed in.
     */
    private void fillFenceDetail() {
        if (geofenceBean != null) {
            mEtCarFenceName.setText(geofenceBean.geofence_name);
            mTvCarFencePeriod.setText(geofenceBean.geofence_repeat);
            List<CarBean> vehicleList = JsonUtils.fromJson(geofenceBean.vehicle_json, new TypeToken<List<CarBean>>() {
            }.getType());
            // With three cars whose first plate is "X1", the label becomes "X1等", while a single
            // car shows just its plate. An empty list leaves both the label and selectedCars
            // unchanged.
            if (vehicleList.size() > 0) {
                mTvCarFenceNumber.setText(vehicleList.size() > 1 ? vehicleList.get(0).platenumber + "等"
                        : vehicleList.get(0).platenumber);
                selectedCars.clear();
                selectedCars.addAll(vehicleList);
            }
            period = geofenceBean.geofence_repeat;
            mTvCarFenceTime.setText(geofenceBean.start_time + "-" + geofenceBean.end_time);
            // Only effect_flag "1" turns the toggle on and shows the status block.
            mCarFenceStaus.setToggleStatus("1".equals(geofenceBean.effect_flag));
            mLlCarFenceStatus.setVisibility("1".equals(geofenceBean.effect_flag) ? View.VISIBLE : View.GONE);
            // warning_mode "0" ticks the enter icon, and any other value ticks the exit icon.
            // Resource 0 clears the other image.
            mIvCarFenceEnter.setImageResource("0".equals(geofenceBean.warning_mode) ? R.mipmap.icon_chose : 0);
            mIvCarFenceOut.setImageResource("0".equals(geofenceBean.warning_mode) ? 0 : R.mipmap.icon_chose);
            warningMode = geofenceBean.warning_mode;
            // geofence_mode "0" is radius mode, which shows the radius and centre rows. Any other
            // value is district mode. The radius is shown in km here and turned into metres when
            // it is drawn.
            mTvCarfenMode.setText("0".equals(geofenceBean.geofence_mode) ? "半径模式" : "行政区模式");
            mLlRadiusInfo.setVisibility("0".equals(geofenceBean.geofence_mode) ? View.VISIBLE : View.GONE);
            mRlDistrictInfo.setVisibility("0".equals(geofenceBean.geofence_mode) ? View.GONE : View.VISIBLE);
            mTvCarfenceRaiusValue.setText(geofenceBean.radius + "km");
            mTvCarfenceCenterValue.setText(geofenceBean.center_address);
            mTvCarFenceDistrictValue.setText(geofenceBean.administrative_area);
        }
    }

    /**
     * Only quotes and braces are percent-encoded, so [{"vincode":"V"}] becomes
     * [%7b%22vincode%22:%22V%22%7d], with brackets, colons and commas left as they are.
     */
    private String buildVehicleJson() {
        String vehicleJson = JsonUtils.toJson(selectedCars);
        vehicleJson = vehicleJson.replace("\"", "%22").replace("{", "%7b").replace("}", "%7d");
        return vehicleJson;
    }

    //创建保存或修改围栏的参数
    private Map<String, Object> buildFenceParams(String userCode, String geofencemode, String effectflag, String radius,
                                                 String warningmode, String starttime, String endtime, String administrativearea,
                                                 String geofencerepeat, String geofencename, String center, String centeraddress,
                                                 String userid, String vehiclejson, String recordid, String administrativecode) {
        // Required keys are always put, even when their value is null. The six optional keys are
        // left out when their value is null or empty, because TextUtils.isEmpty treats both the
        // same way.
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("geofencemode", geofencemode);
        params.put("effectflag", effectflag);
        if (!TextUtils.isEmpty(radius)) {
            params.put("radius", radius);
        }
        params.put("warningmode", warningmode);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        if (!TextUtils.isEmpty(administrativearea)) {
            params.put("administrativearea", administrativearea);
        }
        params.put("geofencerepeat", geofencerepeat);
        params.put("geofencename", geofencename);
        if (!TextUtils.isEmpty(center)) {
            params.put("center", center);
        }
        if (!TextUtils.isEmpty(centeraddress)) {
            params.put("centeraddress", centeraddress);
        }
        params.put("userid", userid);
        params.put("vehiclejson", vehiclejson);
        if (!TextUtils.isEmpty(recordid)) {
            params.put("recordid", recordid);
        }
        if (!TextUtils.isEmpty(administrativecode)) {
            params.put("administrativecode", administrativecode);
        }
        return params;
    }

    /**
     * The hour list runs from "00" to "23", so each index equals its hour, and single digits are
     * zero-padded, for example 7 becomes "07".
     */
    private void initTimeOptions() {
        for (int i = 0; i < 24; i++) {
            String s = null;
            if (i < 10) {
                s = "0" + i;
            } else {
                s = "" + i;
            }
            hourOptions.add(s);
        }
        // The minute wheel offers only three values, in this order: index 0 is "59", 1 is "00" and
        // 2 is "30". resetTimeRange and syncTimeWheels rely on these positions. The lists are
        // appended to without being cleared, and setupTimePicker, their only caller, runs once
        // from initView.
        minuteOptions.add("59");
        minuteOptions.add("00");
        minuteOptions.add("30");
    }

    //创建时间选择器
    private void setupTimePicker() {
        // Besides building the picker, this fills the form. Detail mode loads the fence. A new
        // fence gets the period "每天", the whole day "00:00-23:59", the toggle on, and one car made
        // from the member's plate number with AppConstants.cachedString as its vincode.
        if ("围栏详情".equals(mToolbarTitle.getText().toString())) {
            mLlExtraInfo.setVisibility(View.VISIBLE);
            fillFenceDetail();
        } else {
            String platenumber = AppApplication.getInstance().getMemberInfo().plate_number;
            mTvCarFencePeriod.setText(this.period);
            mTvCarFenceNumber.setText(platenumber);
            mTvCarFenceTime.setText("00:00-23:59");
            mLlExtraInfo.setVisibility(View.GONE);
            mCarFenceStaus.setToggleStatus(true);
            CarBean cb = new CarBean();
            cb.platenumber = platenumber;
            cb.vincode = AppConstants.cachedString;
            selectedCars.clear();
            selectedCars.add(cb);
        }
        initTimeOptions();
        // The selection callback is left empty, and the labels are updated through the listener
        // added below. CarFenceUniversalInfoActivity$2 is given this activity so that it can store
        // the header views of dialog_timer_pick.
        timePicker = new c_2.a(this, new c_2.b() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
            }
        }).a(R.layout.dialog_timer_pick, new CarFenceUniversalInfoActivity$2(this))
                .b(true)
                .a(false)
                .a();
        // a replaces the text before ":" in the active label, and b replaces the text after it.
        // For example, a start of "08:30" with a("10") becomes "10:30", then b("00") gives
        // "10:00", and c is ignored. The labels must contain ":", since indexOf would otherwise
        // return -1 and substring would throw.
        timePicker.a(new com.bigkoo.pickerview.b.e<String>() {
            @Override
            public void a(String option1) {
                if (isStartTime) {
                    int index = startTimeView.getText().toString().indexOf(":");
                    startTimeView.setText(option1 + startTimeView.getText().toString().substring(index));
                } else {
                    int index = endTimeView.getText().toString().indexOf(":");
                    endTimeView.setText(option1 + endTimeView.getText().toString().substring(index));
                }
            }

            @Override
            public void b(String option2) {
                if (isStartTime) {
                    int index = startTimeView.getText().toString().indexOf(":");
                    startTimeView.setText(startTimeView.getText().toString().substring(0, index) + ":" + option2);
                } else {
                    int index = endTimeView.getText().toString().indexOf(":");
                    endTimeView.setText(endTimeView.getText().toString().substring(0, index) + ":" + option2);
                }
            }

            @Override
            public void c(String option3) {
            }
        });
        timePicker.b(hourOptions, minuteOptions, null);
    }

    //根据当前状态转换titlebar开始结束按钮的显示
    void switchTimeTab(boolean startTimeMode) {
        // A green label and a visible divider mark the active tab. INVISIBLE rather than GONE
        // keeps the space of the other divider.
        startTimeView.setTextColor(getResources().getColor(startTimeMode ? R.color.text_green : R.color.text_black));
        startDividerView.setVisibility(startTimeMode ? View.VISIBLE : View.INVISIBLE);
        endTimeView.setTextColor(getResources().getColor(!startTimeMode ? R.color.text_green : R.color.text_black));
        endDividerView.setVisibility(!startTimeMode ? View.VISIBLE : View.INVISIBLE);
    }

    //用户点击确定
    final void confirmTimeRange() {
        // When TimeUtil.checkDateIsValid accepts the pair, the row gets "start-end". For example,
        // "08:00" and "18:30" give "08:00-18:30", the format the save methods split at positions 5
        // and 6. A rejected pair only shows a toast and keeps the row's old value.
        String start = startTimeView.getText().toString();
        String end = endTimeView.getText().toString();
        if (TimeUtil.checkDateIsValid(start, end)) {
            mTvCarFenceTime.setText(start + "-" + end);
            timePicker.g();
            mRxManager.post("update_car_info", "");
        } else {
            ToastUitl.showShort("起始时间不能晚于结束时间");
        }
    }

    /**
     * Indices 0 and 1 are the positions of "00" in hourOptions and minuteOptions, which matches
     * the "00:00" that the start label is reset to. The start tab becomes active again.
     */
    final void resetTimeRange() {
        timePicker.a(0, 1);
        isStartTime = true;
        startTimeView.setText("00:00");
        endTimeView.setText("23:59");
        syncTimeWheels(isStartTime);
        switchTimeTab(isStartTime);
    }

    /**
     * Maps the active label to positions in the lists: "18:30" gives hour 18 and minute 2. A value
     * that is not in a list falls back to 0, so "08:15" gives minute index 0, which is "59". The
     * label must contain ":", or substring(0, -1) throws.
     */
    void syncTimeWheels(boolean isStart) {
        if (isStart) {
            String timeStr = startTimeView.getText().toString();
            int index = timeStr.indexOf(":");
            String hourStr = timeStr.substring(0, index);
            String minuteStr = timeStr.substring(index + 1);
            int curHour = 0;
            for (int i = 0; i < hourOptions.size(); i++) {
                if (hourOptions.get(i).equals(hourStr)) {
                    curHour = i;
                    break;
                }
            }
            int curMinute = 0;
            for (int i = 0; i < minuteOptions.size(); i++) {
                if (minuteOptions.get(i).equals(minuteStr)) {
                    curMinute = i;
                    break;
                }
            }
            timePicker.a(curHour, curMinute);
        } else {
            String timeStr = endTimeView.getText().toString();
            int index = timeStr.indexOf(":");
            String hourStr = timeStr.substring(0, index);
            String minuteStr = timeStr.substring(index + 1);
            int curHour = 0;
            for (int i = 0; i < hourOptions.size(); i++) {
                if (hourOptions.get(i).equals(hourStr)) {
                    curHour = i;
                    break;
                }
            }
            int curMinute = 0;
            for (int i = 0; i < minuteOptions.size(); i++) {
                if (minuteOptions.get(i).equals(minuteStr)) {
                    curMinute = i;
                    break;
                }
            }
            timePicker.a(curHour, curMinute);
        }
    }

    //注册点击事件
    private void bindListeners() {
        // Each listener here either changes form state and posts "update_car_info", or opens a
        // sub-screen. The name watcher posts on every change of text.
        mEtCarFenceName.addTextChangedListener(this);
        mCarFenceStaus.setOnToggleChanged(this::setEffectVisible);
        mRlCarFenceEnter.setOnClickListener(this::onEnterModeClicked);
        mRlCarFenceOut.setOnClickListener(this::onExitModeClicked);
        mRlCarFencePeriod.setOnClickListener(this::onPeriodClicked);
        mRlCarFenceNumbers.setOnClickListener(this::onNumbersClicked);
        mRlCarFenceTime.setOnClickListener(this::onTimeClicked);
        mTvReset.setOnClickListener(this::onDetailClicked);
    }

    /**
     * The toggle shows or hides the status block and posts "update_car_info" in both directions.
     */
    void setEffectVisible(boolean visible) {
        mLlCarFenceStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRxManager.post("update_car_info", "");
    }

    //预警类型选择
    final void onEnterModeClicked(View view) {
        // The enter and exit icons are exclusive. Each choice ticks one icon, clears the other,
        // and stores its code in warningMode.
        this.warningMode = "0";
        mIvCarFenceEnter.setImageResource(R.mipmap.icon_chose);
        mIvCarFenceOut.setImageResource(0);
        mRxManager.post("update_car_info", "");
    }

    final void onExitModeClicked(View view) {
        this.warningMode = "1";
        mIvCarFenceEnter.setImageResource(0);
        mIvCarFenceOut.setImageResource(R.mipmap.icon_chose);
        mRxManager.post("update_car_info", "");
    }

    //设置围栏周期
    final void onPeriodClicked(View view) {
        // A tap that ClickUtils.isFastClick flags is dropped. The current period is passed so that
        // the sub-screen starts from it, and its answer returns with requestCodePeriod.
        if (ClickUtils.isFastClick(view)) return;
        Intent intent = CarFencePeriodActivity.newIntent(this, period);
        startActivityForResult(intent, requestCodePeriod);
    }

    void onNumbersClicked(View view) {//选择应用车辆
        if (ClickUtils.isFastClick(view)) return;
        // The selection is sent as plain JSON, unlike the percent-encoded form that
        // buildVehicleJson builds for saving.
        Intent intent = CarFenceTargetActivity.newIntent(this, JsonUtils.toJson(selectedCars));
        startActivityForResult(intent, requestCodeCars);
    }

    /**
     * This does nothing until timePicker has been built by setupTimePicker.
     */
    void onTimeClicked(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (timePicker != null) {
            timePicker.e();
        }
    }

    /**
     * Opens CarFenceActivity with the loaded fence, which is null when no GeofencesBean came with
     * the intent.
     */
    void onDetailClicked(View view) {
        if (ClickUtils.isFastClick(view)) return;
        CarFenceActivity.start(CarFenceUniversalInfoActivity.this, geofenceBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView.onCreate receives the saved state so the map view can restore it. The fence is
        // drawn only in detail mode, and the title must already be set for this check to match.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        if ("围栏详情".equals(mToolbarTitle.getText().toString())) {
            initDetailMap();
        }
    }

    /**
     * An alpha of 51 out of 255 makes both stroke and fill about 20% opaque. districtColor is also
     * read by CarFenceUniversalInfoActivity$5.
     */
    private int strokeColor = Color.argb(51, 65, 222, 154);
    int districtColor = Color.argb(51, 65, 222, 154);
    /**
     * The aMap null check makes the map and its first polygon get set up only once, while
     * drawFenceOnMap runs on every call.
     */
    private void initDetailMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            polygonOptions = new PolygonOptions();
            fencePolygon = aMap.addPolygon(polygonOptions
                    .strokeWidth(1)
                    .strokeColor(strokeColor)
                    .fillColor(strokeColor));
        }
        drawFenceOnMap();
    }

    //绘制围栏  中心点，行政区
    private void drawFenceOnMap() {
        // All gestures and zoom controls are turned off, so the map is a fixed preview of the
        // fence.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        if ("0".equals(geofenceBean.geofence_mode)) {
            //半径模式 geofencemode="0"
            LogUtils.logd("mGeofencesBean.center " + geofenceBean.center);
            if (!TextUtils.isEmpty(geofenceBean.center)) {
                // The centre text is "latitude,longitude", so "31.2,121.4" gives latitude 31.2 and
                // longitude 121.4. That is the opposite order to the boundary points parsed in
                // CarFenceUniversalInfoActivity$5. The radius in km becomes metres, so 2 becomes
                // 2000.
                double lat = Double.parseDouble(geofenceBean.center.substring(0, geofenceBean.center.indexOf(",")));
                double lng = Double.parseDouble(geofenceBean.center.substring(geofenceBean.center.indexOf(",") + 1));
                LatLng latLng = new LatLng(lat, lng);
                drawRadiusCircle(latLng, geofenceBean.radius * 1000);
                // The circle points are used only to frame the camera, and fitCamera moves there
                // without animation.
                List<LatLng> list = computeCirclePoints(latLng, geofenceBean.radius * 1000);
                fitCamera(list);
            }
        } else {
            //绘制行政区
            searchDistrict(geofenceBean.administrative_code);
        }
    }

    /**
     * The district is searched by its administrative code, and boundaries are requested because
     * CarFenceUniversalInfoActivity$5 needs them. The result arrives in onDistrictSearched.
     */
    private void searchDistrict(String districtCode) {
        LogUtils.loge(districtCode);
        DistrictSearch districtSearch = new DistrictSearch(this);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(districtCode);//传入关键字
        districtSearchQuery.setShowBoundary(true);//是否返回边界值
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAsyn();//异步搜索
    }

    /**
     * Error code 1000 is AMap's success code. Only then is the first district used: the camera
     * jumps to its centre at zoom 8, and its boundary is parsed off the main thread. Any other
     * code's message is shown as a toast.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        //绘制多边形
        if (districtResult == null || districtResult.getDistrict() == null) {
            return;
        }
        // When the exception object is null, neither branch runs, so nothing is drawn or shown.
        if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
            final DistrictItem districtItem = districtResult.getDistrict().isEmpty() ? null : districtResult.getDistrict().get(0);
            if (districtItem == null) {
                return;
            }
            Log.e(getClass().getSimpleName(), "搜索成功");
            LatLonPoint centerLatLng = districtItem.getCenter();
            if (centerLatLng != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.getLatitude(), centerLatLng.getLongitude()), 8));
            }
            // The worker reads aMap and districtColor from this activity, and its posted drawing
            // then animates the camera to fit the whole boundary, which replaces the zoom-8 jump
            // above.
            new CarFenceUniversalInfoActivity$5(this, districtItem).start();
        } else if (districtResult.getAMapException() != null) {
            ToastUitl.showShort(districtResult.getAMapException().getErrorMessage());
        }
    }

    //适应多边形到地图上
    public void fitCameraAnimated(List<LatLng> points) {
        // The camera is framed with 50 pixels of padding and animated. This does nothing for null
        // or empty points, or before aMap exists.
        if (points == null || points.size() <= 0 || aMap == null) {
            return;
        }
        LatLngBounds bounds = buildBounds(points);
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(bounds, 50));
    }

    /**
     * Each point is copied into a new LatLng before it is included. Both callers have already
     * returned on empty input.
     */
    private LatLngBounds buildBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            point = new LatLng(point.latitude, point.longitude);
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        return bounds;
    }

    /**
     * The radius is in metres. The first call adds the circle; later calls only move its centre,
     * and the first radius stays.
     */
    private void drawRadiusCircle(LatLng latLng, int radius) {
        if (fenceCircle == null) {
            fenceCircle = aMap.addCircle(new CircleOptions().
                    center(latLng).
                    radius(radius).
                    strokeColor(strokeColor).
                    fillColor(strokeColor).
                    strokeWidth(1));
        } else {
            fenceCircle.setCenter(latLng);
        }
    }

    /**
     * Same framing as fitCameraAnimated, but the camera jumps without animation.
     */
    public void fitCamera(List<LatLng> points) {
        if (points == null || points.size() <= 0 || aMap == null) {
            return;
        }
        LatLngBounds bounds = buildBounds(points);
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(bounds, 50));
    }

    //绘制圆弧点
    public List<LatLng> computeCirclePoints(LatLng center, int radius) {
        // Gives 360 points, one per degree, by turning metre offsets into degrees. One degree of
        // latitude is taken as 6371000.79·π/180, about 111195 m, scaled by cos(latitude) for
        // longitude. A radius of 1000 at latitude 0 moves the point at i = 0 by about 0.00899° of
        // longitude, and by about 0.01799° at latitude 60. A null centre returns null, which
        // fitCamera ignores.
        if (center == null) {
            return null;
        }
        double degree = (2 * Math.PI) / 360;
        List<LatLng> list = null;
        list = new ArrayList<LatLng>();
        for (int i = 0; i < 360; i++) {
            double x = radius * Math.cos(i * degree);
            double y = radius * Math.sin(i * degree);
            double lng = x / (Math.cos(center.latitude * Math.PI / 180D) * 6371000.79 * Math.PI / 180) + center.longitude;
            double lat = y / (6371000.79 * Math.PI / 180D) + center.latitude;
            LatLng point = new LatLng(lat, lng);
            list.add(point);
        }
        return list;
    }

    /**
     * Each lifecycle event is passed on to the TextureMapView, which needs onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy from its host.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case requestCodePeriod: {
                onPeriodPicked(data);
                break;
            }
            case requestCodeCars: {
                onCarsPicked(data);
                break;
            }
        }
    }

    /**
     * The "cars" extra is a JSON list of CarBean.
     */
    private void onCarsPicked(Intent data) {
        String json = data.getStringExtra("cars");
        List<CarBean> carBeanList = JsonUtils.fromJson(json, new TypeToken<List<CarBean>>() {
        }.getType());
        // An empty pick clears the label but leaves selectedCars unchanged and posts nothing, so
        // saving then stops at the empty-vehicles toast.
        if (carBeanList.size() == 0) {
            mTvCarFenceNumber.setText("");
        } else {
            LogUtils.logd(carBeanList);
            mTvCarFenceNumber.setText(carBeanList.size() > 1 ? carBeanList.get(0).platenumber + "等" : carBeanList.get(0).platenumber);
            // This posts and replaces the selection only when the set of vincodes changed. The
            // copies keep only vincode and platenumber.
            if (!isSameVehicles(carBeanList, selectedCars)) {
                mRxManager.post("update_car_info", "");
                selectedCars.clear();
                for (CarBean carBean : carBeanList) {
                    selectedCars.add(new CarBean(carBean.vincode, carBean.platenumber));
                }
            }
        }
    }

    //判断两个CarBean队列是不是指向相同的车辆group
    private boolean isSameVehicles(List<CarBean> newCars, List<CarBean> selectedCars) {
        // Two lists count as the same when they are the same size and each new car's vincode
        // appears among the selected cars. The check goes one way only, so [A, A] against [A, B]
        // gives true. A null vincode gives false. Two empty lists also give false, because found
        // stays false.
        boolean isSameVehicles = false;
        if (newCars.size() == selectedCars.size()) {
            boolean found = false;
            for (int i = 0; i < newCars.size(); i++) {
                found = false;
                for (int j = 0; j < selectedCars.size(); j++) {
                    if (newCars.get(i).vincode == null) {
                        found = false;
                        break;
                    }
                    if (newCars.get(i).vincode.equals(selectedCars.get(j).vincode)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    break;
                }
            }
            isSameVehicles = found;
        }
        return isSameVehicles;
    }

    /**
     * period is always stored. The label is updated, and "update_car_info" posted, only when the
     * value differs from what is shown.
     */
    private void onPeriodPicked(Intent data) {
        period = data.getStringExtra("period");
        if (!mTvCarFencePeriod.getText().toString().equals(period)) {
            mTvCarFencePeriod.setText(period);
            mRxManager.post("update_car_info", "");
        }
    }

    /**
     * Starts the activity with the intent extras that initView reads. This overload gives the
     * new-fence data, and the title passed in decides the mode.
     */
    public static void start(Activity activity, CarFenceMessageBean carFenceMessage, String title, boolean saveClickable) {
        Intent intent = new Intent(activity, CarFenceUniversalInfoActivity.class);
        intent.putExtra("carFenBaseBean", carFenceMessage);
        intent.putExtra("isSaveClickable", saveClickable);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * This overload gives an existing fence, which detail mode loads when the title is "围栏详情".
     */
    public static void start(Activity activity, CarFenceListItemBean.GeofencesBean geofence, String title, boolean saveClickable) {
        Intent intent = new Intent(activity, CarFenceUniversalInfoActivity.class);
        intent.putExtra("geofencesBean", geofence);
        intent.putExtra("isSaveClickable", saveClickable);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * After a successful add or update, the activity closes and opens the fence list.
     */
    @Override
    public void showAddResult(String s) {
        finish();
        CarFenceListActivity.start(this);
    }

    @Override
    public void showChangeResult(String s) {
        finish();
        CarFenceListActivity.start(this);
    }

    /**
     * Turns the save button green and enables it, whatever the intent flag said. From then on,
     * leaving asks whether to save.
     */
    @Override
    public void refreshCarInfo() {
        mToolbarRightText.setTextColor(getResources().getColor(R.color.text_green));
        mToolbarRightText.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every change to the name text posts "update_car_info".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mRxManager.post("update_car_info", "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Confirming runs the save for the current mode, and a failed check keeps the screen open with
     * a toast. Cancelling finishes and opens the fence list without saving.
     */
    private void confirmLeave() {
        DialogHelper.showDialog(this, "", "是否保存当前围栏信息？", "",
                "确定", "取消", false, false, 15, 0, "#9094A2"
                , "", false, true, new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        if ("围栏详情".equals(mToolbarTitle.getText().toString())) {
                            saveEditedFence();
                        } else {
                            saveNewFence();
                        }
                    }
                }, new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        finish();
                        CarFenceListActivity.start(CarFenceUniversalInfoActivity.this);
                    }
                });
    }

    /**
     * Mirrors the toolbar back item: it prompts when saving is enabled and otherwise finishes, but
     * unlike that item it does not hide the keyboard first.
     */
    @Override
    public void onBackPressed() {
        if (mToolbarRightText.isEnabled()) {
            confirmLeave();
        } else {
            finish();
        }
    }
}
