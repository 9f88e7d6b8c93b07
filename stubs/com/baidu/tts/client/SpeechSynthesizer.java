// Stand-in for the Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizer (the SDK is not served; cloud synthesis
// can't be had here). synthesize queues the text on one engine thread, which runs the SDK's callback sequence
// (onSynthesizeStart, onSynthesizeDataArrived per character, onSynthesizeFinish) with PCM computed from the text:
// 16 kHz mono 16-bit, 120 ms per character, a tone whose pitch follows the character, silence for spaces and
// punctuation.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    static final int SAMPLE_RATE = 16000;
    static final int SAMPLES_PER_CHAR = SAMPLE_RATE * 120 / 1000;

    private static SpeechSynthesizer instance;

    public Context context;
    public SpeechSynthesizerListener listener;
    public String appId;
    public String apiKey;
    public String secretKey;
    public final Map<String, String> params = new HashMap<>();
    public TtsMode mode;
    private final ThreadPoolExecutor engine = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "tts-engine");
                t.setDaemon(true);
                return t;
            });

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    /** Queues one utterance; 0 when queued. */
    public int synthesize(final String text, final String utteranceId) {
        engine.execute(new Runnable() {
            @Override
            public void run() {
                SpeechSynthesizer.this.run(text == null ? "" : text, utteranceId);
            }
        });
        return 0;
    }

    private void run(String text, String utteranceId) {
        SpeechSynthesizerListener l = listener;
        if (l == null) return;
        if (LoggerProxy.printable) Log.d("SpeechSynthesizer", "synthesize " + utteranceId + ": " + text.length() + " chars");
        l.onSynthesizeStart(utteranceId);
        int volume = Integer.parseInt(params.containsKey(PARAM_VOLUME) ? params.get(PARAM_VOLUME) : "5");
        int amplitude = Math.min(15, Math.max(0, volume)) * 32767 / 16;
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            count++;
            l.onSynthesizeDataArrived(utteranceId, tone(cp, amplitude), count, 1);
        }
        l.onSynthesizeFinish(utteranceId);
    }

    /** 120 ms of one character: a sine at 200 + (code point mod 32) * 15 Hz, silent for spaces and punctuation. */
    static byte[] tone(int cp, int amplitude) {
        byte[] out = new byte[SAMPLES_PER_CHAR * 2];
        if (!Character.isLetterOrDigit(cp)) return out;
        double freq = 200 + (cp % 32) * 15;
        int fade = SAMPLE_RATE / 200;
        for (int n = 0; n < SAMPLES_PER_CHAR; n++) {
            double env = Math.min(1.0, Math.min(n, SAMPLES_PER_CHAR - 1 - n) / (double) fade);
            int s = (int) (amplitude * env * Math.sin(2 * Math.PI * freq * n / SAMPLE_RATE));
            out[2 * n] = (byte) s;
            out[2 * n + 1] = (byte) (s >> 8);
        }
        return out;
    }

    /** Drops the utterances not yet started. */
    public int stop() {
        engine.getQueue().clear();
        return 0;
    }

    /** Ends the engine; the next getInstance makes a new one. */
    public void release() {
        engine.shutdownNow();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) instance = null;
        }
    }
}
