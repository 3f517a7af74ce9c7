package com.fendatix.commons.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendatix.commons.baserx.RxManager;
import com.fendatix.commons.commonwidget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of every fragment screen, with lazy loading: onVisible() fires when the fragment becomes
 * visible (ViewPager hint, hide/show, or first view creation). initView() is left to onVisible().
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    protected String TAG_LOG = getClass().getSimpleName();

    /** The view is created and bound. */
    protected boolean isPrepared;
    /** The fragment is currently shown to the user. */
    protected boolean isVisible;
    /** No visible pass has happened yet. */
    protected boolean isFirstLoad = true;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    /** Subclasses usually call mPresenter.setVM(this, mModel) here. */
    public void initPresenter() {
    }

    /** Sets up the status bar for this fragment (called while it is shown, if enabled). */
    protected abstract void immersionInit();

    protected boolean immersionEnabled() {
        return true;
    }

    /** Called whenever the fragment may have become visible; check isPrepared and isVisible. */
    protected void onVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        mRxManager = new RxManager();
        mPresenter = TypeUtil.create(this, 0);
        mModel = TypeUtil.create(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First visible pass for fragments shown without a hint or hidden change.
        isVisible = getUserVisibleHint() && !isHidden();
        if (isVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            onVisible();
            if (immersionEnabled()) {
                immersionInit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden() && immersionEnabled()) {
            immersionInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        super.onDestroy();
    }

    /** Shows the shared loading dialog with the default text. */
    public void startProgressDialog() {
        startProgressDialog("加载中...", true);
    }

    public void startProgressDialog(String msg, boolean cancelable) {
        LoadingDialog.showDialogForLoading(getActivity(), msg, cancelable);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }
}
