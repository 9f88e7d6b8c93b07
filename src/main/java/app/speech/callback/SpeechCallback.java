/*
 * Callback contract for speech input: permission checks and grants, duration and volume updates,
 * text, notices and state changes.
 */
package app.speech.callback;

public interface SpeechCallback {

    boolean checkPermissions(String[] permissions);

    void setPermissions(String[] permissions);

    void setDuration(long duration);

    void setVolume(int volume);

    void onText(String text);

    void onNotice(String text);

    void onStateChanged(int state);

}
