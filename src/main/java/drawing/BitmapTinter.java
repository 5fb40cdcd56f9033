package drawing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public final
class BitmapTinter {
    /**
     * Decodes a drawable resource and recolours every non-transparent pixel
     * with the given tint, scaling the pixel's alpha by the tint's alpha.
     *
     * @param context       Context used to read the resources.
     * @param drawableResId The bitmap as a drawable resource.
     * @param tint          A colour to tint this bitmap.
     *
     * @return A new mutable bitmap holding the tinted pixels.
     */
    public static
    Bitmap tintBitmapResource(Context context, int drawableResId, int tint) {
        Resources res = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableResId);
        final int a = Color.alpha(tint);
        final int r = Color.red(tint);
        final int g = Color.green(tint);
        final int b = Color.blue(tint);

        // Pixels are read into one int array, with the row stride equal to the width.
        int n = bitmap.getWidth() * bitmap.getHeight();
        int[] pix = new int[n];
        bitmap.getPixels(
                pix, 0,
                bitmap.getWidth(),
                0, 0,
                bitmap.getWidth(), bitmap.getHeight()
        );
        int alpha;
        for (int i = 0; i < n; i++) {
            // Fully transparent pixels are left unchanged.

            alpha = Color.alpha(pix[i]);
            if (alpha != 0x00) {
                // Scales pixel alpha by tint alpha over 256, truncated: 255 with tint 255 gives
                // 254, and 128 with tint 128 gives 64.
                alpha = (int) (alpha * a / 256f);
                // Colour channels come entirely from the tint; only alpha keeps the source shape.
                pix[i] = Color.argb(alpha, r, g, b);
            }
        }
        // Copies into a mutable ARGB_8888 bitmap because setPixels needs a mutable target; the
        // decoded bitmap is not written to.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(
                pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
                bitmap.getHeight()
        );
        return out;
    }
}
