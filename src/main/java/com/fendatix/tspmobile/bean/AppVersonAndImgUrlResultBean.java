/*
 * Pairs an untyped image configuration map with an AppVersonBean update record; the getters return
 * the stored references directly.
 */
package com.fendatix.tspmobile.bean;

import java.util.HashMap;

public class AppVersonAndImgUrlResultBean {
    /**
     * Values are typed Object, so readers must cast each entry, and this class does not define
     * which keys exist.
     */
    private HashMap<String,Object> imageConfig;
    private AppVersonBean update;

    public HashMap<String, Object> getImageConfig() {
        return imageConfig;
    }

    public void setImageConfig(HashMap<String, Object> imageConfig) {
        this.imageConfig = imageConfig;
    }

    public AppVersonBean getUpdate() {
        return update;
    }

    public void setUpdate(AppVersonBean update) {
        this.update = update;
    }

    @Override
    public String toString() {
        return "AppVersonAndImgUrlResultBean{" +
                "imageConfig=" + imageConfig +
                ", update=" + update +
                '}';
    }
}
