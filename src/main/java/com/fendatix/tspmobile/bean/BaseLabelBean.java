/*
 * Holds a label's text plus enabled and checked flags; with the no-argument constructor both flags
 * start false.
 */
package com.fendatix.tspmobile.bean;

public class BaseLabelBean {
    public String labelName;
    public boolean isEnabled;
    public boolean checked;  //是否选中

    public BaseLabelBean() {
    }

    public BaseLabelBean(String labelName, boolean isEnabled, boolean checked) {
        this.checked = checked;
        this.isEnabled = isEnabled;
        this.labelName = labelName;
    }

}
