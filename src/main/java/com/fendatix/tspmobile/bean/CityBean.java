/*
 * Holds a city's name with its adcode and citycode, all as plain strings.
 */
package com.fendatix.tspmobile.bean;

public class CityBean {

    public String adcode;
    public String name;
    public String citycode;
}
