/*
 * Empty base fragment that sets the presenter and model type bounds for subclasses.
 */
package com.fendatix.tspmobile.rxapp;

import com.fendatix.commons.base.BaseFragment;
import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

public abstract class RxBaseFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
}
