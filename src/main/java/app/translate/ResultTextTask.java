package app.translate;

public class ResultTextTask implements Runnable {
    public final TranslateResponseHandler handler;

    public final String sourceText;

    public ResultTextTask(TranslateResponseHandler handler, String sourceText) {
        this.handler = handler;
        this.sourceText = sourceText;
    }

    @Override
    public void run() {
        handler.manager.listener.onTranTextReceived(sourceText);
    }
}
