/*
 * Rounds the corners of a bitmap for Glide. The constructor turns a dp radius into px using the
 * screen density. transform paints the source through a BitmapShader into a round rect on a pooled
 * ARGB_8888 bitmap. The disk cache key, equals and hashCode are all built from ID plus that px
 * radius, so Glide treats two instances with the same px radius as one transformation.
 */
package com.dranonor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image. The radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dranonor.utils.GlideRoundTransform";

    /**
     * Corner radius in px.
     */
    private float radius;

    public GlideRoundTransform(Context context, int radius) {
        // Example: 8 dp at density 3.0 gives 24 px. The stored value, and with it the cache key
        // and equality, therefore differ between devices.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Sized from the source rather than outWidth/outHeight, so the output has the input's
        // dimensions.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect covers the bitmap exactly, so the shader maps it one to one and the only
        // transparent pixels are the cut corners.
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
