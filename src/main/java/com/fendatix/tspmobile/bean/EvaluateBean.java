/*
 * Holds an evaluation's remark text and its points, both as strings.
 */
package com.fendatix.tspmobile.bean;

public class EvaluateBean {
    public String remark;

    public String points;
}
