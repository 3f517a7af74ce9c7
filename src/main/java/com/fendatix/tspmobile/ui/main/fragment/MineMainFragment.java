/*
 * Shows the user-centre screen: toolbar, avatar and alias, bound-vehicle card, data and voice
 * balance, orders, wallet and points. initView sets up the toolbar, hides every section and asks
 * the presenter for user info. The presenter answers through showUserInfo, which fills the views
 * and copies fields into the application-wide MemberInfoBean. updateMemberState then picks which
 * sections show. Later visibility changes and onResume re-request the data. The scroll listener
 * fades the title bar in over a distance measured after the first layout pass.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.graphics.Color;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.main.contract.UserInfoContract;
import com.fendatix.tspmobile.ui.main.model.UserInfoModelImpl;
import com.fendatix.tspmobile.ui.main.presenter.UserInfoPresenterImpl;
import com.fendatix.tspmobile.ui.mine.activity.AliasActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarBindedListActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarDetailActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceListActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyDestinationActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyIntegrateActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyOrderActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyTrafficPurchaseActivity;
import com.fendatix.tspmobile.ui.mine.activity.MyWalletActivity;
import com.fendatix.tspmobile.ui.mine.activity.SettingActivity;
import com.fendatix.tspmobile.ui.mine.activity.UserAuthenticationActivity;
import com.fendatix.tspmobile.ui.mine.activity.UserInfoActivity;
import com.fendatix.tspmobile.util.StatusBarHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class MineMainFragment extends RxBaseFragment<UserInfoPresenterImpl,UserInfoModelImpl> implements View.OnClickListener, UserInfoContract.UserInfoView,ObservableScrollView.ScrollListener  {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.iv_user_img)
    ImageView mIvUserImg;
    @Bind(R.id.tv_mobilephone)
    TextView mTvMobilephone;
    @Bind(R.id.iv_mine_car)
    ImageView mIvMineCar;
    @Bind(R.id.tv_car_num)
    TextView mTvCarNum;
    @Bind(R.id.rl_car_info)
    RelativeLayout mRlCarInfo;
    @Bind(R.id.tv_function_des)
    TextView mTvFunctionDes;
    @Bind(R.id.rl_other_function)
    RelativeLayout mRlOtherFunction;
    @Bind(R.id.rl_car_bind)
    RelativeLayout mRlCarBind;
    @Bind(R.id.rl_my_destination)
    RelativeLayout mRlMyDestination;
    @Bind(R.id.rl_my_defence)
    RelativeLayout mRlMyDefence;
    @Bind(R.id.tv_mine_goTobind)
    TextView mTvMineGoTobind;
    @Bind(R.id.tv_mycar_more)
    TextView mTvMycarMore;
    @Bind(R.id.rl_car_detail)
    RelativeLayout mRlCarDetail;
    @Bind(R.id.tv_car_type)
    TextView mTvCarType;
    @Bind(R.id.tv_remain_traffic_value)
    TextView mTvRemainTrafficValue;
    @Bind(R.id.tv_remain_calltime_value)
    TextView mTvRemainCalltimeValue;
    @Bind(R.id.rl_car_traffic)
    RelativeLayout mRlCarTraffic;
    @Bind(R.id.tv_valid_date_value)
    TextView mTvValidDateValue;
    @Bind(R.id.tv_data_des)
    TextView mTvDataDes;
    @Bind(R.id.tv_call_des)
    TextView mTvCallDes;
    @Bind(R.id.scrollView)
    com.fendatix.tspmobile.view.ObservableScrollView mScrollView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @Bind(R.id.tv_mytraffic_combo)
    TextView mTvMytrafficCombo;
    @Bind(R.id.titleBg)
    View mTitleBg;
    @Bind(R.id.tv_traffic_purchase)
    TextView mTvTrafficPurchase;
    @Bind(R.id.ll_traffic_activite)
    LinearLayout mLlTrafficActivite;
    @Bind(R.id.ll_sim_info)
    LinearLayout mLlSimInfo;
    @Bind(R.id.bt_traffic_activate)
    Button mBtTrafficActivate;
    @Bind(R.id.tv_order_state)
    TextView mTvOrderState;
    @Bind(R.id.rl_order_list_enter)
    RelativeLayout mRlOrderListEnter;
    @Bind(R.id.ll_balance_and_integrate)
    RelativeLayout mLlBalanceAndIntegrate;
    @Bind(R.id.rl_order_info)
    RelativeLayout mRlOrderRoot;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.tv_balance_value)
    TextView mTvBalanceValue;
    @Bind(R.id.tv_integrate_value)
    TextView mTvIntegrateValue;
    /**
     * Last response from showUserInfo. It stays null until the first successful load, and onClick
     * reads it for the user-info screen and the traffic purchase flow.
     */
    private UserInfoBean userInfoBean;
    /**
     * Scroll distance, in pixels, over which the title bar goes from transparent to opaque. It is
     * 0 until the first layout pass of mRlUserInfo sets it.
     */
    private  int scrollThreshold;
    /**
     * Starts true so only the first load shows a progress dialog. showLoading clears it, and later
     * refreshes run without the dialog.
     */
    private boolean shouldShowLoading=true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_main;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited from RxBaseFragment. The presenter receives this
        // fragment as its view and calls back into showUserInfo, showLoading and the other view
        // methods.
        mPresenter.setVM(this ,mModel);
    }

    @Override
    protected void initView() {
        // Runs only once, from onVisible on the first visible call. Later visits refresh the data
        // instead of rebuilding the view.
        Log.e(TAG_LOG,"initView");
        mToolbarTitle.setText(R.string.mine);
        // Title text and background start fully transparent; onScrolled raises their alpha as the
        // page scrolls.
        mToolbarTitle.setAlpha(0f);
        mTitleBg.setAlpha(0f) ;
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.setting));
        mToolbarRightText.setOnClickListener(this::openSettings);
        // All of the remaining setup, including click listeners, the scroll listener and the first
        // request, happens only when cached member info exists. Without it, the screen keeps its
        // layout defaults and no request is made.
        if(AppApplication.getInstance().getMemberInfo()!=null) {
            MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
            mTvCarNum.setText(AppApplication.getInstance().getMemberInfo().plate_number);
        // Picks one text colour for a bound vehicle and another for an unbound one, the same rule
        // bindUserInfoViews applies later from veh_count.
        mTvCarNum.setTextColor(bean.isBinded?Color.parseColor("#2A3041"):Color.parseColor("#41DE9A"));
            mTitleBg.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
            StatusBarHelper.setTransparent(getActivity());
            // The same padding call goes to both the toolbar and its background view, so the two
            // stay aligned under the status bar.
            StatusBarHelper.addStatusBarPadding(getActivity(),mToolbar);
            StatusBarHelper.addStatusBarPadding(getActivity(),mTitleBg);
            bindClickListeners();
            // Hides every section before the request goes out, so nothing shows stale content
            // until showUserInfo decides what is visible.
            showNoUserState();
            requestUserInfo();
        }
    }

    private  void openSettings(View v){
        // ClickUtils.isFastClick filters rapid repeat taps, so a double tap opens the settings
        // screen only once.
        if(!ClickUtils.isFastClick(v)){
            SettingActivity.start(getActivity());
        }
    }

    private void bindClickListeners() {
        mTvMobilephone.setOnClickListener(this);
        mTvMineGoTobind.setOnClickListener(this);
        mRlCarDetail.setOnClickListener(this);
        mRlMyDestination.setOnClickListener(this);
        mRlMyDefence.setOnClickListener(this);
        mIvUserImg.setOnClickListener(this);
        mTvMycarMore.setOnClickListener(this);
        mBtTrafficActivate.setOnClickListener(this);
        mTvTrafficPurchase.setOnClickListener(this);
        mTvBalanceValue.setOnClickListener(this);
        mTvIntegrateValue.setOnClickListener(this);
        // mRlUserInfo and mTitleBg have no height until they are laid out, so the threshold waits
        // for the first global layout.
        mRlUserInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first callback, so the threshold is computed only once.
                // For example, a 600 px header and a 150 px bar with dip2px(30) giving 90 yields
                // 600 - 150 - 90 = 360.
                mRlUserInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //标题栏从透明渐变到不透明所需的滚动距离
                scrollThreshold=mRlUserInfo.getHeight()-mTitleBg.getHeight()- DisplayUtil.dip2px(30);
                // The scroll listener is attached only after scrollThreshold is known, so
                // onScrolled never divides by the initial 0.
                mScrollView.setOnObservableScrollViewListener(MineMainFragment.this);

            }
        });
        mRefreshLayout.a(false);
        mRefreshLayout.b(false);
        mRefreshLayout.m(false);

        // The order-list entry uses its own method reference, so it does not pass through the
        // switch in onClick.
        mRlOrderListEnter.setOnClickListener(this::openOrderList);
    }

    private void openOrderList(View v) {
        if (!ClickUtils.isFastClick(v)) {
            MyOrderActivity.launch(getActivity(),0);
        }
    }

    private void requestUserInfo(){// 请求用户中心界面数据
        // The request carries two keys: mobDevId from AppConstants.currentValue and userCode from
        // AppConstants.currentValueAlt.
        Map<String, Object> params = buildUserInfoParams(AppConstants.currentValue, AppConstants.currentValueAlt);
         mPresenter.loadUserInfo(params);
    }

    private void updateMemberState(MemberInfoBean memberInfoBean) {
        // An unbound member sees only the bind-vehicle prompt. Car info, other functions, traffic,
        // orders and balance are all hidden.
        if (!memberInfoBean.isBinded) {
            setCarBindVisible(true);//显示绑定车辆
            setCarInfoVisible(false);//隐藏公用车信息
            setOtherFunctionVisible(false);//隐藏非车辆信息
            setCarTrafficVisible(false);//隐藏车辆流量
            setOrderRootVisible(false);//隐藏订单信息
            setBalanceVisible(false);//隐藏余额
        } else {
            setCarBindVisible(false);//隐藏车辆绑定
            setCarInfoVisible(true);//显示公用车信息

            setOrderRootVisible(hasRemainingBalance(memberInfoBean));
            setBalanceVisible(hasRemainingBalance(memberInfoBean));
            setCarTrafficVisible(true);//显示车辆流量
            // Inside the traffic card, isActiviate chooses between the activation prompt and the
            // SIM, purchase and validity views.
            setTrafficSectionVisible(memberInfoBean.isActiviate);
            setOtherFunctionVisible(true);//显示非车相关功能

        }
    }

    private boolean hasRemainingBalance(MemberInfoBean memberInfoBean) {
        return false;
    }

    @Override
    protected void immersionInit() {

    }

    /**
     * Builds a fresh mutable map on each call, so a caller can add keys without affecting other
     * requests.
     */
    private Map<String,Object> buildUserInfoParams(String mobDevId , String userCode) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobDevId", mobDevId);
        params.put("userCode", userCode);
        return params;
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        Log.e(TAG_LOG,"returnUserinfo " + userInfoBean);
        // The response is applied only when it is non-null and cached member info exists, because
        // syncMemberInfo writes into that cached bean.
        if(userInfoBean!=null&&AppApplication.getInstance().getMemberInfo()!=null)
        {
            this.userInfoBean = userInfoBean;
            // The views are filled first, from the raw response. syncMemberInfo then updates the
            // cached bean, and updateMemberState reads the bound and activated flags from that
            // synced bean.
            bindUserInfoViews(userInfoBean);
            MemberInfoBean memberInfoBean = syncMemberInfo(userInfoBean);
            updateMemberState(memberInfoBean);//更新按钮状态
        }else{
            // A null response, or no cached member info, hides everything, the same as before any
            // data arrives.
            showNoUserState();
        }


    }
    /**
     * Hides all six sections and the alias. The alias uses INVISIBLE, which keeps its space in the
     * layout, while the sections use GONE, which collapses them.
     */
    private void showNoUserState(){
        setCarBindVisible(false);
        setCarInfoVisible(false);
        setOtherFunctionVisible(false);
        setCarTrafficVisible(false);
        setOrderRootVisible(false);
        setBalanceVisible(false);
        mTvMobilephone.setVisibility(View.INVISIBLE);
    }

    private Map<String,Object> buildVinParams(String vim , String userCode) {
        final Map<String, Object> params = new HashMap<>();
        params.put("VINCode", vim);
        params.put("userCode", userCode);
        return params;
    }
    private Map<String,Object> buildVehicleParams(String vim , String userCode) {
        final Map<String, Object> params = new HashMap<>();
        params.put("VINCode", vim);
        params.put("userCode", userCode);
        return params;
    }

    @Override
    public void showMessage(String message) {
        // A message from the presenter is not displayed. It triggers a fresh user-info request
        // instead.
        requestUserInfo();
    }

    private MemberInfoBean syncMemberInfo(UserInfoBean userInfoBean) {
        // Mutates the application's cached bean in place and then stores it back. This method is
        // only called after showUserInfo has checked that the bean is non-null. The method also
        // dereferences mLoginResultBean, so that field must be set.
        final MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
        memberInfo.veh_count = userInfoBean.veh_count;
        memberInfo.plate_number = userInfoBean.plate_number;
        memberInfo.mLoginResultBean.VINCode = userInfoBean.VIN_code;
        memberInfo.inner_modelcode = userInfoBean.inner_modelcode;
        memberInfo.veh_model_code = userInfoBean.veh_model_code;
        memberInfo.remain_data_flow = userInfoBean.remain_data_flow;
        memberInfo.remain_voice = userInfoBean.remain_voice;
        // Derived flag: a vehicle count of 1 or more counts as bound, and 0 or a negative count
        // counts as unbound.
        memberInfo.isBinded = userInfoBean.veh_count>0;
        memberInfo.isActiviate=userInfoBean.activeflag;
        // Normalises the flag: "Y" becomes "1", and anything else, including null, becomes "0".
        memberInfo.traceopen_flag="Y".equals(userInfoBean.traceopen_flag)?"1":"0";
        AppApplication.getInstance().setMemberInfo(memberInfo);
        // Keeps the VIN in a shared static. The traffic-activate button in onClick later sends it
        // through buildVehicleParams.
        AppConstants.cachedString=userInfoBean.VIN_code;
        return memberInfo;
    }

    private void bindUserInfoViews(UserInfoBean userInfoBean) {
        ImageLoaderUtils.displayRound(getActivity(),mIvUserImg,userInfoBean.user_photo);
        mTvMobilephone.setVisibility(TextUtils.isEmpty(userInfoBean.user_alias)? View.INVISIBLE:View.VISIBLE);//别名为空时不显示
        mTvMobilephone.setText(userInfoBean.user_alias);
        // Shows the plate only when the member has a vehicle and the plate is non-empty. Otherwise
        // it shows the bracketed prompt asking the user to tap and update the plate number.
        mTvCarNum.setText(userInfoBean.veh_count > 0&&!StringUtil.isEmpty(userInfoBean.plate_number)?userInfoBean.plate_number:"[点击更新车牌号]");//更新车牌号
        mTvCarNum.setTextColor(userInfoBean.veh_count > 0?Color.parseColor("#2A3041"):Color.parseColor("#41DE9A"));
        mTvCarType.setText(userInfoBean.veh_model_code);
        mTvRemainTrafficValue.setText(userInfoBean.remain_data_flow);
        // The label next to each value is hidden when its value string is empty, so an empty value
        // leaves no orphaned label.
        mTvDataDes.setVisibility(StringUtil.isEmpty(userInfoBean.remain_data_flow)?View.GONE:View.VISIBLE);
        mTvRemainCalltimeValue.setText(userInfoBean.remain_voice);
        mTvCallDes.setVisibility(StringUtil.isEmpty(userInfoBean.remain_voice)?View.GONE:View.VISIBLE);
        mTvValidDateValue.setText(getString(R.string.valid_date)+": "+(StringUtil.isEmpty(userInfoBean.validity_date_msg)?"":userInfoBean.validity_date_msg));
        // A missing MyBanceIntegral object or an empty wallet value shows "0". For example, a
        // wallet of "12" displays the label, "12" and the currency suffix.
        mTvBalanceValue.setText("补贴余额  "+((userInfoBean.MyBanceIntegral!=null&&!StringUtil.isEmpty(userInfoBean.MyBanceIntegral.myWallet))?
                userInfoBean.MyBanceIntegral.myWallet:"0") +"示例币");
        mTvIntegrateValue.setText("我的积分  "+((userInfoBean.MyBanceIntegral!=null&&!StringUtil.isEmpty(userInfoBean.MyBanceIntegral.myPoint))?
                userInfoBean.MyBanceIntegral.myPoint:"0") +"分");
        // An orderNumber of 0 shows the no-orders-in-progress text. Any other count is prefixed to
        // the in-progress text, so 3 gives "3个订单进行中".
        mTvOrderState.setText(userInfoBean.orderNumber==0?"暂无进行中订单":userInfoBean.orderNumber+"个订单进行中");
    }

    private void setCarBindVisible(boolean b) {
        mRlCarBind.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setOrderRootVisible(boolean b) {//订单、补贴、积分的根布局
        mRlOrderRoot.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setCarInfoVisible(boolean b) {//公用车辆内容布局
        mRlCarInfo.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setOtherFunctionVisible(boolean b) {
        mRlOtherFunction.setVisibility(b?View.VISIBLE:View.GONE);
    }
    /**
     * A single flag drives four views: activated shows the SIM info, purchase link and validity
     * date and hides the activation prompt, and not activated does the reverse.
     */
    private void setTrafficSectionVisible(boolean b){
        setSimInfoVisible(b);//流量计费信息
        setTrafficActivateVisible(!b);//流量激活
        setTrafficPurchaseVisible(b);//购买流量
        setValidDateVisible(b);
    }
    private void setBalanceVisible(boolean b){
        mLlBalanceAndIntegrate.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setSimInfoVisible(boolean b) {
       mLlSimInfo.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setCarTrafficVisible(boolean b) {//车辆流量根布局
        mRlCarTraffic.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setTrafficActivateVisible(boolean b) {
        mLlTrafficActivite.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setTrafficPurchaseVisible(boolean b) {
        mTvTrafficPurchase.setVisibility(b?View.VISIBLE:View.GONE);
    }
    private void setValidDateVisible(boolean b) {
        mTvValidDateValue.setVisibility(b?View.VISIBLE:View.GONE);
    }


    @Override
    public void onClick(View view) {
        // A rapid repeat tap on any of these views is dropped before the switch runs.
        if(ClickUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()){
            case  R.id.iv_user_img:
                // userInfoBean may still be null here if no response has arrived yet; it is passed
                // to UserInfoActivity unchanged.
                UserInfoActivity.start(getActivity(),userInfoBean);
                break;
            case R.id.tv_mobilephone://修改使用别名
                AliasActivity.start(getActivity());
                break;
            case R.id.tv_balance_value: //余额
                MyWalletActivity.start(getActivity());
                break;
            case R.id.tv_integrate_value: //积分
                MyIntegrateActivity.launch(getActivity());
                break;
            case R.id.tv_mycar_more://更多绑定车型列表
                CarBindedListActivity.launch(getActivity());
                break;
            case R.id.rl_car_detail://车辆详情
                CarDetailActivity.start(getActivity(),0);
                break;
            case R.id.tv_traffic_purchase://购买流量
                // With no loaded data, an offline device gets a no-network toast. An online device
                // with no data gets no feedback and no navigation.
                if(userInfoBean!=null){
                 MyTrafficPurchaseActivity.launchWithRemainData(getActivity(),userInfoBean.remain_data_flow);
             }else{
               if(!NetWorkUtils.isNetConnected(AppApplication.getAppContext())) {
                 ToastUitl.showShort(getString(R.string.no_net));
               }
             }
             break;
            case R.id.bt_traffic_activate://激活流量
                // Sends the VIN stored by syncMemberInfo together with the user code. The
                // presenter's result comes back through the view callbacks.
                mPresenter.loadUserInfoText(buildVehicleParams(AppConstants.cachedString , AppConstants.currentValueAlt));
                break;
            case R.id.rl_my_destination:
                MyDestinationActivity.start(getActivity());
                break;
            case R.id.rl_my_defence:
                CarFenceListActivity.start(getActivity());
                break;
            case R.id.tv_mine_goTobind:
                UserAuthenticationActivity.start(getActivity());
                break;
    }
    }
    @Override
    protected void onVisible() {
        // isPrepared, isVisible and isFirstLoad are inherited flags. Nothing happens until the
        // view is created and the fragment is shown.
        if (!isPrepared||!isVisible){
            return;
        }
        // The first visible call builds the view, and that build also sends the first request.
        // Every later call only re-requests the data.
        if(isFirstLoad){
            isFirstLoad=false;
            initView();
        }else{
            requestUserInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return to a visible fragment. It skips the very first resume, because
        // onVisible and initView handle that first load.
        if(!isFirstLoad&&isVisible){
            requestUserInfo();
        }
    }
    /**
     * 监听scrollView滚动,设置透明度
     */
    @Override
    public void onScrolled(int x, int y, int oldx, int oldy) {
        // Alpha follows the scroll position. For example, with a threshold of 360, y = 90 gives 90
        // / 360 = 0.25, and y of 360 or more gives full opacity. If the threshold is 0 or
        // negative, every positive y goes straight to opaque.
        if (y<=0){   //设置标题的背景颜色
            mTitleBg.setAlpha(0);
            mToolbarTitle.setAlpha(0);
        }else if (y > 0&&y<scrollThreshold) {
            float scale= (float) y/scrollThreshold;
            mTitleBg.setAlpha(scale>1?1:scale);
            mToolbarTitle.setAlpha(scale);
        }else{
            mTitleBg.setAlpha(1);
            mToolbarTitle.setAlpha(1);
        }
    }

    @Override
    public void showLoading(String tag) {
        // The dialog appears only on the first load. Both stopLoading and showErrorTip close it,
        // so a failed load does not leave it on screen.
        if(shouldShowLoading){
            shouldShowLoading=false;
            startProgressDialog();
        }
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
    }

    public void refresh(){
        // The host activity must be a MainActivity, or the cast in refreshMainActivity throws. All
        // sections are hidden again until the next showUserInfo.
        refreshMainActivity();
        showNoUserState();
    }

    public void refreshMainActivity() {
        ((MainActivity)getActivity()).showSafeCodeGuide();
    }
}
