/*
 * Holds a longitude and latitude pair as strings, and toString prints both quoted.
 */
package com.fendatix.tspmobile.bean;

public class CarPosBean {

    public String longitude;
    public String latitude;

    @Override
    public String toString() {
        return "CarPosBean{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
