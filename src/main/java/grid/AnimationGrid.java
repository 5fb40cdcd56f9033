package grid;

import android.os.SystemClock;

/** The one animation of the board: a newly placed tile grows to full size. */
public class AnimationGrid {
    public static final long SPAWN_MILLIS = 120;

    private int x = -1;
    private int y = -1;
    private long start;

    public void startSpawn(int x, int y) {
        this.x = x;
        this.y = y;
        start = SystemClock.uptimeMillis();
    }

    /** Whether a tile is still growing, so the board must be drawn again. */
    public boolean isActive() {
        if (x >= 0 && SystemClock.uptimeMillis() - start >= SPAWN_MILLIS) {
            cancelAnimations();
        }
        return x >= 0;
    }

    /** The size (0.5 to 1) to draw the tile at x, y with. */
    public float scaleAt(int x, int y) {
        if (!isActive() || x != this.x || y != this.y) {
            return 1f;
        }
        return 0.5f + 0.5f * (SystemClock.uptimeMillis() - start) / SPAWN_MILLIS;
    }

    public void cancelAnimations() {
        x = -1;
        y = -1;
    }
}
