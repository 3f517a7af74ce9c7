// Plain image loading: local files are decoded in place, http(s) URLs are fetched on a
// background thread and set on the main thread. Bitmaps are sampled down to about the view size.
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderUtils {

    /** Longest side used when the view has no size yet. */
    private static final int MAX_SIZE = 1024;
    /**
     * Up to three downloads run at a time; any further requests wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Latest url asked for each view; only touched on the main thread. */
    private static final Map<ImageView, String> REQUESTED = new WeakHashMap<>();

    /**
     * Shows an http(s) URL or a local file path.
     */
    public static void display(Context context, ImageView imageView, String url) {
        load(imageView, url, false);
    }

    /**
     * Like display, cropped to a circle.
     */
    public static void displayRound(Context context, ImageView imageView, String url) {
        load(imageView, url, true);
    }

    private static void load(final ImageView imageView, final String url, final boolean round) {
        // Recorded before the empty check, so an empty url still replaces the view's last request,
        // and a download still running for it will not be shown. The view keeps whatever image it
        // already had.
        REQUESTED.put(imageView, url);
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Before layout the view measures 0 by 0, so MAX_SIZE is used as the target side instead.
        final int size = Math.max(imageView.getWidth(), imageView.getHeight()) > 0
                ? Math.max(imageView.getWidth(), imageView.getHeight()) : MAX_SIZE;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            EXECUTOR.execute(() -> {
                final Bitmap bitmap = download(url, size);
                MAIN.post(() -> {
                    // Only the latest url asked for this view is shown, so a slow download cannot
                    // overwrite a newer image in a reused view.
                    if (url.equals(REQUESTED.get(imageView))) {
                        show(imageView, bitmap, round);
                    }
                });
            });
        } else {
            // Local files are decoded on the calling thread in two passes: the first reads only
            // the size, the second decodes with the chosen sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            show(imageView, BitmapFactory.decodeFile(url, options), round);
        }
    }

    private static Bitmap download(String url, int size) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 15 seconds with an IOException, which makes this
            // method return null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The whole response is held in memory, because it is decoded twice: once for its size
            // and once for the bitmap.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            LogUtils.loge("image load failed: " + url + " " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Largest power of two that keeps both sides at least size. */
    private static int sampleSize(BitmapFactory.Options options, int size) {
        // Example: 4000x3000 with size 1000: at sample 2 the sides are 2000x1500, both at least
        // 1000, so the loop goes on. At sample 4 the height is 750, so the loop stops at 2 and the
        // bitmap is decoded at 2000x1500.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }

    /** A null bitmap (failed load) leaves the view as it is. */
    private static void show(ImageView imageView, Bitmap bitmap, boolean round) {
        if (bitmap == null) {
            return;
        }
        if (!round) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // The round image uses the largest centred square: 300x200 becomes 200x200 starting at x
        // 50.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), square);
        // The circle's diameter is the square's side.
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }
}
