/*
 * Runs once the player is prepared: it stores and reports the duration, seeks to helper.position,
 * then either leaves playback paused with status 0 when sourceChanged is set, or starts it at
 * helper.speed with status 2, the position timer and the visualizer.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
	public final MediaPlayerHelper helper;

	public PreparedListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		helper.log("音频播放资源准备完毕,开始播放");

		helper.duration = player.getDuration();
		if (helper.mListener != null) {
			helper.mListener.onDuration(helper.duration);
		}

		// A non-zero speed starts playback and speed 0 pauses it, so both branches leave the
		// player started then paused before the seek.
		if (helper.supportsPlaybackSpeed()) {
			player.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
			player.setPlaybackParams(new PlaybackParams().setSpeed(0.0f));
		}
		else {
			player.start();
			player.pause();
		}
		player.seekTo(helper.position);

		if (helper.sourceChanged) {
			helper.sourceChanged = false;
			helper.status = 0;
			if (helper.mListener != null) {
				helper.mListener.onStatusChanged(0);
			}
		}
		else {
			if (helper.supportsPlaybackSpeed()) {
				player.setPlaybackParams(new PlaybackParams().setSpeed(helper.speed));
			}
			else {
				player.start();
			}

			helper.setStatus(2);
			helper.startPositionTimer();
			if (helper.visualizerEnabled) {
				if (helper.visualizer != null) {
					helper.visualizer.setEnabled(true);
				}
			}
		}
	}
}
