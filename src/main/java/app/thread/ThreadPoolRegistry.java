/*
 * Maps names to ThreadPoolWrappers, creating on first request a one-thread pool with a 5 ms
 * keep-alive; lookups and inserts are serialized on poolsLock, so one name always yields the same
 * wrapper.
 */
package app.thread;

import java.util.HashMap;
import java.util.Map;

public class ThreadPoolRegistry {
    public static Object poolsLock = new Object();
    public static String singlePoolNameKey = "mSinglePoolName";

    public static Map<String,ThreadPoolWrapper> pools = new HashMap<>();

    public static ThreadPoolWrapper getPool(String name) {
        synchronized(poolsLock) {
            ThreadPoolWrapper pool = pools.get(name);
            if(pool == null) {
                pool = new ThreadPoolWrapper(1,1,5);
                pools.put(name,pool);
            }
            return pool;
        }
    }
}
