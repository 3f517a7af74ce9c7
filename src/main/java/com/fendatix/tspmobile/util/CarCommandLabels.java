/*
 * Translates a remote vehicle command key, such as a door, window, air conditioner, sunroof,
 * engine, trunk or seat heating action, into the Chinese label shown to the user.
 */
package com.fendatix.tspmobile.util;

public class CarCommandLabels {

    public static String getCommandLabel(String command) {
        String label;
        // A switch on a String calls hashCode on it, so a null command throws
        // NullPointerException.
        switch (command) {
            case "carDoorUp":
                label = "车门解锁";
                break;
            case "carDoorDown":
                label = "车门落锁";
                break;
            case "carWindowDown":
                label = "开启车窗";
                break;
            case "carWindowUp":
                label = "关闭车窗";
                break;
            case "airConditionerUp":
                label = "开启空调";
                break;
            case "airConditionerDown":
                label = "关闭空调";
                break;
            case "topWindowOpen":
                label = "开启天窗";
                break;
            case "topWindowClose":
                label = "关闭天窗";
                break;
            case "engineUp":
                label = "启动发动机";
                break;
            case "engineDown":
                label = "关闭发动机";
                break;
            case "trunkOpen":
                label = "开启后备箱";
                break;
            case "trunkClose":
                label = "关闭后备箱";
                break;
            // The key "notice" maps to the horn and hazard-light label.
            case "notice":
                label = "鸣笛双闪";
                break;
            case "carSeatheatOpen":
                label = "开启座椅加热";
                break;
            case "carSeatheatClose":
                label = "关闭座椅加热";
                break;
            default:
                // Any key not listed, including one in a different letter case, yields an empty
                // string rather than null.
                label = "";
                break;
        }
        return label;
    }

}
