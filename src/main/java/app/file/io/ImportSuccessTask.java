/*
 * If the copy task has a listener, casts it to AudioTaskHolder, which it must be, and passes the
 * holder's activity, file name, duration and size to SelectAudioFileActivity.onImportSuccess. With
 * no listener, run does nothing.
 */
package app.file.io;

import app.importaudio.AudioTaskHolder;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;

public class ImportSuccessTask implements Runnable {
    public final FileCopyTask copyTask;

    public ImportSuccessTask(FileCopyTask task) {
        this.copyTask = task;
    }

    @Override
    public void run() {
        if (copyTask.listener != null) {
            AudioTaskHolder holder = (AudioTaskHolder) copyTask.listener;
            //导入成功的回调
            SelectAudioFileActivity.onImportSuccess(
                    holder.activity,
                    holder.fileName,
                    holder.duration,
                    holder.size);
        }
    }
}
