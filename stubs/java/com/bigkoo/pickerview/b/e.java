/* Stand-in for Android-PickerView's per-wheel change listener under its obfuscated name (com.bigkoo.pickerview.b.e); see README. */
package com.bigkoo.pickerview.b;

/** Called with the new item when the user turns the first, second or third wheel. */
public interface e<T> {
    void a(T option1);

    void b(T option2);

    void c(T option3);
}
