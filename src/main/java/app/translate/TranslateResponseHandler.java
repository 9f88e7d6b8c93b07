/*
 * Handles each translation HTTP reply. On success it posts the first translated text and any
 * source TTS text, then either posts the completion task or sends the next queued chunk. An API
 * error code or a network failure reports failure and ends the chain. A null listener, set by
 * release, makes it return without posting.
 */
package app.translate;

import android.text.TextUtils;

import app.file.io.AppUtils;
import app.net2.VolleyCallback;
import app.res.util.JsonUtil;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.bean.baiduTransAsr.TransAsrResponse;

import java.util.List;

import org.json.JSONObject;

public class TranslateResponseHandler extends VolleyCallback{
    public final TranslateManager manager;

    public TranslateResponseHandler(TranslateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(VolleyError response) {
        AppUtils.log(response.toString());
        if (manager.listener == null) {
            return;
        }
        manager.listener.onTranslateFailed();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        TransAsrResponse resp = JsonUtil.fromJson(jsonObject.toString(), TransAsrResponse.class);

        // error_code 0 means success; only the first trans_result entry's dst is used.
        if (resp.error_code == 0) {
            List<TransAsrResponse.TransResult> trans_results = resp.trans_result;
            if (null != trans_results && trans_results.size() > 0) {
                String tranText = trans_results.get(0).dst;
                if (manager.listener == null) {
                    return;
                }
                AppUtils.post(new ResultTextTask(this, tranText));
            }
            if (!TextUtils.isEmpty(resp.src_tts)) {
                String ttsText = resp.src_tts;
                if (manager.listener == null) {
                    return;
                }
                AppUtils.post(new TtsTask(this, ttsText));
            }
            // Success is reported only after the last chunk's reply; otherwise the next request
            // goes out from here, so chunks are sent strictly one after another.
            if (manager.pendingQueue.size() == 0) {
                if (manager.listener == null) {
                    return;
                }
                AppUtils.post(new EmptyQueueTask(this));
            } else {
                TranslateManager.translateNext(manager);
            }
        } else {
            AppUtils.log(String.valueOf(resp.error_code));
            if (manager.listener == null) {
                return;
            }
            AppUtils.post(new ErrorTask(this));
        }

    }

}
