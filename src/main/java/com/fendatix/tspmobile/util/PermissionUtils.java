/*
 * Runtime permission handling for callers that are an Activity, a support Fragment or, from API
 * 23, a framework Fragment. A request goes straight to the platform, unless some permission wants
 * a rationale. In that case a two-button dialog is shown first, and its buttons route back here
 * through RetryPermissionListener and PermissionDeniedListener. handlePermissionResult splits the
 * platform's answer into granted and denied lists for a PermissionResultListener.
 * showRationaleDialogWithListener offers the app settings page, via AppSettingsClickListener, once
 * a permission no longer wants a rationale. The private helpers share one dispatch on the caller's
 * type.
 */
package com.fendatix.tspmobile.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.permissions.OnPermissionCallback;
import com.fendatix.commons.permissions.PermissionManager;
import com.fendatix.tspmobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    /**
     * Request code used when starting the app settings screen, so the caller can match its return
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_SETTINGS = 16061;

    /**
     * Checks if all desired permissions are granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Below API 23 permissions are granted at install time, so this returns true without
        // checking. An empty list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : perms) {
                // Any result other than PERMISSION_DENIED counts as held here.
                boolean hasPerm = ContextCompat.checkSelfPermission(context, perm)
                        != PackageManager.PERMISSION_DENIED;
                if (!hasPerm) {
                    return false;
                }

                // A granted permission can still be blocked by its app-op. When the permission
                // maps to an op, that op must also report MODE_ALLOWED for this package.
                String op = AppOpsManagerCompat.permissionToOp(perm);
                if (!TextUtils.isEmpty(op) && AppOpsManagerCompat.noteProxyOp(context, op,
                        context.getPackageName()) != AppOpsManagerCompat.MODE_ALLOWED) {
                    return false;
                }
            }
        }
        return true;
    }


    public static void requestPermissionsWithRationale(
            Object object, String rationale, int requestCode, String... permissions) {
        // Show rationale if needed, otherwise request
        showRationaleAndRequest(
                object, rationale, R.string.ok, R.string.no, requestCode,
                permissions);
    }

    /**
     * Show permission rationale dialog if necessary.
     */
    public static void showRationaleAndRequest(Object object, String rationale,
                                               @StringRes int positiveButton,
                                               @StringRes int negativeButton,
                                               int requestCode,
                                               String... permissions) {
        // Throws IllegalArgumentException for an unsupported caller type, before any dialog is
        // shown or request is made.
        validateCaller(object);

        // If we should show rationale for any permission
        if (shouldShowRationales(object, permissions)) {

            Activity activity = getActivity2(object);

            // When a Fragment is not attached, no Activity is found and the call does nothing: no
            // dialog is shown and no request is made.
            if (activity != null) {
                // Any dialog that AlertDialogUtils reports as showing is dismissed first, so this
                // one replaces it.
                if (AlertDialogUtils.isShowing()) {
                    AlertDialogUtils.dimissDialog();
                }
                // The positive button retries the same request; the negative button reports every
                // listed permission as denied.
                AlertDialogUtils.showAlertDialogWithTwoListner(activity, "提示", rationale, activity.getString(positiveButton), activity.getString(negativeButton), RetryPermissionListener.create(object, permissions, requestCode), PermissionDeniedListener.create(object, requestCode, permissions), false);
            }
        } else {
            // Request permission
            PermissionUtils.requestPermissionsFor(object, permissions, requestCode);
        }


    }

    /**
     * Retry permission requests.
     */
    static void retryPermissionRequest(Object object, String[] permissions, int requestCode, DialogInterface dialog, int which) {
        // dialog and which are ignored. The retry reuses the same request code, so the result
        // reaches the same handler.
        requestPermissionsFor(object, permissions, requestCode);
    }

    /**
     * Notify the caller that the permissions were denied.
     */
    static void notifyPermissionDenied(Object object, int requestCode, String[] permissions, DialogInterface dialog, int which) {
        // Callers that do not implement PermissionResultListener get no notice.
        if (object instanceof PermissionResultListener) {
            ((PermissionResultListener) object).onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }
    }

    /**
     * Callback contract for per-request results. It extends the platform's result callback, so
     * implementers must also define onRequestPermissionsResult.
     */
    public interface PermissionResultListener extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        void onAllPermissionsGranted();
    }

    public static void handlePermissionResult(int requestCode,
                                              String[] permissions,
                                              int[] grantResults,
                                              Object target) {
        validateCaller(target);

        // Make a collection of granted and denied permissions from the request.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Results are matched to permissions by index, so grantResults must be at least as long as
        // permissions.
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Report granted permissions, if any.
        if (!granted.isEmpty() && target instanceof PermissionResultListener) {
            ((PermissionResultListener) target).onPermissionsGranted(requestCode, granted);
        }
        // Report denied permissions, if any.
        if (!denied.isEmpty() && target instanceof PermissionResultListener) {
            ((PermissionResultListener) target).onPermissionsDenied(requestCode, denied);
        }

        // Example: [A, B] with [GRANTED, DENIED] calls onPermissionsGranted([A]), then
        // onPermissionsDenied([B]), and stops there. onAllPermissionsGranted follows only when
        // every result was granted. An empty request triggers no callback.
        if (!granted.isEmpty() && denied.isEmpty() && target instanceof PermissionResultListener) {
            ((PermissionResultListener) target).onAllPermissionsGranted();
        }
    }

    /**
     * Display rationale dialog to explain why features using permission are unavailable.
     */
    public static boolean showRationaleDialog(final Object object,
                                              String rationale,
                                              @StringRes int positiveButton,
                                              @StringRes int negativeButton,
                                              List<String> permissions) {
        // Same dialog, with no listener on the negative button.
        return showRationaleDialogWithListener(object, rationale, positiveButton, negativeButton, null, permissions);
    }

    /**
     * Display rationale dialog to explain why features using permission are unavailable.
     */
    public static boolean showRationaleDialogWithListener(final Object object,
                                                          String rationale,
                                                          @StringRes int positiveButton,
                                                          @StringRes int negativeButton,
                                                          @Nullable DialogInterface.OnClickListener listener,
                                                          List<String> permissions) {

        // Becomes true at the first permission for which shouldShowRationale is false, whether or
        // not a dialog could be shown. It stays false for an empty list, or when every permission
        // still wants a rationale.
        boolean checkPermissionsIsGranted = false;

        for (String perm : permissions) {
            // If shouldShowRationale is false, then the permission has been permanentlly denied by user.
            if (!shouldShowRationale(object, perm)) {
                Activity activity = getActivity2(object);
                if (activity == null) {
                    checkPermissionsIsGranted = true;
                } else {
                    if (AlertDialogUtils.isShowing()) {
                        AlertDialogUtils.dimissDialog();
                    }
                    // The positive button opens this app's settings page; the negative button runs
                    // the given listener, which may be null.
                    AlertDialogUtils.showAlertDialogWithTwoListner(activity, "提示", rationale, activity.getString(positiveButton), activity.getString(negativeButton), AppSettingsClickListener.create(activity, object), listener, false);
                    checkPermissionsIsGranted = true;
                }
                // Only the first matching permission is handled, so at most one dialog appears per
                // call.
                break;
            }
        }
        return checkPermissionsIsGranted;
    }

    /**
     * Open app settings screen.
     */
    static void openAppSettings(final Activity activity, final Object object, DialogInterface dialog, int which) {
        // The settings screen opens on this package's details page, and its result returns to the
        // caller under REQUEST_CODE_SETTINGS. The activity supplies only the package name.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        PermissionUtils.startActivityForResultCompat(object, intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else {
            // Any other caller type never wants a rationale, which showRationaleDialogWithListener
            // treats as the settings case.
            return false;
        }
    }

    /**
     * Check if at least one permission in the list of denied permissions has shouldShowRationale
     * flag set to true.
     */
    private static boolean shouldShowRationales(Object object, String... perms) {
        // Returns true as soon as one permission wants a rationale; an empty list gives false.
        for (String perm : perms) {
            if (shouldShowRationale(object, perm)) {
                return true;
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissionsFor(Object object, String[] perms, int requestCode) {
        // This validation also covers retries that come from the rationale dialog.
        validateCaller(object);
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Activity getActivity2(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof Fragment) {
            // A Fragment that is not attached returns null from getActivity, and callers treat
            // that as having no Activity.
            return ((Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        } else {
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void startActivityForResultCompat(
            Object object, Intent intent) {
        // For a caller of any other type nothing is started, and the intent is dropped.
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        }
    }

    private static void validateCaller(Object object) {
        boolean isActivity = object instanceof Activity;
        boolean isSupportFragment = object instanceof Fragment;
        boolean isAppFragment = object instanceof android.app.Fragment;

        boolean isMShippingJudField = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // Passes for an Activity or a support Fragment at any API level, and for a framework
        // Fragment only from API 23. Everything else throws, with a separate message for a
        // framework Fragment on older versions.
        if (!isSupportFragment && !isActivity && (!isAppFragment || !isMShippingJudField)) {

            if (isAppFragment) {
                throw new IllegalArgumentException(
                        "Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException(
                        "Caller must be an Activity or a Fragment.");
            }
        }
    }


    public static void requestPermissions2(OnPermissionCallback callback, String... permissions) {
        // The callback must itself be an Activity, otherwise the cast throws ClassCastException.
        // The request is then delegated to PermissionManager.
        PermissionManager.instance().with((Activity) callback).request(callback, permissions);
    }
}
