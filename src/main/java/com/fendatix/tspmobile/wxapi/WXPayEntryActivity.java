/* Opened by the WeChat app with the result of a WeChat Pay request (WeChat looks for this class by
   name). Hands the response to the WeChat API, tells the waiting PayActivity the response's error
   code ("0" paid) by the ACTION_ACTIVITY_DEAD broadcast, and closes. */
package com.fendatix.tspmobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendatix.tspmobile.ui.pay.PayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(PayActivity.ACTION_ACTIVITY_DEAD).putExtra("code", String.valueOf(resp.errCode)));
        }
    }
}
