/*
 * Size-limited cache of Resource values under CacheKey keys: each entry weighs its resource's own
 * size, and evicted entries go to an optional listener.
 */
package app.memory;

import app.loader.Resource;
import app.loader.ResourceListener;

import app.collection.SizeLimitedCache;

import app.keys.CacheKey;

public final class ResourceCache extends SizeLimitedCache {
    public ResourceListener listener;

    public ResourceCache(int maxItems, long maxMemory) {
        super(maxItems, maxMemory);
    }

    @Override
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        // A null value still weighs 1, so it is counted against the limit.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        ResourceListener resourceListener;
        CacheKey cacheKey = (CacheKey) obj;
        Resource resource = (Resource) obj2;
        // Nothing is reported before a listener is set, or for a null value.
        if ((resourceListener = this.listener) != null && resource != null) {
            resourceListener.notifier.onResourceEvicted(resource, true);
        }
    }
}
