/*
 * Wraps AudioTrackPlayer.playNext as a Runnable; run blocks until every queued file has played.
 */
package app.audio.player;

public class PlayNextTask implements Runnable {
    public final AudioTrackPlayer audioTrackPlayer;

    public PlayNextTask(AudioTrackPlayer audioTrackPlayer) {
        this.audioTrackPlayer = audioTrackPlayer;
    }

    @Override
    public void run() {
        audioTrackPlayer.playNext();
    }
}
