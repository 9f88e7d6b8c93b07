/*
 * Only logs that a seek finished; it changes no state and calls no listener.
 */
package app.audio.player;

import android.media.MediaPlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	public final MediaPlayerHelper helper;

	public SeekCompleteListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		helper.log("进度波动完成回调");
	}
}
