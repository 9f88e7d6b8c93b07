/*
 * Stand-in for FFmpegAndroid's FFmpeg (com.github.hiteshsondhi88.libffmpeg): the AAR ships Android ffmpeg binaries
 * that cannot run on this host, so the commands go to the host's ffmpeg (Debian's /usr/bin/ffmpeg) with the same
 * arguments. Only the members the app calls.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class FFmpeg {
    public static final String BINARY = "/usr/bin/ffmpeg";
    public static FFmpeg instance;

    public final Context context;
    public FFmpegExecuteAsyncTask ffmpegExecuteAsyncTask;
    public FFmpegLoadLibraryAsyncTask ffmpegLoadLibraryAsyncTask;

    public FFmpeg(Context context) {
        this.context = context;
    }

    /** Checks in the background that the binary runs, then reports onSuccess or onFailure and onFinish. */
    public void loadBinary(FFmpegLoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        if (!new File(BINARY).canExecute()) {
            throw new FFmpegNotSupportedException("no ffmpeg at " + BINARY);
        }
        ffmpegLoadLibraryAsyncTask = new FFmpegLoadLibraryAsyncTask(handler);
        ffmpegLoadLibraryAsyncTask.execute();
    }

    /** Runs ffmpeg with cmd as its arguments in the background; the handler hears onStart, onProgress, onSuccess/onFailure, onFinish. */
    public void execute(String[] cmd, FFmpegExecuteResponseHandler handler) {
        ffmpegExecuteAsyncTask = new FFmpegExecuteAsyncTask(cmd, handler);
        ffmpegExecuteAsyncTask.execute();
    }

    /** The version from the first line of "ffmpeg -version" ("ffmpeg version 5.1.6-0+deb12u1 ..."). */
    public String getDeviceFFmpegVersion() {
        try {
            Process process = new ProcessBuilder(BINARY, "-version").redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String first = reader.readLine();
            while (reader.readLine() != null) {
            }
            process.waitFor();
            String[] words = first == null ? new String[0] : first.split(" ");
            return words.length > 2 ? words[2] : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The binary used here is the host's, so its version is the library's too. */
    public String getLibraryFFmpegVersion() {
        return getDeviceFFmpegVersion();
    }
}
