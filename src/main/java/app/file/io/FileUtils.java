/*
 * Static file and stream helpers used around audio import: existence checks, deletion, writing a
 * string, copying streams, resolving a content Uri to a path, choosing a free recording name and
 * converting a dimension to dp. buildUniqueFileName checks each candidate through fileExists, and
 * FileCopyTask copies through copyStream.
 */
package app.file.io;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.audio.player.AudioFileUtils;
import app.res.util.JsonUtil;

import com.lb.recordIdentify.IApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * True only for a path that is not null or all whitespace and that names an existing file or
     * directory.
     */
    public static boolean fileExists(String audioFilePath) {
        // 路径为空或全为空白字符时视为不存在
        boolean blank = true;
        if (audioFilePath != null) {
            for (int i = 0; i < audioFilePath.length(); i++) {
                if (!Character.isWhitespace(audioFilePath.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        File audioFile = null;
        if (!blank) {
            audioFile = new File(audioFilePath);
        }
        if (audioFile != null && audioFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public static File getAppExternalDir() {
        return IApplication.instance.getExternalFilesDir(null);
    }

    /**
     * 将文件Uri转换为文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Queries only the "_data" column and returns the first row's value, or null when there is
        // no cursor or no row. getColumnIndexOrThrow throws if the column is absent, and the
        // cursor is closed either way.
        String[] column = {"_data"};
        try {
            cursor = context.getContentResolver().query(
                    uri,
                    column,
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column[0]);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据自定义录音文件名及输入名称构建出对应的录音文件名
     */
    public static String buildUniqueFileName(String fileName, String suffix, int i) {
        // Starting from i, tries fileName+suffix, then fileName(1)+suffix and so on in the audio
        // directory, recursing until one is free. It returns the name without the directory.
        Pattern p = Pattern.compile("[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        Log.d("inputJudge", "pattern: " + p);
        Matcher m = p.matcher(fileName);
        Log.d("inputJudge", "matcher: " + m);
        // A name containing any character in this class, such as '/' or '?', is replaced by
        // JsonUtil.formatTime of the current time plus the suffix, with no existence check.
        if (m.find()) {
            return JsonUtil.formatTime(System.currentTimeMillis()) + suffix;
        }
        String filePath;

        if (i == 0) {
            filePath = AudioFileUtils.getAudioDir() + "/" + fileName + suffix;
        } else {
            filePath = AudioFileUtils.getAudioDir() + "/" + fileName + "(" + i + ")" + suffix;
        }
        // For "memo", ".mp3" and i = 0, with memo.mp3 and memo(1).mp3 present, the calls reach i =
        // 2 and return "memo(2).mp3".
        if (fileExists(filePath)) {
            return buildUniqueFileName(fileName, suffix, i + 1);
        } else {
            if (i == 0) {
                return fileName + suffix;
            } else {
                return fileName + "(" + i + ")" + suffix;
            }
        }
    }

    /**
     * 删除某个文件
     *
     * @param file 待删除文件对象
     */
    public static boolean deleteFile(File file) {
        // Null gives false, and a missing file gives true because nothing is left to delete. A
        // directory is never removed and gives false.
        if (file == null) {
            return false;
        } else if (!file.exists()) {
            return true;
        } else if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public static boolean writeStringToFile(String content, String filePath) {
        File file = new File(filePath);
        // Deleting first makes the content replace the old file. Closing bufWrite also closes out,
        // so the finally close covers failures before that point. Any exception returns false.
        deleteFile(file);
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            BufferedWriter bufWrite = new BufferedWriter(new OutputStreamWriter(out));
            bufWrite.write(content);
            bufWrite.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取dp数值结果
     *
     * @param dimenResId 资源ID
     * @return dp数值
     */
    public static int getDpFromResource(int dimenResId) {
        float pxVal = AppUtils.getResources().getDimension(dimenResId);
        final float scale = IApplication.instance.getResources().getDisplayMetrics().density;
        // getDimension gives pixels, and dividing by density gives dp, with the added 0.5 rounding
        // to nearest: 51 px at density 2.0 gives 25.5 + 0.5, so 26.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 删除某个文件
     *
     * @param filePath 待删除文件路径名
     */
    public static boolean deleteFile(String filePath) {
        return deleteFile(new File(filePath));
    }

    private static final int BUF_SIZE = 2048;

    /**
     * Copies in 2048-byte chunks until read returns -1 and returns the number of bytes copied.
     * Both given streams are closed through their wrappers, and close errors are swallowed so a
     * copy error still propagates.
     */
    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        final byte[] buf = new byte[BUF_SIZE];
        final BufferedInputStream bis = new BufferedInputStream(in, BUF_SIZE);
        final BufferedOutputStream bos = new BufferedOutputStream(out, BUF_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = bis.read(buf, 0, BUF_SIZE)) != -1) {
                bos.write(buf, 0, n);
                count += n;
            }
            bos.flush();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
            }
            try {
                bis.close();
            } catch (IOException e) {
            }
        }
        return count;
    }


}
