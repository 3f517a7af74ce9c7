/*
 * Models a paged message list: a PageInfoBean with paging data plus the list of user messages.
 * Only the inner UserMessagesBean is Parcelable; the outer class is a plain holder whose toString
 * prints both parts. Each message keeps all seven fields as strings, including the happen time and
 * status. Its Parcel constructor reads them in the same order writeToParcel writes them.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserMessageListBean {

    public PageInfoBean page_info;


    public List<UserMessagesBean> user_messages;


    @Override
    public String toString() {
        // The message list is printed through each element's toString, which UserMessagesBean does
        // not override.
        return "UserMessageListBean{" +
                "page_info=" + page_info +
                ", user_messages=" + user_messages +
                '}';
    }

    public static class UserMessagesBean implements Parcelable {
        /**
         * message_content : 尊敬的用户：您的密码已经修改成功。如不是本人操作，请及时致电客服，以免造成不必要的损失。
         * mess_happen_time : 1494587155000
         * message_status : 0
         * message_type_name : 密码变更
         * message_id : 2430344e99de40ceae20129ae1207854
         * message_icon :
         */

        public String message_content;
        /**
         * Kept as a string, so any sorting or date formatting needs the caller to parse it first.
         */
        public String mess_happen_time;
        public String message_status;
        public String message_type_name;
        public String message_id;
        public String message_icon;
        /**
         * Added last in both the constructor and writeToParcel, so it sits after message_icon in
         * the parcel.
         */
        public String message_params;//消息附件参数


        protected UserMessagesBean(Parcel in) {
            message_content = in.readString();
            mess_happen_time = in.readString();
            message_status = in.readString();
            message_type_name = in.readString();
            message_id = in.readString();
            message_icon = in.readString();
            message_params = in.readString();
        }

        public static final Creator<UserMessagesBean> CREATOR = new Creator<UserMessagesBean>() {
            @Override
            public UserMessagesBean createFromParcel(Parcel in) {
                return new UserMessagesBean(in);
            }

            @Override
            public UserMessagesBean[] newArray(int size) {
                return new UserMessagesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(message_content);
            dest.writeString(mess_happen_time);
            dest.writeString(message_status);
            dest.writeString(message_type_name);
            dest.writeString(message_id);
            dest.writeString(message_icon);
            dest.writeString(message_params);
        }
    }
}
