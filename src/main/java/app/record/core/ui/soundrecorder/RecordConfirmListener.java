/*
 * Finishes a recording once the user confirms a file name. It stores the name on the activity and,
 * when the recorder's status is not 0, stops it and sets status 4. It then passes a copy of the
 * recorded file list to the recorder's listener and empties the original list.
 */
package app.record.core.ui.soundrecorder;

import android.media.AudioRecord;

import audio.recorder.AudioRecordHelper;
import app.callback.ConfirmListener;

import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class RecordConfirmListener implements ConfirmListener {

    public final SoundRecorderActivity soundRecorderActivity;

    public RecordConfirmListener(SoundRecorderActivity activity) {
        this.soundRecorderActivity = activity;
    }

    @Override
    public void confirm(String fileName) {
        SoundRecorderActivity.setRecordFileName(soundRecorderActivity, fileName);

        AudioRecordHelper recorder = SoundRecorderActivity.getRecorder(soundRecorderActivity);
        // A missing or uninitialized AudioRecord throws IllegalStateException before anything is
        // stopped. By then the file name has already been stored.
        if (recorder.mAudioRecord == null || recorder.mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }

        if (recorder.status != 0) {
            recorder.mAudioRecord.stop();
            recorder.updateStatus(4);

            if (recorder.listener != null) {
                List<String> finalList = null;
                try {
                    //通过序列化复制一份文件列表
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    ObjectOutputStream oos = new ObjectOutputStream(baos);
                    oos.writeObject(recorder.files);
                    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    finalList = (List<String>) ois.readObject();
                } catch (Exception e) {
                }
                recorder.listener.onFiles(finalList);
            }
            recorder.files.clear();
        }
    }
}
