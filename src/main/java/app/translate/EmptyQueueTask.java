/*
 * Posted after the last chunk's reply to tell the listener the whole translation succeeded.
 */
package app.translate;

public class EmptyQueueTask implements Runnable {
    public final TranslateResponseHandler handler;

    public EmptyQueueTask(TranslateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.manager.listener.onTranslateSuccess();
    }
}
