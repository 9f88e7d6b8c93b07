package app.evlanor.listener;

import app.ui.status.StatusListener;

/**
 * success is true after a successful cut and false after a failed one.
 */
public interface CutPlayerListener extends StatusListener {

    void onPrepared(long duration);

    void onProgress(long currentPosition);

    void onCutResult(boolean success);
}
