/*
 * Configures Glide for the whole app through its annotation-processed module, giving the in-memory
 * resource cache and the internal-storage disk cache the same fixed size limit.
 */
package com.velrobex.yunocalendar;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 10 = 10,485,760 bytes, computed in int well below overflow, then widened
        // to long.
        long cacheSizeBytes = 1024 * 1024 * 10; // 10 MB
        builder.setMemoryCache(new LruResourceCache(cacheSizeBytes));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheSizeBytes));
    }
}
