/*
 * Only logs the text of each timed-text event through helper.log; no player state or listener is
 * touched.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.media.TimedText;

public class TimedTextListener implements MediaPlayer.OnTimedTextListener{
	public final MediaPlayerHelper helper;

	public TimedTextListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onTimedText(MediaPlayer mp, TimedText text) {
		helper.log("计时器任务回调="+text.getText());
	}
}
