/*
 * Holds the list of evaluation option strings; the list is null until assigned.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class EvaluateOptionBean {

    public List<String> evaluaOptions;
}
