package app.audio.player;

import android.media.MediaPlayer;

public class ErrorListener implements MediaPlayer.OnErrorListener {
	public final MediaPlayerHelper helper;

	public ErrorListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Sets status 4 and halts position updates and the visualizer; a player in the error state
		// refuses stop(), and the next startAudio prepares it again. Returning true keeps
		// MediaPlayer from also calling the completion listener.
		helper.log("播放异常");
		helper.setStatus(4);
		helper.cancelPositionTask();
		if (helper.visualizerEnabled && (helper.visualizer != null)) {
			helper.visualizer.setEnabled(false);
		}
		if (helper.mListener != null) {
			helper.mListener.onError(what);
		}
		return true;
	}
}
