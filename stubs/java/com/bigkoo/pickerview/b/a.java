/* Stand-in for Android-PickerView's CustomListener under its obfuscated name (com.bigkoo.pickerview.b.a); see README. */
package com.bigkoo.pickerview.b;

import android.view.View;

/** Receives the picker's custom layout once it is inflated, to wire its buttons. */
public interface a {
    void a(View v);
}
