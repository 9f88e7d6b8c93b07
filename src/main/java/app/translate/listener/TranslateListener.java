package app.translate.listener;

/**
 * 翻译监听: TranslateManager reports one translate call through these, on the main thread.
 */
public interface TranslateListener {

    /** Splitting has begun and the first piece is about to be sent. */
    void onTranslateStart();

    /** The translation (dst) of a piece. */
    void onTranTextReceived(String tranText);

    /** The text to read aloud (src_tts) of a piece. */
    void onTtsTextReceived(String ttsText);

    /** Every piece has been answered. */
    void onTranslateSuccess();

    /** A request failed or the API answered an error code. */
    void onTranslateFailed();
}
