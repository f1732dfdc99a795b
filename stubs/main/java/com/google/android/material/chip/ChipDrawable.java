// Stand-in for material's ChipDrawable: a pill in one colour whose outline follows that shape.
package com.google.android.material.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ChipDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public ChipDrawable(int color) {
        paint.setColor(color);
    }

    /**
     * Draws only a filled pill, unlike material's ChipDrawable, which also draws text, icons and
     * stroke.
     */
    @Override
    public void draw(Canvas canvas) {
        float radius = getBounds().height() / 2f;
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    /** The pill over the bounds, as opaque as the drawable's alpha. */
    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() / 2f);
        outline.setAlpha(alpha / 255f);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
