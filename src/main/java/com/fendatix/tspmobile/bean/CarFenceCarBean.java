/*
 * Serializable record of one vehicle offered for selection, holding plate, model code, vincode and
 * a chosen flag. The only constructor requires all four values.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

public class CarFenceCarBean implements Serializable {
    public String platenumber; //车牌号
    public String veh_mode_code;  //车型号
    public String vincode; //vincode
    /**
     * Selection state kept with the vehicle data, so it is serialized along with it.
     */
    public boolean isChose;  //是否选择了

    public CarFenceCarBean(String platenumber, String veh_mode_code, String vincode,
            boolean isChose) {
        this.platenumber = platenumber;
        this.veh_mode_code = veh_mode_code;
        this.vincode = vincode;
        this.isChose = isChose;
    }

}
