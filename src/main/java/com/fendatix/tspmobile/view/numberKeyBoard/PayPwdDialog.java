/*
 * A DialogFragment that asks for a payment password through a PayPwdView fed by a
 * PwdInputMethodView, with an optional title, a hidden error message and, in agree mode, a confirm
 * button. Callers configure it with chained setters and the arguments bundle, but these are only
 * read when onCreateDialog builds the views, so styling, agree mode and the input callback must be
 * set before the dialog is shown. onCreateDialog finds the views, wires the listeners and then
 * applies text and margins, in that order. Once shown, clearInput, showErrorShake and getPassword
 * act on the live views.
 */
package com.fendatix.tspmobile.view.numberKeyBoard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;

public class PayPwdDialog extends DialogFragment implements View.OnClickListener{
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_CONTENT = "extra_content";

    private TextView titleText;
    private TextView contentText;
    private int titleSize = 17;
    private int titleColor = Color.parseColor("#030303");
    private int contentGravity = Gravity.LEFT;
    private int contentColor = Color.parseColor("#c70c1e");
    /**
     * When true, applyLayout shows the confirm button and switches to a tighter set of margins.
     */
    private boolean agreeMode = false;
    private int contentSize = 13;
    /**
     * Label for the confirm button; an empty or null value falls back to the built-in default
     * label.
     */
    private String confirmText;
    private LinearLayout rootLayout;
    private ImageView closeButton;
    private PayPwdView payPwdView;
    private PwdInputMethodView inputMethodView;
    private Button agreeButton;
    /**
     * Handed to payPwdView in bindListeners, so changing it after the dialog is created has no
     * effect.
     */
    private PayPwdView.PayPwdListener inputCallback;
    private AgreeListener agreeListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_check);
        // Touching outside the window does not dismiss the dialog; the close icon calls dismiss().
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stretches the window to the full screen width and anchors it at the top, with a
        // transparent background.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        // The views must exist before listeners are bound and before applyLayout styles them, so
        // these three calls keep this order.
        initViews(dialog);
        bindListeners();
        applyLayout();
        return dialog;
    }

    private void initViews(Dialog dialog) {
        rootLayout = (LinearLayout) dialog.findViewById(R.id.ll_root);
        titleText = (TextView) dialog.findViewById(R.id.tv_title);
        contentText = (TextView) dialog.findViewById(R.id.tv_content);
        payPwdView = (PayPwdView) dialog.findViewById(R.id.payPwdView);
        inputMethodView = (PwdInputMethodView) dialog.findViewById(R.id.inputMethodView);
        closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        agreeButton = (Button) dialog.findViewById(R.id.tv_agree);
    }

    private void bindListeners() {
        payPwdView.setInputCallBack(inputCallback);
        payPwdView.setInputMethodView(inputMethodView);
        closeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    private void applyLayout() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Size and colour are only applied when a title is supplied, so an empty title keeps
            // the layout defaults.
            if(!StringUtil.isEmpty(bundle.getString(PayPwdDialog.EXTRA_TITLE))){
                titleText.setText(bundle.getString(PayPwdDialog.EXTRA_TITLE));
                titleText.setTextSize(titleSize);
                titleText.setTextColor(titleColor);
            }
            if(!StringUtil.isEmpty(bundle.getString(PayPwdDialog.EXTRA_CONTENT))){
                contentText.setText(bundle.getString(PayPwdDialog.EXTRA_CONTENT));
                contentText.setTextSize(contentSize);
                contentText.setTextColor(contentColor);
                // INVISIBLE rather than GONE keeps the message's space reserved, so revealing it
                // later does not move the keypad.
                contentText.setGravity(contentGravity);
                // hidden until showErrorShake() reveals it
                contentText.setVisibility(View.INVISIBLE);
            }
        }
        // In agree mode the default margins are replaced and the confirm button is shown with
        // padding around it.
        if (agreeMode) {
            agreeButton.setText(StringUtil.isEmpty(confirmText) ? "确定" : confirmText);
            setViewMargins(rootLayout, 40, 100, 40, 0);
            setViewMargins(titleText, 0, 15, 0, 10);
            setViewMargins(contentText, 30, 10, 0, 0);
            agreeButton.setVisibility(View.VISIBLE);
            setViewMargins(agreeButton, 15, 0, 15, 15);
        }
        // The password view's bottom margin is 15 dp when the confirm button sits below it and 30
        // dp otherwise.
        setViewMargins(payPwdView, 40, 0, 40, agreeMode ? 15 : 30);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The confirm button only notifies the listener and does not dismiss; with no listener
            // set the click does nothing.
            case R.id.tv_agree:
                if (null != agreeListener) {
                    agreeListener.onAgree();
                }
                break;
        }
    }

    public interface AgreeListener {
        void onAgree();
    }

    public PayPwdDialog setAgreeListener(AgreeListener listener) {
        this.agreeListener = listener;
        return this;
    }

    /**
     * Each value is in dp and converted to pixels; the view's layout params must be
     * MarginLayoutParams or the cast fails.
     */
    public PayPwdDialog setViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(DisplayUtil.dip2px(left), DisplayUtil.dip2px(top), DisplayUtil
                .dip2px(right), DisplayUtil.dip2px(bottom));
        return this;
    }

    public PayPwdDialog setInputCallback(PayPwdView.PayPwdListener inputCallback) {
        this.inputCallback = inputCallback;
        return this;
    }

    public PayPwdDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public PayPwdDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * Needs the dialog to have been created, since payPwdView is only assigned in onCreateDialog.
     */
    public PayPwdDialog clearInput() {
        payPwdView.clearInput();
        return this;
    }

    public PayPwdDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public PayPwdDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public PayPwdDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public PayPwdDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public PayPwdDialog setAgreeMode(boolean agreeMode) {
        this.agreeMode = agreeMode;
        return this;
    }

    /**
     * Reveals the content message hidden by applyLayout and plays the shake animation on it; like
     * clearInput it needs the created views.
     */
    public PayPwdDialog showErrorShake() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        contentText.setVisibility(View.VISIBLE);
        contentText.startAnimation(shakeAnimation);
        return this;
    }

    /**
     * Returns whatever PayPwdView has collected so far.
     */
    public String getPassword(){
        return payPwdView.getResult();
    }

    /**
     * Clickable text span that shows a short toast when tapped and paints its text in the same
     * colour as the default content colour.
     */
    class ToastSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            ToastUitl.showShort("要升级了，坐稳了！");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#c70c1e"));
        }
    }
}
