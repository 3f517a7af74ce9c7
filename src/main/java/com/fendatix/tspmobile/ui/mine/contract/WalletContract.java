/*
 * Fetches the wallet record: loadWalletRecord passes its map to requestWalletRecord and hands the
 * single MyWalletBean to showWalletRecord, the same type the getWalletRecord endpoint returns.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.MyWalletBean;

import java.util.Map;

import rx.Observable;

public interface WalletContract {
    interface WalletModel extends BaseModel {
        Observable<MyWalletBean> requestWalletRecord(Map<String, Object> paramsMap);

    }

    interface WalletView extends BaseView {
        void showWalletRecord(MyWalletBean data);
    }

    abstract class WalletPresenter extends BasePresenter<WalletView, WalletModel> {
        public abstract void loadWalletRecord(Map<String, Object> paramsMap);
    }
}
