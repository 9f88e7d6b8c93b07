/*
 * When the user confirms text in a dialog, this wraps it in an AsrStatusEntity of type 9. The
 * entity is posted as an event through the activity's presenter.
 */
package app.asr.ui;

import com.lb.recordIdentify.app.asr.ASRActivity;

import app.callback.ConfirmListener;
import app.record.core.ui.asr.entity.AsrStatusEntity;

/**
 * @Description 实时语音识别 - 对话框确认回调
 */
public class RecogTextConfirmListener implements ConfirmListener {
    public final ASRActivity asrActivity;

    public RecogTextConfirmListener(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void confirm(String text) {
        AsrStatusEntity entity = new AsrStatusEntity(9);
        entity.text = text;
        ASRActivity.getPresenter(asrActivity).postEvent(entity);
    }
}
