package com.fendatix.tspmobile.constants;

/**
 * Session values shared across the app, set at login, car selection and start-up.
 */
public class AppConstants {

    /** The logged-in user's code (user_code of the login result). */
    public static String currentValueAlt;

    /** The VIN of the current default car. */
    public static String cachedString;

    /** This install's device id (SP "DEVICE_ID"). */
    public static String currentValue;

    /** The push (Getui) client id. */
    public static String SIGNING_KEY;
}
