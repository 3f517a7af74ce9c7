/*
 * Models a forced-logout message as nested plain objects: message_type at the top, and under data
 * the offline notice with its title and content.
 */
package com.fendatix.tspmobile.bean;

/**
 * 强制退出的bean
 */
public class ForceLogOutBean {

    public DataBean data;
    public String message_type;

    /**
     * The concatenation calls data's toString, which in turn prints user_Offline_info; a null at
     * either level prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "ForceLogOutBean{" +
                "data=" + data +
                ", message_type='" + message_type + '\'' +
                '}';
    }

    public static class DataBean {

        public UserOfflineInfoBean user_Offline_info;

        @Override
        public String toString() {
            return "DataBean{" +
                    "user_Offline_info=" + user_Offline_info +
                    '}';
        }

        public static class UserOfflineInfoBean {

            public String title;
            public String content;

            @Override
            public String toString() {
                return "UserOfflineInfoBean{" +
                        "title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        '}';
            }
        }
    }
}
