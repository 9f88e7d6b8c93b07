/*
 * An LruCache whose entry size is a bitmap's row bytes times its height, so the capacity passed to
 * the constructor is in bytes.
 */
package app.net2;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache {
    public BitmapLruCache(BitmapCache cache, int size) {
        super(size);
    }// 内存缓存

    @Override
    /*大小*/
    public int sizeOf(Object key, Object value) {/*值转换*/
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getRowBytes()/*每行占的字节数*/ * bitmap.getHeight();
    }
}
