/*
 * Copies one file to another when run, then reports the outcome by handing an ImportSuccessTask or
 * ImportFailureTask to AppUtils.post. Each of those holds this task, so it can reach the listener.
 * Any exception while opening or copying is printed and logged, and selects the failure path.
 */
package app.file.io;

import app.record.core.importer.ImportListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件拷贝任务
 */
public final class FileCopyTask implements Runnable {

    public final File sourceFile;
    public final File targetFile;
    public final ImportListener listener;

    public FileCopyTask(File source, File target, ImportListener listener) {
        this.sourceFile = source;
        this.targetFile = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            // Missing parent directories are created before the output stream is opened, because
            // FileOutputStream does not create them.
            targetFile.getParentFile().mkdirs();
            outputStream = new FileOutputStream(targetFile);
            FileUtils.copyStream(inputStream, outputStream);

            //导入成功
            AppUtils.post(new ImportSuccessTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError(e.toString());

            //导入失败
            AppUtils.post(new ImportFailureTask(this));
        } finally {
            // copyStream already closes both streams after a copy. These closes matter when
            // opening the output fails after the input was opened, so copyStream never runs.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
