/*
 * On each timer run, passes the player's current position in milliseconds to mListener.onPosition,
 * if a listener is set.
 */
package app.audio.player;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
	public final MediaPlayerHelper helper;

	public ProgressTimerTask(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		// 获取当前位置
		if (helper.mListener != null) {
			helper.mListener.onPosition(helper.player.getCurrentPosition());
		}
	}
}
