/*
 * Runs speech recognition behind an EventBus protocol rather than through its binder. Requests
 * arrive as AsrStatusEntity events with an integer type and drive one AsrManager held in
 * asrEngine. Recognizer callbacks come back through SpeechCallback and are posted as
 * BaiduAsrServiceEntity events that carry a type, a boolean and data such as time, volume or text.
 * Recognized text builds up in recogTx across onText calls and is cleared when the recognizer
 * reports state 4. When the service is unbound or memory is critically low, a session in state 2
 * is saved as a WAV file before the manager is released.
 */
package com.lb.recordIdentify.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.audio.player.AudioFileUtils;
import app.record.core.ui.asr.MergeAudioTask;
import app.record.core.ui.asr.entity.AsrStatusEntity;
import app.record.core.ui.asr.entity.BaiduAsrEntity;
import app.record.core.ui.asr.entity.BaiduAsrServiceEntity;
import app.asr.AsrManager;
import app.speech.callback.SpeechCallback;
import app.thread.ThreadPoolManager;
import app.file.io.AppUtils;
import app.res.util.JsonUtil;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.common.CommonDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaiduASRService extends Service implements SpeechCallback
{
    public AsrManager asrEngine;
    /**
     * Grows with each final text chunk. It is read by onText, onNotice and saveAudioFile, and only
     * state 4 empties it.
     */
    public StringBuffer recogTx = new StringBuffer();

    /**
     * These static helpers give other classes the service's text buffer and its post method.
     */
    public static StringBuffer getRecogTx(BaiduASRService service)
    {
        return service.recogTx;
    }

    public static void sendEvent(BaiduASRService service, BaiduAsrEntity asrEntity)
    {
        service.postEvent(asrEntity);
    }

    @Override
    public void setDuration(long time)
    {
        // Event type 6 carries the elapsed time, type 7 the volume and type 8 the text.
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(6, true);
        entity.time = time;
        postEvent(entity);
    }

    @Override
    public void setVolume(int volume)
    {
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(7, true);
        entity.volume = volume;
        postEvent(entity);
    }

    @Override
    public void onText(String text)
    {
        // Final chunks are appended, so each type 8 event carries the whole text so far. For
        // example, "ab" followed by "c" posts "abc".
        recogTx.append(text);

        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(8, true);
        entity.recogTx = recogTx.toString();
        postEvent(entity);
    }

    @Override
    public void onNotice(String text)
    {
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(8, true);
        // Interim text is shown after the committed text but is never stored, so the next event
        // drops it unless it returns as final text.
        entity.recogTx = recogTx.toString() + text;
        postEvent(entity);
    }

    // Maps the recognizer's status codes to the event types posted to the UI
    @Override
    public void onStateChanged(int state)
    {
        switch (state)
        {
            case 1:
                postEvent(new BaiduAsrServiceEntity(1, true));
                break;
            case 2:
                postEvent(new BaiduAsrServiceEntity(3, true));
                break;
            case 3:
                postEvent(new BaiduAsrServiceEntity(5, true));
                break;
            case 4:
                // The buffer is emptied before type 10 is posted, so the next onText starts from
                // empty text.
                recogTx.setLength(0);
                postEvent(new BaiduAsrServiceEntity(10, true));
                break;
            case 5:
                // State 5 only shows a toast and posts no event.
                AppUtils.showToast("语音识别出错，请退出后重试");
                break;
            case 6:
                postEvent(new BaiduAsrServiceEntity(4, true));
                break;
            default:
                break;
        }
    }

    @Override
    public void setPermissions(String[] permissions)
    {
        // A permission request from the recognizer is reported as type 1 with false. The requested
        // permission names are not passed on.
        postEvent(new BaiduAsrServiceEntity(1, false));
    }

    @Override
    public boolean checkPermissions(String[] permissions)
    {
        return XXPermissions.isHasPermission(IApplication.instance, permissions);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Log.d("BaiduASRService", "onBind");
        // The returned Binder exposes no methods. Clients bind only to keep the service alive, and
        // all traffic goes over EventBus.
        return new Binder();
    }

    @Override
    public void onCreate()
    {
        Log.d("BaiduASRService", "onCreate");
        // Registering here and unregistering in onDestroy mark the period in which eventBusEntity
        // receives requests.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        Log.d("BaiduASRService", "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);

        // Only the two most severe trim levels save and release the session. Lighter levels keep
        // it running.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_COMPLETE)
        {
            if (asrEngine != null)
            {
                // saveAudioFile needs a non-null asrEngine, and this guard provides it.
                saveAudioFile();
                asrEngine.release();
                asrEngine = null;
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        Log.d("BaiduASRService", "onUnbind");

        if (asrEngine != null)
        {
            saveAudioFile();
            asrEngine.release();
        }
        // Cleared so that later requests other than type 1 take their null branch and report
        // false.
        asrEngine = null;
        return super.onUnbind(intent);
    }

    // Handles requests from the UI; events posted by this service itself are ignored
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(AsrStatusEntity entity)
    {
        // In POSTING mode this runs on the thread that posted the request, so engine calls happen
        // on whichever thread sent it.
        if (entity != null && !entity.fromService)
        {
            Log.d("BaiduASRService", "BaiduASREntity{isFromService=" + entity.fromService
                    + ", type=" + entity.type + ", result=" + entity.result + '}');
            // Each type maps to one engine call. For types 2 to 5, 9 and 11, a missing engine is
            // answered with the same type and false. Type 10 with no engine is answered with
            // nothing.
            switch (entity.type)
            {
                case 1:
                    Log.d("BaiduASRService", "初始化 " + (asrEngine == null));
                    // Type 1 always builds a new manager, releasing the one before; audio saving is
                    // enabled so its audioFiles can be merged later.
                    if (asrEngine != null)
                    {
                        asrEngine.release();
                    }
                    asrEngine = new AsrManager(this);
                    asrEngine.setEndpointDisabled(true);
                    asrEngine.setSaveAudio(true);
                    asrEngine.startRecognition();
                    break;
                case 2:
                    if (asrEngine != null)
                    {
                        // Type 2 is a status query, and the reply carries the manager's current
                        // state.
                        postEvent(new BaiduAsrServiceEntity(2, true, asrEngine.state));
                    }
                    else
                    {
                        postEvent(new BaiduAsrServiceEntity(2, false));
                    }
                    break;
                case 3:
                    if (asrEngine != null)
                    {
                        asrEngine.startEngine();
                    }
                    else
                    {
                        postEvent(new BaiduAsrServiceEntity(3, false));
                    }
                    break;
                case 4:
                    if (asrEngine != null)
                    {
                        asrEngine.pauseRecognition();
                    }
                    else
                    {
                        postEvent(new BaiduAsrServiceEntity(4, false));
                    }
                    break;
                case 5:
                    if (asrEngine != null)
                    {
                        asrEngine.stopRecognition();
                    }
                    else
                    {
                        postEvent(new BaiduAsrServiceEntity(5, false));
                    }
                    break;
                case 9:
                    if (asrEngine != null)
                    {
                        // If there are no saved segments, nothing is merged and no reply is
                        // posted.
                        List<String> files = asrEngine.audioFiles;
                        if (files != null && files.size() > 0)
                        {
                            // The request's text field holds the target path. The merge is handed
                            // to the executor instead of running on the posting thread.
                            String audioPath = entity.text;
                            ThreadPoolManager.getInstance().singleExecutor.execute(
                                    new MergeAudioTask(this, audioPath, files));
                        }
                    }
                    else
                    {
                        postEvent(new BaiduAsrServiceEntity(9, false));
                    }
                    break;
                case 10:
                    if (asrEngine != null)
                    {
                        asrEngine.cancelRecognition();
                    }
                    break;
                case 11:
                    BaiduAsrEntity reply;
                    if (asrEngine != null)
                    {
                        // The session is paused before its pid is changed to the id from the
                        // request's commonData, so commonData must be non-null. The reply carries
                        // the same commonData back.
                        asrEngine.pauseRecognition();
                        CommonDataBean commonData = entity.commonData;
                        asrEngine.pid = commonData.getId();
                        reply = new BaiduAsrServiceEntity(11, true);
                        reply.commonData = entity.commonData;
                    }
                    else
                    {
                        reply = new BaiduAsrServiceEntity(11, false);
                    }
                    postEvent(reply);
                    break;
                default:
                    break;
            }
        }
    }

    public final void saveAudioFile()
    {
        // Only a session in state 2 is saved, and any other state leaves its audio unsaved.
        if (asrEngine.state == 2)
        {
            // The session is cancelled before its files are merged into one WAV named after the
            // current time; the text is taken first, as the cancel (code 4) empties it.
            String text = recogTx.toString();
            asrEngine.cancelRecognition();
            List<String> files = asrEngine.audioFiles;
            String fileName =
                    JsonUtil.formatTime(System.currentTimeMillis()) + ".wav";
            String audioPath =
                    AudioFileUtils.getAudioDir() + "/" + fileName;
            // The segments are merged first, so size and duration are read from the finished WAV.
            // The entry is then recorded with type 1 and the captured text.
            JsonUtil.mergeToWav(files, audioPath);
            long size = JsonUtil.getFileSize(audioPath);
            long timeDuration = AudioFileUtils.getAudioDuration(audioPath);
            AudioFileUtils.createAudioFileEntity(fileName, false,
                    1, text, size, timeDuration);
        }
    }

    public final void postEvent(BaiduAsrEntity asrEntity)
    {
        EventBus.getDefault().post(asrEntity);
    }
}
