/*
 * Drives a speech recognizer through numbered states and turns its asynchronous messages into
 * SpeechCallback calls. startRecognition checks permissions and builds the recognizer with an
 * AsrResultListener bound to AsrHandler. startEngine passes a parameter map, sets state 2 and
 * starts a once-a-second duration tick. The stop, pause, cancel and finish methods move the state
 * on, while AsrHandler reacts to results, volume, notices and errors on the thread that built the
 * manager. Both paths share state, stopRequested and elapsedMillis, and release ends everything.
 */
package app.asr;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;
import app.file.io.FileUtils;
import app.speech.callback.AsrResultListener;
import app.speech.callback.SpeechCallback;
import app.speech.config.SpeechConfig;
import app.common.lib.asr.recognizer.AsrRecognizer;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.baiduRecog.inputStream.InFileStream;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsrManager{
    /**
     * The values set in this code are 1, 2, 3, 4, 6, 7 and 8, and each change goes through
     * setState so the callback hears of it.
     */
    public int state;//监听语音识别的状态
    /**
     * Set by finishRecognition and cleared only once state 8 is reached, so a finish asked for
     * early waits for message 7003.
     */
    public boolean stopRequested=false;//是否请求了停止
    /**
     * Passed as vad.endpoint-timeout; 0 means endpoint detection is off, which isEndpointDisabled
     * and the result handling rely on.
     */
    public int endpointTimeout=800;//断句间隔
    public boolean acceptAudioVolume=false;//监听音量
    public boolean saveAudio;//保存音频
    /**
     * Holds one bare name per startEngine call while saving; the list size gives the next index,
     * and the list is cleared when a new run starts from state 3.
     */
    public List<String> audioFiles=new ArrayList<>();//储存保存音频的文件名称
    public String audioFileName;//文件名(没有路径)
    public String vadMode="dnn";//语音活动检测模式
    public String inFilePath;
    public boolean acceptAudioData;//是否回调音频数据
    public SpeechCallback mListener;
    public AsrHandler handler;
    public AsrRecognizer recognizer;//百度语音库
    public long elapsedMillis;//持续识别时间
    public AsrResultListener listener;//识别监听
    public String[] permission=SpeechConfig.permissions;
    /**
     * 0 means unset; startEngine replaces it with 1537 and keeps that value for later runs.
     */
    public int pid;
    /**
     * Every transition is passed to mListener.onStateChanged.
     */
    public void setState(int state){
        this.state=state;
        AppUtils.log("百度语音识别状态："+state);
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so the manager
     * must be built on a thread that has one.
     */
    public AsrManager(SpeechCallback listener){
        mListener=listener;
        handler = new AsrHandler(this);
    }
    public void startRecognition() {
        if(mListener==null){
            return;
        }
        // Without permissions nothing is built and the state stays as it was; the caller has to
        // call this again once they are granted.
        if(mListener.checkPermissions(permission)){
            listener = new AsrResultListener(handler);
            recognizer = new AsrRecognizer(IApplication.instance, listener);
            setState(1);// 已开启
        }else{
            mListener.setPermissions(permission);
        }
    }
    /**
     * 取消语音识别
     */
    public void cancelRecognition() {
        // The state is set before the cancel so the callback sees 4 first; removing queued
        // messages stops the tick 90, and the timer restarts from zero.
        if (recognizer != null) {
            setState(4);// 已取消
            recognizer.cancel();
            handler.removeCallbacksAndMessages(null);
            elapsedMillis = 0;
        }
    }

    /**
     * 完全停止
     */
    public void finishRecognition() {
        // The flag is set even before a recognizer exists; when the recognizer reports 7003 the
        // handler calls this again and the state becomes 8, which ends the request.
        stopRequested =true;
        if(recognizer==null){
            return;
        }
        // The state reaches 8 only when the listener already reports 7003; otherwise the flag
        // stays set and AsrHandler calls back here on 7003.
        if(listener!=null&& listener.status== 7003){
            setState(8);// 完全停止
            stopRequested=false;
        }
    }

    /**
     * 暂停识别
     */
    public void pauseRecognition() {
        // Only valid while recording (state 2); the tick is removed first so the shown duration
        // stops growing during the pause.
        if (recognizer != null && state == 2) {
            handler.removeCallbacksAndMessages(null);
            setState(6);// 已暂停
            recognizer.stop();
        }
    }

    /**
     * 开始识别
     */
    public void startEngine() {
        if (recognizer == null) {
            return;
        }
        // While paused nothing restarts; the state must first move off 6, as AsrHandler does by
        // setting 7.
        if (state == 6) {
            return;
        }
        String outFilePath = null;
        if (saveAudio) {
            // Example: after a stop (state 3) the list is emptied and the first file is
            // baiduYypcm0.pcm, while a later start from another state with one name already stored
            // gives baiduYypcm1.pcm.
            if (state == 3) {
                // 清空之前的文件
                audioFiles.clear();
            }
            audioFileName= "baiduYypcm"+audioFiles.size();
            outFilePath = AudioFileUtils.getPcmDir()+ "/"+audioFileName+".pcm";
            FileUtils.deleteFile(new File(outFilePath));
            audioFiles.add(audioFileName);
        }
        // 设置识别参数
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("appid", "YOUR_APP_ID");
        params.put("key", "YOUR_API_KEY");
        params.put("secret", "YOUR_SECRET_KEY");
        if(pid==0)
        pid=1537;
         params.put("pid",pid);
        params.put("vad", vadMode);
        params.put("vad.endpoint-timeout", endpointTimeout);
        params.put("accept-audio-data", acceptAudioData);// 是否需要语音音频数据回调
        params.put("accept-audio-volume", acceptAudioVolume);// 设置是否需要语音音量数据回调
        if (saveAudio) {
            params.put("outfile", outFilePath); //保存pcm的文件名
        }
        if(!TextUtils.isEmpty(inFilePath)){
            // 读取音频数据
            InFileStream.setFileName(inFilePath);
            // The string names InFileStream.create16kStream() as the audio source, so input is
            // read from the file just set on InFileStream instead of from live capture.
            params.put("infile", "#com.lb.recordIdentify.baiduRecog.inputStream.InFileStream.create16kStream()");
        }

        recognizer.start(params);// 根据参数启动识别

        // State 2 must be set before the tick is queued, because the tick handler only reschedules
        // itself while the state is 2.
        setState(2);// 录入中
        handler.sendEmptyMessageDelayed(90, 1000);
    }

    /**
     * 停止录音，进入识别阶段
     */
    public void stopRecognition() {
        if (recognizer != null && state == 2) {
            handler.removeCallbacksAndMessages(null);
            setState(3);// 已停止
            recognizer.stop();

        }
    }






    public void setSaveAudio(boolean saveAudio) {
        this.saveAudio = saveAudio;
        acceptAudioData=saveAudio;
    }

    public void setEndpointDisabled(boolean disabled) {
        endpointTimeout=disabled?0:800;
    }

    public boolean isEndpointDisabled(){
        return endpointTimeout==0;
    }



    /**
     * Holds the manager through a weak reference and maps message codes, such as those posted by
     * the AsrResultListener built on it, to callbacks and state changes.
     */
    public class AsrHandler extends Handler {
        public WeakReference<AsrManager> ownerRef;

        public AsrHandler(AsrManager manager) {
            ownerRef = new WeakReference<AsrManager>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            AsrManager owner = ownerRef.get();

            switch (msg.what) {
                case 10004:// 识别回调失败
                    if (owner != null && owner.mListener != null) {
                        owner.cancelRecognition();
                    }
                    break;
                case 10003:// 音量回调
                    if (owner != null && owner.mListener != null) {
                        if (AsrManager.this.state != 2) {
                            // 当前不是语音录入中。
                            return;
                        }
                        int v = (int) msg.obj;
                        AppUtils.log("v=" + v);
                        owner.mListener.setVolume(v);
                    }
                    break;
                case 10001:// 通知回调
                    if (owner != null && owner.mListener != null) {
                        String notice = (String) msg.obj;
                        owner.mListener.onNotice(notice);
                    }
                    break;
                case 10002:// 最终识别结果
                    AppUtils.log("最终结果");
                    String result = (String) msg.obj;
                    if (owner != null && owner.mListener != null) {
                        owner.mListener.onText(result);
                        // With endpoint on, a final result ends recording (state 3) unless paused.
                        // With endpoint off, a result while paused moves 6 to 7, so for example
                        // endpoint off in state 2 leaves the state as it is.
                        if (!owner.isEndpointDisabled() && owner.state != 6) {
                            owner.setState(3);
                        } else if (owner.isEndpointDisabled() && owner.state == 6) {
                            owner.setState(7);
                        }
                    }
                    break;
                case 7:// 识别结果
                    AppUtils.log("结果");
                    if (owner != null && owner.mListener != null) {
                        // Acts only with endpoint off and a state other than 7: a paused run (6)
                        // becomes 7 and any other becomes 3.
                        if (owner.isEndpointDisabled() && owner.state != 7) {
                            if (owner.state != 6) {
                                owner.setState(3);
                            } else {
                                owner.setState(7);
                            }
                        }
                    }
                    break;
                case 90:// 每秒累计识别时长
                    AsrManager.this.elapsedMillis += 1000;
                    if (owner.mListener != null) {
                        owner.mListener.setDuration(AsrManager.this.elapsedMillis);
                    }
                    if (owner.state == 2) {
                        sendEmptyMessageDelayed(90, 1000);
                    }
                    break;
                case 7003:// 识别器已就绪
                    // Finishes a stop that finishRecognition asked for before the recognizer was
                    // ready.
                    if (AsrManager.this.stopRequested) {
                        finishRecognition();
                    }
                    break;
                default:
                    Object _result = msg.obj;
                    String descTmp = "";
                    if (_result != null) {
                        descTmp = _result.toString();
                    }
                    AppUtils.log("语音识别handler回调：" + msg.what + "  " + descTmp);
            }
        }
    }

    /**
     * Clearing the callback first means later state changes reach no listener; queued messages,
     * such as the once-a-second tick 90, are dropped.
     */
    public void release(){

        if(mListener!=null){
            mListener=null;
        }
        handler.removeCallbacksAndMessages(null);
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }

    }

}
