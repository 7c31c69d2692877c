/*
 * Keeps bitmaps in memory under string keys, bounded by total bytes rather than by entry count.
 * The limit is one eighth of the app's memory class. Because sizeOf charges each entry its bitmap
 * byte count, the least recently used bitmaps are evicted once the total passes that limit.
 */
package prince.tv.proo.Model;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class Cache {

    private LruCache<String, Bitmap> cache;
    public Cache(Context context) {
        int cacheSize = getCacheSize(context);

        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Must use the same unit as the limit, which is bytes, or the bound would count
                // entries instead of memory.
                return value.getByteCount();
            }
        };
    }
    private int getCacheSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();
        // For example, a memory class of 128 gives 16,777,216 bytes.
        return memoryClass * 1024 * 1024 / 8; // Convert MB to bytes and use an eighth of the heap
    }

    public void saveToCache(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * Returns null for a key that was never stored or has already been evicted, so callers must be
     * ready to load the bitmap again.
     */
    public Bitmap getFromCache(String key) {
        return cache.get(key);
    }

    public void deleteAllFromCache() {
        cache.evictAll();
    }

    /**
     * Removing a key that is not present leaves the cache unchanged.
     */
    public void deleteFromCache(String key) {
        cache.remove(key);
    }
}
