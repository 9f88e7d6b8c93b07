/*
 * Drives one SDK event manager of kind "asr": commands go out as named events with JSON
 * parameters, and SDK callbacks return through a RecogEventAdapter built around the given
 * RecogListener. start, stop and cancel all go through asr, so none of them may be called after
 * release, which sets it to null.
 */
package app.common.lib.asr.recognizer;

import android.content.Context;

import app.speech.adapter.RecogEventAdapter;
import app.speech.adapter.RecogListener;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

/**
 * 百度语音识别器：把参数交给SDK的 asr 事件管理器，SDK的事件经 RecogEventAdapter 交给监听器。
 */
public class AsrRecognizer {
    public EventManager asr;
    public EventListener eventListener;

    public AsrRecognizer(Context context, RecogListener listener) {
        eventListener = new RecogEventAdapter(listener);
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(eventListener);
    }

    /**
     * 开始识别，参数以JSON交给SDK
     */
    public void start(Map<String, Object> params) {
        // Each map entry becomes one JSON member, so the SDK reads the parameter names exactly as
        // the map holds them.
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * 停止录音，SDK随后给出最终结果
     */
    public void stop() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * 取消识别，不再给出结果
     */
    public void cancel() {
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Cancels, then stops listening; the recognizer is not used again.
     */
    public void release() {
        cancel();
        asr.unregisterListener(eventListener);
        // The listener is removed after cancel, so no later event reaches it. Any further call on
        // this object throws NullPointerException.
        asr = null;
    }
}
