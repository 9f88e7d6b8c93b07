/*
 * Fills one VoiceTranBean as translation results arrive and, on success, has it spoken and adds it
 * to the chat list. The text callbacks only store values on the bean. Start shows a loading
 * dialog, and both success and failure dismiss it and set panel state 3.
 */
package app.selleria.callbacks;

import android.text.TextUtils;

import app.translate.listener.TranslateListener;
import app.file.io.AppUtils;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

/**
 * 翻译监听
 */
public class TranslateCallback implements TranslateListener {
    private final SelleRiaActivity activity;
    private final VoiceTranBean voiceBean;

    public TranslateCallback(SelleRiaActivity activity, VoiceTranBean voiceBean) {
        this.activity = activity;
        this.voiceBean = voiceBean;
    }

    @Override
    public void onTranTextReceived(String tranText) {
        voiceBean.setTranTx(tranText);
    }

    @Override
    public void onTtsTextReceived(String ttsText) {
        voiceBean.setTts(ttsText);
    }

    @Override
    public void onTranslateStart() {
        activity.showLoading("正在翻译请稍候");

    }

    @Override
    public void onTranslateSuccess() {
        activity.dismissLoading();
        //源语言为 en 或 zh 时生成语音合成 id
        if (TextUtils.equals(SelleRiaActivity.getSrcLanguage(activity), "en") || TextUtils.equals(SelleRiaActivity.getSrcLanguage(activity), "zh")) {
            // The id is the millisecond clock written as decimal text, so it is never empty and
            // synthesis runs if a speaker exists; other source languages keep whatever id the bean
            // already had.
            voiceBean.setUtteranceId(System.currentTimeMillis() + "");
        }
        if (!TextUtils.isEmpty(voiceBean.getUtteranceId()) && SelleRiaActivity.getSpeaker(activity) != null) {
            SelleRiaActivity.getSpeaker(activity).synthesize(voiceBean.getTranTx(), voiceBean.getUtteranceId());
            voiceBean.setTTSing(true);
        } else {
            // Clearing the id marks the bean as not synthesized; playTtsAudio ignores empty ids.
            voiceBean.setUtteranceId(null);
        }
        if (SelleRiaActivity.getChatAdapter(activity) != null) {
            SelleRiaActivity.getChatAdapter(activity).addItem(voiceBean);
        }
        SelleRiaActivity.getBinding(activity).recyclerView.scrollToPosition(SelleRiaActivity.getChatAdapter(activity).getItemCount() - 1);
        SelleRiaActivity.setPanelState(activity, 3);
    }

    @Override
    public void onTranslateFailed() {
        AppUtils.showToast(false, "翻译失败");
        activity.dismissLoading();
        SelleRiaActivity.setPanelState(activity, 3);
    }
}
