package com.velrobex.yunocalendar;

import android.content.Context;

import cache.ContextDiskCacheFactory;
import cache.SizedMemoryCache;

import config.CacheSettings;

import module.GlideModuleBase;

public class MyAppGlideModule extends GlideModuleBase {

    @Override
    public final void configureCaches(Context context, CacheSettings settings) {
        // 1024 * 1024 * 10 is 10,485,760 bytes; the same budget caps both the memory cache and the
        // disk cache.
        long cacheSizeBytes = 1024 * 1024 * 10; // 10 MB
        settings.memoryCache = new SizedMemoryCache(cacheSizeBytes);
        settings.diskCacheFactory = new ContextDiskCacheFactory(context, cacheSizeBytes);
    }
}
