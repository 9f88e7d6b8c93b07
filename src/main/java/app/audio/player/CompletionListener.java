/*
 * When MediaPlayer finishes, marks the helper status 3, stops position reporting, disables the
 * visualizer if one is in use, and calls mListener.onComplete.
 */
package app.audio.player;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
	public final MediaPlayerHelper helper;

	public CompletionListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		helper.log("音频播放完成");
		helper.setStatus(3);
		helper.cancelPositionTask();

		if (helper.visualizerEnabled) {
			if (helper.visualizer != null) {
				helper.visualizer.setEnabled(false);
			}
		}

		if (helper.mListener != null) {
			helper.mListener.onComplete();
		}
	}
}
