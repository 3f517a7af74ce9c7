/*
 * Shows the vehicle and identity details passed in through start, and submits them with three
 * photo addresses as a signed binding request. initView reads the Intent extras, fills the text
 * views and hooks up the back menu and submit button. submitAuthentication builds the parameter
 * map and hands it to the presenter, which reports back through the View2 loading, error and
 * result callbacks. On success the member info held by AppApplication takes the returned default
 * VIN and the bound user's name and ID card, then MainActivity opens and this screen finishes.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.security.SignUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.mine.contract.BindInfoSubmitContract;
import com.fendatix.tspmobile.ui.mine.model.BindInfoRemote;
import com.fendatix.tspmobile.ui.mine.presenter.SubmitBindInfoPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户认证确认页面
 */
public class UserAuthenticationConfirmActivity
        extends DABaseActivity<SubmitBindInfoPresenter, BindInfoRemote>
        implements BindInfoSubmitContract.View2
{
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;

    @Bind(R.id.toolbar_title)
    TextView       mToolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar        mToolbar;

    @Bind(R.id.tv_user_name)
    TextView       mTvUserName;

    @Bind(R.id.tv_user_idcard)
    TextView       mTvUserIdcard;

    @Bind(R.id.tv_VINCode)
    TextView       mTvVINCode;

    @Bind(R.id.tv_car_num)
    TextView       mTvCarNum;

    @Bind(R.id.tv_login_out)
    TextView       mTvLoginOut;

    /**
     * Read once in initView and dereferenced by showBindCarInfo, buildSubmitParams and showResult,
     * so the caller of start must pass a non-null bean.
     */
    private UserImgVerifyBean bindCarInfo;

    private String            carLicenceUrl;//行驶证照片地址
    private String            idCardFaceUrl;//身份证正面地址
    private String            idCardHandUrl;//手持身份证地址


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_authentication_confirm;
    }

    @Override
    public void initPresenter()
    {
        // Connects this view and the model to the presenter, so that a later mPresenter.load can
        // report through the View2 callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView()
    {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar).f();
        //设置titlebar
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.user_authentication_confirm);//用户认证
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        // Menu clicks go to handleMenuItem, whose true return marks the item as handled.
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        //获取绑定车的对象
        bindCarInfo = getIntent().getParcelableExtra("bindCarInfo");
        // Each extra is read under the same key that start writes; a key that differs would leave
        // the field null.
        carLicenceUrl = getIntent().getStringExtra("carLicenceUrl");
        idCardFaceUrl = getIntent().getStringExtra("idCardFaceUrl");
        idCardHandUrl = getIntent().getStringExtra("idCardHandUrl");
        // Must come after bindCarInfo is read above, because it dereferences that bean.
        showBindCarInfo();
        mTvLoginOut.setOnClickListener(v -> submitAuthentication(v));
    }


    boolean handleMenuItem(MenuItem item)
    {
        // Only the back item has an action; any other item id is still reported as consumed.
        switch (item.getItemId())
        {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * 提交用户认证
     */
    void submitAuthentication(View v)
    {
        // A rapid repeat tap is dropped, so one press sends only one request.
        if (ClickUtils.isFastClick(v))
        {
            return;
        }
        // The user code comes from AppConstants.currentValueAlt, not from the bean; the photo
        // addresses are passed as face, hand, licence to match the parameter order below.
        mPresenter.load(buildSubmitParams(AppConstants.currentValueAlt, idCardFaceUrl, idCardHandUrl, carLicenceUrl));

    }

    /**
     * 提交用户认证参数
     *
     * @param fxccbileLicence 行驶证照片地址
     * @param idCardFaceUrl   身份证正面地址
     * @param idCardHandUrl   手持身份证地址
     */
    private Map<String, Object> buildSubmitParams(final String phone_number, final String idCardFaceUrl, final String idCardHandUrl, final String fxccbileLicence)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userCode", phone_number);
        map.put("VINCode", bindCarInfo.VIN_code);
        map.put("plateNumber", bindCarInfo.plate_number);
        map.put("vehTypeCode", bindCarInfo.veh_type_code);
        map.put("vehTypeName", bindCarInfo.veh_type_name);
        map.put("userName", bindCarInfo.user_name);
        map.put("idCardImg", idCardFaceUrl);
        map.put("hhIdcardImg", idCardHandUrl);
        map.put("travelLicenceImg", fxccbileLicence);
        map.put("sex", bindCarInfo.sex);
        map.put("idCard", bindCarInfo.id_card);
        // 签名算法 SHA256(VINCode + userCode + 时间戳) 时间戳：从19700101至今的总秒数
        long nowTime = System.currentTimeMillis() / 1000;
        // The signed text is a plain concatenation, for example VIN "ABC", user code "138" and
        // time 3 give "ABC1383"; the same nowTime then goes into the timestamp entry, so the sent
        // time matches the signed one.
        String sign = SignUtil.sign("SHA256", bindCarInfo.VIN_code + phone_number + nowTime);
        map.put("sign", sign);
        // nowTime is stored as a boxed Long, not as a string.
        map.put("timestamp", nowTime);
        map.put("vehicleId", bindCarInfo.vehicle_id);
        return map;
    }

    /**
     * 显示绑定车辆信息
     */
    private void showBindCarInfo()
    {
        mTvUserName.setText(bindCarInfo.user_name);
        mTvUserIdcard.setText(bindCarInfo.id_card);
        mTvVINCode.setText(bindCarInfo.VIN_code);
        mTvCarNum.setText(bindCarInfo.plate_number);
    }


    /**
     * 调用接口开始，显示加载中的圈圈
     */
    @Override
    public void showLoading(String msg)
    {
        startProgressDialog();
    }


    /**
     * 取消ProgressDialog
     */
    @Override
    public void stopLoading()
    {
        stopProgressDialog();
    }


    /**
     * 显示错误提示
     */
    @Override
    public void showErrorTip(String msg)
    {
        // The dialog is dismissed here as well, so the error toast never appears over a running
        // spinner.
        stopProgressDialog();
        ToastUitl.showLong(msg);
    }

    /**
     * 接口返回结果
     */
    @Override
    public void showResult(SubmitBindInfoBean t)
    {
        ToastUitl.showShort(getString(R.string.submit_success));
        // The new default VIN is kept in two places: AppConstants.cachedString and the stored
        // member's login result.
        AppConstants.cachedString = t.default_vincode;

        //进入主页
        MemberInfoBean instance = AppApplication.getInstance().getMemberInfo();
        // The member object from AppApplication is changed in place and then handed back through
        // setMemberInfo below.
        instance.mLoginResultBean.VINCode = t.default_vincode;
        instance.firstShowSafeCodeGuiding = true;
        instance.mLoginResultBean.id_card = bindCarInfo.id_card;
        instance.mLoginResultBean.user_name = bindCarInfo.user_name;
        AppApplication.getInstance().setMemberInfo(instance);
        // The running MainActivity is taken from AppManager, and its getCurrentTab()
        // result is passed on to startWithPage; without one the home tab opens.
        MainActivity mainActivity = (MainActivity) AppManager.getAppManager().getActivity(MainActivity.class);
        MainActivity.startWithPage(this, mainActivity == null ? 0 : mainActivity.getCurrentTab());
        // Finishing removes this screen, so going back from the main page does not return to the
        // confirmation.
        finish();
    }


    /**
     * Packs the bean, which must be Parcelable because initView reads it with getParcelableExtra,
     * together with the three photo addresses under the keys that initView reads.
     */
    public static void start(Activity activity, UserImgVerifyBean bindCarInfo, String carLicenceUrl, String idCardFaceUrl, String idCardHandUrl)
    {
        Intent intent = new Intent(activity, UserAuthenticationConfirmActivity.class);
        intent.putExtra("bindCarInfo", bindCarInfo);
        intent.putExtra("carLicenceUrl", carLicenceUrl);
        intent.putExtra("idCardFaceUrl", idCardFaceUrl);
        intent.putExtra("idCardHandUrl", idCardHandUrl);
        activity.startActivity(intent);
    }
}
