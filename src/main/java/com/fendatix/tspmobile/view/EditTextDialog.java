/*
 * A bottom-styled password dialog that is set up through chainable setters, which only store
 * values in fields. updateViews copies those fields onto the views that bindViews looked up, and
 * it runs both from onCreate and after every super.show(), so settings changed while the dialog is
 * showing appear only at the next show. Clicks go to an EditDialogListener and never dismiss the
 * dialog, so the caller decides when to close it. The error text stays hidden until shakeErrorTips
 * is called, and dismiss empties the input so each showing starts blank.
 */
package com.fendatix.tspmobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.tspmobile.R;

public class EditTextDialog extends Dialog {
    TextView titleView;
    TextView errorTipsView;
    Button cancelButton;
    /**
     * Receives confirm and cancel events; it may stay null, and then clicks do nothing.
     */
    public EditDialogListener listener;
    private EditText passwordInput;
    private Button confirmButton;
    private ImageView closeButton;
    private EditTextDialog ownerDialog;
    private String errorTips;
    private String titleText;
    private String confirmText;
    private String cancelText;
    private boolean closeVisible;
    private String passwordHint;
    private boolean singleButton = false;

    private Context context;

    public EditTextDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created during its first show, so these two calls override any
        // withCancelable value set before that show.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_edittext_input);
        // Views must be looked up before updateViews or bindListeners touch them.
        bindViews();
        updateViews();
        bindListeners();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    public EditTextDialog withCancelable(boolean cancelable){
        setCancelable(cancelable);
        return this;
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        errorTipsView = (TextView) findViewById(R.id.tv_error_tips);
        passwordInput = (EditText) findViewById(R.id.et_passwd);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        confirmButton = (Button) findViewById(R.id.bt_agree);
        closeButton = (ImageView) findViewById(R.id.iv_close);
    }

    private void updateViews() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(errorTips)) {
            // A non-empty message is loaded but kept invisible, still taking its space, until
            // shakeErrorTips reveals it; an empty one leaves the view's text and visibility as
            // they were.
            errorTipsView.setVisibility(View.INVISIBLE);
            errorTipsView.setText(errorTips);
        }

        if(!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }else {
            // An empty or null confirmText falls back to a built-in default label; the cancel
            // label and the input hint below follow the same rule.
            confirmButton.setText("确定");
        }

        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }else{
            cancelButton.setText("取消");
        }

        if (singleButton){
            // With one button the cancel button is removed and the confirm button loses its left
            // gap; with two it gets a left margin of 7 passed through DisplayUtil.dip2px.
            setViewMargins(confirmButton, 0, 0, 0, 0);
            cancelButton.setVisibility(View.GONE);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
            setViewMargins(confirmButton, 7, 0, 0, 0);
        }

        if (closeVisible){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
            // it is toggled.
            closeButton.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(passwordHint)){
            passwordInput.setHint(passwordHint);
        }else{
            passwordInput.setHint("请输入登录密码");
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first show onCreate has already run updateViews, so it runs twice; on later shows
        // this call is what applies changed settings.
        updateViews();
    }

    public void setViewMargins(View view, int left , int top, int right, int bottom){
        // The cast needs the view's parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException; the margins are written into the existing params object.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(DisplayUtil.dip2px(left) ,DisplayUtil. dip2px(top) , DisplayUtil.dip2px(right), DisplayUtil.dip2px(bottom));
    }

    public EditTextDialog setListener(EditDialogListener listener) {
        this.listener = listener;
        return this;
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so an input of only spaces arrives as an empty string.
                if (listener != null)
                    listener.onConfirm(passwordInput.getText().toString().trim());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input
                    // state lets the keyboard come up for this field once it gains focus.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        // Reports the same onCancel as the cancel button, so the listener cannot tell which one
        // was pressed.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    /**
     * errorTipsView is bound only once onCreate has run, so calling this before the first show
     * throws NullPointerException.
     */
    public  EditTextDialog shakeErrorTips(){
        Animation shakeAnimation = AnimationUtils.loadAnimation(context,R.anim.shake);
        errorTipsView.setVisibility(View.VISIBLE);
        errorTipsView.startAnimation(shakeAnimation);
        return this;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public EditTextDialog setErrorTips(String errorTips) {
        this.errorTips = errorTips;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public EditTextDialog setPasswordHint(String passwordHint) {
        this.passwordHint = passwordHint;
        return this;
    }

    public String getPasswordHint() {
        return passwordHint;
    }

    public EditTextDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Unlike setErrorTips, this writes straight to the view without touching the field, so the
     * next show restores errorTips if that is non-empty; it also needs the dialog to have been
     * created.
     */
    public EditTextDialog setErrorTipsMessage(String message){
        errorTipsView.setText(message);
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public EditTextDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public EditTextDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public EditTextDialog setCloseVisible(boolean closeVisible){
        this.closeVisible = closeVisible;
        return this;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    public boolean isSingleButton() {
        return singleButton;
    }

    public EditTextDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public View getPasswordInput() {
        return passwordInput;
    }

    @Override
    public void dismiss() {
        // Checked because dismiss can be called before onCreate has bound the views.
        if (passwordInput != null) {
            passwordInput.setText("");
        }
        super.dismiss();
    }

    /**
     * onConfirm receives the trimmed text, which may be empty.
     */
    public interface EditDialogListener {
        void onConfirm(String inputStr);

        void onCancel();
    }
}
