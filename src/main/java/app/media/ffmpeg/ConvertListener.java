/*
 * Declares callbacks reporting a conversion's start, its output path, or a failure message.
 */
package app.media.ffmpeg;

public interface ConvertListener {

    void onSuccess(String path);

    void onFailure(String message);

    void onStart();
}
