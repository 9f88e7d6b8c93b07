package app.listener;

/**
 * Receives an int progress value from whatever code reports progress.
 */
public interface ProgressCallback {
    void onProgress(int progress);
}
