package ui.decor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled, anti-aliased circle centred in its bounds, with a diameter equal to the shorter side.
 */
public final class CircleDrawable extends Drawable {
    public final Paint paint;
    public int radius = 0; // Radius of the circle


    public CircleDrawable(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds(); // Get the bounds of the Drawable
        // Draw the circle at the center of the Drawable
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Integer division: bounds of 101 x 60 give a radius of 30. Until bounds are set the
        // radius is 0 and nothing visible is drawn.
        super.onBoundsChange(bounds);
        // Calculate the radius of the circle based on the bounds of the Drawable
        radius = Math.min(bounds.width(), bounds.height()) / 2;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The area outside the circle and its anti-aliased edge is transparent, so the drawable
        // cannot be opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
