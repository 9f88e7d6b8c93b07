/*
 * Drives the speech recognition screen from EventBus events. The constructor registers this object
 * and seeds the language label. On the main thread, eventBusEntity takes BaiduAsrServiceEntity
 * events whose fromService flag is set and writes the observable fields of the binding's view
 * state; some cases post AsrStatusEntity commands back onto the bus or call the AsrEventListener.
 * recogTime is the state shared between the cases. onDestroy must be called to unregister from the
 * bus and drop the listener.
 */
package app.asr.ui.viewmodel;

import android.util.Log;

import app.res.util.JsonUtil;

import app.file.io.AppUtils;
import app.ui.model.BaseModel;

import app.common.text.util.StringUtils;
import app.record.core.ui.asr.entity.AsrStatusEntity;
import app.record.core.ui.asr.entity.BaiduAsrEntity;
import app.record.core.ui.asr.entity.BaiduAsrServiceEntity;
import app.record.main.databinding.ARecordActivityBinding;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.common.CommonDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 实时语音识别 - ViewModel
 */
public class AsrViewModel extends BaseModel {
    public ARecordActivityBinding binding;
    public AsrEventListener listener;
    public CommonDataBean language;
    /**
     * Last elapsed recognition time reported by a type 6 event, in the same unit as the 60 * 1000
     * limit it is compared with. It is cleared to 0 after audio is saved.
     */
    public long recogTime;

    public AsrViewModel(ARecordActivityBinding binding, AsrEventListener listener) {
        this.binding = binding;
        this.listener = listener;
        language = new CommonDataBean("普通话", 1537);
        // Registration happens in the constructor, so each instance receives events until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding.viewState.languageName.set(language.getName());
        binding.viewState.buttonText.set("");
    }

    /**
     * Posts on the default bus, so every subscriber registered for the entity's type receives it.
     */
    public void postEvent(BaiduAsrEntity baiduASREntity) {
        EventBus.getDefault().post(baiduASREntity);
    }

    /**
     * EventBus 订阅（ASR服务事件）
     *
     * @param entity 订阅实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(BaiduAsrServiceEntity entity) {
        // Null events and events not flagged fromService return at once without any logging or UI
        // change.
        if (entity == null || !entity.fromService) {
            return;
        }
        StringBuilder sb = StringUtils.newBuilder("BaiduASREntity{isFromService=");
        sb.append(entity.fromService).append(", type=").append(entity.type)
                .append(", result=").append(entity.result).append('}');
        Log.d("ASRViewModel", sb.toString() + "BaiduASRServiceEntity{recogStatus="
                + entity.status + ", recogTime=" + entity.time + ", recogVolume=" + entity.volume
                + ", recogTx='" + entity.recogTx + "'}");

        int type = entity.type;
        boolean result = entity.result;
        switch (type) {
            case 1:
                // 识别服务初始化
                if (result) {
                    binding.viewState.buttonText.set("开始识别");
                    binding.viewState.statusText.set("初始化完成");
                } else {
                    AppUtils.showToast(false, "语音识别初始化失败");
                }
                break;
            case 2:
                if (result) {
                    // A start or pause request is refused once the limit is reached while the
                    // recording flag is false. For example, with recogTime 60000 and recording
                    // false, onRecordLimitReached is called and no command is posted.
                    if (!binding.viewState.recording.get() && recogTime >= 60 * 1000) {
                        listener.onRecordLimitReached();
                        return;
                    }
                    // Status 2 maps to a pause command (type 4), and statuses 1 and 3 to 7 map to
                    // a start command (type 3). Any other status posts nothing.
                    switch (entity.status) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // 开启识别
                            postEvent(new AsrStatusEntity(3));
                            break;
                        case 2:
                            // 暂停识别
                            postEvent(new AsrStatusEntity(4));
                            break;
                    }
                } else {
                    AppUtils.showToast(false, "语音识别服务异常");
                }
                break;
            case 4:
                if (result) {
                    binding.viewState.statusText.set("暂停识别");
                    binding.viewState.buttonText.set("开始识别");
                    binding.viewState.iconRes.set(R.drawable.start_record);
                } else {
                    AppUtils.showToast(false, "语音识别服务异常");
                }
                break;
            case 3:
                if (result) {
                    binding.viewState.statusText.set("识别中...");
                    binding.viewState.buttonText.set("暂停识别");
                    binding.viewState.iconRes.set(R.drawable.pause_record);
                    binding.viewState.showRightAction.set(true);
                } else {
                    AppUtils.showToast(false, "语音识别服务异常");
                }
                break;
            case 6:
                if (result) {
                    // The duration label follows each time event. If the limit is crossed while
                    // the recording flag is false, a pause command is posted before the listener
                    // is told. For example, a time of 61000 pauses recognition and reports the
                    // limit.
                    recogTime = entity.time;
                    binding.viewState.durationText.set(JsonUtil.formatDuration(recogTime));
                    if (!binding.viewState.recording.get() && recogTime >= 60 * 1000) {
                        postEvent(new AsrStatusEntity(4));
                        listener.onRecordLimitReached();
                    }
                }
                break;
            case 7:
                // Volume samples feed the waveform; this case ignores the result flag.
                binding.waveFormView.addSample(entity.volume);
                break;
            case 8:
                binding.viewState.recogText.set(entity.recogTx);
                // The count is the character length of the whole recognized text, so 12 characters
                // show as 12字.
                binding.viewState.countText.set(entity.recogTx.length() + "字");
                break;
            case 9:
                if (result) {
                    // 音频文件已保存
                    postEvent(new AsrStatusEntity(10));
                    recogTime = 0;
                    listener.onAudioSaved(entity.audioFile);
                } else {
                    AppUtils.showToast("文件保存失败");
                }
                break;
            case 10:
                // Type 10 resets the labels, icon, recognized text and waveform to the idle look,
                // whatever the result flag is.
                binding.viewState.durationText.set(JsonUtil.formatDuration(0L));
                binding.viewState.statusText.set("开始识别");
                binding.viewState.countText.set("0字");
                binding.viewState.showRightAction.set(false);
                binding.viewState.iconRes.set(R.drawable.record_microphone);
                binding.viewState.buttonText.set("开始识别");
                binding.viewState.recogText.set("");
                binding.waveFormView.clearView();
                break;
            case 11:
                if (result) {
                    // Only the displayed name changes. The language field keeps its
                    // constructor value.
                    binding.viewState.languageName.set(entity.commonData.getName());
                }
                break;
        }
    }

    public void onDestroy() {
        // Call this once when the screen is destroyed, to drop the listener and remove the bus
        // registration.
        this.listener = null;
        EventBus.getDefault().unregister(this);
    }
}
