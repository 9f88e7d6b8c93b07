/*
 * Stand-in for FFmpegAndroid's FFmpegExecuteAsyncTask: runs the host's ffmpeg with the command's arguments through
 * ProcessBuilder and reports to the execute handler on the main thread.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegExecuteAsyncTask extends AsyncTask<Void, String, Boolean> {
    private final String[] cmd;
    private final FFmpegExecuteResponseHandler handler;
    private final StringBuilder output = new StringBuilder();
    private volatile Process process;

    FFmpegExecuteAsyncTask(String[] cmd, FFmpegExecuteResponseHandler handler) {
        this.cmd = cmd;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        if (handler != null) handler.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        List<String> command = new ArrayList<>();
        command.add(FFmpeg.BINARY);
        command.addAll(Arrays.asList(cmd));
        try {
            // stdin from /dev/null: a prompt (e.g. overwrite?) reads EOF and ffmpeg gives up instead of waiting.
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (isCancelled()) return false;
                output.append(line).append('\n');
                publishProgress(line);
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            output.append(e);
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (handler != null) handler.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (handler == null) return;
        if (success) {
            handler.onSuccess(output.toString());
        } else {
            handler.onFailure(output.toString());
        }
        handler.onFinish();
    }

    /** True when no process was started or it has exited. */
    public boolean isProcessCompleted() {
        Process p = process;
        return p == null || !p.isAlive();
    }
}
