/*
 * Static helpers for the app's audio files: storage paths, file-name splitting, MP3 conversion
 * through the FfmpegManager singleton, a loudness estimate from 16-bit little-endian PCM bytes,
 * byte-to-short conversion, AudioFileEntity records saved and deleted through AudioFileDao, and
 * durations read with MediaMetadataRetriever. The static directory-name fields are read on each
 * call, so reassigning one moves every later path built from it. Only getCachePcmDir, getAppDir,
 * getTempAudioDir and getMp3Path create their directory.
 */
package app.audio.player;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import app.file.io.AppUtils;
import app.file.io.FileUtils;
import app.media.ffmpeg.ConvertListener;
import app.media.ffmpeg.FfmpegManager;
import app.pay2.PayType;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AudioFileUtils {
    public static String audioDirName = "audioFile";
    public static String tempAudioDirName = "tempAudioFile";
    public static String ttsAudioDirName = "ttsAudioFile";
    public static String appDirName = "lywz";
    public static String cachePcmDirName = "cachePCMFile";

    public static String getAudioDir() {
        return FileUtils.getAppExternalDir().getPath() + "/" + audioDirName;
    }

    public static String getPcmDir() {
        return FileUtils.getAppExternalDir().getPath() + "/" + "pcm";
    }

    public static String getCachePcmDir() {
        // Missing parent directories under the external cache dir of IApplication.instance are
        // created here.
        String path = IApplication.instance.getExternalCacheDir().getPath() + "/" + cachePcmDirName;
        File file = new File(path);
        if (! file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), appDirName);
        if (! dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getTtsAudioDir() {
        return FileUtils.getAppExternalDir().getPath() + "/" + ttsAudioDirName;
    }

    /**
     * For "abc" this gives <app external dir>/ttsAudioFile/tts-abc.pcm; the directory is not
     * created here.
     */
    public static String getTtsAudioPath(String uniqueName) {
        return FileUtils.getAppExternalDir().getPath() + "/" + ttsAudioDirName + "/tts-" + uniqueName + ".pcm";
    }

    public static String getTempAudioDir() {
        File dir = new File(FileUtils.getAppExternalDir().getPath(), tempAudioDirName);
        if (! dir.exists())
            dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Needs a '/' in the input, so a bare "rec.wav" gives null. For "/x/rec.1.wav" the part after
     * the last slash is "rec.1.wav", its last dot is at index 5, and the result is {"rec.1",
     * "wav"}.
     */
    public static String[] splitFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            int pointIndex = fileName.lastIndexOf("/");
            if (pointIndex == -1)
                return null;
            fileName = fileName.substring(pointIndex + 1);
            pointIndex = fileName.lastIndexOf(".");
            if (pointIndex == -1)
                return null;
            String file_name = fileName.substring(0, pointIndex);
            //此处为格式
            String file_format = fileName.substring(pointIndex + 1);
            return new String[]{file_name, file_format};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cuts at the first '.' in the whole string and keeps what precedes it, so "rec.wav" gives
     * <external storage>/lywz/rec.mp3 and "a.b.wav" gives .../lywz/a.mp3.
     */
    public static String getMp3Path(String filePath) {
        int pointIndex = filePath.indexOf('.');
        String mp3Name = filePath.substring(0, pointIndex);
        File dir = new File(Environment.getExternalStorageDirectory(), appDirName);
        if (! dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath() + "/" + mp3Name + ".mp3";
    }

    /**
     * The source resolves inside getAudioDir while targetFileName is used as given. Listener and
     * output path are set on the shared FfmpegManager instance, so a second call replaces them for
     * any conversion still running.
     */
    public static void convertToMp3(String sourceFileName, String targetFileName, ConvertListener listener) {
        String source = getAudioDir() + "/" + sourceFileName;
        FfmpegManager instance = FfmpegManager.getInstance();
        instance.listener = listener;
        instance.currentOutputPath = targetFileName;
        File file = new File(instance.currentOutputPath);
        FileUtils.deleteFile(file);
        instance.runFfmpegCommand(new String[]{"-i", source, "-f", "mp3", "-acodec", "libmp3lame", "-y", targetFileName});
    }

    /**
     * Reads byte pairs as little-endian 16-bit samples, advancing p twice per pass, so the length
     * must be even; the sum is divided by the byte count. Two samples of 1000 in 4 bytes give sum
     * 2000, temp 500 and 10*log10(251) ≈ 24.0, which is above 12 and so returned; an empty array
     * gives NaN, which fails the test and returns 0.0.
     */
    public static double computeVolume(byte[] data) {
        double sum = 0;
        for (int p = 0; p < data.length; p++) {
            int low = data[p++] & 0x000000FF;
            int high = data[p] & 0x000000FF;

            int total = high << 8;
            total += low;

            // Negative samples fold to a magnitude: 0xFFFF becomes 0 and 0x8000 becomes 32767.
            if (total >= 32768)
                total = 65535 - total;

            sum += Math.abs(total);
        }
        double temp = sum / data.length;
        double increase = 10 * Math.log10(temp / 2 + 1);
        AppUtils.log("volume=" + increase);
        return increase > 12 ? increase : 0.0;
    }

    /**
     * size counts shorts, so input needs at least 2*size bytes; the bytes {0x34, 0x12} give
     * 0x1234.
     */
    public static short[] bytesToShorts(byte[] input, int size) {
        int index;
        short[] output = new short[size];
        for (index = 0; index < output.length; index++) {
            int low = (input[index * 2] & 0xff);
            int high = (input[index * 2 + 1] & 0xff);
            output[index] = (short) (low | (high << 8));
        }
        return output;
    }


    /**
     * The recording path is relative to getAudioDir, the temp PCM path is used as given, and the
     * database record goes last.
     */
    public static void deleteAudioFile(AudioFileEntity audioFile) {
        File file = new File(getAudioDir(), audioFile.getFilePath());
        FileUtils.deleteFile(file);
        if (audioFile.getTempPcmPath() != null) {
            file = new File(audioFile.getTempPcmPath());
            FileUtils.deleteFile(file);
        }
        AudioFileDao.delEntity(audioFile);
    }

    /**
     * The user id is set only when a user is logged in and recognised text only when non-empty;
     * after the DAO save a PayType(TYPE_ONE) event is posted on the default EventBus.
     */
    public static AudioFileEntity createAudioFileEntity(String audioFileName, boolean isImport, int audioFileType, String recogTx, long fileSize, long duration) {
        AudioFileEntity audioFile = new AudioFileEntity();
        audioFile.setFilePath(audioFileName);
        audioFile.setCreateTime(System.currentTimeMillis());
        audioFile.setIsImport(isImport);
        //设置用户ID
        if (IApplication.instance.getUserInfor() != null) {
            audioFile.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        audioFile.setAudioFileType(audioFileType);
        if (! TextUtils.isEmpty(recogTx)) {
            audioFile.setRecogTx(recogTx);
        }
        audioFile.setDuration(duration);
        audioFile.setFileSize(fileSize);
        //保存录音文件实体
        AudioFileDao.saveEntity(audioFile);
        //通过EventBus发送事件
        EventBus.getDefault().post(new PayType(PayType.TYPE_ONE));
        return audioFile;
    }

    public static long getAudioDuration(String musicPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(musicPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file that cannot be read, or a missing (null) or non-numeric duration, gives 0.
            return Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Released on every path, failures included; errors from release itself are
                // ignored.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A case-sensitive suffix check that needs no dot: "a.PCM" gives false and "mywav" gives true.
     */
    public static boolean isAudioFile(String fileName) {
        if (fileName.endsWith("pcm") || fileName.endsWith("wav")) {
            return true;
        }
        return false;
    }
}
