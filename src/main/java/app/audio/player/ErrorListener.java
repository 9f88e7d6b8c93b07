package app.audio.player;

import android.media.MediaPlayer;

public class ErrorListener implements MediaPlayer.OnErrorListener {
	public final MediaPlayerHelper helper;

	public ErrorListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Sets status 4 and stops. Returning false makes MediaPlayer also call the completion
		// listener, which then sets status 3.
		helper.log("播放异常");
		helper.setStatus(4);
		helper.stopAudio();
		return false;
	}
}
