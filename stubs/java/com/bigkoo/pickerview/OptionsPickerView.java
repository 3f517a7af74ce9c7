/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): option wheels in a dialog; see README. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/** Up to three option wheels under the caller's layout, shown as a dialog. */
public class OptionsPickerView<T> {

    private final OptionsDialog<T> options;
    private final OnOptionsSelectListener listener;

    private OptionsPickerView(Builder builder) {
        listener = builder.listener;
        options = new OptionsDialog<>(builder.context, builder.layoutRes, builder.option1, builder.textSizeSp);
        builder.customListener.customLayout(options.custom);
    }

    /** returnData: hands the current wheel indices to the select listener. */
    public void a() {
        listener.onOptionsSelect(options.selected[0], options.selected[1], options.selected[2], null);
    }

    /** dismiss. */
    public void g() {
        options.dialog.dismiss();
    }

    /** setPicker: one wheel per non-null list. */
    public void b(List<T> options1, List<T> options2, List<T> options3) {
        options.setPicker(options1, options2, options3);
    }

    /** show. */
    public void e() {
        options.dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int option1;
        private int textSizeSp;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** setLayoutRes: the layout shown above the wheels, handed to the listener once inflated. */
        public Builder a(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** A flag of the real picker whose meaning is not known; the stand-in has no use for it. */
        public Builder a(boolean flag) {
            return this;
        }

        /** setSelectOptions: the first wheel's starting index. */
        public Builder m(int option1) {
            this.option1 = option1;
            return this;
        }

        /** setContentTextSize in sp. */
        public Builder i(int textSizeSp) {
            this.textSizeSp = textSizeSp;
            return this;
        }

        /** build. */
        public OptionsPickerView a() {
            return new OptionsPickerView(this);
        }
    }
}
