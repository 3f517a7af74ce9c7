/*
 * Shows one bound vehicle's plate, model, VIN, engine number and SIM, and offers three actions:
 * changing the plate, calling the vehicle's SIM and unbinding. The vehicle arrives as an intent
 * extra or, when that extra is absent, from the presenter's loadViolations, whose result comes
 * back through showViolations. Unbinding passes two gates before loadBind runs: an identity-number
 * check in a keypad dialog, then a confirmation dialog. Its success lands in showBindInfo. The
 * from extra is both the request code for the plate screen and the switch that decides which
 * refresh events are posted through mRxManager afterwards.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract2;
import com.fendatix.tspmobile.ui.mine.model.ViolationRemote;
import com.fendatix.tspmobile.ui.mine.presenter.ViolationPresenter2;
import com.fendatix.tspmobile.util.CallUtils;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆详情界面
 */
public class CarDetailActivity extends DABaseActivity<ViolationPresenter2, ViolationRemote> implements PermissionUtils.PermissionResultListener, ViolationListContract2.View2 {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_update_car_num)
    RelativeLayout mRlUpdateCarNum;
    @Bind(R.id.tv_call)
    TextView mTvCall;
    @Bind(R.id.tv_car_num_value)
    TextView mTvCarNumValue;
    @Bind(R.id.tv_car_type_value)
    TextView mTvCarTypeValue;
    @Bind(R.id.tv_VINCode_value)
    TextView mTvVINCodeValue;
    @Bind(R.id.tv_engine_num_value)
    TextView mTvEngineNumValue;
    @Bind(R.id.tv_sim_value)
    TextView mTvSimValue;

    //该车辆对象
    private ViolationListBean.VehiclesBean vehiclesBean;
    @Bind(R.id.tv_car_num_update)
    TextView mTvCarNumUpdate;
    @Bind(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    /**
     * Read from the intent, and -1 when the extra is absent. A value of 0 or 1 chooses the refresh
     * events in updateCarNum and updateDefaultCar; any other value posts none.
     */
    private int from;

    /**
     * Read once in initView. verifyIdCard compares against its last four characters, so it must
     * hold at least four.
     */
    private String idCard;
    /**
     * Created on first use and then reused, with its arguments and callbacks set again on every
     * show.
     */
    private PayPwdDialog idCardDialog;
    /**
     * Sent with the phone permission request and matched in onRequestPermissionsResult to route
     * the answer to PermissionUtils.
     */
    private final int permissionRequestCode = 100;

    /**
     * Passing the vehicle lets initView show it at once, with no query.
     */
    public static void start(Activity activity, ViolationListBean.VehiclesBean o, int from) {
        Intent intent = new Intent(activity, CarDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("vehiclesBean", o);
        activity.startActivity(intent);
    }

    /**
     * Without a vehicle extra, initView shows a progress dialog and queries for the first bound
     * vehicle.
     */
    public static void start(Activity activity, int from) {
        Intent intent = new Intent(activity, CarDetailActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model. Results come back here through the contract
        // callbacks showViolations and showBindInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_detail);
        // The back menu is inflated into the toolbar's ActionMenuView, and item clicks go to
        // handleMenuItemClick.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItemClick(item);
            }
        });

        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        // Tapping this right-hand toolbar text starts the identity check in onUnbindClick.
        mToolbarRightText.setText("解绑");
        mToolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnbindClick(v);
            }
        });

        from = getIntent().getIntExtra("from", -1);
        // Null when the activity was opened through the start overload that passes no vehicle.
        vehiclesBean = getIntent().getParcelableExtra("vehiclesBean");
        mRlUpdateCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateCarNumClick(v);
            }
        });


        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClick(v);
            }
        });

        //没有传入车辆时从接口加载
        if (vehiclesBean != null) {
            showCarInfo();
        } else {
            // The dialog is stopped in showViolations. The query sends AppConstants.cachedString
            // as the VIN code, the current user code and effectFlag "1".
            startProgressDialog();
            mPresenter.loadViolations(buildBindParams(AppConstants.cachedString, AppConstants.currentValueAlt, "1"));
        }

        idCard = AppApplication.getInstance().getMemberInfo().mLoginResultBean.id_card;

    }

    /**
     * Every item is reported as handled because the method returns true, but only the back button
     * acts, by finishing.
     */
    boolean handleMenuItemClick(MenuItem item) {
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
     * 展示数据
     */
    private void showCarInfo() {
        // Needs vehiclesBean to be set. The info block and the call button are made visible only
        // here, so until a vehicle is known they stay as the layout defines them.
        mLlCarInfo.setVisibility(View.VISIBLE);
        mTvCall.setVisibility(View.VISIBLE);
        // A null or empty plate shows "--" with the update label. Any other plate is shown as it
        // is, with the modify label.
        if (TextUtils.isEmpty(vehiclesBean.plate_number)) {
            mTvCarNumValue.setText("--");
            mTvCarNumUpdate.setText(getString(R.string.goToUpdate));
        } else {
            mTvCarNumValue.setText(vehiclesBean.plate_number);
            mTvCarNumUpdate.setText(getString(R.string.goToModify));
        }
        mTvCarTypeValue.setText(vehiclesBean.model_code);
        mTvVINCodeValue.setText(vehiclesBean.VIN_code);
        mTvEngineNumValue.setText(vehiclesBean.engine_number);
        mTvSimValue.setText(vehiclesBean.SIM);

    }


    /**
     * 解绑按钮点击
     */
    final void onUnbindClick(View view) {
        // A tap that ClickUtils.isFastClick reports as fast is ignored, so repeated taps do not
        // reopen the dialog.
        if (!ClickUtils.isFastClick(view)) {
            showIdCardDialog();
        }
    }


    /**
     * 解绑车辆前输入身份证后四位
     */
    private void showIdCardDialog() {
        Bundle args = new Bundle();
        args.putString("extra_title", "身份证后四位");
        args.putString("extra_content", "身份证信息错误，请重新输入！");
        if (idCardDialog == null) {
            idCardDialog = new PayPwdDialog();
        }
        idCardDialog.setArguments(args);
        idCardDialog.setTitleSize(14)
                .setContentGravity(Gravity.LEFT)
                .setContentSize(12)
                .setAgreeMode(true)
                .setInputCallback((PayPwdView.PayPwdListener) null)
                .setConfirmText("下一步")
                .setInputCallback(new PayPwdView.PayPwdListener() {
                    @Override
                    public void onSafeCodeInput(final String inputPwd) {
                        // The entered text passed in here is not used. verifyIdCard reads the
                        // input back from the dialog with getPassword.
                        verifyIdCard();
                    }

                    @Override
                    public void onPasswordCancel(String password) {
                    }
                })
                .show(getSupportFragmentManager(), "idCard");
    }

    /**
     * Example: for a stored number ending in 123X, only the input "123X" passes. equals is
     * case-sensitive, so "123x" clears the field.
     */
    final void verifyIdCard() {
        // The last four characters of the stored number are compared. A mismatch clears the input
        // and keeps the dialog open.
        if (!idCard.substring(idCard.length() - 4).equals(idCardDialog.getPassword())) {
            idCardDialog.clearInput();
        } else {
            idCardDialog.dismiss();
            showUnbindDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with an OK result and data is handled, and the request code is passed
        // on as updateCarNum's from value.
        if (resultCode == RESULT_OK && data != null) {
            updateCarNum(requestCode, data);
        }
    }

    private void showUnbindDialog() {
        // On confirm, sends the current user code and this vehicle's VIN to loadBind.
        DialogHelper.showDialog(this, "", "确认解绑此车辆?", "", "确定", "取消", false, false, 16, 0, "", "#9094A2", false, true, new CommonDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                //解绑车辆
                mPresenter.loadBind(buildUserVinParams(AppConstants.currentValueAlt, vehiclesBean.VIN_code));
            }
        }, null);
    }

    /**
     * 更改车牌号
     */
    final void onUpdateCarNumClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            // from becomes the request code. Android delivers no result for a negative code, so
            // when from is -1 a changed plate never reaches onActivityResult.
            startActivityForResult(BindCarActivity.createIntentWithOperate(getString(R.string.update_car_number)), from);
        }
    }


    /**
     * 呼叫车辆
     */
    void onCallClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            callCar();
        }
    }


    /**
     * 修改车牌号成功返回展示数据
     */
    private void updateCarNum(int from, Intent data) {
        // Example: with a current plate of A1, a returned A1 changes nothing and posts nothing,
        // while a returned B2 updates the bean and the text and posts by from. TextUtils.equals
        // treats two nulls as equal.
        String carNum = data.getStringExtra("carNum");
        if (!TextUtils.equals(vehiclesBean.plate_number, carNum)) {
            vehiclesBean.plate_number = carNum;
            mTvCarNumValue.setText(carNum);
//            发送事件刷新车辆列表
            switch (from) {
                case 0:
                    mRxManager.post("update_user_info", buildDeviceParams(AppConstants.currentValue, AppConstants.currentValueAlt));
                    break;
                case 1:
                    mRxManager.post("bindedCarList", buildPageParams(AppConstants.currentValueAlt, 0));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only answers with code 100 are passed to PermissionUtils, which reports back through
        // this class's listener methods. Other codes go to the superclass.
        switch(requestCode)
        {
            case permissionRequestCode:
                PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * 电话通话点击事件监听
     */
    private void callCar() {
        //如果没有权限
        String[] readPhoneState = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        // READ_PHONE_STATE and CALL_PHONE must both be held. Otherwise a rationale is shown with
        // the request, and Android returns the answer through onRequestPermissionsResult.
        if (!PermissionUtils.hasPermissions(this, readPhoneState)) {
            PermissionUtils.showRationaleAndRequest(this, getString(R.string.permission_phone_tips), R.string.ok, R.string.no, permissionRequestCode, readPhoneState);
        } else {
            //调用电话车辆的sim卡，如果没有sim卡，需要给用户提示
            if(TextUtils.isEmpty(vehiclesBean.SIM)){
                ToastUitl.showShort(R.string.sim_empty);
            }else {
                // Dials the SIM number directly, without a confirmation dialog.
                CallUtils.callPhone(CarDetailActivity.this, vehiclesBean.SIM);
            }
        }
    }


    /**
     * 拨打电话弹框
     */
    private void showCallConfirmDialog() {
        DialogHelper.showDialog(this, "", "确认呼叫您的爱车吗", "", "拨打", "取消", false, false, 16, 0, "#9094A2", "", false, true,
                new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        CallUtils.callPhone(CarDetailActivity.this, vehiclesBean.SIM);
                    }
                }, null);
    }

    /**
     * 刷新车辆列表的分页参数
     */
    public Map buildPageParams(String userCode, int currentPage) {
        // A raw HashMap with pageNumber boxed as an Integer. The callers here always pass page 0.
        Map params = new HashMap();
        params.put("userCode", userCode);
        params.put("pageNumber", currentPage);
        return params;
    }


    /**
     * 查询车辆接口参数
     */
    private Map<String, Object> buildBindParams(String VinCode, String userCode, String effectFlag) {
        // Each of these builders returns a new HashMap that the caller owns.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("VINCode", VinCode);
        params.put("effectFlag", effectFlag);
        params.put("userCode", userCode);
        return params;
    }

    /**
     * 解绑车辆接口参数
     */
    private Map<String, Object> buildUserVinParams(String userCode, String vinCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userCode", userCode);
        params.put("VINCode", vinCode);
        return params;
    }

    /**
     * 刷新用户信息请求参数
     */
    private Map<String, Object> buildDeviceParams(String mobDevId, String userCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobDevId", mobDevId);
        params.put("userCode", userCode);
        return params;
    }


    /**
     * Partial results are ignored; only the all-granted case acts.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Repeats callCar's SIM check after a grant, so the call goes ahead without a second tap.
     */
    @Override
    public void onAllPermissionsGranted() {
        //调用电话车辆的sim卡，如果没有sim卡，需要给用户提示
        if(TextUtils.isEmpty(vehiclesBean.SIM)){
            ToastUitl.showShort(R.string.sim_empty);
        }else {
            CallUtils.callPhone(CarDetailActivity.this, vehiclesBean.SIM);
        }
    }

    @Override
    public void showBindInfo(SubmitBindInfoBean bean) {
        // The toast comes first, then the stored default VIN and the refresh events are updated,
        // and only then does the screen close.
        ToastUitl.showShort("解绑成功");
        updateDefaultCar(from, bean);
        finish();
    }


    @Override
    public void showViolations(ViolationListBean bean) {
        // Only the first vehicle is shown. A null bean or an empty list leaves the vehicle fields
        // unchanged.
        stopProgressDialog();
        if (bean != null && bean.vehicles.size() > 0) {
            this.vehiclesBean = bean.vehicles.get(0);
            showCarInfo();
        }
    }


    /**
     * 更新默认车辆
     */
    private void updateDefaultCar(int from, SubmitBindInfoBean bean) {
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        // The server's default_vincode replaces the member's VINCode and is saved back, whatever
        // the from value.
        memberInfoBean.mLoginResultBean.VINCode = bean.default_vincode;
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
        Log.e(TAG_LOG, "" + from);
        // Example: a from of 1 with default_vincode equal to AppConstants.cachedString posts only
        // the list refresh. A different or null value also updates cachedString and posts the
        // status and user-info events. A from of 0 always posts those two events and never the
        // list refresh.
        switch (from) {
            case 0:
                AppConstants.cachedString = bean.default_vincode;
                //                刷新原车车辆状态
                mRxManager.post("update_default_car_status", true);
                mRxManager.post("update_user_info", buildDeviceParams(AppConstants.currentValue, AppConstants.currentValueAlt));
                break;
            case 1:
                // 如果就绑定的车不是默认车，不需要刷新数据
                if (bean.default_vincode == null || !bean.default_vincode.equals(AppConstants.cachedString)) {
                    AppConstants.cachedString = bean.default_vincode;
                    //                刷新原车车辆状态
                    mRxManager.post("update_default_car_status", true);
                    mRxManager.post("update_user_info", buildDeviceParams(AppConstants.currentValue, AppConstants.currentValueAlt));
                }
                //                刷新车辆列表
                mRxManager.post("bindedCarList", buildPageParams(AppConstants.currentValueAlt, 0));
                break;
            default:
                break;
        }
    }

}
