/*
 * Shows an in-app keyboard panel in place of the system input method for chosen EditText fields.
 * The constructor inflates a panel into the given root layout. Later, showFor stops the system
 * input method for a field, loads the Keyboard for the requested type onto one of two
 * PpKeyBoardView views, found by id, and makes the panel visible. Key presses reach
 * keyActionListener, which edits the current field's text, switches layouts or reports action keys
 * to ActionListener, while StateListener hears about each show and hide. The selected keyboard
 * type and the loaded Keyboard objects are static, so every helper instance shares them. A delayed
 * scroll can move the ScrollView once the panel is laid out.
 */
package com.fendatix.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendatix.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CustomKeyboardHelper {
    /**
     * Keyboard types chosen through showFor and read by switchKeyboard: values 1 to 5 and 8 load a
     * numeric layout on keyboard_view, while 6 and 7 load the letter and symbol layouts on
     * keyboard_view_abc_sym.
     */
    public static final int TYPE_SYMBOLS = 0x01;
    public static final int TYPE_FINISH = 0x02;
    public static final int TYPE_POINT = 0x03;
    public static final int TYPE_X = 0x04;
    public static final int TYPE_NEXT = 0x05;
    public static final int TYPE_ABC = 0x06;
    public static final int TYPE_SYMBOL = 0x07;
    public static final int TYPE_NUM_ABC = 0x08;
    /**
     * Passed to StateListener, TYPE_PRIMARY when the panel is shown and TYPE_SECONDARY when it is
     * hidden; they reuse the values 1 and 2 of the keyboard types but carry a separate meaning.
     */
    public static final int TYPE_PRIMARY = 0x01;
    public static final int TYPE_SECONDARY = 0x02;
    /**
     * Static, so the type last set by any helper's showFor is the one every instance's
     * switchKeyboard and onPress read; it starts as TYPE_SYMBOLS.
     */
    public static int keyboardType = 1;
    /**
     * True while the letter keys of abcKeyboard hold upper-case labels and codes; toggleCase flips
     * it.
     */
    public boolean shifted = false;
    public boolean visible = false;
    /**
     * Static and rebuilt from XML by switchKeyboard on every show, so key edits made by toggleCase
     * last only until the next show.
     */
    public static Keyboard numberKeyboard, abcKeyboard, symbolKeyboard;// 键盘
    public Keyboard currentKeyboard;
    private CustomKeyboardHelper primaryHelper;// 主键盘监听
    /**
     * Replaced on each showFor call that needs the 400 ms delay.
     */
    private Handler delayHandler;
    private ScrollView scrollView;
    private Handler scrollHandler;
    /**
     * containerView refers to the same inflated panel as inputPanel; rootView is the panel's
     * parent, whose layout passes scrollToView watches.
     */
    private View containerView, rootView;
    /**
     * Bound by bindKeyboardView on each show, so it is null until the first show.
     */
    private PpKeyBoardView keyboardView;
    private View inputPanel;
    /**
     * Set only by the constructor that takes a View; when present, keyboard views are looked up
     * inside it instead of in the whole activity.
     */
    private View anchorView;
    /**
     * The field that key events edit; set by showFor, showPanel and touches on bound fields, and
     * set to null by hide.
     */
    private EditText editText;
    /**
     * Largest length from the field's LengthFilter, or 0 when there is none; onText uses it to cap
     * the cursor position.
     */
    private int maxLength;
    private Activity activity;
    private Context context;
    private RelativeLayout topBarLayout;
    private int screenWidth;
    private TextView tipsView;
    private TipsClickListener tipsClickListener;
    /**
     * Receives the code of action keys: -3, or the right-key type 4 or 5 reported by the view.
     */
    ActionListener actionListener;
    StateListener stateListener;
    /**
     * 按键监听
     */
    @SuppressWarnings("deprecation")
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        // Handles one key press: -3, -4 and the large switch codes are control keys, delete and
        // shift edit the text or change case, 0 is ignored, and any other code is typed as one
        // character at the cursor.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // 核心设定，每次输入数据的时候获取此时光标所在位置
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            // Kept before hide runs, because hide sets editText to null and the listener must
            // still receive the field.
            EditText target = editText;
            // 收搜键
            if (primaryCode == -3) {
                hide();
                if (actionListener != null) {
                    actionListener.onAction(primaryCode, target);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {// Backspace
                if (editable != null && editable.length() > 0) {
                    // Removes the one character before the selection start; at start 0 there is
                    // nothing before the cursor, so nothing is removed.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == -1) {// 大小写
                // Flips the letter labels and codes in abcKeyboard, then sets it on the view again
                // so the view picks up the new labels.
                toggleCase();
                keyboardView.setKeyboard(abcKeyboard);
            } else if (primaryCode == -4) {
                // The result of this action key depends on the right-key type reported by
                // PpKeyBoardView: type 4 hides the panel before notifying, type 5 notifies and
                // leaves the panel open, and any other type does nothing.
                if (keyboardView.getRightType() == 4) {
                    hide();
                    if (actionListener != null) {
                        actionListener.onAction(keyboardView.getRightType(), target);
                    }
                } else if (keyboardView.getRightType() == 5) {
                    if (actionListener != null) {
                        actionListener.onAction(keyboardView.getRightType(), editText);
                    }
                }

            } else if (primaryCode == 0) {// 什么都不做
            } else if (primaryCode == 123123) {// 数字
                // Layout-switch keys reset the shift state and reload the panel through showFor
                // with the same field and a scroll offset of -1, so no scroll follows.
                shifted = false;
                showFor(editText, TYPE_NUM_ABC, -1);
            } else if (primaryCode == 456456) {// ABC
                shifted = false;
                showFor(editText, TYPE_ABC, -1);
            } else if (primaryCode == 789789) {// 符号
                shifted = false;
                showFor(editText, TYPE_SYMBOL, -1);
            } else if (primaryCode == 741741) {// 数字toggle
                // Unlike the other switch keys, this one leaves shifted unchanged.
                showFor(editText, TYPE_ABC, -1);
            } else {
                // Any other code is taken as a character code; for example, 97 inserts "a" at the
                // selection start.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        // Splices the text in at the selection start by rebuilding the whole string and calling
        // setText; the selection end is only logged, so selected text stays in place.
        @Override
        public void onText(CharSequence charSequence) {
            if (editText != null) {
                Editable editable = editText.getText();
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                Log.e("before ", "start " + start + " end " + end + " mEditMaxLength" + maxLength);
                String str1 = editable.subSequence(0, start) + charSequence.toString()
                        + editable.subSequence(start, editable.length());
                editText.setText(str1);
                // setText gives the field new content, so the Editable is fetched again before the
                // cursor is moved.
                editable = editText.getText();
                // The cursor goes after the inserted text, but never beyond maxLength when one is
                // set. For example, one character at start 3 with maxLength 11 gives 4, and at
                // start 11 gives 11.
                if (maxLength > 0 && start + charSequence.length() > maxLength) {
                    Selection.setSelection(editable, maxLength);
                } else {
                    Log.e("after ", "start " + start + " end " + end);
                    Selection.setSelection(editable, start + charSequence.length());
                }
            }
        }

        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        // Turns off key previews on every numeric layout; on the letter and symbol layouts,
        // previews stay off only for shift, delete, the three layout-switch keys and space (code
        // 32), and are on for all other keys.
        public void onPress(int primaryCode) {
            if (keyboardType == TYPE_NUM_ABC) {
                keyboardView.setPreviewEnabled(false);
            } else if (keyboardType == TYPE_SYMBOLS) {
                keyboardView.setPreviewEnabled(false);
            } else if (keyboardType == TYPE_POINT) {
                keyboardView.setPreviewEnabled(false);
            } else if (keyboardType == TYPE_FINISH) {
                keyboardView.setPreviewEnabled(false);
            } else if (keyboardType == TYPE_NEXT) {
                keyboardView.setPreviewEnabled(false);
            } else if (keyboardType == TYPE_X) {
                keyboardView.setPreviewEnabled(false);
            } else {
                if (primaryCode == Keyboard.KEYCODE_SHIFT
                    || primaryCode == Keyboard.KEYCODE_DELETE
                    || primaryCode == 123123 || primaryCode == 456456
                    || primaryCode == 789789
                    || primaryCode == 32) {
                    keyboardView.setPreviewEnabled(false);
                } else {
                    keyboardView.setPreviewEnabled(true);
                }
            }
        }

        // After shift is released on any layout except TYPE_NUM_ABC, previews are turned back on,
        // undoing what onPress did.
        public void onRelease(int primaryCode) {
            if (keyboardType == TYPE_NUM_ABC) {

            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                keyboardView.setPreviewEnabled(true);
            }
        }
    };

    /**
     * Keyboard views are searched under v; activityMode is false, so the top bar is hidden and the
     * panel uses the 0.331 height ratio.
     */
    public CustomKeyboardHelper(View v, Context c, ViewGroup inputPanelRoot,
            ScrollView scrollView) {
        this(c, inputPanelRoot, scrollView, false);
        // Setting this after the chained constructor works because keyboard views are looked up
        // only when the panel is shown.
        anchorView = v;
    }

    /**
     * Activity mode: the top bar is shown, the height ratio is 0.401, and keyboard views are found
     * in the activity.
     */
    public CustomKeyboardHelper(Context c, ViewGroup inputPanelRoot, ScrollView s) {
        this(c, inputPanelRoot, s, true);
    }

    /**
     * c must be an Activity, since it is cast and used for resources and view lookup; the panel is
     * added to inputPanelRoot before any keyboard is shown.
     */
    public CustomKeyboardHelper(Context c, ViewGroup inputPanelRoot, ScrollView s,
            boolean activityMode) {
        this.context = c;
        activity = (Activity) context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        createInputPanel(inputPanelRoot, activityMode);// 在activity的根布局中创建自定义键盘容器
        initScroll(inputPanelRoot, s);// 初始化滚动，为了事件滑动监听布局上顶
        primaryHelper = this;// 主键盘监听
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 这里最终的处理就是创建键盘，
     *
     * @param rootViewGroup app根布局
     **/
    private void createInputPanel(ViewGroup rootViewGroup, boolean exist) {
        // The panel starts GONE and stays hidden until showPanel runs; exist is the constructor's
        // activityMode flag and picks the layout mode in setupLayout.
        inputPanel = LayoutInflater.from(context).inflate(R.layout.input, null);
        inputPanel.setVisibility(View.GONE);
        inputPanel.setBackgroundColor(activity.getResources().getColor(
            R.color.product_list_bac));
        setupLayout((LinearLayout) inputPanel, exist);
        containerView = inputPanel;// 外部容器
        // setupLayout has already run by this point, so it sized the view from whatever layout
        // params the view had before it got a parent.
        rootViewGroup.addView(inputPanel);
        if (inputPanel != null && inputPanel.getVisibility() == View.VISIBLE) {
            Log.d("KeyboardUtil", "visible");
        }
    }

    /**
     * 初始化自定义键盘的尺寸和位置
     */
    public void setupLayout(LinearLayout v, boolean exist) {
        //不同尺寸手机调整尺寸
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) v
            .getLayoutParams();
        // Sizes the panel and its top bar from the screen height; for example, on a
        // 1920-pixel-high screen the 0.401 ratio gives 769 pixels and the top bar's 0.0703 ratio
        // gives 134. This writes the shared static ratio, so it also affects later sizing by any
        // instance.
        topBarLayout = (RelativeLayout) v.findViewById(R.id.keyboard_view_top_rl);
        tipsView = (TextView) v.findViewById(R.id.keyboard_tips_tv);
        //设置高度比例
        KeyboardRatios.keyboardHeightRatio = exist ? 0.401f : 0.331f;
        topBarLayout.setVisibility(exist ? View.VISIBLE : View.GONE);
        // Left margin of about 4% of the screen width, for example 43 pixels on a 1080-pixel-wide
        // screen.
        setMargins2(tipsView, (int) (screenWidth * 0.0407f), 0, 0, 0);
        tipsView.setVisibility(View.VISIBLE);
        topBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsClickListener != null) {
                    tipsClickListener.onClick();
                }
            }
        });
        // If the view has no params, a new ViewGroup.LayoutParams is set; otherwise only the
        // height of the existing LinearLayout params is changed in place.
        if (linearLayoutParams == null) {
            int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * KeyboardRatios.keyboardHeightRatio);
            v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            linearLayoutParams.height = (int) (activity.getResources()
                .getDisplayMetrics().heightPixels * KeyboardRatios.keyboardHeightRatio);
        }
        linearLayoutParams = (LinearLayout.LayoutParams) topBarLayout
            .getLayoutParams();
        if (linearLayoutParams == null) {
            int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * KeyboardRatios.topBarHeightRatio);
            topBarLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            linearLayoutParams.height = (int) (activity.getResources()
                .getDisplayMetrics().heightPixels * KeyboardRatios.topBarHeightRatio);
        }
    }

    private void setMargins2(View v, int l, int t, int r, int b) {
        // Only RelativeLayout and LinearLayout params are changed; a view with other params, or
        // none, is left as it is.
        if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
        } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
        }
    }

    /**
     * 当EditText上的获取焦点的点击事件到手的时候，禁止出现系统弹框
     */
    public boolean disableSoftInput(EditText editText) {
        // Records the field, hides the system input method if one is active, and stops it from
        // reappearing when the field gains focus. It returns true only when
        // hideSoftInputFromWindow reports that it hid something, and showFor uses that result to
        // delay the panel.
        this.editText = editText;
        InputMethodManager imm = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean result = false;
        if (imm.isActive()) {
            result = imm.hideSoftInputFromWindow(editText.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
        String setShowSoftInputOnFocus = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // API 16
            setShowSoftInputOnFocus = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // API 14
            setShowSoftInputOnFocus = "setSoftInputShownOnFocus";
            // setShowSoftInputOnFocus is still null below API 14
        }
        // Without a focus method, or when reflection cannot find one, the field gets TYPE_NULL
        // input so the system input method does not open for it.
        if (setShowSoftInputOnFocus == null) {// LOW API
            editText.setInputType(InputType.TYPE_NULL);
        } else {// API 14+
            // The method is looked up by name through reflection; other reflection failures are
            // only printed and leave the field unchanged.
            try {
                Method method = EditText.class.getMethod(setShowSoftInputOnFocus,
                    boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setTipsClickListener(TipsClickListener listener) {
        tipsClickListener = listener;
    }

    public void setTopBarVisible(boolean isVisible) {
        topBarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips every letter key of abcKeyboard between cases by changing its label and moving its
     * first code by 32, the ASCII gap between cases; for example, 'a' (97) becomes 'A' (65) when
     * shifting on.
     */
    private void toggleCase() {
        List<Keyboard.Key> keyList = abcKeyboard.getKeys();
        if (shifted) {
            shifted = false;
            for (Keyboard.Key key : keyList) {
                // Only keys whose label is found within the lowercase alphabet are changed, so
                // digits and function keys keep their codes.
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = (int) key.codes[0] + 32;
                }
            }
        } else {
            shifted = true;
            for (Keyboard.Key key : keyList) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    /**
     * 显示键盘
     */
    public void show() {
        // Needs keyboardType to be set first: it hides any previously bound view, lets
        // switchKeyboard bind the right view and load a new Keyboard, then shows that view.
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
        switchKeyboard();
        visible = true;
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * 方法功能描述：绑定键盘容器与监听
     */
    private void bindKeyboardView(int keyboardId) {
        // Looks up the view by id each time, inside anchorView when one was given and otherwise in
        // the activity, and attaches the shared key listener.
        activity = (Activity) context;
        if (anchorView != null) {
            keyboardView = (PpKeyBoardView) anchorView.findViewById(keyboardId);
        } else {
            keyboardView = (PpKeyBoardView) activity.findViewById(keyboardId);
        }
        keyboardView.setEnabled(true);
        // 设置key的监听器，例如键盘的各个按键的点击响应事件都在这里
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        keyboardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 左右滑动
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Move events are consumed so the view ignores dragging; other events return
                    // false and reach KeyboardView's own handling.
                    return true;
                }
                return false;
            }
        });
    }

    private Keyboard.Key getKey(int i) {
        return keyboardView.getKeyboard().getKeys().get(i);
    }

    /**
     * 根据keyboardType切换自定义键盘
     */
    private void switchKeyboard() {
        // Each branch builds a new Keyboard from its XML layout and replaces the one held in that
        // static slot; a type that matches no branch binds and loads nothing.
        if (keyboardType == TYPE_SYMBOLS) {
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols);
            setKeyboard(numberKeyboard);
        } else if (keyboardType == TYPE_FINISH) {
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols_finish);
            setKeyboard(numberKeyboard);
        } else if (keyboardType == TYPE_POINT) {
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols_point);
            setKeyboard(numberKeyboard);
        } else if (keyboardType == TYPE_X) {
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols_x);
            setKeyboard(numberKeyboard);
        } else if (keyboardType == TYPE_NEXT) {
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols_next);
            setKeyboard(numberKeyboard);
        } else if (keyboardType == TYPE_SYMBOL) {// 符号
            // The letter and symbol layouts share the second view and are the only layouts with
            // previews turned on.
            bindKeyboardView(R.id.keyboard_view_abc_sym);
            keyboardView.setPreviewEnabled(true);
            symbolKeyboard = new Keyboard(context, R.xml.symbols_symbol);
            setKeyboard(symbolKeyboard);
        } else if (keyboardType == TYPE_ABC) {// 大小写
            bindKeyboardView(R.id.keyboard_view_abc_sym);
            keyboardView.setPreviewEnabled(true);
            abcKeyboard = new Keyboard(context, R.xml.symbols_abc);
            setKeyboard(abcKeyboard);
        } else if (keyboardType == TYPE_NUM_ABC) {// 数字
            bindKeyboardView(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            numberKeyboard = new Keyboard(context, R.xml.symbols_num_abc);
            setKeyboard(numberKeyboard);
        }
    }

    private void setKeyboard(Keyboard keyboard) {
        // currentKeyboard mirrors what the view shows; PpKeyBoardView is also passed the keyboard
        // through setCurrentType.
        currentKeyboard = keyboard;
        /**
         * 关联Keyboard
         */
        keyboardView.setKeyboard(keyboard);
        /**
         * 记录当前键盘
         */
        keyboardView.setCurrentType(keyboard);
    }

    /**
     * 隐藏键盘
     */
    public void hide() {
        // Does nothing unless the panel is visible; the listener receives TYPE_SECONDARY with the
        // field before editText is set to null.
        if (isVisible()) {
            if (inputPanel != null)
                inputPanel.setVisibility(View.GONE);
            if (stateListener != null)
                stateListener.onStateChanged(TYPE_SECONDARY, editText);
            visible = false;
            // hidePanel hides containerView, the same view as inputPanel, again and makes the
            // keyboard view INVISIBLE.
            hidePanel();

            editText = null;
        }
    }

    public void dismiss() {
        // Closes the system input method using the panel's window token, then hides the custom
        // panel.
        hideSystemInput();
        hide();
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Click handler that hides the custom panel.
     */
    class HideOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            hide();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void hideSystemInput() {
        InputMethodManager imm = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputPanel.getWindowToken(), 0);
    }

    public void bindEditTexts(EditText... editTexts) {
        // For each field, lifting the finger makes it the current field and hides the panel at
        // once and again 300 ms later; returning false lets the field keep handling the touch
        // itself.
        for (final EditText editText : editTexts) {
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                hide();
                            }
                        }, 300);
                        CustomKeyboardHelper.this.editText = (EditText) v;
                        hide();
                    }
                    return false;
                }

            });
        }
    }

    /**
     * scrollViewId和delta是为了记录原始的位置，如有软键盘，则再恢复回来
     */
    @SuppressLint("HandlerLeak")
    private void initScroll(View rootView, ScrollView scrollView) {
        // Stores the scroll view and root, and creates the handler that carries out delayed
        // scrolls.
        this.scrollView = scrollView;
        this.rootView = rootView;
        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Scrolls only while the message's what still equals the current field's id, so a
                // scroll queued for a field no longer being edited, or queued before hide cleared
                // editText, is dropped.
                if (editText != null && msg.what == editText.getId()) {
                    if (scrollView != null)
                        scrollView.smoothScrollTo(0, scrollOffset);
                }
            }
        };
    }

    /**
     * Vertical target for the delayed scroll; showFor stores -1 to mean no scroll.
     */
    private int scrollOffset = 0;

    /**
     * view滚动到想要显示得位置
     */
    private void scrollToView(final EditText focusEditText, int offset) {
        // Waits for the next layout pass of rootView, then queues the scroll for 500 ms later; the
        // listener removes itself, so it fires only once per call.
        scrollOffset = offset;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Message message = new Message();
                        message.what = focusEditText.getId();
                        scrollHandler.sendMessageDelayed(message, 500);
                        rootView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }

    ///////////////////////////////////////辅助键盘/////////////////////////////////////////

    /**
     * @param scrollOffset -1不做处理
     */
    public void showFor(final EditText editText, int keyboardType, int scrollOffset) {
        // Returns at once when the same field is already shown with the same type; the argument
        // must not be null, because equals is called on it.
        if (editText.equals(CustomKeyboardHelper.this.editText) && isVisible()
                && CustomKeyboardHelper.keyboardType == keyboardType)
            return;// refuse responding to the last same click
        // The length limit, the static type and the scroll offset are stored before showing,
        // because show and showPanel read them.
        maxLength = getMaxLength(editText);
        CustomKeyboardHelper.keyboardType = keyboardType;
        this.scrollOffset = scrollOffset;
        if (inputPanel != null && inputPanel.getVisibility() == View.VISIBLE) {
            Log.d("KeyboardUtil", "visible");
        }
        // When the system input method was just hidden, the panel waits 400 ms before appearing;
        // otherwise it is shown at once.
        if (disableSoftInput(editText)) {
            //延时弹出键盘，避免跟隐藏系统输入法的过程重合
            delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    showPanel(editText);
                }
            }, 400);
        } else {
            showPanel(editText);
        }
    }

    /**
     * Makes the panel and keyboard visible for the field, tells StateListener TYPE_PRIMARY, and
     * schedules a scroll when the offset is 0 or more; for example, an offset of 200 scrolls the
     * ScrollView to y 200.
     */
    private void showPanel(EditText editText) {
        this.editText = editText;
        if (inputPanel != null)
            inputPanel.setVisibility(View.VISIBLE);
        show();
        if (stateListener != null)
            stateListener.onStateChanged(TYPE_PRIMARY, editText);
        if (scrollOffset >= 0) {
            scrollToView(editText, scrollOffset);
        }
    }

    /**
     * Reads the private mMax field of each InputFilter.LengthFilter on the field through
     * reflection; the last such filter wins, and 0 is returned when there is none or reading
     * fails.
     */
    public int getMaxLength(EditText editText) {
        int maxLength = 0;
        try {
            InputFilter[] inputFilters = editText.getFilters();
            for (InputFilter filter : inputFilters) {
                Class<?> c = filter.getClass();
                if (c.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] f = c.getDeclaredFields();
                    for (Field field : f) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            maxLength = (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxLength;
    }

    private void hidePanel() {
        visible = false;
        if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
    }

    /**
     * True when the lowercase string occurs within the alphabet; for example, "Q" becomes "q" and
     * is found, and a run of consecutive letters such as "ab" also matches.
     */
    private boolean isLetter(String str) {
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        if (wordstr.indexOf(str.toLowerCase()) > -1) {
            return true;
        }
        return false;
    }

    public void setTipsTextColor(@ColorInt int color) {
        tipsView.setTextColor(color);
    }

    public void setTopBarColor(@ColorRes int color) {
        // Takes a color resource id and resolves it, unlike setTipsTextColor, which takes a color
        // value.
        topBarLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    public void clearText() {
        // Empties the current field; a field must be set, since hide sets editText to null.
        editText.getText().delete(0, editText.getText().length());
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setTipsText(String text) {
        tipsView.setText(text);
    }

    /**
     * actionKeyCode is -3 or the right-key type 4 or 5.
     */
    public interface ActionListener {
        void onAction(int actionKeyCode, EditText editText);
    }

    public interface TipsClickListener {
        void onClick();
    }

    /**
     * primarySecondary is TYPE_PRIMARY on show and TYPE_SECONDARY on hide.
     */
    public interface StateListener {
        void onStateChanged(int primarySecondary, EditText editText);
    }
}
