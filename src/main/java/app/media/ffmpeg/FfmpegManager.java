/*
 * Converts m4a, mp3 or wav files from the app audio directory into raw mono 16 kHz signed 16-bit
 * little-endian PCM in the PCM cache directory, using the FFmpeg library. One lazily created
 * instance loads the FFmpeg binary once. convert records the caller's listener and output path in
 * shared fields, then runFfmpegCommand starts the job with the FfmpegListener handler, which reads
 * those fields back as events arrive. Each supported convert call replaces both fields, so later
 * callbacks use whatever was set last. release cancels work still in progress.
 */
package app.media.ffmpeg;

import android.text.TextUtils;

import app.res.util.JsonUtil;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteAsyncTask;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import app.file.io.AppUtils;

import app.file.io.FileUtils;
import app.audio.player.AudioFileUtils;

import com.baidu.speech.utils.LogUtil;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.lb.recordIdentify.IApplication;

import java.io.File;

public class FfmpegManager {
    public String TAG = "ffmpeg";
    /**
     * Filled by getInstance on its first call.
     */
    public static FfmpegManager instance;
    public final FFmpeg ffmpegHelper;
    /**
     * Output path of the most recent supported convert call; FfmpegListener reports it on success.
     */
    public String currentOutputPath;
    /**
     * Built during field initialization with this manager, so it sees listener and
     * currentOutputPath as they are when each event arrives.
     */
    public FFmpegExecuteResponseHandler handler = new FfmpegListener(this);
    /**
     * Replaced by each supported convert call; may be null before the first one.
     */
    public ConvertListener listener;

    public FfmpegManager() {
        IApplication application = IApplication.instance;
        // Reuses the shared FFmpeg instance if one already exists, instead of creating a second.
        if (FFmpeg.instance == null) {
            FFmpeg.instance = new FFmpeg(application);
        }
        ffmpegHelper = FFmpeg.instance;
        // On a device without FFmpeg support this throws; the exception is swallowed, so
        // construction still completes.
        try {
            ffmpegHelper.loadBinary(new FfmpegCallback(this));
        } catch (FFmpegNotSupportedException e) {
        }
        // Version lookup is only logged; any failure is ignored.
        try {
            String deviceVersion = ffmpegHelper.getDeviceFFmpegVersion();
            String libraryVersion = ffmpegHelper.getLibraryFFmpegVersion();
            AppUtils.log(TAG, "deviceFFmpegVersion=" + deviceVersion + "  libraryFFmpegVersion=" + libraryVersion);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the manager on first use under the class lock; later calls return the same object.
     */
    public static FfmpegManager getInstance() {
        if (instance == null) {
            synchronized (FfmpegManager.class) {
                if (instance == null) {
                    instance = new FfmpegManager();
                }
            }
        }
        return instance;
    }

    public void release() {
        try {
            /* 查询当前任务是否在执行 */
            FFmpegExecuteAsyncTask executeTask = ffmpegHelper.ffmpegExecuteAsyncTask;
            // Only acts while an execute task exists and has not reported completion.
            boolean running = executeTask != null && !executeTask.isProcessCompleted();
            /* 当前有任务在执行 */
            if (running) {
                /* 第一个任务未取消时，取消当前任务 */
                if (!JsonUtil.cancelTask(ffmpegHelper.ffmpegLoadLibraryAsyncTask)) {
                    JsonUtil.cancelTask(ffmpegHelper.ffmpegExecuteAsyncTask);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed rather than thrown to the caller.
            e.printStackTrace();
        }
    }

    public void convert(String path, ConvertListener listener) {
        // Uses the last dot, so "song.v2.mp3" yields extension "mp3"; a name without any dot fails
        // at once.
        int index = path.lastIndexOf('.');
        if (index == -1) {
            listener.onFailure("文件出错");
            return;
        }
        // Comparison is case-sensitive: "MP3" falls through to the unsupported branch.
        String extension = path.substring(index + 1);
        AppUtils.log(TAG, "后缀：" + extension);
        //是否是m4a音频
        if (TextUtils.equals(extension, "m4a")) {
            // path is treated as a name relative to the audio directory and joined with "/".
            String m4aPath = AudioFileUtils.getAudioDir() + "/" + path;
            String outputPath = getPcmPath(path);
            this.listener = listener;
            currentOutputPath = outputPath;
            //将之前转换输出的缓存删除掉
            FileUtils.deleteFile(new File(outputPath));
            // pcm_s16le with format s16le gives headerless signed 16-bit little-endian samples;
            // -ac 1 mixes to mono and -ar 16000 resamples to 16 kHz.
            String[] commandLine = new String[]{"-y", "-i", m4aPath, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", outputPath};
            runFfmpegCommand(commandLine);
        } else if (TextUtils.equals(extension, "mp3")) {

            String mp3Path = AudioFileUtils.getAudioDir() + "/" + path;
            String outputPath = getPcmPath(path);
            this.listener = listener;
            currentOutputPath = outputPath;
            //将之前转换输出的缓存删除掉
            FileUtils.deleteFile(new File(outputPath));
            // Same command as the m4a branch; only the input variable differs.
            String[] commandLine = new String[]{"-y", "-i", mp3Path, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", outputPath};
            runFfmpegCommand(commandLine);
        } else if (TextUtils.equals(extension, "wav")) {

            String wavPath = AudioFileUtils.getAudioDir() + "/" + path;
            String outputPath = getPcmPath(path);
            this.listener = listener;
            currentOutputPath = outputPath;
            //将之前转换输出的缓存删除掉
            FileUtils.deleteFile(new File(outputPath));
            String[] commandLine = new String[]{"-y", "-i", wavPath, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", outputPath};
            runFfmpegCommand(commandLine);
        } else {
            // Unsupported extensions report failure without changing the listener or
            // currentOutputPath fields.
            listener.onFailure("暂不支持其他格式");
        }
    }

    /**
     * Cuts at the last dot, like convert: "a.b.mp3" gives "<pcm cache dir>/a.b.pcm", and "a.mp3"
     * and "a.wav" share one output.
     */
    public final String getPcmPath(String fileName) {
        // index is never -1 when reached from convert; a direct call with a dotless name makes
        // substring throw.
        int index = fileName.lastIndexOf(".");
        String baseName = fileName.substring(0, index);
        return AudioFileUtils.getCachePcmDir() + "/" + baseName + ".pcm";
    }

    public final void runFfmpegCommand(String[] command) {
        // Any exception from starting the command is logged and handed to the current listener as
        // its string form instead of being thrown.
        try {
            ffmpegHelper.execute(command, handler);
        } catch (Exception e) {
            LogUtil.e(e);
            if (listener != null) {
                listener.onFailure(e.toString());
            }
        }
    }

}
