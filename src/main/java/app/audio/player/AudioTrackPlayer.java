/*
 * Plays queued raw PCM files, 16 kHz mono 16-bit, one after another through one streaming
 * AudioTrack. Callers add paths to filePath and run playNextTask off the main thread; playNext
 * takes the head path, streams it in bufferSize chunks and then calls itself for the next one
 * until the queue is empty. Setting stopRequested ends only the current file.
 */
package app.audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedDeque;

public class AudioTrackPlayer {
    public final int bufferSize;
    public AudioTrack audioTrack;
    public volatile boolean stopRequested;
    public volatile boolean playing;
    public volatile ConcurrentLinkedDeque<String> filePath = new ConcurrentLinkedDeque<>();
    public Runnable playNextTask = new PlayNextTask(this);


    public AudioTrackPlayer() {
        // The minimum buffer for this format serves both as the track buffer and as the read chunk
        // size.
        bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    public final void playNext() {
        if (filePath.size() == 0)
            return;

        String path = filePath.removeFirst();
        // An empty path is skipped, and the files still queued play on.
        if (TextUtils.isEmpty(path)) {
            playNext();
            return;
        }

        FileInputStream fileInputStream = null;

        try {
            audioTrack.play();

            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[bufferSize];
            int len;
            playing = true;
            while ((len = fileInputStream.read(buffer)) != -1) {
                // Checked once per chunk; the finally block clears the flag so the next file plays
                // normally.
                if (stopRequested)
                    break;

                int write = audioTrack.write(buffer, 0, len);
                // A negative count is an AudioTrack error code, and the rest of this file is
                // dropped.
                if (write < 0) {
                    break;
                }
            }
        } catch (Exception e) {

        } finally {
            playing = false;
            stopRequested = false;
            stop();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Each file played adds one more nested playNext call.
            playNext();
        }
    }

    public final void stop() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.flush();
                audioTrack.stop();
            }
        }
    }
}
