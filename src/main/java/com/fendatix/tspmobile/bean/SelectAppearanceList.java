/*
 * Holds a list of appearance-check parts in a single object.
 */
package com.fendatix.tspmobile.bean;

import java.util.ArrayList;

/**
 * 外观检查项目，临时载体
 */

public class SelectAppearanceList {
    public ArrayList<AppearancePartsListBean> appearancePartsList;
}
