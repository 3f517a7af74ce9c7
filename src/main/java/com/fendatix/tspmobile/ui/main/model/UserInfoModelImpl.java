/*
 * Builds the user-info Observables from MainApi. requestUserInfo fetches the profile and, before
 * unwrapping, stores each successful payload as JSON in the application cache under
 * getUserinfoRequest, which UserInfoPresenterImpl reads when a later fetch fails;
 * requestUserInfoText sends the activateSim request and only unwraps and reschedules its String
 * reply.
 */
package com.fendatix.tspmobile.ui.main.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.ui.main.api.MainApi;
import com.fendatix.tspmobile.ui.main.contract.UserInfoContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoModelImpl implements UserInfoContract.UserInfoModel {

    @Override
    public Observable<UserInfoBean> requestUserInfo(Map<String, Object> options) {
        // Passes getNetWorkContorl, while requestUserInfoText passes getCacheControl.
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .getUserInfo(CacheControllInterceptor.getNetWorkContorl(), options)
                .map(new Func1<BaseRespose<UserInfoBean>, BaseRespose<UserInfoBean>>() {
                    // Checked on the wrapped response before handleResult runs, so failed replies
                    // leave the last cached profile untouched.
                    @Override
                    public BaseRespose<UserInfoBean> call(BaseRespose<UserInfoBean> userInfoBeanBaseRespose) {
                        // Keep the last successful result as an offline fallback
                        if (userInfoBeanBaseRespose.status) {
                            // This key must match the one loadUserInfo reads in
                            // UserInfoPresenterImpl.
                            AppApplication.getInstance().getCache().put("getUserinfoRequest", JsonUtils.toJson(userInfoBeanBaseRespose.data));
                        }
                        return userInfoBeanBaseRespose;
                    }
                }).compose(RxHelper.<UserInfoBean>handleResult()).compose(RxSchedulers.<UserInfoBean>io_main());
    }

    @Override
    public Observable<String> requestUserInfoText(Map<String, Object> options) {
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .activateSim(CacheControllInterceptor.getCacheControl(), options)
                .compose(RxHelper.<String>handleResult()).compose(RxSchedulers.<String>io_main());
    }
}
