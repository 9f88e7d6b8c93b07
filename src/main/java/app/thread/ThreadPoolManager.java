/*
 * Lazily builds one shared pair of executors, a single-thread executor and a fixed pool of three
 * threads, whose threads are named by NamedThreadFactory. MainThreadExecutor runs tasks by posting
 * them to the Android main looper.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager {
    public final Executor singleExecutor;
    public final Executor fixedExecutor;

    public static ThreadPoolManager instance;
    public static Object instanceLock = new Object();

    /**
     * Double-checked creation under instanceLock; every caller gets the same manager.
     */
    public static ThreadPoolManager getInstance() {
        if(instance==null) {
            synchronized(instanceLock) {
                if(instance==null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolManager() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        Executor mainExecutor = new MainThreadExecutor(null);
        ScheduledThreadPoolExecutor sc = new ScheduledThreadPoolExecutor(5,
                new NamedThreadFactory("sc"), new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * Names threads "<name>-<n>-Thread" with n counting from 1, so the first fixed-pool thread is
     * "fixed-1-Thread".
     */
    class NamedThreadFactory implements ThreadFactory {
        public int count = 0;
        public final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            count++;
            return new Thread(r, name + "-" + count + "-Thread");
        }
    }

    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so posted commands run on the UI thread in the order they were
         * posted.
         */
        public Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * The token argument is ignored.
         */
        public MainThreadExecutor(ExecutorToken token){
        }

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
