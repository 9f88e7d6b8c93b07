/*
 * Background loop feeding a cut-mode waveform view: while the view is active it appends the latest
 * sample, passes 0 to updateNewWfData, requests a redraw from this thread, then sleeps the view's
 * delay.
 */
package app.ui.wave;

import com.lb.recordIdentify.ui.WaveFormForCutView;

public class CutWaveRefresher implements Runnable {
    public final WaveFormForCutView waveView;

    public CutWaveRefresher(WaveFormForCutView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        while(WaveFormForCutView.isActive(waveView)) {
            WaveFormForCutView.appendSample(waveView, WaveFormForCutView.getNewWfData(waveView));
            WaveFormForCutView.updateNewWfData(waveView, 0);
            waveView.postInvalidate();
            // An interrupted sleep is swallowed; the loop ends only when the view reports
            // inactive.
            try {
                Thread.sleep(WaveFormForCutView.getDelayTime(waveView));
            } catch (Exception e) {
            }
        }
    }
}
