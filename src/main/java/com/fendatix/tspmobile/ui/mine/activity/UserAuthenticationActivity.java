/*
 * Collects three photos for user verification and submits them. Tapping an image slot opens
 * CameraAndPictureActivity with request code 1, 2 or 3. onActivityResult then shows the returned
 * file in that slot and uploads it to OSS under a generated key, and the upload callback stores
 * one URL per slot. The OSS client needs credentials first, taken from the application cache or,
 * when none are cached, requested through the presenter and received in showOssInfo. Next proceeds
 * only after all three URLs exist; it asks the presenter to verify, and showVerifyResult hands the
 * URLs to UserAuthenticationConfirmActivity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ag;
import com.alibaba.sdk.android.oss.model.ah;
import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.aliyunOss.OssProgressCallback;
import com.fendatix.tspmobile.aliyunOss.OssUploadTask;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.camera.CameraAndPictureActivity;
import com.fendatix.tspmobile.ui.mine.contract.VehicleBindContract;
import com.fendatix.tspmobile.ui.mine.model.VerifyModel;
import com.fendatix.tspmobile.ui.mine.presenter.IdentityPresenter;
import com.fendatix.tspmobile.util.RandomStringUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc: -- 用户认证
 */
public class UserAuthenticationActivity extends DABaseActivity<IdentityPresenter, VerifyModel>
        implements View.OnClickListener, VehicleBindContract.VehicleBindView {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.iv_car_license_front)
    ImageView mIvCarLicenseFront;
    @Bind(R.id.iv_user_idcard_front)
    ImageView mIvUserIdcardFront;
    @Bind(R.id.iv_user_idcard_with_hand)
    ImageView mIvUserIdcardWithHand;
    @Bind(R.id.next)
    TextView mNext;

    private OssUploadTask uploadTask;
    private OSS ossClient;
    private OSSCredentialProvider credentialProvider;
    /**
     * Default bucket name, overwritten from cached member info or from a fetched OssBean before
     * uploads use it.
     */
    private String bucket = "sample-bucket-test";
    /**
     * The three URL fields start null and are filled only by successful uploads; objectDir and
     * fileName are scratch values written by prepareUploadName and read again in the upload
     * callback.
     */
    private String userId, travelLicenseUrl, idCardUrl, idCardWithHandUrl, objectDir = "", fileName;
    private int pendingAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    public void initPresenter() {
        // Connects this activity, as the contract view, and the model to the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.user_authentication);
        // The back menu is inflated into the ActionMenuView rather than the Toolbar's own menu, so
        // its clicks reach handleToolbarMenu through that view's listener.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleToolbarMenu);

        mIvCarLicenseFront.setOnClickListener(this);
        mIvUserIdcardFront.setOnClickListener(this);
        mIvUserIdcardWithHand.setOnClickListener(this);
        mNext.setOnClickListener(this);

        // With a cached token the client is built at once; without one, OSS info is requested and
        // the client is built only when showOssInfo receives a non-null reply.
        OssBean ossBean = (OssBean) AppApplication.getInstance().getOssToken();
        if (ossBean == null) {
            mPresenter.loadOssInfo(buildUserParams(AppConstants.currentValueAlt));
        } else {
            bucket = AppApplication.getInstance().getMemberInfo().bucket;
            Log.e(TAG_LOG, bucket);
            initOssClient(ossBean);
        }
        // userId prefixes every file name built in prepareUploadName.
        userId = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id;
    }

    /**
     * 返回
     */
    boolean handleToolbarMenu(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Single-entry map keyed userCode, used here for the OSS info request.
     */
    public static Map<String, Object> buildUserParams(String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        return params;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserAuthenticationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked, so any returned intent with a non-empty path is processed;
        // the decoded bitmap is only a test that the file is a readable image and is not used
        // afterwards.
        if (intent != null) {
            String path = intent.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    displayImage(requestCode, path);
                    // The upload carries the same request code so its URL lands in the matching
                    // field.
                    uploadImage(new File(path), requestCode);
                }
            }
        }
    }

    private void displayImage(int requestCode, String path) {
        LogUtils.logd(requestCode + " path " + path);
        // The request code picks the slot: 1 is the car licence image, 2 the ID card front, 3 the
        // hand-held ID card.
        switch (requestCode) {
            case 1:
                ImageLoaderUtils.display(this, mIvCarLicenseFront, path);
                break;
            case 2:
                ImageLoaderUtils.display(this, mIvUserIdcardFront, path);
                break;
            case 3:
                ImageLoaderUtils.display(this, mIvUserIdcardWithHand, path);
                break;
        }
    }

    private void prepareUploadName(int requestCode) {
        // Builds the key parts from userId, four random alphanumerics and the current time. For
        // code 2 with userId u1 and random Xy7Q, the key becomes image/user/idcard/u1_Xy7Q_face _
        // followed by the formatted time, and uploadImage appends .jpg. Codes 2 and 3 share a
        // folder and differ by the face or handhold tag.
        String random = RandomStringUtils.randomAlphanumeric(4);
        switch (requestCode) {
            case 1:
                objectDir = "image/user/drive_license/";
                fileName = userId + "_" + random + "_" + TimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                break;
            case 2:
                objectDir = "image/user/idcard/";
                fileName = userId + "_" + random + "_" + "face" + " _" + TimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                break;
            case 3:
                objectDir = "image/user/idcard/";
                fileName = userId + "_" + random + "_" + "handhold" + " _" + TimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                break;
        }
    }

    @Override
    public void showOssInfo(OssBean data) {
        if (data != null) {
            LogUtils.logd(data);
            saveOssConfig(data);
            initOssClient(data);
        }
    }

    /**
     * Stores the bucket in three places: this field, the cached token together with its
     * expiration, and the member info, which initView reads the next time a cached token is found.
     */
    private void saveOssConfig(OssBean data) {
        bucket = data.bucket;
        AppApplication.getInstance().cacheOssToken(data, data.expiration);
        MemberInfoBean cacheMemberInfo = AppApplication.getInstance().getMemberInfo();
        cacheMemberInfo.bucket = bucket;
        AppApplication.getInstance().setMemberInfo(cacheMemberInfo);
    }

    @Override
    public void showVerifyResult(UserImgVerifyBean bean) {
        if (bean != null) {
            LogUtils.logd(bean);
            UserAuthenticationConfirmActivity.start(this,bean,travelLicenseUrl,idCardUrl,idCardWithHandUrl);
        }
    }

    @Override
    public void showBindResult(SubmitBindInfoBean data) {
    }

    public void initOssClient(OssBean data) {
        // The provider and client are created only when either is missing; every call, first or
        // later, then calls a, b and c on the stored provider with the key id, secret and token
        // from data.
        if (credentialProvider == null || ossClient == null) {
            credentialProvider = new OSSStsTokenCredentialProvider(data.access_key_id, data.access_key_secret,
                    data.security_token);

            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.access_key_id,
                    data.access_key_secret, data.security_token);

            ClientConfiguration conf = new ClientConfiguration();
            conf.c(15000);
            conf.b(15000);
            conf.a(5);
            conf.d(2);

            ossClient = new OSSClient(getApplicationContext(), data.endpoint, credentialProvider, conf);
        }
        ((OSSStsTokenCredentialProvider) credentialProvider).a(data.access_key_id);
        ((OSSStsTokenCredentialProvider) credentialProvider).b(data.access_key_secret);
        ((OSSStsTokenCredentialProvider) credentialProvider).c(data.security_token);

    }

    private void uploadImage(File file, final int requestCode) {
        // prepareUploadName must run first, because the key below is built from the fields it
        // sets.
        prepareUploadName(requestCode);
        String path = file.getAbsolutePath();
        uploadTask = new OssUploadTask(ossClient, bucket, objectDir + fileName + ".jpg", path);
        uploadTask.upload(new OssProgressCallback<ag, ah>() {
            @Override
            public void onSuccess(ag request, ah result) {
                // The key is rebuilt from objectDir and fileName as they stand when this callback
                // runs. The value ossClient.a returns for that bucket and key is stored in the
                // field that requestCode selects.
                switch (requestCode) {
                    case 1:
                        travelLicenseUrl = ossClient.a(bucket, objectDir + fileName + ".jpg");
                        Log.e(TAG_LOG, travelLicenseUrl);
                        break;
                    case 2:
                        idCardUrl = ossClient.a(bucket, objectDir + fileName + ".jpg");
                        Log.e(TAG_LOG, idCardUrl);
                        break;
                    case 3:
                        idCardWithHandUrl = ossClient.a(bucket, objectDir + fileName + ".jpg");
                        Log.e(TAG_LOG, idCardWithHandUrl);
                        break;
                }
            }

            @Override
            public void onFailure(ag request, ClientException exception, ServiceException serviceException) {
                // On failure the slot's URL is left unchanged, so a slot that never uploaded keeps
                // Next blocked in checkImagesUploaded.
                LogUtils.logd("upload failure");
            }

            @Override
            public void onProgress(ag request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Carries userCode, idCardImg and travelLicenceImg; the hand-held image URL is not among the
     * keys.
     */
    private Map<String, Object> buildSubmitParams(String userCode, String travelLicenceImg,
                                                  String idCardImg) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("idCardImg", idCardImg);
        params.put("travelLicenceImg", travelLicenceImg);

        return params;
    }

    @Override
    public void showLoading(String title) {
        // The dialog is started through the main handler whatever thread calls this; the title
        // argument is not used.
        AppApplication.getMainHandler().post(this::showProgress);
    }

    final void showProgress() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Closes any open progress dialog before the message is toasted.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        // Taps flagged by ClickUtils.isFastClick are dropped for every control handled here.
        if (!ClickUtils.isFastClick(v)) {
            switch (v.getId()) {
                case R.id.iv_car_license_front:
                    startCaptureFor(1);
                    break;
                case R.id.iv_user_idcard_front:
                    startCaptureFor(2);
                    break;
                case R.id.iv_user_idcard_with_hand:
                    startCaptureFor(3);
                    break;
                case R.id.next:
                    if (checkImagesUploaded()) {
                        // Submits with AppConstants.currentValueAlt as the user code, plus the
                        // licence and ID card URLs.
                        mPresenter.verifyUserImg(buildSubmitParams(AppConstants.currentValueAlt,
                                travelLicenseUrl,idCardUrl));
                    }
                    break;
            }
        }
    }

    private void startCaptureFor(int requestCode) {
        // Every slot is opened with selectFromCamera true, so only the createIntent(8) branch of
        // each helper runs from this screen.
        switch (requestCode) {
            case 1:
                startDriveLicenseCapture(true);
                break;
            case 2:
                startIdCardCapture(true);
                break;
            case 3:
                startIdCardWithHandCapture(true);
                break;
        }
    }

    /**
     * Request code 1 must match the code that displayImage, prepareUploadName and uploadImage use
     * for this slot; the flag changes only the number given to createIntent.
     */
    public void startDriveLicenseCapture(boolean selectFromCamera) {
        if (selectFromCamera) {
            startActivityForResult(CameraAndPictureActivity.createIntent(8), 1);
        } else {
            startActivityForResult(CameraAndPictureActivity.createIntent(6), 1);
        }
    }

    /**
     * Same pattern as the licence capture, with request code 2 for the ID card front.
     */
    public void startIdCardCapture(boolean selectFromCamera) {
        if (selectFromCamera) {
            startActivityForResult(CameraAndPictureActivity.createIntent(8), 2);
        } else {
            startActivityForResult(CameraAndPictureActivity.createIntent(6), 2);
        }
    }

    /**
     * Same pattern again, with request code 3 for the hand-held ID card.
     */
    public void startIdCardWithHandCapture(boolean selectFromCamera) {
        if (selectFromCamera) {
            startActivityForResult(CameraAndPictureActivity.createIntent(8), 3);
        } else {
            startActivityForResult(CameraAndPictureActivity.createIntent(6), 3);
        }
    }

    /**
     * Checks the URLs in slot order (licence, ID card, hand-held) and toasts only the first
     * missing one; returns true only when all three are non-empty.
     */
    private boolean checkImagesUploaded() {
        boolean canProceed = false;
        if (TextUtils.isEmpty(travelLicenseUrl)) {
            ToastUitl.showShort("请上传行驶证");
        } else if (TextUtils.isEmpty(idCardUrl)) {
            ToastUitl.showShort("请上传身份证");
        } else if (TextUtils.isEmpty(idCardWithHandUrl)){
            ToastUitl.showShort("请上传正面手持身份证");
        } else{
            canProceed = true;
        }
        return canProceed;
    }

}
