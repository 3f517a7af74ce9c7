/*
 * Describes one remote-control entry: a primary and a secondary name with their keys, its index in
 * the current list, and a mode string.
 */
package com.fendatix.tspmobile.bean;

/**
 *
 * CarControlFunctionItemHelper辅助的返回结果
 */

public class RemoteCtlModel {

    public String controlName;  //主控制
    public String controlKey;
    public String controlSencondName;  //副控制
    public String controlSencondKey;
    public int pos;  //当前数据集的第几个


    public String controlMode;  //0:常规，1：时控模式，2:预启模式

    /**
     * The argument order differs from the field order: both names come first, then both keys;
     * swapping them at a call site still compiles but stores names as keys.
     */
    public RemoteCtlModel(String controlName, String controlSencondName, String controlKey, String controlSencondKey, int pos, String controlMode) {
        this.controlName = controlName;
        this.controlSencondName = controlSencondName;
        this.controlKey = controlKey;
        this.controlSencondKey = controlSencondKey;
        this.pos = pos;
        this.controlMode = controlMode;
    }
}
