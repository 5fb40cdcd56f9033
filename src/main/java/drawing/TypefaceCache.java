/*
 * Loads font files from the fonts asset folder and caches each typeface under its file name.
 */
package drawing;

import android.content.Context;
import android.graphics.Typeface;

import collection.SimpleMap;

/**
 * Loads typefaces from the "fonts" assets directory and caches them by file name.
 */
public final
class TypefaceCache {

    public static final
    SimpleMap<String, Typeface> cache = new SimpleMap<>();

    public static
    Typeface loadTypeface(Context application, String file) {
        final String location = String.format("fonts/%s", file);

        // The check and the insert happen under the map's lock, so two threads asking for the same
        // file load it once. A failed load returns null and caches nothing, so the next call tries
        // again.
        synchronized (cache) {
            if (!cache.containsKey(file)) {
                Typeface t;
                try {
                    t = Typeface.createFromAsset(application.getAssets(), location);
                    cache.put(file, t);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            return cache.getOrDefault(file, null);
        }
    }
}
