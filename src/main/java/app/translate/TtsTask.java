package app.translate;

public class TtsTask implements Runnable{
    public final TranslateResponseHandler handler;

    public final String sourceText;

    public TtsTask(TranslateResponseHandler handler, String sourceText) {
        this.handler = handler;
        this.sourceText = sourceText;
    }

    @Override
    public void run() {
        handler.manager.listener.onTtsTextReceived(sourceText);
    }
}
