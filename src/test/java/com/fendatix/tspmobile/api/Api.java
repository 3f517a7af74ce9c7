package com.fendatix.tspmobile.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fendatix.commons.security.SignUtil;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.login.activity.RegisterActivity;
import com.fendatix.tspmobile.ui.login.activity.RegisterPasswdSettingActivity;
import com.fendatix.tspmobile.ui.login.model.RegisterModelImpl;
import com.fendatix.tspmobile.ui.login.model.VerificationModelImpl;
import com.fendatix.tspmobile.ui.mine.model.VerifyModel;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Shared steps of the API tests: waiting for a model's answer (delivered on the main looper), and
 * a user who registers, logs in and binds a car through the app's models, as the screens do.
 */
final class Api {

    private Api() {
    }

    /** The observable's single value; its error is thrown (a ServerException as is). */
    static <T> T await(Observable<T> observable) {
        TestSubscriber<T> sub = new TestSubscriber<>();
        observable.subscribe(sub);
        long end = System.currentTimeMillis() + 10_000;
        while (sub.getCompletions() == 0 && sub.getOnErrorEvents().isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!sub.getOnErrorEvents().isEmpty()) {
            Throwable e = sub.getOnErrorEvents().get(0);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        sub.assertValueCount(1);
        return sub.getOnNextEvents().get(0);
    }

    /** The push client id, made as SplashActivity's initPush makes it; the screens send it as cid. */
    static String clientId() {
        PushManager.getInstance().initialize(AppApplication.getAppContext(), null);
        AppConstants.SIGNING_KEY = PushManager.getInstance().getClientid(AppApplication.getAppContext());
        return AppConstants.SIGNING_KEY;
    }

    /** Registration as RegisterActivity and RegisterPasswdSettingActivity run it: SMS code, check, password. */
    static LoginResultBean register(String mobile, String password) {
        VerificationModelImpl verification = new VerificationModelImpl();
        await(verification.sendSms(RegisterActivity.buildAuthParams(mobile, "0")));
        await(verification.verify(RegisterActivity.buildVerifyParams(mobile, TspServer.lastSmsCode(mobile))));
        return await(new RegisterModelImpl().register(RegisterPasswdSettingActivity.buildRegisterParams(
                mobile, password, AppConstants.currentValue, "Android" + Build.VERSION.RELEASE, clientId())));
    }

    /** What LoginActivity.showLoginResult and MainActivity.initUserInfo keep after a login. */
    static void startSession(LoginResultBean result) {
        AppApplication.getInstance().setDefaultToken(result.access_token);
        MemberInfoBean member = new MemberInfoBean();
        member.mLoginResultBean = result;
        AppApplication.getInstance().setMemberInfo(member);
        AppConstants.currentValueAlt = result.user_code;
        AppConstants.cachedString = result.VINCode;
    }

    /**
     * Binds the car a licence photo (a file, e.g. launch/licence-b11g.png) shows, as BindCarActivity
     * does (upload through the OSS stand-in, verify, then submit), and makes it the current car as
     * showBindResult does. Returns what the verify step read.
     */
    static UserImgVerifyBean bindCar(String photoFile) {
        OSSClient oss = new OSSClient(AppApplication.getAppContext(), "https://img.example:9602", null, null);
        String key = "image/user/drive_license/" + photoFile.replace('/', '_');
        try {
            oss.putObject(new PutObjectRequest("tspmobile", key, photoFile));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        String licenceUrl = oss.presignPublicObjectURL("tspmobile", key);
        VerifyModel model = new VerifyModel();
        String userCode = AppConstants.currentValueAlt;
        Map<String, Object> verify = new HashMap<>();
        verify.put("userCode", userCode);
        verify.put("travelLicenceImg", licenceUrl);
        verify.put("userName", AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_name);
        UserImgVerifyBean car = await(model.requestVerifyUserImg(verify));

        Map<String, Object> submit = new HashMap<>();
        submit.put("userCode", userCode);
        submit.put("VINCode", car.VIN_code);
        submit.put("plateNumber", car.plate_number);
        submit.put("vehTypeCode", car.veh_type_code);
        submit.put("vehTypeName", car.veh_type_name);
        submit.put("travelLicenceImg", licenceUrl);
        long timestamp = System.currentTimeMillis() / 1000;
        submit.put("sign", SignUtil.sign("SHA256", car.VIN_code + userCode + timestamp));
        submit.put("timestamp", timestamp);
        submit.put("vehicleId", car.vehicle_id);
        AppConstants.cachedString = await(model.requestSubmitBind(submit)).default_vincode;
        return car;
    }
}
