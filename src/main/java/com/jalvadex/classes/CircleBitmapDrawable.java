/*
 * Draws a bitmap clipped to the oval that fills the drawable's bounds, by painting that oval with
 * a shader built from the bitmap. The constructor fixes the paint and the intrinsic size once,
 * onBoundsChange keeps the oval's rectangle current, and draw uses both.
 */
package com.jalvadex.classes;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final RectF bounds;
    private final int bitmapHeight;
    private final int bitmapWidth;
    private final Paint paint;

    public CircleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bounds = new RectF();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        // The shader maps the bitmap from the canvas origin without scaling. CLAMP repeats the
        // edge pixels past the bitmap's edges, so bounds larger than the bitmap show stretched
        // edge colours instead of tiles.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.bitmapWidth = this.bitmap.getWidth();
        this.bitmapHeight = this.bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(this.bounds, this.paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.bitmapWidth;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the oval are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only when the alpha really changes, so repeated calls with the same value
        // cause no redraw.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        this.paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
        invalidateSelf();
    }
}
