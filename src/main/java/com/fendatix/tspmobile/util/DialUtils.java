/* Opens a URI with an outside app: the dialer for "tel:" links, the browser for web links. */
package com.fendatix.tspmobile.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DialUtils {

    /** Opens the uri with Intent.ACTION_VIEW, e.g. an APK download address in the browser. */
    public static void dial(Activity activity, String uri) {
        dial(activity, Intent.ACTION_VIEW, uri);
    }

    /** Opens the uri with the given action, e.g. Intent.ACTION_DIAL for a "tel:" link. */
    public static void dial(Activity activity, String action, String uri) {
        Intent intent = new Intent(action, Uri.parse(uri.trim()));
        activity.startActivity(intent);
    }
}
