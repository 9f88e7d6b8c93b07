package app.res.util;

import android.os.AsyncTask;
import android.util.Log;

import app.audio.player.AudioFileUtils;
import app.audio.player.WavWriter;

import com.google.gson.Gson;
import com.lb.recordIdentify.bean.common.CommonDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * JSON, time and size formatting, file sizes and the PCM-to-WAV merge.
 */
public class JsonUtil {

    public static final Gson gson = new Gson();

    /** 录音参数：16 kHz 单声道 16 位 PCM */
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    // ---- JSON ----

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    // ---- 时间 ----

    /** Milliseconds as "HH:mm:ss", e.g. 7000 gives "00:00:07". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A timestamp as a file name stem with no separators, e.g. "20240131235959". */
    public static String formatTime(long timestamp) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(timestamp));
    }

    // ---- 文件大小 ----

    /** 0 when the file does not exist. */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    /** The total size of every file under dir. */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getDirSize(f) : f.length();
            }
        }
        return size;
    }

    /** e.g. 512 gives "512B", 1536 gives "1.50KB", 3145728 gives "3.00MB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    // ---- 其他 ----

    /** Cancels a task that is still pending or running; true if it was cancelled now. */
    public static boolean cancelTask(AsyncTask<?, ?, ?> task) {
        return task != null && !task.isCancelled() && task.cancel(true);
    }

    /** level is "ERROR", "WARN", "INFO" or anything else for debug. */
    public static void log(String level, String tag, String msg) {
        if ("ERROR".equals(level)) {
            Log.e(tag, msg);
        } else if ("WARN".equals(level)) {
            Log.w(tag, msg);
        } else if ("INFO".equals(level)) {
            Log.i(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    /** 倍速播放选项：名称与倍速（value） */
    public static List<CommonDataBean> getSpeedItems() {
        List<CommonDataBean> items = new ArrayList<>();
        items.add(new CommonDataBean("0.5X", 1, "0.5"));
        items.add(new CommonDataBean("1X", 2, "1.0"));
        items.add(new CommonDataBean("1.5X", 3, "1.5"));
        items.add(new CommonDataBean("2X", 4, "2.0"));
        return items;
    }

    // ---- 合并音频 ----

    /**
     * Merges the recognizer's segments, given by name (e.g. "baiduYypcm0"), from
     * AudioFileUtils.getPcmDir() into one WAV file.
     */
    public static boolean mergeToWav(List<String> names, String wavPath) {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(AudioFileUtils.getPcmDir() + "/" + name + ".pcm");
        }
        return mergePcmToWav(paths, wavPath);
    }

    /**
     * Concatenates the 16 kHz mono 16-bit PCM files, in list order, into wavPath behind a 44-byte
     * WAV header. Missing segments are skipped. Returns false for an empty list or a write error.
     */
    public static boolean mergePcmToWav(List<String> pcmPaths, String wavPath) {
        if (pcmPaths == null || pcmPaths.isEmpty()) {
            return false;
        }
        File wavFile = new File(wavPath);
        File parent = wavFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long dataSize = 0;
        for (String path : pcmPaths) {
            File pcm = new File(path);
            if (pcm.isFile()) {
                dataSize += pcm.length();
            }
        }
        try (FileOutputStream out = new FileOutputStream(wavFile)) {
            out.write(wavHeader((int) dataSize));
            byte[] buffer = new byte[8192];
            for (String path : pcmPaths) {
                File pcm = new File(path);
                if (!pcm.isFile()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(pcm)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static byte[] wavHeader(int dataSize) throws IOException {
        WavWriter writer = new WavWriter();
        writer.fmtSize = 16;
        writer.audioFormat = 1;
        writer.channelCount = CHANNELS;
        writer.sampleRate = SAMPLE_RATE;
        writer.bitsPerSample = BITS_PER_SAMPLE;
        writer.blockAlign = (short) (CHANNELS * BITS_PER_SAMPLE / 8);
        writer.byteRate = SAMPLE_RATE * writer.blockAlign;
        writer.dataSize = dataSize;
        writer.riffSize = 36 + dataSize;
        return writer.toByteArray();
    }
}
