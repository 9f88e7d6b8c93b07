/*
 * Posted for each successful reply to hand one chunk's translated text, the first result entry's
 * dst, to the listener.
 */
package app.translate;

public class ResultTextTask implements Runnable {
    public final TranslateResponseHandler handler;

    public final String tranText;

    public ResultTextTask(TranslateResponseHandler handler, String tranText) {
        this.handler = handler;
        this.tranText = tranText;
    }

    @Override
    public void run() {
        handler.manager.listener.onTranTextReceived(tranText);
    }
}
