/*
 * Same redraw loop as the cut-view refresher, for WaveFormView: append the pending sample, pass 0
 * to updateNewWfData, postInvalidate, sleep the view's delay.
 */
package app.ui.wave;

import com.lb.recordIdentify.ui.WaveFormView;

public class WaveRefresher implements Runnable {
    public final WaveFormView waveView;
    public WaveRefresher(WaveFormView waveView){
        this.waveView=waveView;
    }
    @Override
    public void run(){
        while(WaveFormView.isActive(waveView)){
            WaveFormView.appendSample(waveView,WaveFormView.getNewWfData(waveView));
            WaveFormView.updateNewWfData(waveView,0);
            waveView.postInvalidate();
            // Sleep errors are ignored; only isActive ends the loop.
            try{
                Thread.sleep(WaveFormView.getDelayTime(waveView));
            }catch(Exception e){}
        }
    }
}
