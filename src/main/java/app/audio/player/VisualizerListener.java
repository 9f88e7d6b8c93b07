/*
 * Turns each waveform capture into a rough level and passes it to mListener.onError while status
 * is 2; FFT captures are ignored.
 */
package app.audio.player;

import android.media.AudioManager;
import android.media.audiofx.Visualizer;

import app.file.io.FileUtils;

import com.lb.rIMj4.R;

public class VisualizerListener implements Visualizer.OnDataCaptureListener {
	public final MediaPlayerHelper helper;

	public VisualizerListener(MediaPlayerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

		// 音量分贝算法
		int total = 0;
		// 统计偏离中值的采样点个数
		for (byte aByte : bytes) {
			// Adding 128 gives 0 only for a byte of -128, the waveform midline, so every other
			// sample is counted.
			if (Math.abs((byte) (aByte + 128)) > 0) {
				total += 1;
			}
		}
		float db = total;

		int dpFromResource = FileUtils.getDpFromResource(R.dimen.dp_30);
		float dataSize = (float) bytes.length / dpFromResource;

		// If getDpFromResource returns 60, 1024 counted bytes give 1024 / (1024/60) = 60, then 6
		// at stream volume 10, and 18 after tripling.
		db = (db / dataSize) / helper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		db = db * 3;

		if (helper.mListener != null && helper.status == 2) {
			helper.mListener.onError((int) db);
		}
	}

	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

	}
}
