// Stand-in for the support library's android.support.v4.view.GestureDetectorCompat, the two calls
// that the served compact-calendar-view 3.0.0 makes (a Gradle build's Jetifier rewrites them to
// androidx). Each hands on to androidx.core.view.GestureDetectorCompat.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
    private final androidx.core.view.GestureDetectorCompat detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new androidx.core.view.GestureDetectorCompat(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
