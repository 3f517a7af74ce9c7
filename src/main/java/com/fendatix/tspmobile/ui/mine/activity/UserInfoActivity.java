/*
 * Shows and edits the signed-in user's profile: avatar, alias, mobile number and identity details,
 * and it also handles logout. Requests go through the presenter, and replies come back through the
 * UserInfoView callbacks such as showOssInfo, showPhoneResult, showAvatarResult and
 * showLogoutResult. An avatar change runs from the photo sheet through CameraAndPictureActivity
 * and onActivityResult to an upload with the OSS SDK client, then sends the photo's public URL to
 * the server. A mobile change runs from a password check, then an optional check of the ID card's
 * last four characters, before BindMobileActivity opens. The OSS client, bucket name and cached
 * token are shared state, set up in initView or once the token request returns.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.aliyunOss.OssProgressCallback;
import com.fendatix.tspmobile.aliyunOss.OssUploadTask;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.camera.CameraAndPictureActivity;
import com.fendatix.tspmobile.ui.login.activity.WelcomeActivity;
import com.fendatix.tspmobile.ui.mine.contract.UserInfoContract;
import com.fendatix.tspmobile.ui.mine.model.UserModel;
import com.fendatix.tspmobile.ui.mine.presenter.UserInfoPresenter;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.RandomStringUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.EditTextDialog;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog;
import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The PayPwdListener callbacks come from the ID card dialog, which receives this activity through
 * setInputCallback.
 */
public class UserInfoActivity
        extends DABaseActivity<UserInfoPresenter, UserModel>
        implements UserInfoContract.UserInfoView, PayPwdView.PayPwdListener {

    /**
     * These fields are package-visible so the generated ViewBinder in this package can assign
     * them; its bind fills them and its unbind sets them back to null.
     */
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.ll_necessary_info)
    LinearLayout mLlNecessaryInfo;
    @Bind(R.id.ll_unnecessary_user_info)
    LinearLayout mLlUnnecessaryUserInfo;
    @Bind(R.id.tv_login_out)
    TextView mTvLoginOut;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_user_img)
    ImageView mIvUserImg;
    @Bind(R.id.tv_user_alias_value)
    TextView mTvUserAliasValue;
    @Bind(R.id.tv_user_mobile_value)
    TextView mTvUserMobileValue;
    @Bind(R.id.tv_user_name_value)
    TextView mTvUserNameValue;
    @Bind(R.id.tv_sex_value)
    TextView mTvSexValue;
    @Bind(R.id.tv_id_card_value)
    TextView mTvIdCardValue;
    @Bind(R.id.root_view)
    RelativeLayout mRootView;

    /**
     * Recreated on every showChangeMobileDialog call and kept in a field so that the dialog's own
     * button listeners can dismiss it.
     */
    private Dialog changeMobileDialog;
    private OssUploadTask uploadTask;
    /**
     * Key prefix inside the bucket; the upload and the URL signing both build the key as prefix +
     * object name + ".jpg".
     */
    private final String photoDirPrefix = "image/user/photo/";
    /**
     * Public URL of the latest uploaded photo, set in the upload's onSuccess and sent to the
     * server as userPhoto.
     */
    private String photoUrl;
    /**
     * Generated per upload by buildPhotoObjectName and read again in onSuccess, so it must still
     * hold this upload's name when that callback runs.
     */
    private String photoObjectName;


    /**
     * Built once by initOssClient; uploadPhoto hands it to OssUploadTask and also uses it to
     * derive the photo's public URL.
     */
    private OSS ossClient;
    private OSSCredentialProvider ossCredentials;
    private UserInfoBean userInfo;

    private EditTextDialog passwordDialog;
    private PayPwdDialog idCardDialog;
    /**
     * Initial bucket name, replaced from member info when a cached token exists, or from the token
     * reply in applyOssConfig.
     */
    private String bucketName = "sample-photo-bucket-test";
    /**
     * Stored ID card number from the login result; when it is empty, the mobile change skips the
     * last-four check.
     */
    private String idCardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Sets up the immersive status bar through ImmersionBar, passing the toolbar's id.
        ImmersionBar
                .with(this)
                .p(R.id.toolbar)
                .init();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.personal_center);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        // Method reference to handleMenuItem, which reports every item click as handled.
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        // With a cached token the client is built at once; without one the token is requested and
        // the client is built later in showOssInfo, so ossClient stays null until that reply
        // arrives.
        OssBean ossBean = (OssBean) AppApplication.getInstance().getOssToken();
        if (ossBean == null) {
            mPresenter.loadOssInfo(buildUserCodeParams(AppConstants.currentValueAlt));
        } else {
            // The bucket comes from member info, where applyOssConfig stored it when the token was
            // first fetched.
            bucketName = AppApplication.getInstance().getMemberInfo().bucket;
            initOssClient(ossBean);
        }
        idCardNumber = AppApplication.getInstance().getMemberInfo().mLoginResultBean.id_card;
        // Reads the bean that start put under the same "user_info" key; fillUserInfo does nothing
        // if the extra is missing.
        userInfo = getIntent().getParcelableExtra("user_info");
        fillUserInfo();

    }


    /**
     * Package-visible so it can serve as the menu listener's method reference. It returns true for
     * every item, and only the back button has an effect, which is finishing the activity.
     */
    boolean handleMenuItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }


    @OnClick({R.id.tv_login_out, R.id.rl_user_img, R.id.rl_user_alias_value, R.id.rl_user_mobile_value})
    public void onClick(View view) {
        // Clicks that the binder's debouncing already let through are dropped here as well when
        // ClickUtils flags them as too fast.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_out:
                // Only asks for confirmation here; the server request and the local cleanup happen
                // later.
                showLogoutConfirm();
                break;
            case R.id.rl_user_img:
                showPhotoSheet();
                break;
            case R.id.rl_user_alias_value:
                AliasActivity.start(this);
                break;
            case R.id.rl_user_mobile_value:
                showChangeMobileDialog();
                break;
        }
    }


    /**
     * Reached only from showLogoutResult, so local session data is cleared after the presenter
     * reports a logout result. It removes the login token, the cached OSS token and the member
     * info, clears the badge and the cache, then opens WelcomeActivity and closes this screen.
     */
    private void logout() {
        AppApplication.getInstance().removeToken();
        AppApplication.getInstance().clearOssToken();
        AppApplication.getInstance().setMemberInfo(null);
        BadgeUtils.clearBadge();
        CacheCleaner.clearCache();
        WelcomeActivity.start(this);
        finish();
    }

    /**
     * Copies userInfo into the views, and a null userInfo leaves them untouched. The optional
     * block is shown when name, gender and ID card are all non-empty, then hidden whenever
     * veh_count is 0, and the second check wins. For example, all three filled with veh_count 0
     * gives GONE, while an empty field with veh_count 2 leaves the layout's own visibility in
     * place.
     */
    private void fillUserInfo() {
        if (userInfo != null) {
            ImageLoaderUtils.displayRound(this, mIvUserImg, userInfo.user_photo);
            mTvUserAliasValue.setText(userInfo.user_alias);
            mTvUserMobileValue.setText(userInfo.mobile);
            if (!TextUtils.isEmpty(userInfo.user_name) && !TextUtils.isEmpty(userInfo.gender) &&
                    !TextUtils.isEmpty(userInfo.id_card)) {
                mLlUnnecessaryUserInfo.setVisibility(View.VISIBLE);
            }
            if (userInfo.veh_count == 0) {
                mLlUnnecessaryUserInfo.setVisibility(View.GONE);
            }
            mTvUserNameValue.setText(userInfo.user_name);
            mTvSexValue.setText(userInfo.gender);
            mTvIdCardValue.setText(userInfo.id_card);
        }
    }


    /**
     * The bean travels as a Parcelable extra under "user_info", which initView reads back.
     */
    public static void start(Activity activity, UserInfoBean userInfoBean) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("user_info", userInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Device id and user code map sent with the logout request.
     */
    private Map<String, Object> buildDeviceUserParams(String device, String user) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobDevId", device);
        map.put("userCode", user);
        return map;
    }

    /**
     * Same two keys as buildDeviceUserParams; it is the payload of the "update_user_info" event.
     */
    private Map<String, Object> buildDeviceUserMap(String device, String user) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobDevId", device);
        map.put("userCode", user);
        return map;
    }

    /**
     * Holds only userCode; used for the OSS token request.
     */
    public static Map<String, Object> buildUserCodeParams(String user) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", user);
        return map;
    }

    /**
     * Payload for updateUserAvatar, where userPhoto carries the public URL derived after the
     * upload.
     */
    public static Map<String, Object> buildUserPhotoParams(String device, String user, String userPhoto) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", user);
        map.put("mobDevId", device);
        map.put("userPhoto", userPhoto);
        return map;
    }

    /**
     * Carries the typed password for the identity check that comes before a mobile change.
     */
    private Map<String, Object> buildPasswordParams(String password, String user) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("userCode", user);
        return map;
    }


    @Override
    public void showUserInfo(UserInfoBean response) {
        if (response != null) {
            LogUtils.logd(response);
            userInfo = response;
            fillUserInfo();
        }
    }

    @Override
    public void showOssInfo(OssBean response) {
        if (response != null) {
            LogUtils.logd(response);
            applyOssConfig(response);
            initOssClient(response);
        }
    }

    @Override
    public void showNameResult(String response) {
        ToastUitl.showShort("修改成功");
        mRxManager.post("update_user_info", buildDeviceUserMap(AppConstants.currentValue, AppConstants.currentValueAlt));
    }

    @Override
    public void showPhoneResult(String response) {
        // passwordDialog is non-null here because the request that leads to this callback is sent
        // only from that dialog's confirm button.
        passwordDialog.dismiss();
        if (StringUtil.isEmpty(idCardNumber)) {
            BindMobileActivity.start(this);
        } else {
            showIdCardDialog();
        }

    }

    private void showIdCardDialog() {
        // The arguments are refreshed on each call, while the dialog object itself is reused
        // across calls.
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", "身份证后四位");
        bundle.putString("extra_content", "身份证信息错误，请重新输入！");
        if (idCardDialog == null) {
            idCardDialog = new PayPwdDialog();
        }
        idCardDialog.setArguments(bundle);
        // The agree button runs verifyIdCardInput. The typed input reaches this activity through
        // the PayPwdListener callbacks.
        idCardDialog.setTitleSize(14)
                .setContentGravity(Gravity.LEFT)
                .setContentSize(12)
                .setAgreeMode(true)
                .setInputCallback(this)
                .setConfirmText("下一步")
                .setAgreeListener(this::verifyIdCardInput)
                .show(getSupportFragmentManager(), "idCard");
    }

    /**
     * Compares the last four characters of the stored number with the input. idCardNumber must be
     * non-null and at least 4 characters long.
     */
    final void verifyIdCardInput() {
        // Example: a stored number ending in 123X matches the input "123X", while the input "1234"
        // shakes the dialog and keeps it open.
        if (!idCardNumber.substring(idCardNumber.length() - 4).equals(idCardDialog.getPassword())) {
            idCardDialog.showErrorShake();
        } else {
            idCardDialog.dismiss();
            BindMobileActivity.start(this);
        }
    }

    /**
     * Reply to the updateUserAvatar request sent from the upload's onSuccess.
     */
    @Override
    public void showAvatarResult(String response) {
        // The new photo is shown once the user info reloads.
        mRxManager.post("update_user_info", buildDeviceUserMap(AppConstants.currentValue, AppConstants.currentValueAlt));
    }

    @Override
    public void showLogoutResult(String response) {
        logout();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String picturePath = data.getStringExtra("path");
            LogUtils.logd(picturePath);
            if (!TextUtils.isEmpty(picturePath)) {
                // decodeFile returns null for a missing or undecodable file, so only a readable
                // image is uploaded; the decoded bitmap itself is discarded.
                if (BitmapFactory.decodeFile(picturePath) != null) {
                    uploadPhoto(new File(picturePath), requestCode);
                }
            }
        }
    }

    /**
     * The object name is user_id, four random alphanumerics and the current time as yyyy-MM-dd
     * HH:mm:ss, joined by underscores. For example, user 42 with the random part a7Qx gives
     * "42_a7Qx_" followed by the timestamp, which contains a space and colons.
     */
    private void buildPhotoObjectName() {
        String uuid = RandomStringUtils.randomAlphanumeric(4);
        photoObjectName = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id + "_" + uuid + "_" + TimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    private void uploadPhoto(File localFile, int type) {
        buildPhotoObjectName();
        // The key is photoDirPrefix + name + ".jpg"; ossClient and bucketName must already be set,
        // either by initView or by showOssInfo.
        uploadTask = new OssUploadTask(ossClient, bucketName, photoDirPrefix + photoObjectName + ".jpg", localFile.getAbsolutePath());
        uploadTask.upload(new OssProgressCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Rebuilds the same key from the fields to derive the public URL stored in
                // photoUrl, then sends it with updateUserAvatar; the reply comes back in
                // showAvatarResult.
                photoUrl = ossClient.presignPublicObjectURL(bucketName, photoDirPrefix + photoObjectName + ".jpg");
                mPresenter.updateUserAvatar(UserInfoActivity.buildUserPhotoParams(AppConstants.currentValue, AppConstants.currentValueAlt, photoUrl));

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }


    @Override
    public void showLoading(String errorMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        passwordDialog.shakeErrorTips();
    }

    @Override
    public void onSafeCodeInput(String value) {

    }

    @Override
    public void onPasswordCancel(String value) {

    }

    private void applyOssConfig(OssBean ossBean) {
        // Takes the bucket from the token reply, caches the token with its expiration, and writes
        // the bucket into member info so that a later initView with a cached token uses the same
        // bucket.
        bucketName = ossBean.bucket;
        AppApplication.getInstance().cacheOssToken(ossBean, ossBean.expiration);
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        memberInfoBean.bucket = bucketName;
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
    }


    public void showPhotoSheet() {
        // Builds a new bottom action sheet on each call. Choose and take each dismiss the sheet
        // before starting the picker, while cancel only cancels it.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photograph_tip, null);

        TextView choosePhoto = (TextView) inflate.findViewById(R.id.choosePhoto);
        TextView takePhoto = (TextView) inflate.findViewById(R.id.takePhoto);
        TextView cancel = (TextView) inflate.findViewById(R.id.btn_cancel);

        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choosePhoto();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.setContentView(inflate);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();

        // -1 is MATCH_PARENT, so the sheet spans the full window width.
        layoutParams.width = -1;
        layoutParams.y = 20;// 设置Dialog距离底部的距离
        mWindow.setAttributes(layoutParams);
        dialog.show();
    }

    private void takePhoto() {
        launchCameraPicker(true);
    }

    private void choosePhoto() {
        launchCameraPicker(false);
    }

    /**
     * @param takePictureMode 拍照模式还是选择图片模式
     */
    public void launchCameraPicker(boolean takePictureMode) {
        if (takePictureMode) {
            // Both modes use request code 1, so onActivityResult cannot tell them apart and treats
            // both results alike; 9 and 7 are simply the values passed to
            // CameraAndPictureActivity.createIntent.
            startActivityForResult(CameraAndPictureActivity.createIntent(9), 1);
        } else {
            startActivityForResult(CameraAndPictureActivity.createIntent(7), 1);
        }
    }

    /**
     * Bottom sheet with a single action, which dismisses the sheet and opens the password check
     * that starts the mobile change.
     */
    private void showChangeMobileDialog() {
        {
            changeMobileDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_change_mobile, null);
            TextView changeMobileNum = (TextView) inflate.findViewById(R.id.changeMobileNum);
            TextView cancel = (TextView) inflate.findViewById(R.id.btn_cancel);

            changeMobileNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMobileDialog.dismiss();
                    showPasswordVerifyDialog();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMobileDialog.cancel();
                }
            });

            changeMobileDialog.setContentView(inflate);
            Window mWindow = changeMobileDialog.getWindow();
            mWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();

            // Same full-width, bottom-anchored layout as the photo sheet.
            layoutParams.width = -1;
            layoutParams.y = 20;// 设置Dialog距离底部的距离
            mWindow.setAttributes(layoutParams);
            changeMobileDialog.show();
        }
    }

    private void showPasswordVerifyDialog() {
        // Created once and reused, so that showPhoneResult and showErrorTip reach the same
        // instance.
        if (passwordDialog == null) {
            passwordDialog = new EditTextDialog(this);
        }
        passwordDialog.setErrorTips("密码错误,请重新输入").setTitleText("身份校验")
                .setCancelText("取消")
                .setCloseVisible(true)
                .setSingleButton(false).
                setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String password) {
                        // Success is reported to showPhoneResult; a failure reported through
                        // showErrorTip shakes this dialog's error tips.
                        mPresenter.updateUserPhone(buildPasswordParams(password, AppConstants.currentValueAlt));
                    }

                    @Override
                    public void onCancel() {
                        passwordDialog.dismiss();
                    }
                }).show();
    }

    public void showLogoutConfirm() {
        DialogHelper.showDialog(this, "提示", "是否退出当前账号?", "", "确定", "取消", false, false, 16, 0, "#2388ff", "", false, true, new CommonDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Only the server request starts here. On success showLogoutResult logs out locally.
                mPresenter.logoutUser(buildDeviceUserParams(AppConstants.currentValue, AppConstants.currentValueAlt));
            }
        }, null);

    }


    public void initOssClient(OssBean ossBean) {
        // The client is built only while none exists, so after the first call later tokens leave
        // the client, its endpoint and its configuration as they were.
        if (ossCredentials == null || ossClient == null) {
            ossCredentials = new OSSStsTokenCredentialProvider(ossBean.access_key_id,
                    ossBean.access_key_secret, ossBean.security_token);
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.access_key_id, ossBean.access_key_secret, ossBean.security_token);
            // Timeouts are in milliseconds, so 15 * 1000 gives 15 seconds for both connect and
            // socket.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            ossClient = new OSSClient(getApplicationContext(), ossBean.endpoint,
                    credentialProvider, conf);
        }
        ((OSSStsTokenCredentialProvider) ossCredentials).setAccessKeyId(ossBean.access_key_id);
        ((OSSStsTokenCredentialProvider) ossCredentials).setSecretKeyId(ossBean.access_key_secret);
        ((OSSStsTokenCredentialProvider) ossCredentials).setSecurityToken(ossBean.security_token);
    }


    @Override
    protected void onDestroy() {
        // Dismisses and drops the two reused dialogs; their show methods recreate them on demand
        // because they check for null.
        super.onDestroy();
        if (idCardDialog != null) {
            idCardDialog.dismiss();
            idCardDialog = null;
        }
        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
    }
}
