// Stand-in for the recognizer of Baidu's speech SDK (com.baidu.speech, not served). Cloud recognition can't be had
// here: "asr.start" reads the audio it is given (the microphone, or "infile": a file path or "#Class.method()"
// giving an InputStream) as 16 kHz mono 16-bit PCM, writes it to "outfile", and sends the SDK's events on the main
// thread: asr.ready, asr.begin, asr.audio / asr.volume (when asked for), asr.partial (partial_result); at
// "asr.stop" or the end of the input asr.end, asr.partial (final_result), asr.finish, asr.long-speech.finish (when
// vad.endpoint-timeout is 0) and asr.exit. "asr.cancel" ends with asr.exit alone.
// The result text is computed from the audio read: one entry a second of audio, its position and its loudness.
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

class AsrEventManager implements EventManager {
    static final int BYTES_PER_SECOND = 16000 * 2;
    static final int CHUNK = BYTES_PER_SECOND / 10;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    Session session;

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            if (session != null) {
                session.cancelled = true;
            }
            session = new Session(params);
            new Thread(session, "asr").start();
        } else if ("asr.stop".equals(name) && session != null) {
            session.stopped = true;
        } else if ("asr.cancel".equals(name) && session != null) {
            session.cancelled = true;
        }
    }

    class Session implements Runnable {
        final String params;
        volatile boolean stopped;
        volatile boolean cancelled;

        Session(String params) {
            this.params = params;
        }

        /** Hands one event to the listeners on the main thread; once cancelled, only asr.exit gets through. */
        void post(final String name, final String json, final byte[] data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled && !"asr.exit".equals(name)) {
                        return;
                    }
                    for (EventListener listener : listeners) {
                        listener.onEvent(name, json, data, 0, data == null ? 0 : data.length);
                    }
                }
            });
        }

        @Override
        public void run() {
            JSONObject p;
            try {
                p = new JSONObject(params == null ? "{}" : params);
            } catch (JSONException e) {
                p = new JSONObject();
            }
            // Only these five parameters are read, and others the Baidu SDK uses, such as pid for
            // the language model, change nothing here.
            boolean sendAudio = p.optBoolean("accept-audio-data", false);
            boolean sendVolume = p.optBoolean("accept-audio-volume", true);
            // The timeout only decides whether asr.long-speech.finish is sent. With a nonzero
            // timeout the Baidu SDK ends recognition after that much silence, but this loop never
            // stops on silence. It stops only at asr.stop, asr.cancel, the end of the input or a
            // read error.
            boolean longSpeech = p.optInt("vad.endpoint-timeout", 800) == 0;
            String infile = p.optString("infile", null);
            String outfile = p.optString("outfile", null);

            AudioRecord mic = null;
            InputStream in = null;
            OutputStream out = null;
            try {
                if (infile != null) {
                    in = openInput(infile);
                } else {
                    mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(CHUNK, AudioRecord.getMinBufferSize(16000,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
                    mic.startRecording();
                }
                if (outfile != null) {
                    new File(outfile).getParentFile().mkdirs();
                    out = new FileOutputStream(outfile);
                }
            } catch (Exception e) {
                close(mic, in, out);
                post("asr.finish", json("error", 3, "sub_error", 3001, "desc", "Recorder open failed: " + e), null);
                post("asr.exit", "{}", null);
                return;
            }
            post("asr.ready", "{}", null);
            post("asr.begin", "{}", null);

            StringBuilder text = new StringBuilder();
            byte[] buf = new byte[CHUNK];
            long total = 0;
            long start = System.nanoTime();
            int seconds = 0;
            long secondBytes = 0;
            double secondSquares = 0;
            try {
                while (!stopped && !cancelled) {
                    int n = mic != null ? mic.read(buf, 0, CHUNK) : in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    total += n;
                    if (out != null) {
                        out.write(buf, 0, n);
                    }
                    if (sendAudio) {
                        post("asr.audio", "{}", Arrays.copyOf(buf, n));
                    }
                    double squares = 0;
                    for (int i = 0; i + 1 < n; i += 2) {
                        int sample = (short) ((buf[i] & 0xff) | (buf[i + 1] << 8));
                        squares += (double) sample * sample;
                    }
                    if (sendVolume) {
                        int volume = decibels(squares, n / 2);
                        post("asr.volume", json("volume-percent", Math.min(100, volume * 100 / 90), "volume", volume), null);
                    }
                    secondBytes += n;
                    secondSquares += squares;
                    if (secondBytes >= BYTES_PER_SECOND) {
                        text.append(entry(++seconds, decibels(secondSquares, secondBytes / 2)));
                        secondBytes = 0;
                        secondSquares = 0;
                        post("asr.partial", result("partial_result", text.toString()), null);
                    }
                    if (mic != null) {
                        // Keeps to the microphone's pace where its read does not block (as on this host).
                        long ahead = start + total * 1000000000L / BYTES_PER_SECOND - System.nanoTime();
                        if (ahead > 0) {
                            Thread.sleep(ahead / 1000000L);
                        }
                    }
                }
            } catch (Exception e) {
                stopped = true;
            }
            close(mic, in, out);
            if (cancelled) {
                post("asr.exit", "{}", null);
                return;
            }
            // Input that is silent or empty still ends in success, giving 0dB entries or empty
            // text. The Baidu SDK instead reports a no-match error when nothing is recognized.
            if (secondBytes > 0) {
                text.append(entry(++seconds, decibels(secondSquares, secondBytes / 2)));
            }
            post("asr.end", "{}", null);
            post("asr.partial", result("final_result", text.toString()), null);
            post("asr.finish", json("error", 0, "sub_error", 0, "desc", "Speech Recognize success."), null);
            if (longSpeech) {
                post("asr.long-speech.finish", "{}", null);
            }
            post("asr.exit", "{}", null);
        }
    }

    /** A file path, or "#pkg.Class.method()": a static method giving the stream. */
    static InputStream openInput(String infile) throws Exception {
        if (infile.startsWith("#")) {
            String call = infile.substring(1, infile.indexOf('('));
            int dot = call.lastIndexOf('.');
            return (InputStream) Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1)).invoke(null);
        }
        return new FileInputStream(infile);
    }

    /** Loudness in dB of the samples' RMS, 0 for silence. */
    static int decibels(double squares, long samples) {
        double rms = samples > 0 ? Math.sqrt(squares / samples) : 0;
        return rms > 1 ? (int) (20 * Math.log10(rms)) : 0;
    }

    static String entry(int second, int decibels) {
        return String.format(Locale.US, "[%ds %ddB]", second, decibels);
    }

    static String result(String type, String text) {
        try {
            JSONObject o = new JSONObject(json("result_type", type, "best_result", text, "error", 0));
            o.put("results_recognition", new JSONArray().put(text));
            return o.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    static String json(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // keys are never null
        }
        return o.toString();
    }

    static void close(AudioRecord mic, InputStream in, OutputStream out) {
        try {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            if (mic != null) {
                mic.stop();
                mic.release();
            }
        } catch (Exception e) {
            // nothing left to release
        }
    }
}
