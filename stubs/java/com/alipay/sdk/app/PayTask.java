/* Stand-in for Alipay's PayTask (com.alipay.sdk.app): a billing service that never takes money; every
   payment ends as cancelled by the user (resultStatus 6001). */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** No Alipay account on this device. */
    public boolean checkAccountIfExist() {
        return false;
    }

    /** Answers unpaid: the user cancelled. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
