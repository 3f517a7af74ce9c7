package com.fendatix.commons.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions through a headless fragment, so the activity need not forward
 * onRequestPermissionsResult. Usage: instance().with(activity).request(callback, perms...).
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final String TAG = "PermissionManager";

    private Activity activity;

    public static PermissionManager instance() {
        return INSTANCE;
    }

    /** The activity must be a FragmentActivity. */
    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Calls doNext() at once if all are granted; otherwise asks for the missing ones. */
    public void request(OnPermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.doNext();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /**
     * Receives the permission result and reports it per permission, then removes itself.
     */
    public static class RequestFragment extends Fragment {

        OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (callback != null) {
                // Empty arrays mean the request was interrupted.
                boolean allGranted = permissions.length > 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        callback.onRequestAllow(permissions[i]);
                    } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                        allGranted = false;
                        callback.onRequestRefuse(permissions[i]);
                    } else {
                        // Denied and the system will not ask again.
                        allGranted = false;
                        callback.onRequestNoAsk(permissions[i]);
                    }
                }
                if (allGranted) {
                    callback.doNext();
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
