/*
 * Collects a feedback message and optional contact details and submits them through the presenter,
 * and also lets the user dial the hotline. initView sets up the toolbar and wires the submit and
 * hotline taps. onSubmitClick refuses an empty message and otherwise sends the message, contact
 * and current user code. The presenter then calls showFeedbackResult, which shows a fixed success
 * toast and closes the screen.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ServiceRequestContract;
import com.fendatix.tspmobile.ui.mine.model.SubmitResultModel;
import com.fendatix.tspmobile.ui.mine.presenter.FeedbackPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.MultiEditInputView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends DABaseActivity<FeedbackPresenter, SubmitResultModel> implements ServiceRequestContract.ServiceRequestView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.message_content)
    MultiEditInputView mMessageContent;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.tv_hot_line)
    TextView mTvHotLine;
    @Bind(R.id.et_contacts)
    EditText mEtContacts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, and its success callback is
        // showFeedbackResult.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.feedback_message);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemClick);
        initClickListeners();
    }

    /**
     * Only the back item closes the screen, and every click is reported as handled.
     */
    boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private void initClickListeners() {
        mTvSubmit.setOnClickListener(this::onSubmitClick);
        mTvHotLine.setOnClickListener(this::onHotLineClick);
    }

    final void onSubmitClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            // An empty message only shows a toast ("content cannot be empty") and sends nothing.
            if (StringUtil.isEmpty(mMessageContent.getContentText())) {
                ToastUitl.showShort("内容不能为空");
            } else {
                // The contact text is trimmed before sending; the message text is passed as
                // returned.
                mPresenter.submitServiceRequest(buildFeedbackParams(AppConstants.currentValueAlt,
                        mMessageContent.getContentText(),
                        mEtContacts.getText().toString().trim()));
            }
        }
    }

    void onHotLineClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            // The number is read from the hotline view's displayed text. ACTION_DIAL opens the
            // dialer with it filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvHotLine.getText().toString().trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 创建联系请求参数
     */
    private Map<String, Object> buildFeedbackParams(String userCode, String mMessageContent, String mContactWay) {
        // A plain map is used here, so unlike the evaluation request no shared user parameters are
        // added.
        Map<String, Object> params = new HashMap<>();
        params.put("suggContent", mMessageContent);
        params.put("userCode", userCode);
        // contactMethod is left out entirely when the trimmed contact field is empty.
        if (!StringUtil.isEmpty(mContactWay)) {
            params.put("contactMethod", mContactWay);
        }
        return params;
    }
    
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    public void showFeedbackResult(String msg) {
        // The msg argument is not used; the toast always shows the fixed success string.
        ToastUitl.showShort(R.string.feedback_message_success);
        finish();
    }
}
