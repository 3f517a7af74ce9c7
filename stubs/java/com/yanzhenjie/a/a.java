/* Stand-in for yanzhenjie's AlertDialog under its obfuscated name (com.yanzhenjie.a.a): hands on to the support library's AlertDialog; see README. */
package com.yanzhenjie.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Entry point of the dialog builder. */
public class a {

    /** newBuilder. */
    public static Builder a(Context context) {
        return new Builder(context);
    }

    /** Builds and shows an AlertDialog. */
    public static class Builder {
        private final AlertDialog.Builder builder;

        Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setTitle. */
        public Builder a(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        /** setMessage. */
        public Builder b(int messageRes) {
            builder.setMessage(messageRes);
            return this;
        }

        /** setPositiveButton. */
        public Builder a(int textRes, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textRes, listener);
            return this;
        }

        /** show. */
        public void c() {
            builder.show();
        }
    }
}
