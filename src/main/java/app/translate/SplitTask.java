/*
 * Runs on the translation pool: it posts the start notification, refills the manager's queue from
 * the source text and sends the first request. It does nothing once the listener has been cleared.
 */
package app.translate;

import android.util.Log;

import app.file.io.AppUtils;

public class SplitTask implements Runnable {
    public final TranslateManager manager;
    public final String sourceText;

    public SplitTask(TranslateManager manager, String sourceText) {
        this.manager = manager;
        this.sourceText = sourceText;
    }

    @Override
    public void run() {
        if (manager.listener == null) {
            return;
        }
        AppUtils.post(new StartTask(this));
        manager.pendingQueue.clear();
        Log.d("tranfer", "splitString: --queryList.size " + manager.pendingQueue.size());
        manager.splitText(sourceText, manager.pendingQueue);
        TranslateManager.translateNext(manager);
    }
}
