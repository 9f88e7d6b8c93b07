package app.translate;

import app.translate.listener.TranslateListener;

public class StartTask implements Runnable {
    public final SplitTask splitTask;

    public StartTask(SplitTask splitTask) {
        this.splitTask = splitTask;
    }

    @Override
    public void run() {
        // The manager may have been released since this task was posted.
        TranslateListener listener = splitTask.manager.listener;
        if (listener != null) {
            listener.onTranslateStart();
        }
    }
}
