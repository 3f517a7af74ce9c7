/*
 * Main screen that shows three tabs backed by fragments and hosts Unity player content. initView
 * copies the stored member info into AppConstants, creates a second UnityPlayer, fills the tab bar
 * and enables double-click exit. onCreate then builds or restores the fragments, and showFragment
 * switches between them. The selected tab survives recreation through the saved-instance bundle.
 * backToMainScene sends a message into Unity, while removeCover and sceneLoaded forward to a
 * registered SceneListener. A safe-code guide dialog is shown at most once, launches
 * SafeCodeActivity, and a successful return can lead to a fingerprint tip.
 */
package com.fendatix.tspmobile.ui.main.activity;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.Bind;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.TabEntity;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.ui.main.fragment.HomeMainFragment;
import com.fendatix.tspmobile.ui.main.fragment.MineMainFragment;
import com.fendatix.tspmobile.ui.main.fragment.ServiceMainFragment;
import com.fendatix.tspmobile.ui.mine.activity.SafeCodeActivity;
import com.fendatix.tspmobile.util.DialogHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class MainActivity extends UnityPlayerActivity {

    protected UnityPlayer unityPlayer2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Bind(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    private MineMainFragment mineFragment;
    private HomeMainFragment homeFragment;

    private ServiceMainFragment serviceFragment;

    @Override
    public void initView() {
        super.initView();
        initUserInfo();
        initUnityPlayer();
        initTabs();
        setEnableDoubleClickExitApplication(true);
    }

    /**
     * Copies the user code and VIN of the stored member into AppConstants. With no stored member
     * the earlier values stay as they are.
     */
    private void initUserInfo() {
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        if (memberInfoBean != null) {
            AppConstants.currentValueAlt = memberInfoBean.mLoginResultBean.user_code;
            AppConstants.cachedString = memberInfoBean.mLoginResultBean.VINCode;
        }
    }

    private void initUnityPlayer() {
        // Create the Unity player
        unityPlayer2 = new UnityPlayer((ContextWrapper) getApplicationContext());
        unityPlayer2.getSettings().getBoolean("hide_status_bar");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Only this second player is quit here; the superclass onDestroy quits its own player.
        // Setting the field to null makes a repeated call harmless.
        if (unityPlayer2 != null) {
            unityPlayer2.quit();
            unityPlayer2 = null;
        }
        super.onDestroy();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startWithPage(Activity activity, int page) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The page index travels as the selectedPage extra, which onNewIntent reads when a running
        // instance receives the intent.
        intent.putExtra("selectedPage", page);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments(savedInstanceState);
    }

    //构建查询参数
    public static Map<String, Object> buildCarParams(String userCode, String VINCode) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(VINCode)) {
            params.put("VINCode", VINCode);
        }
        params.put("userCode", userCode);
        return params;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.loge("onSaveInstanceState进来了1");
        // The position is saved only when the tab layout is bound; initFragments reads it back
        // under the same key.
        if (mTabLayout != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            outState.putInt("HOME_CURRENT_TAB_POSITION", mTabLayout.getCurrentTab());
        }
    }

    public int getCurrentTab() {
        return mTabLayout.getCurrentTab();
    }

    /**
     * The three arrays are indexed together by tab position. Positions 0, 1 and 2 pair with the
     * home, service and mine fragments in showFragment.
     */
    private String tabTitles[] = {"首页", "服务", "我的"};
    private int tabIconNormal[] = {R.mipmap.icon_nor_home, R.mipmap.icon_nor_server, R.mipmap.icon_nor_mine};
    private int tabIconSelected[] = {R.mipmap.icon_pre_home, R.mipmap.icon_pre_server, R.mipmap.icon_pre_mine};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    private void initTabs() {
        // Each TabEntity gets a title and its selected and normal icons. The entries are appended
        // to tabEntities, which is not cleared first.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconSelected[i], tabIconNormal[i]));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * Each case hides all three fragments, then shows the chosen one in the same transaction, so
     * only that one is visible. A position outside 0 to 2 leaves the transaction uncommitted.
     * commitAllowingStateLoss lets the switch go through even after the state has been saved.
     */
    private void showFragment(int position) {
        LogUtils.logd("主页菜单" + "position" + position);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                fragmentTransaction.hide(serviceFragment);
                fragmentTransaction.hide(mineFragment);
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.show(homeFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(mineFragment);
                fragmentTransaction.hide(serviceFragment);
                fragmentTransaction.show(serviceFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 2:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(serviceFragment);
                fragmentTransaction.hide(mineFragment);
                fragmentTransaction.show(mineFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        // Without saved state the fragments are created and added under fixed tags, and tab 0 is
        // used. With saved state the fragment manager has restored them, so they are found by the
        // same tags and the saved position is reused. For example, a saved 2 shows the mine
        // fragment and selects the third tab.
        int currentPosition = 0;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            homeFragment = (HomeMainFragment) getSupportFragmentManager().findFragmentByTag("carInfoMainFragment");
            serviceFragment = (ServiceMainFragment) getSupportFragmentManager().findFragmentByTag("serviceMainFragment");
            mineFragment = (MineMainFragment) getSupportFragmentManager().findFragmentByTag("mineMainFragment");
            currentPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {
            mineFragment = new MineMainFragment();
            homeFragment = new HomeMainFragment();
            serviceFragment = new ServiceMainFragment();
            fragmentTransaction.add(R.id.fl_body, homeFragment, "carInfoMainFragment");
            fragmentTransaction.add(R.id.fl_body, serviceFragment, "serviceMainFragment");
            fragmentTransaction.add(R.id.fl_body, mineFragment, "mineMainFragment");
        }
        // Commits run in order, so the adds are applied before the hide and show transaction that
        // showFragment commits next.
        fragmentTransaction.commit();
        showFragment(currentPosition);
        mTabLayout.setCurrentTab(currentPosition);
    }


    public void showHomeTab() {
        showFragment(0);
        mTabLayout.setCurrentTab(0);
    }

    private Map<String, Object> buildDeviceParams(String jPushID, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobDevId", jPushID);
        params.put("userCode", userCode);
        return params;
    }

    public UnityPlayer getUnityPlayer() {
        // Returns the superclass player field, not unityPlayer2.
        return unityPlayer;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);

        initUserInfo();

        int currentPosition = intent.getIntExtra("selectedPage", 0);
        if (currentPosition == 1) {
            currentPosition = 0;
        }

        HomeMainFragment fragment = (HomeMainFragment) getSupportFragmentManager().findFragmentByTag("carInfoMainFragment");
        showFragment(currentPosition);
        mTabLayout.setCurrentTab(currentPosition);
        fragment.showDefaultStatus(true);
    }

    public void backToMainScene() {
        Log.d("ZJJ", "backToMainScene");
        // Sends backToMainScene with an empty argument to the Unity object named Main Camera.
        UnityPlayer.UnitySendMessage("Main Camera", "backToMainScene", "");
    }

    public void removeCover() {
        Log.d("ZJJ", "removeCover in android");
        if (sceneListener != null) {
            sceneListener.onRemoveCover();
        }
    }

    public void sceneLoaded() {
        if (sceneListener != null) {
            sceneListener.onSceneLoaded();
        }
        Log.d("ZJJ", "sceneLoaded in android");
    }

    /**
     * Holds at most one listener; removeCover and sceneLoaded do nothing while it is null, and
     * each setSceneListener call replaces the previous one.
     */
    private SceneListener sceneListener;

    public void setSceneListener(SceneListener sceneListener) {
        this.sceneListener = sceneListener;
    }

    public interface SceneListener {
        void onRemoveCover();

        void onSceneLoaded();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under REQUEST_SAFE_CODE is acted on. The tip appears if the
        // stored member now has a non-empty safe password.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 设置安全码
                case REQUEST_SAFE_CODE:
                    if (!StringUtil.isEmpty(AppApplication.getInstance().getMemberInfo().mLoginResultBean.app_safe_password)) {
                        showFingerprintTip();
                    }
                    break;
            }
        }
    }

    private void showFingerprintTip() {
        DialogHelper.showDialog(this, "指纹控车", "指纹控车更便捷！您能在\n[我的 → 设置 → 车辆控制设置] 中开启", "", "", "我知道了", true,
                true, 13, 18, "", "", true, false, null, null);
    }

    /**
     * The guide is shown at most once for each stored member, and only while no safe password
     * exists. The flag is cleared and saved before the dialog is posted. A delay of 0 runs the
     * dialog on the main handler after the current work rather than inline.
     */
    public void showSafeCodeGuide() {
        if (AppApplication.getInstance().getMemberInfo().firstShowSafeCodeGuiding &&
                StringUtil.isEmpty(AppApplication.getInstance().getMemberInfo().mLoginResultBean.app_safe_password)) {
            MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
            bean.firstShowSafeCodeGuiding = false;
            AppApplication.getInstance().setMemberInfo(bean);
            AppApplication.getMainHandler().postDelayed(ShowSafeCodeDialogTask.create(this), 0);
        }
    }

    final void showSafeCodeDialog() {
        DialogHelper.showDialog(this, "", "为了您的车辆安全\n请去设置操作密码", "", "去设置", "取消", false, false,
                16, 0, "#9094A2", "", false, true, new CommonDialog
                        .OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Opens SafeCodeActivity for a result, which onActivityResult handles
                        // under REQUEST_SAFE_CODE.
                        startActivityForResult(SafeCodeActivity.newIntent(MainActivity.this), REQUEST_SAFE_CODE);
                    }
                }, null);
    }

    public static final int REQUEST_SAFE_CODE = 200;

    private static final String TAG = "MainActivity";
}
