/*
 * Disk cache contract keyed by Glide Key: find the file for a key, or write it through a
 * DiskCache.Writer.
 */
package app.memory;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.Key;

public interface DiskCacheStore {
    File getCacheFile(Key key);

    void writeFile(Key key, DiskCache.Writer writer);
}
