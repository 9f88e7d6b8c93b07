/*
 * If the copy task has a listener, it hides the activity's loading indicator and shows a toast.
 * The listener must be an AudioTaskHolder, since it is cast unchecked.
 */
package app.file.io;

import app.importaudio.AudioTaskHolder;

public class ImportFailureTask implements Runnable {
    public final FileCopyTask copyTask;

    public ImportFailureTask(FileCopyTask task) {
        this.copyTask = task;
    }

    @Override
    public void run() {
        if (copyTask.listener != null) {
            AudioTaskHolder holder = (AudioTaskHolder) copyTask.listener;
            holder.activity.dismissLoading();
            AppUtils.showToast("\u6587\u4ef6\u5bfc\u5165\u51fa\u9519");
        }
    }
}
