/*
 * Looks up a string setting through a ContentResolver, using a process-wide cache in SettingsCache
 * that is guarded by the class lock. The first lookup creates the cache and registers a content
 * observer; when the invalidated flag is found set, all typed caches are cleared and a new version
 * token is made. On a cache miss the lock is released, the provider is queried, and the result is
 * stored only if the version token has not changed.
 */
package app.billing;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

import settings.SettingsCache;
import settings.SettingsClient;
import settings.SettingsObserver;

public final class SettingsLookup {
    /**
     * Holds the lookup key when built by the (SettingsClient, String) constructor; queryValue
     * casts it to String.
     */
    public final Object key;
    public final Object context;

    public SettingsLookup(Object key, Object context) {
        this.context = context;
        this.key = key;
    }

    public final Object queryValue() {
        Object version;
        String value;
        SettingsClient client = (SettingsClient) this.context;
        String lookupKey = (String) this.key;
        ContentResolver contentResolver = client.context.getContentResolver();
        Uri contentUri = SettingsCache.CONTENT_URI;
        synchronized (SettingsCache.class) {
            if (SettingsCache.stringCache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.stringCache = new HashMap();
                SettingsCache.cacheVersion = new Object();
                contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.stringCache.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.cacheVersion = new Object();
            }
            // The token captured here lets the later writes detect a reset that happened while the
            // provider was queried.
            version = SettingsCache.cacheVersion;
            // containsKey is used rather than get, so a cached null for an absent setting also
            // returns without a provider query.
            if (SettingsCache.stringCache.containsKey(lookupKey)) {
                String cached = (String) SettingsCache.stringCache.get(lookupKey);
                return cached != null ? cached : null;
            }
            int prefixCount = SettingsCache.prefixes.length;
        }
        // The key is passed as the only selection argument with no selection string, and the lock
        // is not held during this query.
        Cursor query = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{lookupKey}, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    // Reads column index 1 of the first row as the value.
                    value = query.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    synchronized (SettingsCache.class) {
                        // Only cache the value if the cache was not reset meanwhile.
                        if (version == SettingsCache.cacheVersion) {
                            SettingsCache.stringCache.put(lookupKey, value);
                        }
                    }
                } else {
                    // An empty result caches null, so later lookups of the same key skip the
                    // provider until the next reset.
                    synchronized (SettingsCache.class) {
                        if (version == SettingsCache.cacheVersion) {
                            SettingsCache.stringCache.put(lookupKey, null);
                        }
                    }
                    value = null;
                }
                if (value != null) {
                    return value;
                }
            } finally {
                query.close();
            }
        }
        // A null cursor returns null without caching anything, so the next call queries again.
        return null;
    }

    /**
     * Fills both fields with empty HashMaps; queryValue casts them to SettingsClient and String,
     * so it needs the other constructors.
     */
    public SettingsLookup() {
        this.context = new HashMap();
        this.key = new HashMap();
    }

    public SettingsLookup(SettingsClient context, String key) {
        this.context = context;
        this.key = key;
    }
}
