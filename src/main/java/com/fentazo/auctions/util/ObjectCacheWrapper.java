package com.fentazo.auctions.util;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import logging.EventLogger;

/**
 * The object cache on disk: objects kept as JSON in a size-limited cache under the app's cache
 * directory. A cache that cannot be read or written counts as empty.
 */
public class ObjectCacheWrapper {

    /**
     * Opening with another version makes DiskLruCache discard everything stored under the old one.
     */
    private static final int CACHE_VERSION = 1;

    private final DiskLruCache mCache;
    private final Gson mGson = new Gson();

    /**
     * @param cacheSize the most bytes the cache keeps
     * @throws IOException when the cache directory cannot be opened
     */
    public ObjectCacheWrapper(BaseApplication application, int cacheSize) throws IOException {
        // One value per entry: the JSON, at index 0.
        mCache = DiskLruCache.open(new File(application.getCacheDir(), "objects"), CACHE_VERSION, 1, cacheSize);
    }

    /**
     * @param key lower-case letters, digits, "_" and "-"
     * @return the object stored under the key, or null
     */
    public <T> T get(String key, Class<T> type) {
        try {
            DiskLruCache.Value value = mCache.get(key);
            return value != null ? mGson.fromJson(value.getString(0), type) : null;
        } catch (IOException e) {
            // An error is logged and read as a miss.
            EventLogger.logError(e, "Failed to read " + key + " from ObjectCache.");
            return null;
        }
    }

    public void put(String key, Object object) {
        try {
            DiskLruCache.Editor editor = mCache.edit(key);
            if (editor == null) {
                // Another write of the key is under way.
                return;
            }
            editor.set(0, mGson.toJson(object));
            // Until the commit, readers of the key still get the value it held before.
            editor.commit();
        } catch (IOException e) {
            EventLogger.logError(e, "Failed to write " + key + " to ObjectCache.");
        }
    }

    public void remove(String key) {
        try {
            // Removing a key that is not stored is no error.
            mCache.remove(key);
        } catch (IOException e) {
            EventLogger.logError(e, "Failed to remove " + key + " from ObjectCache.");
        }
    }
}
