/*
 * Stores thread-pool sizes and keep-alive time, deferring the real executor until a task is
 * submitted.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolWrapper {
    public int corePoolSize;
    public int maxPoolSize;
    public long keepAliveMillis;

    public ThreadPoolExecutor mPool;

    public ThreadPoolWrapper(int coreThreads, int maxThreads, long keepAliveMillis) {
        this.corePoolSize = coreThreads;
        this.maxPoolSize = maxThreads;
        this.keepAliveMillis = keepAliveMillis;
    }

    /**
     * Synchronized so two callers cannot both build a pool or submit to one being replaced.
     */
    public synchronized void execute(Runnable command) {
        if(command==null) {
            // Null commands are dropped silently instead of being rejected.
            return;
        }
        // lazily create the thread pool, or recreate it after shutdown
        if(mPool==null||mPool.isShutdown()) {
            // The queue is unbounded, so once core threads are busy tasks wait in the queue and
            // the pool never grows past corePoolSize toward maxPoolSize.
            mPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        }
        mPool.execute(command);
    }
}
