/*
 * Sets up a speech synthesizer on a background HandlerThread and relays file-save outcomes to a
 * TtsCallback. startInit checks permissions and posts WORK_THREAD_INIT, which TtsHandler runs on
 * the worker by calling initSynthesizer. That installs a FileSynthesizerListener, so synthesized
 * audio is written to files and reported as TtsEvent posts on EventBus. onEventbus receives them
 * on the main thread and passes only successful saves on. The calls go in order: construct,
 * startInit, synthesize once init has succeeded, and release last, which tears down on the same
 * worker thread.
 */
package app.tts.helper;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;

import app.tts.event.TtsEvent;
import app.tts.file.FileSynthesizerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * tts语音合成
 */
public class TtsHelper {
    private static final String TAG = "BaiduTTSHelper";
    /**
     * Null until initSynthesizer runs on the worker and again after WORK_THREAD_RELEASE, so
     * synthesize fails in both windows.
     */
    public SpeechSynthesizer synthesizer;
    public SpeechSynthesizerListener synthesizerListener;
    //工作线程用于初始化操作, 释放操作 并且在主线程接受回调
    public Handler handler;
    public static final int WORK_THREAD_INIT =10;
    public static final int WORK_THREAD_RELEASE =11;
    public HandlerThread handlerThread;
    public String permissions[]=new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
    };
    public TtsCallback listener;
    /**
     * Read only inside initSynthesizer, so a change must come before startInit.
     */
    public TtsMode ttsMode=TtsMode.ONLINE;
    public interface TtsCallback {
        /**
         * 权限没有被允许
         */
        void onPermissionsDenied(String[] permissions);

        void onSaveFinished(String utteranceId);
    }

    public TtsHelper(TtsCallback listener) {
        this.listener=listener;
        EventBus.getDefault().register(this);
        handlerThread=new HandlerThread(TAG+"-thread");
        // getLooper returns null for a thread that has not started and waits for the looper of a
        // started one, so start must come first.
        handlerThread.start();//必须启动线程
        handler=new TtsHandler(this, handlerThread.getLooper());
    }

    /**
     * 启动初始化
     */
    public void startInit(){
        // On denial no message is sent, so init only happens when startInit is called again after
        // the permissions are granted.
        if (XXPermissions.isHasPermission(IApplication.instance, permissions)) {
            Message msg = Message.obtain();
            msg.what = WORK_THREAD_INIT;
            msg.obj = null;
            handler.sendMessage(msg);
        }else{
            if(listener!=null){
                listener.onPermissionsDenied(permissions);
            }
        }
    }
    public final boolean initSynthesizer() {
        //在子线程中初始化调用
        LoggerProxy.printable(true);

        synthesizerListener = new FileSynthesizerListener();
        // 获取语音合成对象实例
        synthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        synthesizer.setContext(IApplication.instance);
        Log.d(TAG, "初始化开始 包名："+IApplication.instance.getPackageName());
        // 设置语音合成状态监听器
        synthesizer.setSpeechSynthesizerListener(synthesizerListener);
        // 设置在线的appId、apiKey、secretKey
        synthesizer.setAppId("YOUR_APP_ID");
        synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");

        // 发声人
        Map<String, String> params = new HashMap();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "15");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        // 设置TTS播放参数
        setParams(params);
        // 初始化tts
        int result = synthesizer.initTts(ttsMode);
        // Any nonzero code is treated as failure; only success is posted as an event.
        if (result != 0) {
            Log.d(TAG, "【error】initTts 初始化失败 + errorCode：" + result);
            return false;
        } else {
            // Posted from the worker thread; the MAIN thread mode on onEventbus delivers it on the
            // main thread.
            EventBus.getDefault().post(new TtsEvent(TtsEvent.ON_INIT_SUCCESS));
            return true;
        }
    }
    public void setParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Needs synthesizer already set, which initSynthesizer ensures by calling
                // getInstance first.
                synthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }
    }
    public final void log(String s) {
        Log.d(TAG, s);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TtsEvent event){
        if(event==null)return;
        switch (event.type){
            case TtsEvent.ON_INIT_SUCCESS:
                Log.d(TAG, "初始化成功");
                break;
            case TtsEvent.ON_FILE_CREATE_FAILED:
                Log.d(TAG,"文件创建失败");
                break;
            case TtsEvent.ON_FILE_CREATE_SUCCESS:
                Log.d(TAG,"文件创建成功");
                break;
            case TtsEvent.ON_FILE_SAVE_ERROR:
                Log.d(TAG,"文件保存异常");
                break;
            case TtsEvent.ON_FILE_SAVE_SUCCESS:
                Log.d(TAG,"文件保存成功");
                // Only successful saves reach the callback; create and save failures are just
                // logged.
                if(listener!=null)listener.onSaveFinished(event.utteranceId);
                break;
        }
    }
    public void release(){
        EventBus.getDefault().unregister(this);
        // The release message is queued before quitSafely, which still runs messages already due,
        // so teardown happens; below API 18 TtsHandler quits the looper itself after teardown.
        sendMessage(WORK_THREAD_RELEASE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            handlerThread.quitSafely();
        }else{
            //交由工作线程结束自己
        }
    }
    public int synthesize(String text,String utteranceId){
        if(synthesizer==null){
            throw new RuntimeException("TTS 还未初始化");
        }
        // Returns the engine's own result code for the request; the audio arrives later through
        // FileSynthesizerListener.
        return synthesizer.synthesize(text,utteranceId);
    }
    public final void sendMessage(int type) {
        Message msg = Message.obtain();
        msg.what = type;
        msg.obj = null;
        handler.sendMessage(msg);
    }

}
