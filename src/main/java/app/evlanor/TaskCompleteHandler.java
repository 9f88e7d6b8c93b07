package app.evlanor;

import app.callback.ItemCallback;
import app.media.ffmpeg.FfmpegManager;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;

public class TaskCompleteHandler implements ItemCallback {

    public final CutPlayerActivity activity;

    public TaskCompleteHandler(CutPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Object data) {
        // The shared FfmpegManager instance is released and the cut marked over (a cancelled run reports nothing)
        // before exitPage closes the page.
        FfmpegManager.getInstance().release();
        CutPlayerActivity.getController(this.activity).working = false;
        this.activity.exitPage();
    }

    @Override
    public void onFailure(Object error) {

    }
}
