/*
 * Carries a synthesis event code, one of the constants 20 to 24, plus the utterance id where one
 * applies; these events are posted over EventBus and read by TtsHelper.
 */
package app.tts.event;

public class TtsEvent {
    public static final int ON_INIT_SUCCESS=20;
    public static final int ON_FILE_CREATE_FAILED=21;
    public static final int ON_FILE_CREATE_SUCCESS=22;
    public static final int ON_FILE_SAVE_ERROR=23;
    public static final int ON_FILE_SAVE_SUCCESS=24;
    public int type;
    public String utteranceId;//序列号
    public TtsEvent(int type) {
        this.type = type;
    }
    public TtsEvent(int type, String utteranceId) {
        this.type = type;
        this.utteranceId = utteranceId;
    }
}
