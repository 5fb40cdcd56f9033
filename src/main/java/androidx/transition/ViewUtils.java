/*
 * Routes view transition operations (transition alpha, transition visibility and frame bounds)
 * through one implementation object, chosen once by API level in the static initializer. The
 * shared static field a is used by the alpha property and by both static methods, so every call
 * goes to whichever subclass was picked at class load.
 */
package androidx.transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import viewcompat.ViewHelper;

public final class ViewUtils {

    public static d0_2 a;

    /**
     * Float property named translationAlpha that boxes the value read through a and unboxes the
     * value written through it, so passing a null Float to set throws NullPointerException.
     */
    public static final Property b = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public final Float get(View view) {
            return Float.valueOf(ViewUtils.a.getTransitionAlpha(view));
        }

        @Override
        public final void set(View view, Float alpha) {
            ViewUtils.a.setTransitionAlpha(view, alpha.floatValue());
        }
    };

    static {
        // Picks the implementation for the running API level.
        int sdkInt = Build.VERSION.SDK_INT;
        // Checked from newest to oldest: on API 28 the first test fails and the second passes, so
        // a becomes a g0_2, while anything below 22 falls back to the base d0_2.
        if (sdkInt >= 29) {
            a = new h0_2();
        } else if (sdkInt >= 23) {
            a = new g0_2();
        } else if (sdkInt >= 22) {
            a = new f0_2();
        } else {
            a = new d0_2();
        }
        // Clip bounds property; the instance is not stored.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public final Rect get(View view) {
                return ViewHelper.ClipBounds.get(view);
            }

            @Override
            public final void set(View view, Rect rect) {
                ViewHelper.ClipBounds.set(view, rect);
            }
        };
    }

    /**
     * Forwards the four edges unchanged, in left, top, right, bottom order, to the implementation
     * chosen at class load.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        a.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        a.setTransitionVisibility(view, visibility);
    }
}
