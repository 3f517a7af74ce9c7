package com.fendatix.commons.base;

import android.content.Context;

import com.fendatix.commons.baserx.RxManager;

/**
 * Base of every presenter: holds the view, the model and the subscriptions of one screen.
 * The view type is unbounded because some contract views do not extend BaseView.
 */
public abstract class BasePresenter<T, E> {

    public Context mContext;
    public T mView;
    public E mModel;
    public RxManager mRxManage = new RxManager();

    /**
     * Stores the view and the model, then calls onStart().
     */
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    /**
     * Called once the view and the model are set; subclasses register their bus listeners here.
     */
    public void onStart() {
    }

    /**
     * Drops every subscription and bus listener of this presenter.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
