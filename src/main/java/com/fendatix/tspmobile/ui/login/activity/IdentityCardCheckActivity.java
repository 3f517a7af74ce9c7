/*
 * Shows a screen where the user types four characters into a PIN view through a custom keyboard,
 * then compares them with the expected value passed in the intent. The "next" text in the toolbar
 * runs the check, and on a match it opens a screen chosen by the isFrom extra. start packs the
 * three extras that initView reads. The same isFrom value picks both the toolbar title and the
 * next screen.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.activity.SafeCodeActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.PinView;
import com.gyf.barlibrary.ImmersionBar;

public class IdentityCardCheckActivity extends DABaseActivity {
    /**
     * Read from the intent and shown split into three dashed groups. It is also passed on to the
     * password reset screen.
     */
    private String mobilePhone;
    /**
     * Expected answer. checkId compares the typed text against it exactly, so case and length must
     * match.
     */
    private String idEndLetter;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.mobilephone_value)
    TextView mMobilephoneValue;
    @Bind(R.id.PinView)
    PinView mPinView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    private CustomKeyboardHelper keyboard;
    /**
     * Switching on a String throws NullPointerException when the value is null, so callers must
     * always supply this extra.
     */
    private String isFrom;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_id_check;
    }

    @Override
    public void initView() {

        ImmersionBar.a(this).p(R.id.toolbar).f();
        // Read before setToolbarTitle, which switches on it.
        isFrom = getIntent().getStringExtra("isFrom");
        setToolbarTitle(isFrom);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.next));
        mToolbarRightText.setOnClickListener(this::onNextClick);
        // Must be read before setupMobileHint, which slices it.
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        idEndLetter = getIntent().getStringExtra("id_end_letter");
        setupMobileHint();
        setupKeyboard();
    }

    /**
     * Returns true for every item, so all menu clicks count as handled, but only the back button
     * finishes the screen.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onNextClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped before any check runs.
        if (ClickUtils.isFastClick(view)) return;
        if (checkId(mPinView.getText().toString().trim())) {
            navigateAfterCheck(isFrom);
        }
    }

    /**
     * If the value matches none of the three cases, nothing happens and the user stays on this
     * screen.
     */
    private void navigateAfterCheck(String isFrom) {
        switch (isFrom) {
            case "forgetPasswd":
                ResetPasswdForbindedActivity.start(IdentityCardCheckActivity.this, mobilePhone, "forgetPasswd");
                break;
            case "ModifyPasswd":
                ResetPasswdForbindedActivity.start(IdentityCardCheckActivity.this, mobilePhone, "ModifyPasswd");
                break;
            case "ModifySafeCode":
                SafeCodeActivity.start(IdentityCardCheckActivity.this);
                break;
        }
    }

    /**
     * 修改标题栏的标题
     *
     * @param title 跳转来源
     */
    private void setToolbarTitle(String title) {
        // Starts empty, so an unmatched source leaves the title blank.
        String t = "";
        switch (title) {
            case "forgetPasswd":
                t = getString(R.string.forget_passwd);
                break;
            case "ModifyPasswd":
                t = getString(R.string.modify_login_passwd);
                break;
            case "ModifySafeCode":
                t = getString(R.string.forget_safe_code);
                break;
        }
        mToolbarTitle.setText(t);
    }

    /**
     * Splits the number 3-4-rest, e.g. "12345678901" becomes "123-4567-8901". A number shorter
     * than 7 characters makes substring throw.
     */
    private void setupMobileHint() {
        String substringhead = mobilePhone.substring(0, 3);
        String substringmiddle = mobilePhone.substring(3, 7);
        String substringtail = mobilePhone.substring(7);
        mMobilephoneValue.setText(substringhead + "-" + substringmiddle + "-" + substringtail);
    }


    private void setupKeyboard() {
        // The keyboard helper is created before any view is wired to it, because checkId later
        // calls keyboard.clearText.
        keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView, false);
        // The touch listener and the first showFor call take the same two arguments, so the
        // keyboard opens the same way on entry and on later touches.
        mPinView.setOnTouchListener(new KeyboardTouchListener(keyboard, 4, 100));
        keyboard.showFor(mPinView, 4, 100);

        //----键盘顶部的状态栏颜色（注意这里都是使用的状态栏的颜色）---
        keyboard.setTopBarColor(R.color.layout_green);
    }

    /**
     * Checks run in order and show the first matching toast. Empty input gives id_is_empty, "12"
     * gives id_is_short, and "1234" against an expected "123X" clears the keyboard text and gives
     * id_is_error. Only an exact match returns true.
     */
    private boolean checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            ToastUitl.showShort(R.string.id_is_empty);
        } else if (id.length() < 4) {
            ToastUitl.showShort(R.string.id_is_short);
        } else {
            // equals is called on idEndLetter, so the "id_end_letter" extra must be present.
            if (!idEndLetter.equals(id)) {
                keyboard.clearText();
                ToastUitl.showShort(R.string.id_is_error);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 身份验证入口
     *
     * @param mobilephone    手机号
     * @param idEndLetter    身份证最后4位
     * @param identityCardIn 跳转来源
     */
    public static void start(Activity activity, String mobilephone, String idEndLetter, String identityCardIn) {
        // The extra keys must match those read in initView: "mobilePhone", "id_end_letter" and
        // "isFrom".
        Intent intent = new Intent(activity, IdentityCardCheckActivity.class);
        intent.putExtra("mobilePhone", mobilephone);
        intent.putExtra("id_end_letter", idEndLetter);
        intent.putExtra("isFrom", identityCardIn);
        activity.startActivity(intent);
    }
}
