package com.fendatix.commons.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.baserx.RxManager;
import com.fendatix.commons.commonwidget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: binds the layout, creates the presenter and model from the type
 * arguments, registers with AppManager and offers the shared progress dialog.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    /** Process-wide: whether the enable-notifications prompt may show. */
    private static boolean showNotify = true;

    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;
    protected String TAG_LOG = getClass().getSimpleName();

    private boolean doubleClickExit;
    private long lastBackTime = -1;

    public abstract int getLayoutId();

    public abstract void initView();

    /** Whether the base sets a content view; a screen that shows none returns false. */
    public boolean getContainView() {
        return true;
    }

    /** The content view of a screen whose getLayoutId() is 0. */
    public View getCustomView() {
        return null;
    }

    /** Subclasses usually call mPresenter.setVM(this, mModel) here. */
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContainView()) {
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            } else {
                setContentView(getCustomView());
            }
        }
        ButterKnife.bind(this);
        mContext = this;
        mRxManager = new RxManager();
        AppManager.getAppManager().addActivity(this);
        // Raw subclasses have no type arguments: presenter and model stay null.
        mPresenter = TypeUtil.create(this, 0);
        mModel = TypeUtil.create(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** Shows the shared loading dialog with the default text. */
    public void startProgressDialog() {
        startProgressDialog("加载中...", true);
    }

    public void startProgressDialog(String msg, boolean cancelable) {
        LoadingDialog.showDialogForLoading(this, msg, cancelable);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /** Finishes every activity and ends the process. */
    public void exitApp() {
        AppManager.getAppManager().AppExit(this, false);
    }

    /** When enabled, back must be pressed twice within 2 s to leave the app. */
    public void setEnableDoubleClickExitApplication(boolean enable) {
        doubleClickExit = enable;
    }

    @Override
    public void onBackPressed() {
        if (!doubleClickExit) {
            super.onBackPressed();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime >= 0 && now - lastBackTime < 2000) {
            exitApp();
        } else {
            lastBackTime = now;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    public void setEnableShowNotify(boolean enable) {
        showNotify = enable;
    }

    public boolean getShowNotify() {
        return showNotify;
    }
}
