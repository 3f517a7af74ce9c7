/*
 * Base Rx subscriber for requests that shows a loading dialog in onStart and closes it in onNext,
 * onError or onCompleted. Results go to handleData and failure text goes to handleMessage. onError
 * sorts failures in order: no network, server error, then anything else. A server message
 * containing 10001 or 10002 also logs the user out: session data is cleared and the welcome screen
 * starts from the subscriber's context.
 */
package com.fendatix.tspmobile.rxapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.baserx.ServerException;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.LoadingDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.ui.login.activity.WelcomeActivity;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.BadgeUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 请求数据处理基类，进行了loading dialog显示逻辑的封装。
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    private boolean showDialog = true;

    private String loadingMessage;

    /**
     * This must be an Activity whenever the dialog is shown or a logout occurs, since both paths
     * cast it.
     */
    private Context context;

    /**
     * 设置loading框内容及是否显示loading框
     *
     * @param loadingMessage loading框的内容
     * @param showDialog     是否显示loading框
     */
    public LoadingSubscriber(Context context, String loadingMessage, boolean showDialog) {
        this.context = context;
        this.loadingMessage = loadingMessage;
        this.showDialog = showDialog;
    }

    /**
     * 开启loading框显示
     */
    public void enableDialog() {
        this.showDialog = true;
    }

    /**
     * 确保dialog显示的状态
     */
    public void keepDialog() {
        showDialog = true;
    }

    /**
     * 默认显示loading框
     */
    public LoadingSubscriber(Context context) {
        // Defaults to the app's loading text with the dialog on.
        this(context, BaseApplication.getAppContext().getString(R.string.loading), true);
    }

    public LoadingSubscriber(Context context, boolean showDialog) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog);
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                // A failing cast or dialog call is only printed, and the request goes on without a
                // dialog.
                LoadingDialog.showDialogForLoading((Activity) context, loadingMessage, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (showDialog) {
            // The dialog closes before handleData, and a stream with several items calls cancel on
            // each one.
            LoadingDialog.cancelDialogForLoading();
        }
        handleData(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        e.printStackTrace();
        // 网络
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            ToastUitl.showShort(BaseApplication.getAppContext().getString(R.string.no_net));
            handleMessage(BaseApplication.getAppContext().getString(R.string.no_net));
        }
        // 服务器返回错误
        else if (e instanceof ServerException) {
            // The codes are matched as substrings of the message. handleMessage always runs, but
            // the teardown and welcome screen happen only when member info and a token exist.
            if (e.getMessage().contains("10001") || e.getMessage().contains("10002")) {
                handleMessage(e.getMessage());
                Log.e("test", "logout");
                if (AppApplication.getInstance().getMemberInfo() != null && !StringUtil.isEmpty(AppApplication.getInstance().getDefaultToken())) {
                    AppApplication.getInstance().removeToken();
                    AppApplication.getInstance().clearOssToken();
                    // 清空登录成功的用户信息
                    AppApplication.getInstance().setMemberInfo(null);
                    //清除本地缓存
                    CacheCleaner.clearCache();
                    BadgeUtils.clearBadge();
                    ((Activity) context).startActivity(WelcomeActivity.createLogoutIntent(e.getMessage()));
                }
            } else {
                ToastUitl.showShort(e.getMessage());
                handleMessage(e.getMessage());
                Log.e("test", "serverException");
            }
        }
        //服务器错误
        else {
            showErrorToast(e);
            handleMessage(BaseApplication.getAppContext().getString(R.string.server_busy));
        }
    }

    private void showErrorToast(Throwable e) {
        // Timeouts, refused connections and unknown hosts show as no network. HTTP errors show as
        // server busy. Anything else shows the exception text.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUitl.showShort(R.string.no_net);
        } else if (e instanceof HttpException) {
            ToastUitl.showShort(R.string.server_busy);
        } else {
            ToastUitl.showShort("获取数据异常:" + e);
        }
    }

    /**
     * Called for each item after the dialog is closed.
     */
    protected abstract void handleData(T t);

    /**
     * Receives a user-facing message on every error path.
     */
    protected abstract void handleMessage(String msg);
}
