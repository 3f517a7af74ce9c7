/* Stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message): a notification message; the app reads nothing from it. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
