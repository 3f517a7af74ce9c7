/* Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener); see README. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the picker's custom layout once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
