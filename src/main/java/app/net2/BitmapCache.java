/*
 * Volley ImageLoader cache over a shared static LruCache capped at one eighth of the maximum heap
 * and measured in bytes by BitmapLruCache. putBitmap keeps any bitmap already stored under a key.
 */
package app.net2;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 依赖并自定义Volley中的ImageCache 支持图片下载异步缓存
 */
public class BitmapCache implements ImageLoader.ImageCache {

    public static BitmapCache instance;

    public static LruCache<String, Bitmap> cache;

    public BitmapCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // For a 256 MB heap limit the cap is 32 MB, and each construction replaces the shared
        // cache.
        cache = new BitmapLruCache(this, maxMemory / 8);
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        Bitmap srcBitmap = cache.get(key);
        if (srcBitmap == null) {
            cache.put(key, bitmap);
        }
    }

}
