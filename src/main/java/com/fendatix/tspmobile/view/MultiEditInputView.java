/*
 * Inflates an input field and a counter that together cap the length of the text. Attributes set
 * the limit, the counting mode, the hint, the initial content and the field height. After every
 * edit a single watcher trims any overflow and then refreshes the counter. Counting uses either
 * plain characters or a weighted sum in which ASCII counts half, and the same mode drives both
 * trimming and the counter. Focus on the field is mirrored as the selected state of the enclosing
 * container.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.tspmobile.R;

public class MultiEditInputView extends LinearLayout {
    private static final int DEFAULT_MAX_COUNT = 240;
    /**
     * getDimension returns this default unchanged, so 140 is a raw pixel height, not dp.
     */
    private static final int DEFAULT_HEIGHT = 140;
    private Context context;
    private EditText editText;
    private TextView counterView;
    private int maxLength;
    private boolean countByChars;
    LinearLayout container;

    /*保存hint和content*/
    private String hintValue;
    private String contentValue;
    private float editHeight;


    /**
     * 对输入框进行实时监控，当输入的内容长度超过规定的最大长度时，删除光标前多出的内容。
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * 编辑框的内容正在发生改变时的回调方法
         */
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * 编辑框的内容改变以后的回调方法
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Trimming deletes the character just before the cursor and then moves the cursor
            // back, so the newest typed or pasted characters go first. With countByChars, a limit
            // of 5, and a paste that leaves 7 characters with the cursor at 7, positions 6 and 5
            // are removed and the cursor ends at 5.
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // The watcher detaches itself while it deletes, so its own edits do not re-enter
            // afterTextChanged. It is attached again only after the cursor is restored.
            editText.removeTextChangedListener(textWatcher);
            if (countByChars) {
                while (countChars(s.toString()) > maxLength) {
                    // Once the cursor reaches the start, trimming continues from the end of the
                    // text.
                    if (selectionStart <= 0) {
                        selectionStart = s.length();
                        selectionEnd = s.length();
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                }
            } else {
                while (countWeighted(s.toString()) > maxLength) {
                    if (selectionStart <= 0) {
                        selectionStart = s.length();
                        selectionEnd = s.length();
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                }
            }
            editText.setSelection(selectionStart);
            editText.addTextChangedListener(textWatcher);
            updateCounter();

        }
    };


    public MultiEditInputView(Context context) {
        this(context, null);
    }

    public MultiEditInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiEditInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by their position in the MultiEditInputView styleable: limit, count
        // mode (characters by default), hint, content, then height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiEditInputView);
        maxLength = typedArray.getInteger(0, DEFAULT_MAX_COUNT);
        countByChars = typedArray.getBoolean(1, true);
        hintValue = typedArray.getString(2);
        contentValue = typedArray.getString(3);
        editHeight = typedArray.getDimension(4, DEFAULT_HEIGHT);
        typedArray.recycle();
        initViews();
    }


    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.multi_edittext_input, this);
        container = (LinearLayout) view.findViewById(R.id.id_ll_multi);
        editText = (EditText) view.findViewById(R.id.id_et_input);
        counterView = (TextView) view.findViewById(R.id.id_tv_input);

        //设置监听
        editText.addTextChangedListener(textWatcher);
        editText.setHint(hintValue);
        // The watcher is already attached here, so initial content over the limit is trimmed too.
        editText.setText(contentValue);
        editText.setHeight((int) editHeight);

        counterView.requestFocus();
        updateCounter();
        //光标移到末尾
        editText.setSelection(editText.length());

        //此处并非控制错误输入的功能块，只是控制editText在获得焦点的时候改变其背景颜色
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                container.setSelected(hasFocus);
            }
        });
    }

    /**
     * 以权重的形式统计输入内容的长度，以兼容中英文
     *
     * @param sequence CharSequence类型
     * @return
     */
    private long countWeighted(CharSequence sequence) {
        // Each char with code 1 to 126 adds 0.5 and any other char adds 1, then the total is
        // rounded half up. For example, "ab" gives 1, "a" gives 1, and "a中" gives 1.5, which
        // rounds to 2.
        double len = 0;
        for (int i = 0; i < sequence.length(); i++) {
            int tmp = (int) sequence.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }

        return Math.round(len);
    }

    /**
     * 直接按照实际的字符统计总长度
     * 1、包括标点符号
     * 2、同时支持中英的的统计
     *
     * @param sequence
     * @return
     */
    private int countChars(CharSequence sequence) {
        // Adds one per UTF-16 char, so the result equals the sequence length.
        int len = 0;
        for (int i = 0; i < sequence.length(); i++) {
            len++;
        }
        return len;
    }

    private void updateCounter() {
        if (countByChars) {
            int len = countChars(editText.getText().toString());
            // The counter shows the limit first and then the current count, for example "240/12".
            counterView.setText(String.valueOf(this.maxLength) + "/" + len);
        } else {
            long len = countWeighted(editText.getText().toString());
            counterView.setText(String.valueOf(this.maxLength) + "/" + len);
        }
    }

    //转换dp为px
    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 10 dip gives
        // 26.25, plus 0.5 gives 26.75, which truncates to 26.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Content set here passes through the attached watcher, so an over-long string is trimmed and
     * the counter is updated.
     */
    public void setContentText(String content) {
        this.contentValue = content;
        if (editText != null) {
            editText.setText(this.contentValue);
        }
    }

    public String getContentText() {

        // Reads the text back from the field, so user edits and trimming are reflected. A null
        // Editable becomes an empty string.
        if (editText != null) {
            contentValue = editText.getText() == null ? "" : editText.getText().toString();
        }

        return contentValue;
    }

    public void setHintText(String s) {
        this.hintValue = s;
        //直接刷新editText
        editText.setHint(s);
    }

    public String getHintText() {
        // A missing hint comes back as an empty string rather than null.
        if (editText != null) {
            hintValue = editText.getHint() == null ? "" : editText.getHint().toString();
        }
        return hintValue;
    }

}
