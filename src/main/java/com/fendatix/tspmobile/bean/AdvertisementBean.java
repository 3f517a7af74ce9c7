/*
 * Plain holder for one advertisement, with name, position, banner image and target URL as public
 * fields, all printed by toString.
 */
package com.fendatix.tspmobile.bean;

public class AdvertisementBean {

    public String advertisement_name;
    /**
     * Defaults to 0 when never assigned.
     */
    public int advertisement_position;
    public String banner_img;
    public String advertisement_url;

    @Override
    public String toString() {
        return "AdvertisementBean{" +
                "advertisement_name='" + advertisement_name + '\'' +
                ", advertisement_position=" + advertisement_position +
                ", banner_img='" + banner_img + '\'' +
                ", advertisement_url='" + advertisement_url + '\'' +
                '}';
    }
}
