/*
 * Posted when the API returns a nonzero error code, to tell the listener translation failed.
 */
package app.translate;

public class ErrorTask implements Runnable {
    public final TranslateResponseHandler handler;

    public ErrorTask(TranslateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.manager.listener.onTranslateFailed();
    }
}
