/*
 * Lets the user set a vehicle-control safe code by typing four digits twice on a PinView with a
 * custom keyboard. Each text change is checked, and once four digits are present onPinEntered
 * either stores them as the first entry or compares them with it. A matching second entry is sent
 * through the presenter, and showResult then writes the code into the cached member info, closes
 * any open forgot-password or identity-check screens, and returns RESULT_OK. The toolbar back item
 * and the back key both ask for confirmation before abandoning, and abandoning also returns
 * RESULT_OK.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.activity.ForgetPasswdActivity;
import com.fendatix.tspmobile.ui.login.activity.IdentityCardCheckActivity;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;
import com.fendatix.tspmobile.ui.mine.model.MineStringRemote;
import com.fendatix.tspmobile.ui.mine.presenter.WithdrawResultPresenter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.view.PinView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class SafeCodeActivity extends DABaseActivity<WithdrawResultPresenter,MineStringRemote> implements
		TextWatcher, ActionContract.ActionView{
	@Bind(R.id.action_menu_view)
	ActionMenuView mActionMenuView;
	@Bind(R.id.toolbar_title)
	TextView mToolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.PinView)
	PinView mPinView;
	@Bind(R.id.scrollView)
	ScrollView mScrollView;
	@Bind(R.id.root_view)
	LinearLayout mRootView;
	@Bind(R.id.tv_id_des)
	TextView mTvIdDes;
	@Bind(R.id.tv_error_tips)
	TextView mTvErrorTips;
	/**
	 * Custom keyboard tied to mPinView and the root/scroll views; created and shown in
	 * setupKeyboard.
	 */
	private CustomKeyboardHelper keyboard;

	/**
	 * True only until the first four-digit entry is handled; after that every entry is treated as
	 * the confirmation.
	 */
	private boolean isFirstInput = true;
	/**
	 * The first complete entry; later entries are compared with it, and showResult saves it.
	 */
	private String firstPin;

	@Override public int getLayoutId() {
		return R.layout.activity_safe_code;
	}

	@Override public void initPresenter() {
		// Hands this view and the model to the presenter; runAction in onPinEntered relies on this
		// having run first.
		mPresenter.setVM(this, mModel);
	}

	@Override public void initView() {
		ImmersionBar.a(this).p(R.id.toolbar).f();
		mToolbarTitle.setText(R.string.safeCodeSetting);
		mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
		// Fills the action menu view with the back menu, so taps on left_back_btn reach
		// handleMenuItem.
		getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
		mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
		setupHint();
		setupKeyboard();
	}

	/**
	 * 根据不同的menu id回调不同的方法
	 */
	boolean handleMenuItem(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.left_back_btn:
				confirmGiveUp();
				break;
			default:
				break;
		}
		// Returns true for every item, so the click counts as handled even for ids with no case.
		return true;
	}

	@Override public void onBackPressed() {
		confirmGiveUp();
	}

	private void confirmGiveUp() {

		// Only a negative-click listener is supplied, so only that button runs the give-up steps;
		// the other button just closes the dialog.
		DialogHelper.showDialog(this,"","确定要放弃设置安全码吗？","","不,继续设置","是,我放弃",false,false, 16,0,"#9094A2","",false,true,null, new CommonDialog.OnNegtiveClickListener() {
			@Override
			public void onNegtiveClick() {
				// If either recovery screen is still open, both are finished, so leaving here does
				// not return the user into that flow.
				if (AppManager.getAppManager().getActivity(
						ForgetPasswdActivity.class) != null
						|| AppManager.getAppManager().getActivity(
						IdentityCardCheckActivity.class) != null) {
					AppManager.getAppManager()
							.finishActivity(IdentityCardCheckActivity.class);
					AppManager.getAppManager()
							.finishActivity(ForgetPasswdActivity.class);
				}
				// The result code is RESULT_OK whether the user gives up or the code is saved, so
				// a caller cannot tell the two apart from the code alone.
				setResult(RESULT_OK);
				finish();
			}
		});


	}


	private void setupHint() {
		mTvIdDes.setText("请设置车辆控制安全码");
		// Registers this activity as the watcher, so every change in the PIN goes to
		// onTextChanged.
		mPinView.addTextChangedListener(this);
	}

	private void setupKeyboard() {
		keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView, false);
		// A touch on the PIN view brings the keyboard back with the same arguments passed to
		// showFor below.
		mPinView.setOnTouchListener(new KeyboardTouchListener(keyboard, 1, 100));
		// Shows the keyboard at once, so the user can type without first tapping the field.
		keyboard.showFor(mPinView, 1, 100);
		keyboard.setTopBarColor(R.color.layout_green);
	}

	/**
	 * Returns the intent for callers that want the result; start below launches without asking for
	 * one.
	 */
	public static Intent newIntent(Activity activity) {
		return new Intent(activity, SafeCodeActivity.class);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, SafeCodeActivity.class));
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Acts only when the trimmed text is exactly four characters; the setText("") calls in
		// onPinEntered re-enter here with length zero, so they do not trigger a second entry.
		if (mPinView.getText().toString().trim().length() == 4) {
			onPinEntered(mPinView.getText().toString().trim());
		}
	}

	private void onPinEntered(String currentPin) {
		// Example: entering 1234 stores it, changes the prompt and clears the field; entering 1234
		// again then goes to the save branch.
		if (isFirstInput) {
			firstPin = currentPin;
			mTvIdDes.setText("请再次输入车辆安全控制码");
			mPinView.setText("");
		} else {
			if (currentPin.equals(firstPin)) {
				//保存安全码
				mPresenter.runAction(buildParams(AppConstants.currentValueAlt, AppConstants.currentValue, firstPin,"1"));
			} else {
				// On a mismatch, the error text is shown with a shake and the field is cleared;
				// firstPin is kept, so the next entry is compared with the same first code.
				mTvErrorTips.setText(Html.fromHtml("两次安全码不同，请重新输入"));
				mTvErrorTips.setVisibility(View.VISIBLE);
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				mTvErrorTips.startAnimation(shake);
				mPinView.setText("");
			}
		}
		// Runs after every entry, including mismatches, so there is no return to first-entry mode;
		// entering 1234 and then 5678 keeps asking to match 1234.
		isFirstInput = false;
	}

	//保存安全码
	private void saveSafePassword(String firstPin) {
		// Updates only the locally cached member info, replacing the stored safe password and
		// setting the flag that says one is set.
		MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
		memberInfo.mLoginResultBean.app_safe_password = firstPin;
		memberInfo.mLoginResultBean.safe_pwd_flag  = "1";//登录状态的用户是否已经设置了安全密码
		AppApplication.getInstance().setMemberInfo(memberInfo);
	}


	//封装参数
	private Map<String,Object> buildParams(String userCode, String mobdevId, String password, String safe_pwdFlag) {
		Map<String,Object> params = new HashMap<>();
		params.put("userCode",userCode);
		params.put("mobDevId",mobdevId);
		// An empty or null password is left out of the map entirely rather than sent empty.
		if (!TextUtils.isEmpty(password)) {
			params.put("appSafePassword", password);
		}
		params.put("safePwdFlag", safe_pwdFlag);
		return params;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}


	@Override public void afterTextChanged(Editable s) {

	}

	@Override public void showLoading(String title) {

	}

	@Override public void stopLoading() {

	}

	@Override public void showErrorTip(String msg) {
		// Failures show a toast only; the PIN stays as typed, so a new attempt needs the digits to
		// change before onTextChanged fires again.
		ToastUitl.showShort(msg);
	}

	@Override public void showResult(String mData) {
			// firstPin equals the confirmed entry here, because the save request is only sent
			// after a match.
			saveSafePassword(firstPin);
			if (AppManager.getAppManager().getActivity(
					ForgetPasswdActivity.class) != null
					|| AppManager.getAppManager().getActivity(
					IdentityCardCheckActivity.class) != null) {
				AppManager.getAppManager()
						.finishActivity(IdentityCardCheckActivity.class);
				AppManager.getAppManager()
						.finishActivity(ForgetPasswdActivity.class);
			}
			setResult(Activity.RESULT_OK);
			finish();

	}



}
