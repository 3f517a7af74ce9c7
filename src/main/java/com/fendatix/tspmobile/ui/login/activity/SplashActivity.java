/*
 * Launch screen that gates entry to the app. On start it checks location and storage permissions
 * and requests them if any is missing; once they are granted it starts push and asks the upgrade
 * presenter whether a new version exists. The presenter answers through showUpgrade or
 * showErrorTip, which either offer an APK download or call navigateToNextScreen. That method reads
 * the saved cid, mobile, token and member info to choose the guide, welcome, unlock or main
 * screen, delaying the jump so the splash stays up for a minimum time measured from initView. The
 * pending jump runnable and the download dialog are shared fields that onDestroy cleans up.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UpgradeBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.download.ApkUpdater;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.service.CarIntentService;
import com.fendatix.tspmobile.service.CarStatusPushService;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.main.contract.UpgradeContract;
import com.fendatix.tspmobile.ui.main.model.UpgradeModelImpl;
import com.fendatix.tspmobile.ui.main.presenter.UpgradePresenterImpl;
import com.fendatix.tspmobile.ui.mine.activity.FingerUnlockActivity;
import com.fendatix.tspmobile.ui.mine.activity.GestureUnlockActivity;
import com.fendatix.tspmobile.util.CarModelHelper;
import com.fendatix.tspmobile.util.PermissionUtils;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends DABaseActivity<UpgradePresenterImpl, UpgradeModelImpl> implements PermissionUtils.PermissionResultListener, UpgradeContract.UpgradeView {

    /**
     * Service class handed to the push SDK's initialize call in initPush.
     */
    private Class pushService = CarStatusPushService.class;
    /**
     * Set in initView; the navigation methods subtract it from the current time to learn how long
     * the splash has already been visible.
     */
    private long startTimeMillis = 0;

    /**
     * Created on the first download request; while it is showing, onStart skips another upgrade
     * check.
     */
    private ProgressDialog progressDialog;

    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult;
     * results carrying other codes are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统定位


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean getContainView() {
        if (ImmersionBar.b(this)) {
            ImmersionBar.a(this).c()
                    /*如果手机支持，就隐藏底部虚拟按键*/
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).f();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and the model it uses for checkUpgrade.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("test", "on start");
        // Runs on each start, so coming back to this screen repeats the permission check and, when
        // all four are held, the push setup and upgrade check.
        if (!PermissionUtils.hasPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
            // Asks for all four permissions at once; the outcome comes back through
            // onRequestPermissionsResult.
            PermissionUtils.requestPermissionsWithRationale(this,
                    getString(R.string.permission_location_and_storage_tip),
                    PERMISSION_REQUEST_CODE,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });
        } else {
            initPush();
            // Skips a new upgrade check while the download dialog is up, so returning to the
            // activity mid-download does not stack another update prompt.
            if (progressDialog == null || !progressDialog.isShowing())
                mPresenter.checkUpgrade(buildVersionParams(AppApplication.getInstance().getVersionName())); //检查版本更新
        }
    }


    /**
     * Request body for the upgrade check: the installed version name and a fixed platform tag.
     */
    private Map<String, Object> buildVersionParams(String version) {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", version);
        map.put("appType", "Android");
        return map;
    }

    private Map<String, Object> buildVinUserParams(String vin, String userCode){
        Map<String, Object> mapVinUser = new HashMap<>();
        mapVinUser.put("VINCode",vin);
        mapVinUser.put("userCode",userCode);
        return mapVinUser;
    }

    /**
     * Minimum splash time in milliseconds; the first-install branch lowers it to 2000 for the rest
     * of this activity instance.
     */
    private long splashDuration = 3000;

    /**
     * Latest posted navigation, kept so onDestroy can remove it from the main handler and the next
     * screen is not opened after this activity is gone.
     */
    private Runnable navigateRunnable;

    private void navigateToNextScreen() {
        String cid = SPUtils.getSharedStringData(AppApplication.getAppContext(), "cid");
        String mobile = SPUtils.getSharedStringData(this, "mobile");
        // If any of cid, mobile, default token or member info is missing, the user counts as
        // logged out and goes to the guide or welcome screen; only when all four are present does
        // the logged-in path run.
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(AppApplication.getInstance().getDefaultToken()) || AppApplication.getInstance().getMemberInfo() == null) {
            // The post delay is whatever remains of splashDuration, e.g. 1200 ms elapsed of 3000
            // leaves 1800 ms; once elapsed time passes the duration, the delay is 0.
            long splashTimeMillis = System.currentTimeMillis() - startTimeMillis;
            // The first-install flag picks the guide screen with a 2000 ms minimum, e.g. 1200 ms
            // elapsed waits 800 ms more; otherwise the welcome screen follows after the 3000 ms
            // minimum.
            if (SPUtils.getMySharedBooleanDataDefault(AppApplication.getInstance(), "firstInstall")) {
                splashDuration = 2000;//第一次安装启动，引导页面闪屏时间为2s
                AppApplication.getMainHandler().postDelayed(navigateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        GuidingActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }, splashTimeMillis <= splashDuration ? splashDuration - splashTimeMillis : 0);
            } else {
                AppApplication.getMainHandler().postDelayed(navigateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        WelcomeActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }, splashTimeMillis <= splashDuration ? splashDuration - splashTimeMillis : 0);
            }
        } else {
            // Copies the saved cid into the shared signing-key constant before the logged-in
            // screens open.
            AppConstants.SIGNING_KEY = cid;
            navigateToLoggedInScreen();
        }
    }

    private void navigateToLoggedInScreen() {
        MemberInfoBean mInfo = AppApplication.getInstance().getMemberInfo();
        LogUtils.logd(mInfo);
        if (mInfo != null) {
            // Fingerprint unlock is checked before gesture unlock, so when both flags are "1" the
            // fingerprint screen wins; both unlock screens open at once without waiting out the
            // splash time.
            if ("1".equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.finger_flg)) {
                FingerUnlockActivity.launch(this);
                finish();
            } else if ("1".equals(AppApplication.getInstance().getMemberInfo().mLoginResultBean.gesture_flag)) {
                GestureUnlockActivity.start(SplashActivity.this);
                finish();
            } else {
                // With neither unlock flag set, the main screen opens after the remaining splash
                // time, using the same arithmetic as the logged-out branch.
                long splashTimeMillis = System.currentTimeMillis() - startTimeMillis;
                AppApplication.getMainHandler().postDelayed(navigateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }, splashTimeMillis > splashDuration ? 0 : splashDuration - splashTimeMillis);
            }
        }
    }

    /**
     * Initializes the push SDK with pushService, then registers CarIntentService with it; it is
     * called only on paths where all four permissions are held.
     */
    private void initPush() {
        // 初始化推送服务
        PushManager.getInstance().initialize(getApplicationContext(), pushService);

        PushManager.getInstance().registerPushIntentService(AppApplication.getAppContext(), CarIntentService.class);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.e("splash", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, final List<String> list) {
        Log.e("splash", "onPermissionsDenied");
        // Shows a rationale dialog with go-to-settings and exit buttons, passing a listener that
        // exits the app; if the helper returns false, exitApp runs at once.
        if (!PermissionUtils.showRationaleDialogWithListener(this,
                getString(R.string.permission_location_or_storage_tip),
                R.string.goToSetting, R.string.exitApp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                }, list)) {
            exitApp();
        }
    }

    @Override
    public void onAllPermissionsGranted() {
        Log.e("splash", "onPermissionsAllGranted");
        initPush();
        Log.e(">>>>>>>>>","URLHelper.APP_UPDATE:https://tsp.example:9602/service/upgrade");
        mPresenter.checkUpgrade(buildVersionParams(AppApplication.getInstance().getVersionName())); //检查版本更新
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards only the splash's own request code to PermissionUtils, with this activity as
        // the listener.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }


    @Override
    public void showUpgrade(final UpgradeBean upgrade) {
        if (upgrade != null) {
            switch (upgrade.upgrade_flag) {
                case "0":
                    navigateToNextScreen();
                    break;
                case "1":
                    AlertDialogUtils.showAlertDialogWithTwoListner(this,
                            "温馨提示",
                            "有新版本，是否更新?", "立即更新", "暂不更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs CarModelHelper.deleteModel on its own thread so that
                                    // work stays off the main thread while the download starts.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            CarModelHelper.deleteModel();
                                        }
                                    }.start();
                                    progressDialog = getProgressDialog();
                                    // Downloads from the server-given address to tspmobile.apk in
                                    // the app's external files directory, showing progress in the
                                    // shared dialog that onStart and onDestroy check.
                                    ApkUpdater.getInstance().showDownloadDialog(upgrade.download_address, getExternalFilesDir(null) + File.separator + "tspmobile.apk", "提示", "正在下载，请稍后...", progressDialog);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    navigateToNextScreen(); //不升级直接跳转
                                }
                            }, false);
                    break;
                // Forced update: the second button calls exitApp instead of continuing to the next
                // screen.
                case "2":
                    AlertDialogUtils.showAlertDialogWithTwoListner(this,
                            "温馨提示",
                            "有新版本，是否更新?", "立即更新", "退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            CarModelHelper.deleteModel();
                                        }
                                    }.start();
                                    progressDialog = getProgressDialog();
                                    ApkUpdater.getInstance().showDownloadDialog(upgrade.download_address, getExternalFilesDir(null) + File.separator + "tspmobile.apk", "提示", "正在下载，请稍后...", progressDialog);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    exitApp();
                                }
                            }, false);
                    break;
                case "3":
                    break;
            }
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msgStr) {
        // A failed upgrade check does not block startup; it goes on to navigation as if no update
        // were needed.
        navigateToNextScreen();
    }

    /**
     * Creates the dialog on first use and reuses it on later calls.
     */
    private ProgressDialog getProgressDialog () {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        return progressDialog;
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending jump so a destroyed splash cannot open the next screen, then closes
        // the download dialog so it is not left on a dead window.
        if (navigateRunnable != null) {
            AppApplication.getMainHandler().removeCallbacks(navigateRunnable);
            navigateRunnable = null;
        }
        dismissProgressDialog();
    }



}
