/*
 * Checks order payment on the confirm screen with the inherited phone helper. First, when Alipay
 * leaves an order unpaid, the confirm screen stays, no toast is shown, and the purchase record
 * shows an empty trade number. Second, the WeChat Pay option appears only once a WeChat package is
 * registered in Robolectric's package manager. The WeChat test also needs a strict order: install
 * the package, re-enter the pay screen, send the request, then hand a cancel answer to
 * WXPayEntryActivity as if WeChat had sent it back.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Paying a traffic-package order with Alipay or WeChat Pay (PayActivity). */
public class PayTest extends AppJobTest {

    /**
     * The installed package and the app-package extra of the answer both use this name, so the two
     * must match.
     */
    private static final String WECHAT = "com.tencent.mm";

    @Test
    public void alipayAnswersUnpaid_theOrderStaysUnpaidAndTheConfirmScreenStays() {
        owner("13915000601", A12);
        toPayConfirm();
        // The wait gives the payment round trip time to finish before the screen is read.
        phone.click("bt_purchase_confirm").waitMs(1000);
        String shown = phone.dump();
        assertEquals(shown, "TrafficPurchaseConfirmActivity", screen());
        // No toast at all means the unpaid answer produced no message, neither success nor
        // failure.
        assertFalse(shown, shown.contains("[toast]"));

        // The order as the server holds it: sent to Alipay, with no trade number (unpaid).
        phone.back().click("购买记录").click("500M流量包");
        List<String> detail = phone.texts();
        // The trade-number label is the last text of the detail, so no value follows it: the order
        // was never paid.
        assertTrue(detail.toString(), detail.contains("支付宝") && detail.get(detail.size() - 1).equals("交易流水号"));
    }

    @Test
    public void wechatPayIsOfferedOnlyWithWechat_wechatsAnswerReachesPayActivity() {
        owner("13915000602", B11G);
        toPayConfirm();
        // Before WeChat is installed, only the Alipay option is listed.
        assertTrue(phone.dump(), shows("支付宝支付") && !shows("微信支付"));
        // The confirm screen is left and re-entered so that its options are built again after the
        // package is installed.
        phone.back();
        installWechat();
        phone.click("立即支付");
        assertTrue(phone.dump(), shows("支付宝支付") && shows("微信支付"));
        phone.click("微信支付").click("bt_purchase_confirm");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 正在调起微信支付..."));
        // The last recorded event is the request handed to WeChat, recognised by its prepay-id
        // extra.
        assertTrue(phone.events().toString(), phone.events().get(phone.events().size() - 1).contains("_wxapi_payreq_prepayid=wxSN"));

        // The user cancels in WeChat; WeChat opens the app's WXPayEntryActivity with its answer.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // The wait lets the entry activity pass the answer back before the screen is read.
        phone.waitMs(1000);
        shown = phone.dump();
        assertEquals(shown, "TrafficPurchaseConfirmActivity", screen());
        assertTrue(shown, shown.contains("[toast] 支付失败"));
    }

    /** Mine › 激活 (the SIM), 购买流量, the first package, 立即支付: ends on the confirm screen. */
    private void toPayConfirm() {
        phone.click("我的").click("激活").waitMs(1500).click("购买流量").click("立即支付");
    }

    /** WeChat as the SDK checks it: its package, signed with WeChat's certificate, declaring its SDK level and pay entry. */
    private static void installWechat() {
        // Builds the package info that a Robolectric PackageManager lookup will return for the
        // WeChat package name.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        // The signature is the SDK's own WX_APP_SIGNATURE constant, read by reflection, so it
        // equals whatever value the SDK compares against.
        wechat.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(
                ReflectionHelpers.loadClass(PayTest.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"),
                "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        // Declares the same SDK level the app's SDK carries, along with the pay entry class name.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // The package stays installed for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's last part: the pay response, with the extras and checksum the SDK's handleIntent checks. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // The PayResp, holding only the chosen error code, is written into the extras that the
        // entry activity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0000000000009602";
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent().setClassName(app, "com.fendatix.tspmobile.wxapi.WXPayEntryActivity")
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
