/*
 * Runs one payment through Alipay or WeChat in an activity with no layout and hands the outcome
 * back with setResult, using the RESULT_ codes below and a "result" string extra. Callers build
 * the launch intent with createAlipayIntent or createWxPayIntent, and initView checks those extras
 * before picking a branch. On the Alipay branch a background thread calls PayTask.pay and posts
 * the raw result string to PayHandler, which maps its resultStatus to a result code. On the WeChat
 * branch a broadcast receiver is registered and then a PayReq is sent; the receiver turns a "code"
 * extra of "0" into success and any other value into failure. onDestroy unregisters the receiver
 * and clears the handler, so an Alipay result that arrives late is dropped.
 */
package com.fendatix.tspmobile.ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.AliPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PayActivity extends DABaseActivity {

	/**
	 * Intent for the Alipay branch; payType must equal TYPE_ALIPAY and alipayInfo must be a
	 * non-empty order string, or initView finishes at once with RESULT_FAILED.
	 */
	public static Intent createAlipayIntent(int payType, String alipayInfo) {
		Intent intent = new Intent(BaseApplication.getAppContext(), PayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("type", payType);
		intent.putExtra("alipayInfo", alipayInfo);
		return intent;
	}

	/**
	 * Intent for the WeChat branch; the bean travels as a Parcelable extra read back by
	 * getParcelableExtra, and a null bean makes initView finish with RESULT_FAILED.
	 */
	public static Intent createWxPayIntent(int payType, TrafficOrderPayBean.WxPayResultBean resultBean) {
		Intent intent = new Intent(BaseApplication.getAppContext(), PayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("type", payType);
		intent.putExtra("wxPayInfo", resultBean);
		return intent;
	}

	/**
	 * TYPE_ values go in the "type" extra and RESULT_ values go to setResult; inside this class
	 * RESULT_CANCELED hides the inherited Activity constant, so a cancel is reported as 4, and
	 * callers must compare against PayActivity.RESULT_CANCELED.
	 */
	public static final int TYPE_ALIPAY = 1;
	public static final int TYPE_WECHAT = 2;
	public static final int RESULT_SUCCESS = 3;
	public static final int RESULT_CANCELED = 4;
	public static final int RESULT_FAILED = 5;
	public static final int RESULT_PENDING = 6;
	/**
	 * Message.what codes for PayHandler, which acts only on ALIPAY_TYPE_CODE.
	 */
	private static final int ALIPAY_TYPE_CODE = 1;
	private static final int WECHAT_TYPE_CODE = 2;


	/**
	 * Action that PayResultReceiver is registered for; a broadcast with this action carries the
	 * WeChat outcome in its "code" extra.
	 */
	public static String ACTION_ACTIVITY_DEAD = "ACTIVITY_DEAD";
	/**
	 * Stays null until initView passes validation and is set back to null in onDestroy, and
	 * runAlipayPay posts only while it is non-null.
	 */
	private PayHandler handler;
	private String resultText = "";
	private String alipayInfo = "";
	private long startTime = -1;

	private PayResultReceiver payResultReceiver;

	private TrafficOrderPayBean.WxPayResultBean wxPayResult;

	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;


	@Override
	public int getLayoutId() {
		return 0;
	}

	/**
	 * A bare LinearLayout is the whole screen, and tapping it closes the activity;
	 * ClickUtils.isFastClick filters out repeated taps.
	 */
	@Override
	public View getCustomView() {
		LinearLayout view = new LinearLayout(this);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCloseClick(v);
			}
		});
		return view;
	}

	/**
	 * Finishes without calling setResult, so unless a result was already set the caller receives
	 * Android's default of Activity.RESULT_CANCELED (0), not this class's RESULT_CANCELED (4).
	 */
	private void onCloseClick(View v) {
		if (!ClickUtils.isFastClick(v)) {
			finish();
		}
	}

	@Override
	public void initView() {

		Intent intent = getIntent();
		// A missing "type" extra reads as 0, which matches neither type and takes the failure path
		// below.
		int payType = intent.getIntExtra("type", 0);
		alipayInfo = intent.getStringExtra("alipayInfo");
		wxPayResult = intent.getParcelableExtra("wxPayInfo");

		// Each guard shows the failure toast, sets RESULT_FAILED and returns before any SDK call,
		// so handler stays null.
		if (!(payType == TYPE_ALIPAY || payType == TYPE_WECHAT)) {
			finishWithResult("支付失败", RESULT_FAILED);
			return;
		}

		if (payType == TYPE_ALIPAY && StringUtil.isEmpty(alipayInfo)) {
			finishWithResult("支付失败", RESULT_FAILED);
			return;
		}

		if (payType == TYPE_WECHAT && wxPayResult == null) {
			finishWithResult("支付失败", RESULT_FAILED);
			return;
		}

		// The handler binds to the looper of the thread running initView and keeps the activity
		// only through a weak reference.
		handler = new PayHandler(this);

		if (payType == TYPE_ALIPAY) {
			payWithAlipay(alipayInfo);
		} else if (payType == TYPE_WECHAT) {
			wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");

			// The receiver and the pay request are set up only if WeChat is installed and reports
			// a supported API level of at least PAY_SUPPORTED_SDK_INT; otherwise no request is
			// sent.
			if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {

				// The receiver is registered before sendReq, so a result broadcast that follows
				// the request has somewhere to land.
				registerPayResultReceiver();

				invokeWxPay(wxPayResult);
			}

		}

	}

	/**
	 * 注册微信支付结果广播
	 */
	private void registerPayResultReceiver() {
		// Kept in a field so onDestroy unregisters it only when this branch actually registered
		// it.
		payResultReceiver = new PayResultReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_ACTIVITY_DEAD);
		registerReceiver(payResultReceiver, intentFilter);
	}


	private Map<String, Object> buildPayParams(String orderSn, String payType, String userCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userCode", userCode);
		map.put("payType", payType);
		map.put("orderSn", orderSn);

		return map;
	}

	private void failPayment() {
		finishWithResult("支付失败", RESULT_FAILED);
	}


	private void handleException(Throwable e) {
		finishWithResult("支付失败", RESULT_FAILED);
	}

	/**
	 * 在子线程中发起支付宝支付
	 */
	private void payWithAlipay(final String alipayInfo) {

		// PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread and the
		// result comes back through handler.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				runAlipayPay(alipayInfo);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	/**
	 * 支付宝具体支付实现
	 *
	 * @param alipayInfo 支付宝订单信息
	 */
	final void runAlipayPay(String alipayInfo) {

		PayTask alipay = new PayTask(this);

		alipay.checkAccountIfExist();

		// 调用支付接口，获取支付结果


		String result = alipay.pay(alipayInfo);

		// Carries the raw Alipay result string in obj for PayHandler to parse.
		Message msg = new Message();
		msg.what = ALIPAY_TYPE_CODE;
		msg.obj = result;

		// After onDestroy handler is null, so a result that comes back late is discarded and no
		// further setResult happens.
		if (handler != null) {
			handler.sendMessage(msg);
		}

	}


	private void abortPayment() {
		finishWithResult("支付失败", RESULT_FAILED);
	}

	private void onPayException(Throwable e) {

		finishWithResult("支付失败", RESULT_FAILED);

	}

	/**
	 * 唤起微信支付
	 */
	private void invokeWxPay(TrafficOrderPayBean.WxPayResultBean wxPayResultBean) {
		// Only Error subclasses such as NoClassDefFoundError are caught here, and they finish the
		// activity with RESULT_FAILED; exceptions are not caught.
		try {
			//微信支付请求
			//PayReq需要appid,partnerid,prepayid,noncestr,timestamp,package,sign
			com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();

			// Each PayReq field is copied one-to-one from the server-supplied bean.
			req.appId = wxPayResultBean.getAppid();
			req.partnerId = wxPayResultBean.getPartnerid();
			req.prepayId = wxPayResultBean.getPrepayid();
			req.nonceStr = wxPayResultBean.getNoncestr();
			req.timeStamp = wxPayResultBean.getTimestamp();
			req.packageValue = wxPayResultBean.getPackageX();
			req.sign = wxPayResultBean.getSign();

			ToastUitl.showShort("正在调起微信支付...");

			// sendReq does not return the outcome; the outcome arrives later as a broadcast
			// handled by PayResultReceiver.
			wxApi.sendReq(req);
		} catch (Error error) {
			error.printStackTrace();
			finishWithResult("支付失败", RESULT_FAILED);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Null unless the WeChat branch registered the receiver.
		if (payResultReceiver != null) {
			unregisterReceiver(payResultReceiver);
		}

		if (handler != null) {
			// Passing null removes every pending message, and nulling the field stops the Alipay
			// thread from posting to this dead activity.
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
	}

	/**
	 * Non-empty text is shown as a toast and also returned as the "result" extra; for example the
	 * Alipay cancel case passes "", so it shows no toast and returns an empty extra with code 4.
	 */
	private void finishWithResult(String text, int resultCode) {
		if (!TextUtils.isEmpty(text)) {
			ToastUitl.showShort(text);
		}

		Intent intent = new Intent();
		intent.putExtra("result", text);
		setResult(resultCode, intent);
		finish();
	}


	/**
	 * Success shows no toast and returns RESULT_SUCCESS with the given message as "result".
	 */
	private void finishWithSuccess(String message) {
		Intent intent = new Intent();
		intent.putExtra("result", message);
		setResult(RESULT_SUCCESS, intent);
		finish();

	}

	/**
	 * 微信是否可用
	 *
	 * @param context 上下文
	 * @return 是否可用
	 */
	public static boolean isWxPayAvailable(Context context) {
		com.tencent.mm.opensdk.openapi.IWXAPI wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, null);

		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
	}


	/**
	 * Static nested class with a WeakReference, so a queued message does not keep a finished
	 * activity alive; if the activity has already been collected, the message is ignored.
	 */
	private static class PayHandler extends Handler {
		private WeakReference<PayActivity> activityRef;

		public PayHandler(PayActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (activityRef == null) {
				return;
			}
			final PayActivity savedActivity = activityRef.get();
			if (savedActivity == null) {
				return;
			}

			// Only ALIPAY_TYPE_CODE is handled; other what values fall through with no effect.
			switch (msg.what) {

				case ALIPAY_TYPE_CODE:
					AliPayBean payBean = new AliPayBean((String) msg.obj);

					savedActivity.resultText = payBean.getResult();

					// The mapping is "9000" to RESULT_SUCCESS, "8000" to RESULT_PENDING with a
					// still-confirming toast, "6002" to RESULT_FAILED with a network message,
					// "6001" to RESULT_CANCELED with no toast, and anything else, including null,
					// to RESULT_FAILED; TextUtils.equals tolerates null.
					String resultStatus = payBean.getResultStatus();

					// resultStatus状态码为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						savedActivity.finishWithSuccess("");
					} else {
						if (TextUtils.equals(resultStatus, "8000")) {
							savedActivity.finishWithResult("支付结果确认中", RESULT_PENDING);
						} else if (TextUtils.equals(resultStatus, "6002")) {
							savedActivity.finishWithResult("网络连接出错,支付失败请检查网络后重试", RESULT_FAILED);
						} else if (TextUtils.equals(resultStatus, "6001")) {
							savedActivity.finishWithResult("", RESULT_CANCELED);
						} else {
							savedActivity.finishWithResult("支付失败", RESULT_FAILED);
						}
					}

					break;
			}
		}
	}

	/**
	 * An inner class so it can call the activity's finish methods directly.
	 */
	private class PayResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A null intent is ignored and the activity stays open.
			if (intent != null) {
				String code = intent.getStringExtra("code");
				// Only the exact string "0" counts as success; an empty or absent code, or any
				// other value, finishes with RESULT_FAILED.
				if (!TextUtils.isEmpty(code) && code.equals("0")) {
					finishWithSuccess("");
				} else {
					Log.e("test", code);
					finishWithResult("支付失败", RESULT_FAILED);
				}

			}
		}
	}
}
