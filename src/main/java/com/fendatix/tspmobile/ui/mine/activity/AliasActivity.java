/*
 * Lets the user edit a nickname and submit it through the presenter. initView wires the toolbar
 * back item, a save button in the toolbar's right text and a text watcher on the input. Saving
 * trims the input, rejects empty text and passes a map of device id, user code and alias to
 * mPresenter.runAction. The presenter answers through the view callbacks: showLoading and
 * stopLoading drive a progress dialog, and showErrorTip dismisses it and toasts the message.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;
import com.fendatix.tspmobile.ui.mine.model.MineStringRemote;
import com.fendatix.tspmobile.ui.mine.presenter.WithdrawResultPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for editing the user's nickname. showResult is the success callback here: it
 * shows a toast, broadcasts "update_user_info" and closes the screen.
 */
public class AliasActivity extends DABaseActivity<WithdrawResultPresenter, MineStringRemote> implements ActionContract.ActionView, TextWatcher {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_alias)
    EditText mAlias;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;

    @Override
    public int getLayoutId() {

        return R.layout.activity_alias_setting;
    }

    @Override
    public void initPresenter() {

        // Hands this activity to the presenter as the view, so the presenter can answer runAction
        // through the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.nick_name);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        // Menu clicks go to handleMenuItem, which reacts only to the back item.
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setText(getString(R.string.save));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setOnClickListener(this::onSaveClicked);
        // The activity is its own watcher, so onTextChanged below runs on every edit of the alias
        // field.
        mAlias.addTextChangedListener(this);
    }

    /**
     * Returns true for every item, so a click is marked as handled even when its id matches no
     * case.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                // Hides the soft keyboard tied to the alias field before the screen closes.
                SystemKeyBordUtil.hideSoftKeyboard(mAlias);
                finish();
                break;
        }
        return true;
    }

    void onSaveClicked(View view) {
        // A click that ClickUtils reports as too fast is dropped silently, with no toast and no
        // request.
        if (ClickUtils.isFastClick(view)) {
            return;
        } else if (StringUtil.isEmpty(mAlias.getText().toString().trim())) {
            // The text is trimmed before the check, so whitespace-only input such as three spaces
            // also gets this toast.
            ToastUitl.showShort(R.string.alias_no_empty);
        } else {
            // currentValue fills mobDevId and currentValueAlt fills userCode, following
            // buildAliasParams' parameter order.
            mPresenter.runAction(buildAliasParams(AppConstants.currentValue, AppConstants.currentValueAlt, mAlias.getText().toString().trim()));
        }

    }

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, AliasActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 设置用户昵称
     */

    public static Map<String, Object> buildAliasParams(String mobDevId, String userCode, String userAlias) {
        // Builds a new map on each call with exactly three keys; a null argument is stored as a
        // null value because HashMap accepts nulls.
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("mobDevId", mobDevId);
        params.put("userAlias", userAlias);
        return params;

    }


    @Override
    public void showLoading(String msg) {

        startProgressDialog();
    }

    @Override
    public void stopLoading() {

        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showResult(String response) {

        ToastUitl.showShort(R.string.modify_success);
        // The response text is not read. The event carries the device id and user code under
        // "update_user_info" so subscribers on mRxManager can reload the user data.
        mRxManager.post("update_user_info", buildUpdateParams(AppConstants.currentValue, AppConstants.currentValueAlt));
        finish();
    }

    /**
     * 修改成功刷新
     */
    private Map<String, Object> buildUpdateParams(String mobDevId, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobDevId", mobDevId);
        params.put("userCode", userCode);
        return params;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Measures the whole trimmed text, not the edit range given in the arguments. Past 12
        // characters every further change toasts again, so typing a 13th and then a 14th character
        // shows two toasts, and the text is never shortened.
        if (mAlias.getText().toString().trim().length() > 12) {
            ToastUitl.showShort(getString(R.string.words_over));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
