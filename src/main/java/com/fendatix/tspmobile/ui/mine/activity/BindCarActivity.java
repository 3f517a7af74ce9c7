/*
 * Ties vehicle binding to three presenter calls and an upload to OSS, with fields as the shared
 * state. ossClient and bucketName come either from credentials cached in AppApplication or from
 * the loadOssInfo reply. uploadedLicenseUrl is set after a successful upload, and userImgVerify,
 * vinCode and plateNumber are set by showVerifyResult. Confirm checks the VIN, the plate and the
 * URL before it submits. The toolbar title also serves as the mode that decides how a successful
 * bind is reported.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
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
import com.fendatix.commons.security.SignUtil;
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Flow: a photo of the licence is uploaded to OSS. Then verifyUserImg runs, and
 * showVerifyResult fills VIN and plate. Confirm sends submitBindInfo, and showBindResult closes
 * the screen.
 */
public class BindCarActivity extends DABaseActivity<IdentityPresenter, VerifyModel> implements VehicleBindContract.VehicleBindView {


    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fl_bind_car)
    FrameLayout mFlBindCar;
    @Bind(R.id.tv_VINCode)
    TextView mTvVINCode;
    @Bind(R.id.tv_car_num)
    TextView mTvCarNum;
    @Bind(R.id.iv_car_license)
    ImageView mIvCarLicense;
    @Bind(R.id.iv_camera)
    ImageView mIvCamera;
    @Bind(R.id.tv_comfirm)
    TextView mTvComfirm;
    /**
     * 确认上传的路径
     */
    private String uploadedLicenseUrl;
    private OssUploadTask ossUploadTask;
    /**
     * Set anew by generateFileKey before each upload. The success callback reads this field rather
     * than a local copy when it rebuilds the object path.
     */
    private String fileKey;
    private OSSCredentialProvider ossCredentialProvider;
    /**
     * 行驶证的阿里云文件夹路径
     */
    private final String drivingLicenseDir = "image/user/drive_license/";
    private String userName;
    /**
     * Set only in showVerifyResult; onConfirmClicked refuses to submit while this or plateNumber
     * is empty.
     */
    private String vinCode;
    private String plateNumber;
    /**
     * Last verification response. buildVerifyParams reads every submitted vehicle field from it,
     * so a submit depends on showVerifyResult having run.
     */
    private UserImgVerifyBean userImgVerify;
    private OSS ossClient;
    /**
     * Starting bucket, overwritten from member info in initView or from the reply in
     * saveOssConfig.
     */
    private String bucketName = "example-bucket-test";

    @Override
    public int getLayoutId() {

        return R.layout.activity_bind_car;
    }

    @Override
    public void initPresenter() {


        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {

        com.gyf.barlibrary.ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // The caller's "operate" extra becomes the title, and onBindFinished later compares the
        // title with string resources. Without the extra, neither of its branches matches.
        String operate = getIntent().getStringExtra("operate");
        mToolbarTitle.setText(operate);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        bindClickListeners();
        // With a cached token the client is built at once; otherwise it is built when showOssInfo
        // receives the presenter's reply.
        OssBean memberOssInfo = (OssBean) AppApplication.getInstance().getOssToken();
        if (memberOssInfo == null) {
            //获取阿里云秘钥
            mPresenter.loadOssInfo((buildUserCodeParams(AppConstants.currentValueAlt)));
        } else {
            // The bucket for the cached path comes from member info, which saveOssConfig filled
            // when the token was fetched.
            bucketName = AppApplication.getInstance().getMemberInfo().bucket;
            initOssClient(memberOssInfo);
        }
        // userName is read once and reused for every verifyUserImg.
        userName = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_name;

    }

    /**
     * Returns true for every item; only the back item does anything.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private void bindClickListeners() {


        mFlBindCar.setOnClickListener(this::onCameraClicked);
        mTvComfirm.setOnClickListener(this::onConfirmClicked);

    }


    void onCameraClicked(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        } else {
            // Passing true selects the first createIntent branch in openCamera.
            openCamera(true);
        }


    }


    void onConfirmClicked(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        } else if (TextUtils.isEmpty(plateNumber) || TextUtils.isEmpty(vinCode)) {
            // Both values come only from showVerifyResult, so this toast shows until a licence
            // photo has been verified.
            ToastUitl.showShort("车架号和车牌号不能为空，请重新上传");
        } else if (isLicenseUploaded()) {
            // isLicenseUploaded shows its own toast when the URL is missing, so this branch needs
            // no else.
            mPresenter.submitBindInfo((buildVerifyParams(userImgVerify, AppConstants.currentValueAlt, uploadedLicenseUrl)));
        }

    }


    /**
     * 打开摄像头或相册
     */

    public void openCamera(boolean flag) {
        // Both branches use request code 1. onActivityResult checks neither the code nor
        // resultCode, only the "path" extra.
        if (flag) {
            startActivityForResult(CameraAndPictureActivity.createIntent(8), 1);
        } else {
            startActivityForResult(CameraAndPictureActivity.createIntent(6), 1);
        }
    }


    /**
     * 获取阿里云秘钥
     */

    public static Map<String, Object> buildUserCodeParams(String userCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        return params;
    }

    /**
     * 验证上传行驶证的到值
     */

    private Map<String, Object> buildVerifyParams(UserImgVerifyBean response, String userCode, String travelLicenceImg) {
        Map<String, Object> params = new HashMap();
        params.put("userCode", userCode);
        params.put("VINCode", response.VIN_code);
        params.put("plateNumber", response.plate_number);
        params.put("vehTypeCode", response.veh_type_code);
        params.put("vehTypeName", response.veh_type_name);
        params.put("travelLicenceImg", travelLicenceImg);
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
        long timestamp = System.currentTimeMillis() / 1000;
        // The signed text joins VIN, user code and timestamp with no separator. VIN "V1", code
        // "U2" and 1700000000 give "V1U21700000000", and the same timestamp value goes into the
        // map.
        String HashString = response.VIN_code + userCode + timestamp;
        params.put("sign", SignUtil.sign("SHA256", HashString));
        params.put("timestamp", timestamp);
        params.put("vehicleId", response.vehicle_id);
        return params;
    }


    public static void start(Activity activity, String operate) {
        Intent intent = new Intent(activity, BindCarActivity.class);
        intent.putExtra("operate", operate);
        activity.startActivity(intent);
    }

    public static Intent createIntentWithOperate(String operate) {
        Intent intent = BindCarActivity.createIntent();
        intent.putExtra("operate", operate);
        return intent;
    }

    public static Intent createIntent() {
        return new Intent(AppApplication.getInstance(), BindCarActivity.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                //如果是合法图片
                if (BitmapFactory.decodeFile(path) != null) {
                    // The preview appears before the upload starts, so it is shown even when the
                    // upload later fails.
                    ImageLoaderUtils.display(this, mIvCarLicense, path);
                    uploadLicense(new File(path), requestCode);
                }
            }
        }
    }


    /**
     * generate License Key
     */
    private void generateFileKey() {
        String randamString = RandomStringUtils.randomAlphanumeric(4);
        // Joins the user id, four random alphanumerics and the formatted current time with
        // underscores. User id 42 gives a key like 42_a9Bx_ followed by the time string.
        this.fileKey = AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id + "_" + randamString + "_" + TimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 上传行驶证到阿里云，并得到确认上传的path
     */
    private void uploadLicense(File file, int requestCode) {
        generateFileKey();
        // The object goes under drivingLicenseDir with a .jpg suffix, whatever the picked file's
        // real format.
        String objectKey = drivingLicenseDir + this.fileKey + ".jpg";
        String filePath = file.getAbsolutePath();
        this.ossUploadTask = new OssUploadTask(this.ossClient, bucketName, objectKey, filePath);
        this.ossUploadTask.upload(new OssProgressCallback<ag, ah>() {
            @Override
            public void onSuccess(ag request, ah result) {
                // Rebuilt from the fields instead of objectKey, so this matches the uploaded path
                // only while fileKey is unchanged. isLicenseUploaded later tests this value.
                uploadedLicenseUrl = ossClient.presignPublicObjectURL(bucketName, drivingLicenseDir + fileKey + ".jpg");

                Log.e(TAG_LOG, uploadedLicenseUrl);
                // Verification starts only after a successful upload; its answer arrives in
                // showVerifyResult.
                mPresenter.verifyUserImg(buildBindParams(AppConstants.currentValueAlt, uploadedLicenseUrl, userName));
            }

            @Override
            public void onFailure(ag request, ClientException clientException, ServiceException serviceException) {
                // A failure is only logged. uploadedLicenseUrl keeps its earlier value, so if no
                // upload has ever succeeded, confirming reaches isLicenseUploaded's toast.
                LogUtils.logd("upload failure");
            }

            @Override
            public void onProgress(ag request, long currentSize, long totalSize) {

            }
        });
    }


    public void initOssClient(OssBean authorizationBean) {
        // The client is built on the first call only. Later calls just rewrite the keys and token
        // on the stored provider below.
        if (this.ossCredentialProvider == null || this.ossClient == null) {
            this.ossCredentialProvider = new OSSStsTokenCredentialProvider(authorizationBean.access_key_id, authorizationBean.access_key_secret, authorizationBean.security_token);
            OSSStsTokenCredentialProvider ossStsCredentialProvider = new OSSStsTokenCredentialProvider(authorizationBean.access_key_id, authorizationBean.access_key_secret, authorizationBean.security_token);
            ClientConfiguration conf = new ClientConfiguration();
            // Sets 15-second connection and socket timeouts, at most five concurrent requests and
            // two retries per failed request.
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            this.ossClient = new OSSClient(getApplicationContext(), authorizationBean.endpoint, ossStsCredentialProvider, conf);
        }
        ((OSSStsTokenCredentialProvider) this.ossCredentialProvider).setAccessKeyId(authorizationBean.access_key_id);
        ((OSSStsTokenCredentialProvider) this.ossCredentialProvider).setSecretKeyId(authorizationBean.access_key_secret);
        ((OSSStsTokenCredentialProvider) this.ossCredentialProvider).setSecurityToken(authorizationBean.security_token);
    }


    /**
     * 缓存阿里云信息
     */

    private void saveOssConfig(OssBean ossInfo) {
        // Stores the bucket in three places: this field, the token cache together with its expiry,
        // and member info, where initView reads it on a later visit.
        this.bucketName = ossInfo.bucket;
        AppApplication.getInstance().cacheOssToken(ossInfo, ossInfo.expiration);
        MemberInfoBean info = AppApplication.getInstance().getMemberInfo();
        info.bucket = this.bucketName;
        AppApplication.getInstance().setMemberInfo(info);
    }

    @Override
    public void showOssInfo(OssBean response) {
        // A null reply is ignored and leaves the client as it was.
        if (response != null) {
            LogUtils.logd(response);
            // Caching first lets the next opening of this screen take the cached-token branch in
            // initView.
            saveOssConfig(response);
            initOssClient(response);
        }
    }

    @Override
    public void showVerifyResult(UserImgVerifyBean response) {
        // A null response keeps any VIN and plate shown from an earlier verification.
        if (response != null) {

            this.userImgVerify = response;
            mTvCarNum.setText(response.plate_number);
            mTvVINCode.setText(response.VIN_code);
            this.vinCode = response.VIN_code;
            this.plateNumber = response.plate_number;

        }
    }



    /**
     * 获取车架号
     *
     * @param vin 车架号
     */


    private Map<String, Object> buildVinParams(String vin, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("VINCode", vin);
        params.put("userCode", userCode);
        return params;
    }

    @Override
    public void showBindResult(SubmitBindInfoBean response) {
        ToastUitl.showShort("提交成功");
        // The returned default VIN goes into a shared static field in AppConstants.
        AppConstants.cachedString = response.default_vincode;
        // Runs before finish so that setResult is in place when the screen closes.
        onBindFinished();
        finish();
    }


    /**
     * 更新绑定车辆列表
     */
    private void onBindFinished() {
        // The title is the mode. The update-plate string returns the trimmed plate to the caller
        // with RESULT_OK. The bind-car string posts "bindedCarList" with page 0 through
        // mRxManager. Any other title reports nothing.
        String operate = mToolbarTitle.getText().toString();
        if (getString(R.string.update_car_number).equals(operate)) {
            Intent intent = new Intent();
            intent.putExtra("carNum", mTvCarNum.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
        } else if (getString(R.string.bind_car).equals(operate)) {
            mRxManager.post("bindedCarList", buildPageParams(AppConstants.currentValueAlt, 0));
        }
    }


    public Map buildPageParams(String userCode, int pageNumber) {
        Map params = new HashMap();
        params.put("userCode", userCode);
        params.put("pageNumber", pageNumber);
        return params;
    }


    /**
     * 将确认行驶证的信息传递到服务端
     */

    private Map<String, Object> buildBindParams(String userCode, String path, String userName) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("travelLicenceImg", path);
        params.put("userName", userName);
        return params;
    }

    /**
     * Only this callback is posted to the main handler. stopLoading and showErrorTip dismiss the
     * dialog directly on the calling thread.
     */
    @Override
    public void showLoading(String msg) {
        //在主线程显示等待框
        AppApplication.getMainHandler().post(this::showLoadingDialog);
    }

    final void showLoadingDialog() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {

        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

        stopProgressDialog();
        ToastUitl.showShort(msg);
    }



    /*
     * 检查确认上传的路径是否上传正确
     */


    private boolean isLicenseUploaded() {

        // Checks only that the URL from a successful upload is non-empty; it does not consult the
        // verification result.
        if (TextUtils.isEmpty(uploadedLicenseUrl)) {
            ToastUitl.showShort("行驶证上传失败，请重新上传");
            return false;
        } else {
            return true;
        }
    }


}
