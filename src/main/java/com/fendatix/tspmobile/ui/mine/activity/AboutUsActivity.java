/*
 * Shows the app version and links to the user agreement and privacy policy pages, and checks for
 * an upgrade when the screen opens. initPresenter hands the presenter this view and the model. The
 * presenter then answers checkUpgrade through showUpgrade. If the answer's upgrade flag is "1",
 * showUpgrade turns the update line into a clickable link that uses the stored download address.
 * The loading and error callbacks are left empty, so a failed check leaves the "no upgrade" text
 * in place.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.UpgradeBean;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.main.contract.UpgradeContract;
import com.fendatix.tspmobile.ui.main.model.UpgradeModelImpl;
import com.fendatix.tspmobile.ui.main.presenter.UpgradePresenterImpl;
import com.fendatix.tspmobile.util.DialUtils;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends DABaseActivity<UpgradePresenterImpl, UpgradeModelImpl> implements UpgradeContract.UpgradeView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_version_des)
    TextView mTvVersionDes;
    @Bind(R.id.tv_update_tips)
    TextView mTvUpdateTips;
    @Bind(R.id.tv_serviceAndPrivacy)
    TextView mTvServiceAndPrivacy;

    /**
     * Null until showUpgrade receives a non-empty address. UpgradeSpan reads it on click.
     */
    private String downloadAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.about_us);
        // Fills the toolbar's action menu with the back item and sends its clicks to
        // handleMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItem(item);
            }
        });
        // Default text, replaced only when showUpgrade sees upgrade flag "1".
        mTvUpdateTips.setText(R.string.no_upgrade);
        //拼接用户协议和隐私政策
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.protocal_and_privacy));
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans set
        // below.
        mTvServiceAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // These offsets are fixed positions in the protocal_and_privacy string: characters 0–5
        // link to the user agreement, character 6 stays plain, and 7–12 link to the privacy
        // policy. If the string's wording changes, the offsets must change with it. setSpan throws
        // if the text is shorter than 13 characters.
        builder.setSpan(new UserProtocolSpan(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpan(), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvServiceAndPrivacy.setText(builder);
        // A transparent highlight hides the colored box the link movement method would draw while
        // a span is pressed.
        mTvServiceAndPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        //版本号
        mTvVersionDes.setText("版本号v" + AppApplication.getInstance().getVersionName());
        //请求版本升级
        mPresenter.checkUpgrade(buildVersionParams(AppApplication.getInstance().getVersionName()));
    }

    /**
     * Returns true for every item, so all menu clicks count as handled, but only the left back
     * button finishes the screen.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showUpgrade(UpgradeBean upgradeBean) {
        // A null answer or an empty download address leaves the default tips untouched.
        if (upgradeBean == null || StringUtil.isEmpty(upgradeBean.download_address)) return;
        // The address is stored before the flag is checked, so it is kept even for flags "2" and
        // "3".
        downloadAddress = upgradeBean.download_address;
        // Only flag "1" changes the UI. "2", "3" and any other value leave the text as it is.
        switch (upgradeBean.upgrade_flag) {
            case "2":
            case "3":
                break;
            case "1":
                //显示可点击的升级提示
                showUpgradeTips();
        }
    }

    private Map<String, Object> buildVersionParams(String appVersion) {
        Map<String, Object> tmpMap = new HashMap<>();
        tmpMap.put("appVersion", appVersion);
        tmpMap.put("appType", "Android");
        return tmpMap;
    }

    private void showUpgradeTips() {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.version_update_tips));
        mTvUpdateTips.setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable part is characters 5–8 of version_update_tips, with the same fixed-offset
        // rule as the agreement links.
        builder.setSpan(new UpgradeSpan(), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUpdateTips.setText(builder);
        mTvUpdateTips.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    class UpgradeSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // isFastClick filters out rapid repeat taps on the same widget.
            if (!ClickUtils.isFastClick(widget)) {
                DialUtils.dial(AboutUsActivity.this, downloadAddress);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set, and super is not called, so ClickableSpan's default link
            // color and underline are not applied.
            ds.setColor(getResources().getColor(R.color.text_green));
        }
    }

    /**
     * 隐私政策
     */
    class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Opens the in-app web page titled with the privacy policy label.
            BaseWebActivity.start(AboutUsActivity.this, "隐私政策", "https://i.carvendor.example:9602/service/privacyPolicy", "");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue_check));
        }
    }

    /**
     * 用户使用协议
     */
    class UserProtocolSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (!ClickUtils.isFastClick(widget)) {
                // Opens the user agreement page in the in-app web screen, using the user_protocal
                // string as its title.
                BaseWebActivity.start(AboutUsActivity.this, getString(R.string.user_protocal), "https://i.carvendor.example:9602/service/serviceTerms", "");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue_check));
        }
    }
}
