/* Part of the Android-PickerView stand-in (com.bigkoo.pickerview): the dialog both options pickers show; see README. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A bottom dialog holding the caller's layout above up to three wheels (NumberPickers), one per
 * option list, and the index each wheel is on.
 */
class OptionsDialog<T> {

    final Dialog dialog;
    /** The inflated custom layout. */
    final View custom;
    final int[] selected = new int[3];
    com.bigkoo.pickerview.b.e<T> wheelListener;

    private final LinearLayout wheelRow;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int textSizeSp;

    OptionsDialog(Context context, int layoutRes, int firstIndex, int textSizeSp) {
        this.textSizeSp = textSizeSp;
        selected[0] = firstIndex;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(custom);
        wheelRow = new LinearLayout(context);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** One wheel per non-null list. */
    void setPicker(List<T> options1, List<T> options2, List<T> options3) {
        wheelRow.removeAllViews();
        List<T>[] lists = new List[]{options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] == null) {
                continue;
            }
            wheels[i] = makeWheel(i, lists[i]);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Moves the first two wheels without calling the wheel listener. */
    void setSelected(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(selected[i]);
                selected[i] = wheels[i].getValue();
            }
        }
    }

    private NumberPicker makeWheel(final int index, final List<T> items) {
        NumberPicker wheel = new NumberPicker(dialog.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof b_2 ? ((b_2) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        if (textSizeSp > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    dialog.getContext().getResources().getDisplayMetrics()));
        }
        wheel.setValue(selected[index]);
        selected[index] = wheel.getValue();
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            selected[index] = newValue;
            if (wheelListener != null) {
                T item = items.get(newValue);
                if (index == 0) {
                    wheelListener.a(item);
                } else if (index == 1) {
                    wheelListener.b(item);
                } else {
                    wheelListener.c(item);
                }
            }
        });
        return wheel;
    }
}
