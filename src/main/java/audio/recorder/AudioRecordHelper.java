/*
 * Sets up one microphone AudioRecord for 16 kHz mono 16-bit PCM with the smallest buffer the
 * platform allows. It holds the recording state that RecordWriteTask reads and writes. status is 1
 * after construction, the write task loops while it is 2, stopRecording sets 3 and a write failure
 * sets 5. Changes made through updateStatus reach the listener.
 */
package audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecordHelper {

    public AudioRecord mAudioRecord;
    public String TAG = "QX_AudioRecordHelper";
    public int sampleRate = 16000;// 采样率
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;//单声道
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//量化位数即采样大小  PCM格式的音频数据
    public int bufferSize; // 采样缓冲区大小
    public String dataDir = Environment.getDataDirectory().getAbsolutePath();
    public String filePath;
    /**
     * 录制生成的文件
     */
    public List<String> files = new ArrayList<>();
    /**
     * 录音状态
     */
    public volatile int status = 0;

    public RecordListener listener;
    public volatile long startTime;
    public ExecutorService executorService;
    public Runnable recordTask = new RecordWriteTask(this);

    public interface RecordListener {
        void onStatusChanged(int status);

        void onData(byte[] data, long time);

        void onFiles(List<String> files);
    }

    /**
     * Throws when the recorder failed to initialise (state 0). Otherwise it stops only a recording
     * that is both marked 2 and actually running, and setting status 3 ends the write loop.
     */
    public void stopRecording() {
        if (this.mAudioRecord == null || 0 == this.mAudioRecord.getState()) {
            throw new IllegalStateException("录音未初始化");
        }
        if (status == 2 && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
            updateStatus(3);
        }
    }

    /**
     * The field is written before the listener runs, so a listener that reads status sees the new
     * value.
     */
    public final void updateStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    public AudioRecordHelper(RecordListener listener) {
        this.listener = listener;
        executorService = Executors.newSingleThreadExecutor();
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                sampleRate, channelConfig, audioFormat, bufferSize);
        files.clear();
        updateStatus(1);
    }
}
