package com.fendatix.commons.permissions;

/**
 * Results of PermissionManager.request.
 */
public interface OnPermissionCallback {

    /** The permission was granted. */
    void onRequestAllow(String permission);

    /** The permission was denied. */
    void onRequestRefuse(String permission);

    /** The permission was denied with "don't ask again". */
    void onRequestNoAsk(String permission);

    /** Every requested permission is granted. */
    void doNext();
}
