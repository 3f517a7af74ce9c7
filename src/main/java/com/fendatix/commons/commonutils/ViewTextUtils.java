// Draws an icon and a text label side by side into one bitmap (used as a left compound drawable).
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

public class ViewTextUtils {

    /** Gap between the icon and the text, in dp. */
    private static final float GAP_DP = 4f;

    /**
     * Icon (may be null) on the left, then text (may be null), both centered vertically.
     * At least one of them must be present.
     */
    public static Bitmap getTextBitmap(Context context, String text, int textColor, float textSizePx, Bitmap icon) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSizePx);
        boolean hasText = !TextUtils.isEmpty(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textWidth = hasText ? (int) Math.ceil(paint.measureText(text)) : 0;
        int textHeight = hasText ? (int) Math.ceil(metrics.descent - metrics.ascent) : 0;
        int iconWidth = icon != null ? icon.getWidth() : 0;
        int iconHeight = icon != null ? icon.getHeight() : 0;
        int gap = hasText && icon != null ? (int) (GAP_DP * context.getResources().getDisplayMetrics().density + 0.5f) : 0;

        int width = iconWidth + gap + textWidth;
        int height = Math.max(iconHeight, textHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (icon != null) {
            canvas.drawBitmap(icon, 0, (height - iconHeight) / 2f, null);
        }
        if (hasText) {
            canvas.drawText(text, iconWidth + gap, (height - textHeight) / 2f - metrics.ascent, paint);
        }
        return bitmap;
    }
}
