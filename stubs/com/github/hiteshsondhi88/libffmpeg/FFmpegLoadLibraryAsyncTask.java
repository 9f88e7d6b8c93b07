/*
 * Stand-in for FFmpegAndroid's FFmpegLoadLibraryAsyncTask: instead of copying the shipped binary, checks that the
 * host's ffmpeg runs ("ffmpeg -version" exits 0) and reports to the load handler on the main thread.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.os.AsyncTask;

public class FFmpegLoadLibraryAsyncTask extends AsyncTask<Void, Void, Boolean> {
    private final FFmpegLoadBinaryResponseHandler handler;

    FFmpegLoadLibraryAsyncTask(FFmpegLoadBinaryResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        if (handler != null) handler.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Process process = new ProcessBuilder(FFmpeg.BINARY, "-version").redirectErrorStream(true).start();
            while (process.getInputStream().read() != -1) {
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (handler == null) return;
        if (success) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }
}
