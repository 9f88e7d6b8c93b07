/*
 * An empty class; MainThreadExecutor's constructor accepts one but ignores it.
 */
package app.thread;

public class ExecutorToken {
}
