/*
 * Message subclass whose three constructors all set fromService to true. It adds a recognition
 * status, time, volume, text and an optional audio file.
 */
package app.record.core.ui.asr.entity;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class BaiduAsrServiceEntity extends BaiduAsrEntity {
    /**
     * 识别状态
     */
    public int status;
    /**
     * 识别时间
     */
    public long time;
    /**
     * 识别音量
     */
    public int volume;
    /**
     * 识别内容
     */
    public String recogTx;

    public AudioFileEntity audioFile;

    @Override
    public String toString() {
        // Appends the subclass fields to the base text; audioFile is not printed.
        return super.toString() + "BaiduASRServiceEntity{" +
                "recogStatus=" + status +
                ", recogTime=" + time +
                ", recogVolume=" + volume +
                ", recogTx='" + recogTx + '\'' +
                '}';
    }

    /**
     * status, time, volume, recogTx and audioFile keep their defaults unless the caller assigns
     * them afterwards.
     */
    public BaiduAsrServiceEntity(int type, boolean result) {
        super(true, type, result);
    }

    public BaiduAsrServiceEntity(int type, boolean result, int status) {
        super(true, type, result);
        this.status = status;
    }

    public BaiduAsrServiceEntity(int type, boolean result, AudioFileEntity audioFile) {
        super(true, type, result);
        this.audioFile = audioFile;
    }

}
