package app.memory;

import java.io.File;

import app.address.query.MultiTypeHolder;

import app.keys.CacheKey;

/**
 * Files are addressed by CacheKey. writeFile gets its content through the writer argument.
 */
public interface DiskCacheStore {
    File getCacheFile(CacheKey key);

    void writeFile(CacheKey key, MultiTypeHolder writer);
}
