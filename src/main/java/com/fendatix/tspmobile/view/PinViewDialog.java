/*
 * A PIN-entry dialog whose chainable setters fill fields that updateViews pushes to the views,
 * both from onCreate and again after each super.show(). The dialog is non-cancelable from
 * construction and rejects outside touches, so unless withCancelable(true) is used it closes only
 * when the caller dismisses it. The confirm button is hidden unless setConfirmVisible(true) is
 * called, so by default onConfirm is never reached and only the close icon raises an event. The
 * PIN field opens the soft keyboard both on focus and on tap.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.tspmobile.R;

public class PinViewDialog extends Dialog implements View.OnLayoutChangeListener{
    TextView titleView;
    TextView tipsView;
    public PinDialogListener listener;
    private ScrollView scrollView;
    private PinView pinView;
    private Button confirmButton;
    private ImageView closeButton;
    private String tips;
    private String titleText;
    private String confirmText;
    private String cancelText;
    private boolean closeVisible;
    private String pinHint;
    private boolean confirmVisible = false;
    private LinearLayout rootView;
    private View contentView;

    private CustomKeyboardHelper keyboard;

    private Context context;

    public PinViewDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
        // onCreate does not repeat this call, so a withCancelable value set before the first show
        // is kept.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then handed to setContentView, so findViewById in
        // bindViews searches this tree.
        contentView = View.inflate(context ,R.layout.dialog_pinview_input, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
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

    public PinViewDialog withCancelable(boolean cancelable){
        setCancelable(cancelable);
        return this;
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        pinView = (PinView) findViewById(R.id.PinView);
        confirmButton = (Button) findViewById(R.id.tv_agree);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    private void updateViews() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tips)) {
            // The tips text is replaced only when non-empty, and its visibility is left to the
            // layout and shakeTips.
            tipsView.setText(tips);
        }

        if(!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }else {
            confirmButton.setText("确定");
        }

        // GONE removes the button entirely, and that is the default because confirmVisible starts
        // false.
        if (confirmVisible){
            confirmButton.setVisibility(View.VISIBLE);
        }else{
            confirmButton.setVisibility(View.GONE);
        }

        if (closeVisible){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            closeButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void show() {
        super.show();
        // On the first show updateViews runs twice, since onCreate has just run it; later shows
        // rely on this call alone.
        updateViews();
    }

    public void setViewMargins(View view, int left , int top, int right, int bottom){
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(DisplayUtil.dip2px(left) ,DisplayUtil. dip2px(top) , DisplayUtil.dip2px(right), DisplayUtil.dip2px(bottom));
    }

    public PinViewDialog setListener(PinDialogListener listener) {
        this.listener = listener;
        return this;
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PinView's text is trimmed before it is handed on.
                if (listener != null)
                    listener.onConfirm(pinView.getText().toString().trim());
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });

        pinView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Same soft-input setup as a focused text field: the keyboard is allowed and
                    // asked to stay visible.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        pinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the keyboard explicitly, which matters when the view already holds
                // focus and the focus listener would not fire again.
                SystemKeyBordUtil.showSoftKeyboard(pinView);
            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares the old and new bottom edge: a shrink such as 1800 to 1100 shows a "show" toast
        // and a growth shows "hide". A zero on either side is ignored, and an unchanged bottom
        // shows nothing.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom) > 0){
            ToastUitl.showShort("show");
        }else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom) > 0){
            ToastUitl.showShort("hide");
        }
    }

    /**
     * tipsView is bound in onCreate, so the dialog must have been created before this is called.
     */
    public PinViewDialog shakeTips(){
        Animation shakeAnimation = AnimationUtils.loadAnimation(context,R.anim.shake);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.startAnimation(shakeAnimation);
        return this;
    }

    public String getTips() {
        return tips;
    }

    public PinViewDialog setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public PinViewDialog setPinHint(String pinHint) {
        this.pinHint = pinHint;
        return this;
    }

    public String getPinHint() {
        return pinHint;
    }

    public PinViewDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Writes straight to the view; the next show overwrites it with tips when tips is non-empty.
     */
    public PinViewDialog setTipsMessage(String message){
        tipsView.setText(message);
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public PinViewDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public PinViewDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PinViewDialog setCloseVisible(boolean closeVisible){
        this.closeVisible = closeVisible;
        return this;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    public boolean isConfirmVisible() {
        return confirmVisible;
    }

    public PinViewDialog setConfirmVisible(boolean confirmVisible) {
        this.confirmVisible = confirmVisible;
        return this;
    }

    /**
     * Callbacks for the confirm button and the close icon; neither callback closes the dialog.
     */
    public interface PinDialogListener {
        void onConfirm(String inputStr);

        void onCancel();
    }
}
