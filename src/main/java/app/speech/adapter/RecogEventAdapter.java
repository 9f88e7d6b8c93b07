/*
 * Bridges the speech SDK's EventListener to a RecogListener: onEvent matches each event name and
 * calls the matching listener method. Result and finish events carry JSON in params, which
 * RecogResult.parse reads. Recognition results are routed by their result type, and finish events
 * by their error code. Volume events are read straight from the JSON, and audio events pass the
 * raw byte range through. Unknown event names are ignored.
 */
package app.speech.adapter;

import app.asr.RecogResult;
import app.res.util.JsonUtil;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RecogEventAdapter implements EventListener {

    /**
     * Receives every callback and is used without a null check, so it must be set before onEvent
     * runs.
     */
    public RecogListener listener;

    public RecogEventAdapter(RecogListener listener){
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if (name.equals("asr.loaded")) {
            listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            listener.onReady();
        } else if (name.equals("asr.begin")) {
            listener.onBegin();
        } else if (name.equals("asr.end")) {
            listener.onSpeechStart();
        } else if (name.equals("asr.partial")) {
            // 识别相关的结果都在这里
            RecogResult result = RecogResult.parse(params);
            String[] results = result.results;
            // Final and partial results both pass the parsed text array along with the full parse;
            // result types other than the three checked here call nothing.
            if ("final_result".equals(result.resultType)) {
                listener.onFinalResult(results, result);
            } else if ("partial_result".equals(result.resultType)) {
                listener.onPartialResult(results,result);
            } else if ("nlu_result".equals(result.resultType)) {
                // 一句话的语义解析结果
                String nluResult = new String(data, offset, length);
                listener.status = 6;
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束， 最终识别结果或可能的错误
            RecogResult result = RecogResult.parse(params);

            // A nonzero error code is logged with the raw params and goes to onError with code,
            // sub-code and description; zero goes to onResult. RecogListener's default versions of
            // both set status back to 2.
            if (result.error != 0) {
                int error = result.error;
                int subError = result.subError;
                String suggestion = result.desc;
                JsonUtil.log("ERROR", "RecogEventAdapter", "asr error:" + params);
                listener.onError(error,subError,suggestion,result);
            } else {
                listener.onResult(result);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            listener.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            listener.onSpeechEnd();
        } else if (name.equals("asr.volume")) {
            // Both stay -1 if params is not valid JSON; if only "volume" is missing, percent keeps
            // its parsed value and volume stays -1. onVolume is called in every case.
            int percent = -1;
            int volume = -1;
            try {
                JSONObject json = new JSONObject(params);
                percent = json.getInt("volume-percent");
                volume = json.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onVolume(percent,volume);
        } else if (name.equals("asr.audio")) {
            // A mismatch is only logged; the listener still receives data with the given offset
            // and length.
            if (data.length != length) {
                JsonUtil.log("ERROR", "RecogEventAdapter", "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudio(data,offset,length);
        }
    }
}
