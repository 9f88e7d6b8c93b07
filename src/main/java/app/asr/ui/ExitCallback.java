/*
 * Item callback for leaving the speech recognition screen. onComplete finishes the held activity,
 * while onFailure does nothing, so the screen stays open.
 */
package app.asr.ui;

import com.lb.recordIdentify.app.asr.ASRActivity;

import app.callback.ItemCallback;

/**
 * @Description 实时语音识别 - 退出回调
 */
public class ExitCallback implements ItemCallback {
    public final ASRActivity asrActivity;

    public ExitCallback(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void onComplete(Object data) {
        asrActivity.finish();
    }

    @Override
    public void onFailure(Object data) {

    }
}
