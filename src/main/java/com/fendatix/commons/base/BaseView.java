package com.fendatix.commons.base;

/**
 * The loading and error callbacks that presenters call on their view.
 */
public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
