/* Stand-in for Android-PickerView's second OptionsPickerView variant under its obfuscated name (com.bigkoo.pickerview.c_2); see README. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Option wheels under the caller's layout, shown as a dialog; the caller follows the wheels
 * through a per-wheel listener and confirms from its own layout.
 */
public class c_2<T> {

    private final OptionsDialog<T> options;

    private c_2(a builder) {
        options = new OptionsDialog<>(builder.context, builder.layoutRes, 0, 0);
        builder.customListener.a(options.custom);
    }

    /** Listener called as each wheel turns. */
    public void a(com.bigkoo.pickerview.b.e<T> listener) {
        options.wheelListener = listener;
    }

    /** setNPicker: one wheel per non-null list. */
    public void b(List<T> options1, List<T> options2, List<T> options3) {
        options.setPicker(options1, options2, options3);
    }

    /** dismiss. */
    public void g() {
        options.dialog.dismiss();
    }

    /** setSelectOptions for the first two wheels. */
    public void a(int option1, int option2) {
        options.setSelected(option1, option2);
    }

    /** show. */
    public void e() {
        options.dialog.show();
    }

    /** OnOptionsSelectListener. No caller asks this variant to return its data, so it is never called. */
    public interface b {
        void a(int options1, int options2, int options3, View v);
    }

    /** Builder. */
    public static class a {
        private final Context context;
        private int layoutRes;
        private com.bigkoo.pickerview.b.a customListener;

        public a(Context context, b listener) {
            this.context = context;
        }

        /** setLayoutRes: the layout shown above the wheels, handed to the listener once inflated. */
        public a a(int layoutRes, com.bigkoo.pickerview.b.a customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Flags of the real picker whose meaning is not known; the stand-in has no use for them. */
        public a b(boolean flag) {
            return this;
        }

        public a a(boolean flag) {
            return this;
        }

        /** build. */
        public c_2 a() {
            return new c_2(this);
        }
    }
}
