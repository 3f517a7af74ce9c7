/*
 * Returns a short name for each of the seven full region names listed in the switch and returns
 * any other string unchanged; a null argument throws NullPointerException, because the switch
 * dereferences it.
 */
package com.fendatix.tspmobile.view.district;

public class ProvinceNameShortener {
    public static String shorten(String province){
        String nickName = province;
        switch (province){
            case "内蒙古自治区":
                nickName = "内蒙古";
                break;
            case "广西壮族自治区":
                nickName = "广西";
                break;
            case "西藏自治区":
                nickName = "西藏";
                break;
            case "宁夏回族自治区":
                nickName = "宁夏";
                break;
            case "新疆维吾尔自治区":
                nickName = "新疆";
                break;
            case "香港特别行政区":
                nickName = "香港";
                break;
            case "澳门特别行政区":
                nickName = "澳门";
                break;
        }
        return nickName;
    }
}
