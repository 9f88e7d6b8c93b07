package app.speech.callback;

import android.os.Handler;
import android.os.Message;

import app.asr.RecogResult;
import app.speech.adapter.RecogListener;

/**
 * Passes the recognizer's events to AsrManager's handler: 10001 partial text, 10002 final text, 10003
 * volume, 10004 failure, 7 long speech finished, 7003 recognizer idle again (its exit).
 */
public class AsrResultListener extends RecogListener {
    public Handler handler;

    public AsrResultListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onPartialResult(String[] results, RecogResult result) {
        sendMessage(10001, results[0]);
    }

    @Override
    public void onFinalResult(String[] results, RecogResult result) {
        sendMessage(10002, results[0]);
    }

    @Override
    public void onVolume(int percent, int volume) {
        sendMessage(10003, percent);
    }

    @Override
    public void onError(int error, int subError, String descMessage, RecogResult bestResult) {
        super.onError(error, subError, descMessage, bestResult);
        sendMessage(10004, descMessage);
    }

    @Override
    public void onLongSpeechFinish() {
        status = 7;
        sendMessage(7, null);
    }

    @Override
    public void onSpeechEnd() {
        status = 7003;
        sendMessage(7003, null);
    }

    @Override
    public void onAudio(byte[] data, int offset, int length) {
        // The SDK itself writes the audio to the "outfile" param.
    }

    public void sendMessage(int what, Object obj) {
        Message.obtain(handler, what, obj).sendToTarget();
    }
}
