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
        // The shared FfmpegManager instance is released before exitPage closes the page.
        FfmpegManager.getInstance().release();
        this.activity.exitPage();
    }

    @Override
    public void onFailure(Object error) {

    }
}
