/*
 * Holds the observable fields that the recognition screen's data binding reads and AsrViewModel
 * writes. These cover the title, status, duration, character count, button, language and
 * recognized-text labels, the button icon resource, and flags for the hint, the recording mode and
 * enabling recognition.
 */
package app.asr.ui.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.rIMj4.R;

import app.ui.toolbar.ToolbarState;

/**
 * 描述：语音识别状态类
 */
public class AsrViewState extends ToolbarState {
    /**
     * 为 false 时识别时长限制为 60 秒
     */
    public ObservableBoolean recording = new ObservableBoolean(false);
    /**
     * Starts true, so the hint shows until something sets it false.
     */
    public ObservableBoolean hintVisible = new ObservableBoolean(true);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    /**
     * 录制时长文本
     */
    public ObservableField<String> durationText = new ObservableField<>();
    /**
     * 状态文本
     */
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * 识别文字数量文本
     */
    public ObservableField<String> countText = new ObservableField<>();
    /**
     * 按钮文本
     */
    public ObservableField<String> buttonText = new ObservableField<>();
    /**
     * 语言文本
     */
    public ObservableField<String> languageName = new ObservableField<>();
    /**
     * 按钮图标
     */
    public ObservableInt iconRes = new ObservableInt(R.drawable.record_microphone);
    /**
     * Starts true; nothing in this class changes it.
     */
    public ObservableBoolean recogEnabled = new ObservableBoolean(true);
    /**
     * 识别结果文字
     */
    public ObservableField<String> recogText = new ObservableField<>();
}
