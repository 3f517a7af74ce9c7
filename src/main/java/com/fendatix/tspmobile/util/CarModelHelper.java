/*
 * Drives a car model rendered by the Unity player from the Android side: each action becomes a
 * UnityPlayer.UnitySendMessage call naming a target game object, a method on it and one string
 * argument. Scene-wide requests (loading a model, display orientation, type name) go to the object
 * named by LOAD_CAMERA. Per-car requests go to the object that getObjectName derives from the
 * signed-in member's inner_modelcode, which is looked up again on every call. Vehicle codes also
 * map to a model name and a download URL. Door and window status picks a viewing angle, and
 * deleteModel clears downloaded and cached files.
 */
package com.fendatix.tspmobile.util;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.unity3d.player.UnityPlayer;

public class CarModelHelper {

    public static String getObjectName;

    /**
     * Name of the scene game object that receives loadModel, setDisplayLandspace and
     * setCarTypeName; both camera constants hold the same name.
     */
    public static final String LOAD_CAMERA = "Main Camera";
    public static final String MAITAIN_LOAD_CAMERA = "Main Camera";
    /**
     * These names serve as the Unity game object names that per-car messages are sent to; the
     * first two also appear as directory names removed by deleteModel.
     */
    public static final String MODEL_NAME_T500 = "t500";
    public static final String MODEL_NAME_T600 = "T600";
    public static final String MODEL_NAME_DEFAULT = "zt_car";
    public static final String MAITAIN_MODEL_URL = "http://models.example/3dmodel/zt600_carmain_android";
    public static final String MODEL_URL_DEFAUTLT = "http://models.example/3dmodel/zt_car_android";
    public static final String MAITAIN_MODEL_NAME = "CarMain";
    public static final String MODEL_URL_T500 = "http://models.example/3dmodel/zt500_android";
    public static final String MODEL_URL_T600 = "http://models.example/3dmodel/zt600_android";
    public static final String VERSION_CAR = "100000";

    /**
     * Maps a vehicle model code to a game object name: "A12" gives "t500", "B11G" gives "T600",
     * and anything else gives "zt_car". Null also gives "zt_car", because equals is called on the
     * literal. Unlike getModelName, this never returns null.
     */
    public static String getObjectName(String type) {
        String objectName;
        if ("A12".equals(type)) {
            objectName = MODEL_NAME_T500;
        } else if ("B11G".equals(type)) {
            objectName = MODEL_NAME_T600;
        } else {
            objectName = MODEL_NAME_DEFAULT;
        }
        return objectName;
    }

    public static void loadModel(String modelName,String modelUrl){
        // Packs both values into one argument separated by '|', because UnitySendMessage carries a
        // single string; for example, name "T600" and URL u become "T600|u".
        UnityPlayer.UnitySendMessage(LOAD_CAMERA, "loadModel",
                modelName + "|" + modelUrl);
    }

    public static void deleteModel(){
        // Removes Unity's working directories and the per-model folders from the app's external
        // cache and external files directories. getExternalCacheDir and getExternalFilesDir return
        // null when shared storage is unavailable; getAbsolutePath then throws before any later
        // directory is removed.
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), "UnityShaderCache");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), "TileOverlay0");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath(), "Unity");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath(), "UnityCache");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath(), "t500");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath(), "T600");
        FileUtils.deleteDir(AppApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath(), "zt");
    }

    /**
     * 打开车门
     * @param index
     * @param isOpen
     */
    public static void openDoor(int index, boolean isOpen){
        // The argument is the door index followed by one state digit, 1 for open and 0 for closed:
        // index 2 opened gives "21", closed gives "20". openDoorWindows, setLock and lockDoor use
        // the same encoding.
        String arg = isOpen ? index + "1" : index + "0";
        // The target object is resolved from the current member's inner_modelcode on each call, so
        // getMemberInfo() must return a non-null member; an unknown or missing code falls back to
        // the default model object.
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "openDoor", arg);
    }

    /**
     * 开车窗
     * @param index
     * @param isOpen
     */
    public static void openDoorWindows(int index, boolean isOpen){
        String arg = isOpen ? index + "1" : index + "0";
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "openDoorWindow", arg);
    }

    /**
     * 前舱盖
     * @param isOpen
     */
    public static void openHood(boolean isOpen){
        // Hood, trunk and sunroof messages carry only the state digit, "1" for open and "0" for
        // closed, with no index.
        String arg = isOpen ? "1" : "0";
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "openHood", arg);
    }

    /**
     * 后备厢
     * @param isOpen
     */
    public static void openTrunk(boolean isOpen){
        String arg = isOpen ? "1" : "0";
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode),"openTrunk", arg);
    }

    /**
     * 天窗
     * @param isOpen
     */
    public static void openTopWindow(boolean isOpen){
        String arg = isOpen ? "1" : "0";
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "openTopWindow", arg);
    }

    /**
     * 旋转车辆
     * @param angle
     */
    public static void rotateCar(int angle){
        // The angle is sent as its decimal string, so 90 becomes "90". This calls the Unity method
        // rotateCar, which is separate from setCarRotate, the one setCarAngle uses.
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "rotateCar", String.valueOf(angle));
    }

    /**
     * 设置车辆大小
     * @param scale
     */
    public static void scaleCar(float scale){
        // String.valueOf on a float always includes a decimal point, so a scale of 1 is sent as
        // "1.0".
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "scaleCar", String.valueOf(scale));
    }

    /**
     * 修改车牌
     * @param carNumber
     */
    public static void setCarNumber(String carNumber){
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "setCarNumber", carNumber);
    }

    /**
     * 设置车门锁
     * @param index
     * @param isLock
     */
    public static void setLock(int index, boolean isLock){
        String arg = isLock ? index + "1" : index + "0";
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "setLock", arg);
    }

    /**
     * 锁门
     * @param index
     * @param isLock
     */
    public static void lockDoor(int index, boolean isLock){
        String arg = isLock ? index + "1" : index + "0";
        // Same index-plus-digit argument as setLock, but sent to the Unity method named "LockDoor"
        // with a capital L.
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode),"LockDoor", arg);
    }

    public static void setRotateSpeed(int speed){
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "setRotateSpeed", String.valueOf(speed));
    }

    /**
     * 旋转车辆角度
     * @param angle
     */
    public static void setCarRotate(int angle){
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode), "setCarRotate", String.valueOf(angle));
    }

    /**
     * 设置车灯颜色
     */
    public static void setLightColor(int code){
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode),"setLightColor", String.valueOf(code));
    }

    /**
     * 设置车身颜色
     * @param colorCode
     */
    public void setCarColor(int colorCode){
        // Color codes 0 to 7 each select a fixed comma-separated component string; any other code
        // keeps this initial string.
        String colorStr = "255,255,255";
        switch (colorCode){
            case 0:
                colorStr= "41,81,116";
                break;
            case 1:
                colorStr= "158,32,33";
                break;
            case 2:
                colorStr= "95,82,73";
                break;
            case 3:
                colorStr= "219,221,218";
                break;
            case 4:
                colorStr= "202,123,80";
                break;
            case 5:
                colorStr= "71,63,50";
                break;
            case 6:
                colorStr= "24,24,26";
                break;
            case 7:
                colorStr= "184,184,184";
                break;
        }
        // Unlike the other per-car senders this is an instance method, so a caller needs a
        // CarModelHelper object to use it.
        UnityPlayer.UnitySendMessage(getObjectName(AppApplication.getInstance().getMemberInfo().inner_modelcode),"setCarColor", colorStr);
    }

    /**
     * 根据车窗车门状态设置车辆角度
     * @param status
     */
    public static void setCarAngle(HomeCarStatusBean status){
        // 160 is both the fallback when status is incomplete and the result when no tracked part
        // is open.
        int angle = 160;
        // All eight door and window fields must be non-empty; if any is missing the angle stays
        // 160. The trunk field is not part of this check.
        if (StringUtil.isEmpty(status.front_left_door) || StringUtil.isEmpty(status.behind_left_door) ||
                StringUtil.isEmpty(status.front_right_door) || StringUtil.isEmpty(status.behind_right_door) ||
                StringUtil.isEmpty(status.front_left_window) || StringUtil.isEmpty(status.behind_left_window) ||
                StringUtil.isEmpty(status.front_right_window) || StringUtil.isEmpty(status.behind_right_window)) {
            LogUtils.logd("the doors or windows of car is illegal");
        } else {
            // Later assignments override earlier ones, so priority runs trunk, then right side,
            // then left side. Trunk "1" gives 180, any right door or window "1" turns that into
            // 20, and any left door or window "1" forces 160. For example, trunk open plus front
            // right door open yields 20; adding an open rear left window yields 160.
            angle = "1".equals(status.behind_trunk) ? 180 : angle;
            angle = ("1".equals(status.front_right_door) ||
                    "1".equals(status.behind_right_door) ||
                    "1".equals(status.front_right_window) ||
                    "1".equals(status.behind_right_window)) ?
                    20 : angle;
            angle = ("1".equals(status.front_left_door) ||
                    "1".equals(status.behind_left_door) ||
                    "1".equals(status.front_left_window) ||
                    "1".equals(status.behind_left_window)) ?
                    160 : angle;
        }
        // The chosen angle is always sent, including in the incomplete-status case.
        setCarRotate(angle);
    }

    /**
     * 设置横屏显示模式
     */
    public static void setDisplayOrientation(){
        // Sent to the camera object rather than the car object, with an empty argument because the
        // Unity call takes a string.
        UnityPlayer.UnitySendMessage(LOAD_CAMERA,"setDisplayLandspace", "");
    }

    /**
     * 设置车名
     * @param objectName
     */
    public static void setCarTypeName(String objectName){
        UnityPlayer.UnitySendMessage(LOAD_CAMERA, "setCarTypeName", objectName);
    }

    /**
     * url 地址
     * @param modelCode
     * @return
     */
    public static String getModelUrl(String modelCode) {
        // Empty input, as judged by StringUtil.isEmpty, returns null rather than the default URL,
        // so callers must handle null. Other codes follow the same A12 / B11G / default mapping as
        // getModelName.
        if(StringUtil.isEmpty(modelCode)){
            return null;
        }
        String url;
        switch (modelCode) {
            case "A12":
                url = MODEL_URL_T500;
                break;
            case "B11G":
                url = MODEL_URL_T600;
                break;
            default:
                url = MODEL_URL_DEFAUTLT;
                break;
        }
        return url;
    }

    /**
     * Same mapping as getObjectName, except that empty input returns null instead of "zt_car".
     */
    public static String getModelName(String modelCode) {
        if(StringUtil.isEmpty(modelCode)){
            return null;
        }
        String objectName;
        switch (modelCode) {
            case "A12":
                objectName = MODEL_NAME_T500;
                break;
            case "B11G":
                objectName = MODEL_NAME_T600;
                break;
            default:
                objectName = MODEL_NAME_DEFAULT;
                break;
        }
        return objectName;
    }
}
