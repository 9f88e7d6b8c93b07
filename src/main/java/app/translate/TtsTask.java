/*
 * Posted when a reply includes non-empty source TTS text, to pass that text to the listener.
 */
package app.translate;

public class TtsTask implements Runnable{
    public final TranslateResponseHandler handler;

    public final String ttsText;

    public TtsTask(TranslateResponseHandler handler, String ttsText) {
        this.handler = handler;
        this.ttsText = ttsText;
    }

    @Override
    public void run() {
        handler.manager.listener.onTtsTextReceived(ttsText);
    }
}
