/* Stand-in for Android-PickerView's CardBean-style option base under its obfuscated name (com.bigkoo.pickerview.b_2); see README. */
package com.bigkoo.pickerview;

/** An option with an id, the text shown on the wheel and a short form of it. */
public class b_2 {

    private final int id;
    private final String name;
    private final String shortText;

    public b_2(int id, String name, String shortText) {
        this.id = id;
        this.name = name;
        this.shortText = shortText;
    }

    public int getId() {
        return id;
    }

    public String getCardNoShort() {
        return shortText;
    }

    /** The text shown on the wheel. */
    public String getPickerViewText() {
        return name;
    }
}
