package app.tts.helper;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the helper's HandlerThread, so engine init and release happen off the main thread, in
 * the order they were queued.
 */
public class TtsHandler extends Handler{
    public final TtsHelper helper;

    public TtsHandler(TtsHelper ttsHelper, Looper looper) {
        super(looper);
        helper=ttsHelper;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case TtsHelper.WORK_THREAD_INIT:
                helper.log("初始化线程：开始初始化");
                boolean success=helper.initSynthesizer();
                helper.log("初始化线程结果：" + success);
                break;
            case TtsHelper.WORK_THREAD_RELEASE:
                helper.log("初始化线程：释放资源");
                // Stop, then release, then clear the field, so a later synthesize() call throws
                // instead of reaching a released engine. No engine when init never ran.
                if (helper.synthesizer != null) {
                    helper.synthesizer.stop();
                    helper.synthesizer.release();
                    helper.synthesizer=null;
                }
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
                    //sdk18以下没有quitSafely，由工作线程直接结束自己
                    this.getLooper().quit();
                }
                break;
            default:
                break;
        }
    }
}
