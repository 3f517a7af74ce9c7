/*
 * Models a pushed message: a message_type string and a data wrapper holding a UserVehMessageInfo
 * with a display type, a target, a title and content. All three levels implement Serializable
 * rather than Parcelable, so they can go into a Bundle or Intent through Java serialization. Every
 * nested field type must therefore stay serializable.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * Description: 推送特定消息的数据结构体
 */
public class UserVehMessageInfoBean implements Serializable {

    public DataBean data;
    public String message_type;


    @Override
    public String toString() {
        return "ForceLogOutBean{" +
                "data=" + data +
                ", message_type='" + message_type + '\'' +
                '}';
    }

    public static class DataBean implements Serializable{

        /**
         * Nested object carrying the display details; a null value serializes as null and prints
         * as null in toString.
         */
        public UserVehMessageInfo userVehMessageInfo;//转移车辆信息

        @Override
        public String toString() {
            return "DataBean{" +
                    "userVehMessageInfo=" + userVehMessageInfo +
                    '}';
        }

        /**
         * "data": {
         * "userVehMessageInfo": {
         * showtype:'',// dialog
         * moveto:'',//native/h5,
         * title:'',//xx服务条款,
         * title_content:'',//内容
         * }
         * }
         */
        public static class UserVehMessageInfo implements Serializable {
            public String showtype;// dialog
            public String moveto;//native/h5
            public String title;//xx服务条款,点击右上角弹窗的title
            public String title_content;//内容

            @Override
            public String toString() {
                return "UserVehMessageInfo{" +
                        "showtype='" + showtype + '\'' +
                        ", moveto='" + moveto + '\'' +
                        ", title='" + title + '\'' +
                        ", title_content='" + title_content + '\'' +
                        '}';
            }

        }

    }

}
