/*
 * Writes the microphone's raw PCM bytes to filePath for as long as the helper's status stays 2.
 * Each full buffer goes to the listener along with the time since recording began. The file has no
 * header, and any existing file at that path is replaced.
 */
package audio.recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordWriteTask implements Runnable {

    public final AudioRecordHelper audioRecordHelper;

    public RecordWriteTask(AudioRecordHelper audioRecordHelper) {
        this.audioRecordHelper = audioRecordHelper;
    }

    @Override
    public void run() {
        FileOutputStream outputStream = null;
        try {
            File file = new File(audioRecordHelper.filePath);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            // One buffer of the helper's bufferSize is reused for every read, so a listener that
            // keeps the data must copy it.
            byte[] byteData = new byte[audioRecordHelper.bufferSize];
            // startTime is set only while it is 0, so a later run keeps counting from the first
            // start unless something resets it.
            if (0 == audioRecordHelper.startTime) {
                audioRecordHelper.startTime = System.currentTimeMillis();
            }
            // The loop reads the volatile status on each pass, so stopRecording on another thread
            // ends it once the current read returns.
            while (audioRecordHelper.status == 2) {
                int readSize = audioRecordHelper.mAudioRecord.read(byteData, 0, byteData.length);
                // The listener only sees full buffers, and the file gets the bytes this read
                // returned (none for an error code).
                if (readSize == byteData.length) {
                    long time = System.currentTimeMillis() - audioRecordHelper.startTime;
                    if (audioRecordHelper.listener != null) {
                        audioRecordHelper.listener.onData(byteData, time);
                    }
                }
                if (readSize > 0) {
                    outputStream.write(byteData, 0, readSize);
                }
                outputStream.flush();
            }
            outputStream.flush();
        } catch (Exception e) {
            // Status 5 is set directly rather than through updateStatus, so the listener is
            // notified by hand.
            audioRecordHelper.status = 5;
            if (audioRecordHelper.listener != null) {
                audioRecordHelper.listener.onStatusChanged(5);
            }
            // stopRecording would skip the stop now that status is 5, so the microphone is
            // stopped here.
            audioRecordHelper.mAudioRecord.stop();
        } finally {
            // The stream is closed on every exit path, and a failure to close is only printed.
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
