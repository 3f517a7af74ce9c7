/* Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): holds a bitmap or a drawable
   resource id. See the stubs README. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
