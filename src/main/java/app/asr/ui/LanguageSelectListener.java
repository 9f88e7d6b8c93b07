/*
 * Turns a language picked in the list selection dialog into an AsrStatusEntity of type 11. The
 * entity is posted as an event through the activity's presenter.
 */
package app.asr.ui;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

import app.record.core.ui.asr.entity.AsrStatusEntity;
import app.record.core.ui.asr.entity.BaiduAsrEntity;

/**
 * @Description 实时语音识别 - 选择语言监听器
 */
public class LanguageSelectListener implements NormalListViewSelectDialog.SelectListener {
    public final ASRActivity asrActivity;

    public LanguageSelectListener(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void onSelect(CommonDataBean dataBean) {
        // 11: 识别语言已选择
        BaiduAsrEntity entity = new AsrStatusEntity(11);
        // The selected bean travels in commonData so that a receiver of the event can read the
        // chosen language name.
        entity.commonData = dataBean;
        ASRActivity.getPresenter(asrActivity).postEvent(entity);
    }
}
