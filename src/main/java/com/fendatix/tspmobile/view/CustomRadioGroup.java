/*
 * Keeps a single checked RadioButton among buttons that are direct children or are nested inside
 * child ViewGroups, and lays children out in rows that wrap like text. The selection lives in
 * checkedId. addView, checkById and the button check listener each uncheck the previously recorded
 * button, store the new id through setCheckedId, and report it to the CheckedChangeListener. The
 * suppressCheckEvents flag is raised around programmatic unchecking so that the button listener
 * ignores those changes. A private hierarchy listener attaches the button listener to each radio
 * that is added, detaches it on removal, and forwards these events to any listener set by callers.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup, 父容器，持有RadioButton，从而控制保证单选功能。
 * 继承自LinearLayout。
 *
 * @see android.widget.RadioButton
 *
 */
public class CustomRadioGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = -1;

    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // when true, checkedChangeListener discards events
    private boolean suppressCheckEvents = false;
    // callbacks
    private CheckedChangeListener checkedChangeCallback;
    /**
     * Installed once as the real hierarchy listener; a caller's listener is stored inside it
     * instead of replacing it.
     */
    private HierarchyChangeForwarder hierarchyListener;

    public CustomRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initListeners();
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListeners();
    }

    private void initListeners() {
        checkedChangeListener = new ButtonCheckListener();
        hierarchyListener = new HierarchyChangeForwarder();
        // Called on super because the overridden setter only stores the caller's listener in the
        // forwarder.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.forwardedListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // The requested button is checked with events suppressed, and the id is then reported
            // through setCheckedId, so the callback fires once for it.
            suppressCheckEvents = true;
            setButtonChecked(checkedId, true);
            suppressCheckEvents = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * {@inheritDoc}. 父容器应该检测并正确的校准RadioButton的唯一的checked状态，即主动添加子View
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // This runs before super.addView, so the new button is not yet in the tree and only the
        // previous button is found and unchecked. Example: with A checked, adding a checked B
        // unchecks A, records B and calls the callback with B's id.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                suppressCheckEvents = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheckEvents = false;
                setCheckedId(button.getId());
            }
        } else if (child instanceof ViewGroup) {
            // For a container child, only the RadioButton returned by findRadioButton is
            // considered.
            RadioButton btn = findRadioButton((ViewGroup) child);
            if (btn != null && btn.isChecked()) {
                suppressCheckEvents = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheckEvents = false;
                setCheckedId(btn.getId());
            }
        }

        super.addView(child, index, params);
    }

    /**
     * Depth-first search that keeps overwriting its result, so it returns the last RadioButton
     * found in child order, nested ones included; it returns null when there is none.
     */
    public RadioButton findRadioButton(ViewGroup parent) {
        RadioButton btn = null;
        int c = parent.getChildCount();
        for (int i = 0; i < c; i++) {
            if (parent.getChildAt(i) instanceof RadioButton) {
                btn = (RadioButton) parent.getChildAt(i);
            } else if (parent.getChildAt(i) instanceof ViewGroup) {
                RadioButton nested = findRadioButton((ViewGroup) parent.getChildAt(i));
                if (nested != null) {
                    btn = nested;
                }
            }
        }
        return btn;
    }

    /**
     * 通过id去Check某个RadioButton
     *
     * @param id the radio button unique id to check
     */
    public void checkById(int id) {
        // The -1 case always runs, so clearCheck reports -1 even when nothing was checked. Asking
        // again for the id that is already checked does nothing.
        if (id == -1 || (id != checkedId)) {
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            if (id != -1) {
                // This call is not suppressed, so the button check listener also sees the change.
                setButtonChecked(id, true);
            }
            setCheckedId(id);
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        // The callback fires on every call, including when the id has not changed.
        if (checkedChangeCallback != null) {
            checkedChangeCallback.onCheckedChanged2(this, checkedId);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are reached; an unknown id,
        // or a view that is not a RadioButton, is ignored.
        View view = findViewById(id);
        if (view != null && view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    /**
     * 返回RadioGroup中的被check的RadioButton的id
     *
     * @return 以id的形式返回RadioButton, 若没有被Check，返回-1
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * 清除所有的Check状态
     */
    public void clearCheck() {
        checkById(-1);
    }

    /**
     * 给RadioButton添加状态改变的监听事件.
     *
     * @param listener the listener to add
     *
     * @see #clearCheck()
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeCallback = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RadioGroupLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioGroupLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry these params because onMeasure and onLayout cast them to
        // MarginLayoutParams.
        return p instanceof RadioGroupLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added in code without params get wrap_content in both directions.
        return new RadioGroupLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as a wrapping flow. Children go left to right, and a child that would exceed
        // the available width, padding included, starts a new row. The width is the widest row and
        // the height is the sum of the row heights, margins and padding included; an EXACTLY spec
        // overrides either one. Example: width 300, no padding or margins, three children 120 wide
        // and 40 tall. The first two fill a row of 240, the third wraps, and the result is width
        // 240 and height 80.
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int left = 0;
        int maxHeight = 0;
        int maxWidth = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams margin = (MarginLayoutParams) child
                    .getLayoutParams();
            int childw = child.getMeasuredWidth() + margin.leftMargin
                    + margin.rightMargin;
            int lineHeight;
            int newMaxWidth;

            // maxHeight holds the height of the current row; on a break it is added to the total,
            // and the new row starts with this child.
            if (left + childw + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                // 当前行放不下，换到新的一行
                newMaxWidth = Math.max(left, maxWidth);
                lineHeight = child.getMeasuredHeight() + margin.topMargin
                        + margin.bottomMargin;
                height += maxHeight;
                left = childw;
            } else {
                lineHeight = Math.max(maxHeight, child.getMeasuredHeight()
                        + margin.topMargin + margin.bottomMargin);
                left = left + childw;
                newMaxWidth = maxWidth;
            }

            // No break ever closes the last row, so its height and width are added here.
            if (i == childCount - 1) {
                height += lineHeight;
                newMaxWidth = Math.max(left, newMaxWidth);
            }

            maxHeight = lineHeight;
            maxWidth = newMaxWidth;
        }
        width = maxWidth + getPaddingLeft() + getPaddingRight();
        height = height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children by the same wrapping rule as onMeasure, using the group's own width r −
        // l. x advances by each child's full width including margins, and y advances by the
        // tallest child of the row just finished.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int maxH = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams margin = (MarginLayoutParams) child
                    .getLayoutParams();

            if (x
                    + (margin.leftMargin + child.getMeasuredWidth() + margin.rightMargin)
                    + getPaddingRight() > r - l) {
                x = getPaddingLeft();
                y += maxH;
                maxH = getChildAt(i).getMeasuredHeight() + margin.topMargin
                        + margin.bottomMargin;
            } else {
                maxH = Math.max(maxH, child.getMeasuredHeight()
                        + margin.topMargin + margin.bottomMargin);
            }

            // Margins offset the child inside its slot; the right margin is added when x advances
            // below.
            child.layout(margin.leftMargin + x, margin.topMargin + y,
                    margin.leftMargin + x + child.getMeasuredWidth(), margin.topMargin
                            + y + child.getMeasuredHeight());

            x = margin.leftMargin + x + child.getMeasuredWidth() + margin.rightMargin;

        }

    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT} when they
     * are not specified in the XML file.</p>
     *
     * @attr ref android.R.styleable#LinearLayout_Layout_layout_width
     * @attr ref android.R.styleable#LinearLayout_Layout_layout_height
     */
    public static class RadioGroupLayoutParams extends LinearLayout.LayoutParams {
        public RadioGroupLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public RadioGroupLayoutParams(int w, int h) {
            super(w, h);
        }

        public RadioGroupLayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public RadioGroupLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioGroupLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    /**
     * <p>Callback invoked when the checked radio button of the group changes.</p>
     */
    public interface CheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, radioId is -1.</p>
         *
         * @param radioId the unique identifier of the selected
         *     radio button in this group
         *
         * @see CustomRadioGroup#clearCheck()
         * @see CustomRadioGroup#checkById(int)
         */
        public void onCheckedChanged2(CustomRadioGroup group, int radioId);
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * listener.</p>
     */
    private class HierarchyChangeForwarder implements OnHierarchyChangeListener {
        /**
         * The caller's listener; when it is null, events are only handled inside the group.
         */
        OnHierarchyChangeListener forwardedListener;

        /**
         * {@inheritDoc}
         */
        public void onChildViewAdded(View view, View child) {
            // Only direct children are handled here; a button added deeper inside an existing
            // container later is not seen.
            if (view == CustomRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    // The hashCode gives the button an id, so checkedId can hold it and
                    // setButtonChecked can find it by id.
                    id = child.hashCode();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            } else if (view == CustomRadioGroup.this && child instanceof ViewGroup) {

                // Only one radio per container child gets the listener: the one that
                // findRadioButton returns.
                RadioButton radio = findRadioButton((ViewGroup) child);
                if (radio != null) {
                    int id = radio.getId();
                    // generates an id if it's missing
                    if (id == View.NO_ID) {
                        id = radio.hashCode();
                        radio.setId(id);
                    }
                    radio.setOnCheckedChangeListener(checkedChangeListener);
                }
            }

            // Forwarded after the group's own setup, so the caller's listener already sees the
            // assigned id.
            if (forwardedListener != null) {
                forwardedListener.onChildViewAdded(view, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View view, View child) {
            // Detaching the listener stops removed buttons from changing this group's selection.
            if (view == CustomRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            } else if (view == CustomRadioGroup.this && child instanceof ViewGroup) {
                RadioButton radio = findRadioButton((ViewGroup) child);
                if (radio != null) {
                    radio.setOnCheckedChangeListener(null);
                }
            }

            if (forwardedListener != null) {
                forwardedListener.onChildViewRemoved(view, child);
            }
        }
    }

    /**
     * <p>Implements a CompoundButton checked state listener.</p>
     *
     * @see RadioButton
     */
    private class ButtonCheckListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * {@inheritDoc}
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // prevents from infinite recursion
            if (suppressCheckEvents || !isChecked) {
                return;
            }

            // Uncheck events are ignored above because only a newly checked button changes the
            // selection. Example: with A checked, the user checks B. The event for B unchecks A
            // while events are suppressed, and then B's id is stored and reported.
            suppressCheckEvents = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            suppressCheckEvents = false;

            setCheckedId(buttonView.getId());
        }
    }
}
