/*
 * Records audio as a series of PCM segment files through AudioRecordHelper and saves them as one
 * WAV file named by the user. Each start from the ready, paused or stopped state adds a new
 * segment file. The helper reports status changes, audio data and the segment list through the
 * RecordListener callbacks. Saving stops the recorder and opens a rename dialog; once
 * recordFileName is set, onFiles merges the segments, records the file entry and returns to
 * MainActivity. A recorder is created only while the RECORD_AUDIO permission is held, and users
 * with loginStatus 1 are sent to login instead.
 */
package com.lb.recordIdentify.app.soundRecorder;

import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.audio.player.AudioFileUtils;
import audio.recorder.AudioRecordHelper;
import app.record.main.databinding.SoundRecorderActivityBinding;
import app.record.core.ui.soundrecorder.RecordConfirmListener;
import app.record.core.ui.soundrecorder.RecordTimerTask;
import app.record.core.ui.soundrecorder.RecorderExitListener;
import app.record.core.ui.soundrecorder.RecorderPermissionListener;
import app.vip.model.VipViewModel;
import app.vip.hint.VipHintCallback;
import app.file.io.AppUtils;
import app.res.util.JsonUtil;

import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class SoundRecorderActivity extends BaseActivity implements VipHintCallback,
        AudioRecordHelper.RecordListener
{
    public SoundRecorderActivityBinding recorderBinding;
    public AudioRecordHelper    recorder;
    public RenameDialog         renameDialog;
    public SimpleConfirmDialog  exitDialog;
    public String               recordFileName;
    /**
     * Marked volatile so a value written by onData is visible to the timer task on whatever thread
     * reads it.
     */
    public volatile long        recordTime;

    /**
     * These static helpers let other classes re-run the permission check, finish the screen, and
     * read or set fields. setRecordFileName returns the name it stores.
     */
    public static void initRecorder(SoundRecorderActivity activity)
    {
        activity.checkPermissionAndInit();
    }

    public static void finishActivity(SoundRecorderActivity activity)
    {
        activity.finish();
    }

    public static long getRecordTime(SoundRecorderActivity activity)
    {
        return activity.recordTime;
    }

    public static SoundRecorderActivityBinding getRecorderBinding(SoundRecorderActivity activity)
    {
        return activity.recorderBinding;
    }

    public static AudioRecordHelper getRecorder(SoundRecorderActivity activity)
    {
        return activity.recorder;
    }

    public static String setRecordFileName(SoundRecorderActivity activity, String fileName)
    {
        activity.recordFileName = fileName;
        return fileName;
    }

    @Override
    public void initWindow(Bundle savedInstanceState)
    {

    }

    @Override
    public void initViews()
    {
        recorderBinding = (SoundRecorderActivityBinding) this.binding;
        // The screen starts in the idle layout with time 0 and state 0. The recorder is created
        // last, after the permission check.
        recorderBinding.idleLayout.setVisibility(View.VISIBLE);
        recorderBinding.recordingLayout.setVisibility(View.GONE);

        VipViewModel viewModel = new VipViewModel();
        viewModel.titleText.set("录音机");
        viewModel.subtitleText.set("保存");
        recorderBinding.setViewModel(viewModel);
        recorderBinding.setListener(this);

        ViewGroup.LayoutParams layoutParams = recorderBinding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        recorderBinding.statusBarView.setLayoutParams(layoutParams);

        recordTime = 0;
        // A timer task posted now shows the zero time before any audio data arrives.
        AppUtils.post(new RecordTimerTask(this));
        updateRecordState(0);
        recordFileName = null;
        checkPermissionAndInit();
    }

    public final void checkPermissionAndInit()
    {
        if (!XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO"))
        {
            // Without the permission, the result of the request goes to
            // RecorderPermissionListener, and recorder stays null until a later call creates it.
            new XXPermissions(this)
                    .permission("android.permission.RECORD_AUDIO")
                    .request(new RecorderPermissionListener(this));
        }
        else
        {
            recorder = new AudioRecordHelper(this);
            // Segment files are written under the PCM directory; for example, the first start
            // writes audioRecordPcm0.pcm there.
            recorder.dataDir = AudioFileUtils.getPcmDir();
        }
    }


    @Override
    public void recordAction(View view)
    {
        // With loginStatus 1, the user gets a toast asking to log in and is sent into the login
        // flow instead of recording.
        if (loginStatus == 1)
        {
            AppUtils.showToast("请先登录");
            requireLogin();
            return;
        }
        // 1 ready, 2 recording, 3 paused, 4 stopped
        int status = recorder.status;
        // Status 1, 3 or 4 falls through to start a segment, and status 2 stops the recorder. Any
        // other status, such as 0, does nothing.
        if (status != 1)
        {
            if (status == 2)
            {
                recorder.stopRecording();
                return;
            }
            if (status != 3 && status != 4)
            {
                return;
            }
        }
        // An AudioRecord that is missing or uninitialized, or a status of 0, throws instead of
        // recording.
        if (recorder.mAudioRecord == null || recorder.status == 0 ||
                recorder.mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
        {
            throw new IllegalStateException("录音未初始化");
        }
        boolean started = false;
        // If the AudioRecord is already recording, only a log line is written and the layouts stay
        // as they are.
        if (recorder.status == 2 ||
                recorder.mAudioRecord.getRecordingState() ==
                        AudioRecord.RECORDSTATE_RECORDING)
        {
            Log.d(recorder.TAG, "正在录音");
        }
        else
        {
            // startTime is reset only before the first segment, so later segments keep the
            // startTime that is already set.
            if (recorder.files.size() == 0)
            {
                recorder.startTime = 0L;
            }
            // The index is the current segment count, so with two segments recorded the next path
            // ends in audioRecordPcm2.pcm. The path is added to files before the start is
            // attempted.
            recorder.filePath =
                    recorder.dataDir + "/audioRecordPcm" + recorder.files.size() + ".pcm";
            recorder.files.add(recorder.filePath);
            try
            {
                recorder.mAudioRecord.startRecording();
            }
            catch (Throwable e)
            {
                // a failed start is detected by the recording state check below
            }
            // Success is judged by the recording state after the call. If it fails, the status
            // stays unchanged and the layouts do not switch.
            if (recorder.mAudioRecord.getRecordingState() ==
                    AudioRecord.RECORDSTATE_RECORDING)
            {
                // Status 2 is set before the record task is queued on the helper's executor.
                recorder.updateStatus(2);
                recorder.executorService.execute(recorder.recordTask);
                started = true;
            }
        }
        if (started)
        {
            recorderBinding.idleLayout.setVisibility(View.GONE);
            recorderBinding.recordingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void toOpenVip(View view)
    {
        requireLogin();
    }

    @Override
    public void onDestroy()
    {
        // The executor is shut down and the AudioRecord is released and set to null before the
        // base class is destroyed. A null recorder, as when permission was never granted, skips
        // all of this.
        if (recorder != null)
        {
            ExecutorService executorService = recorder.executorService;
            if (executorService != null)
            {
                executorService.shutdown();
            }
            recorder.executorService = null;
            AudioRecord mAudioRecord = recorder.mAudioRecord;
            if (mAudioRecord != null)
            {
                mAudioRecord.release();
            }
            recorder.mAudioRecord = null;
        }
        super.onDestroy();
    }

    @Override
    public void hiddeVipHint(View view)
    {
        recorderBinding.viewModel.vipEnabled.set(false);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_sound_recorder;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This is checked on every resume. loginStatus 1 opens login tagged SR and closes this
        // screen; otherwise the VIP hint is hidden and its texts are emptied.
        if (loginStatus == 1)
        {
            LoginActivity.start(this, "SR");
            finish();
        }
        else
        {
            recorderBinding.viewModel.vipEnabled.set(false);
            recorderBinding.viewModel.getVipTitle().set("");
            recorderBinding.viewModel.getVipTip().set("");
        }
    }

    @Override
    public void exitPage()
    {
        // showRightAction is true only in states 2, 3 and 4, so a recording there is stopped and a
        // confirmation is shown. In states 0 and 1 the page closes at once.
        if (recorderBinding.viewModel.showRightAction.get())
        {
            recorder.stopRecording();

            // The dialog is built once and reused on later exits.
            if (exitDialog == null)
            {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setTitle("温馨提示");
                exitDialog.setHintContent("当前录音未保存\n确定要退出吗？");
                exitDialog.setCancelText("取消");
                exitDialog.setConfirmText("确定");
                exitDialog.setListener(new RecorderExitListener(this));
            }
            exitDialog.show();
        }
        else
        {
            finish();
        }
    }

    @Override
    public void outAct(View view)
    {
        exitPage();
    }

    // 0 initializing, 1 ready, 2 recording, 3 paused, 4 stopped
    public final void updateRecordState(int status)
    {
        // Statuses outside 0 to 4 leave the screen unchanged. States 2 to 4 turn on the right-hand
        // save action.
        switch (status)
        {
            case 0:
                recorderBinding.statusText.setText("录音机初始化中");
                recorderBinding.actionText.setVisibility(View.INVISIBLE);
                recorderBinding.recordImage.setImageDrawable(AppUtils.getDrawable(R.drawable.record_microphone));
                recorderBinding.viewModel.showRightAction.set(false);
                break;
            case 1:
                recorderBinding.statusText.setText("开始录音");
                recorderBinding.actionText.setText("开始录音");
                recorderBinding.actionText.setVisibility(View.VISIBLE);
                recorderBinding.recordImage.setImageDrawable(AppUtils.getDrawable(R.drawable.record_microphone));
                recorderBinding.viewModel.showRightAction.set(false);
                break;
            case 2:
                recorderBinding.statusText.setText("录音中...");
                recorderBinding.actionText.setText("暂停");
                recorderBinding.actionText.setVisibility(View.VISIBLE);
                recorderBinding.recordImage.setImageDrawable(AppUtils.getDrawable(R.drawable.pause_record));
                recorderBinding.viewModel.showRightAction.set(true);
                break;
            case 3:
                recorderBinding.statusText.setText("录音暂停");
                recorderBinding.actionText.setText("继续");
                recorderBinding.actionText.setVisibility(View.VISIBLE);
                recorderBinding.recordImage.setImageDrawable(AppUtils.getDrawable(R.drawable.start_record));
                recorderBinding.viewModel.showRightAction.set(true);
                break;
            case 4:
                recorderBinding.statusText.setText("录音结束");
                recorderBinding.actionText.setText("开始录音");
                recorderBinding.actionText.setVisibility(View.VISIBLE);
                recorderBinding.recordImage.setImageDrawable(AppUtils.getDrawable(R.drawable.record_microphone));
                recorderBinding.viewModel.showRightAction.set(true);
                break;
        }
    }

    @Override
    public void toolbarRightClick(View view)
    {
        recorder.stopRecording();
        // Clearing the name makes onFiles ignore segment lists until a new name is stored through
        // setRecordFileName.
        recordFileName = null;
        if (renameDialog == null)
        {
            renameDialog = new RenameDialog(this);
            renameDialog.setOnConfirmCallback(new RecordConfirmListener(this));
        }
        // The suggested name is the current time, formatted, with a .wav suffix.
        renameDialog.setName(JsonUtil.formatTime(System.currentTimeMillis()) + ".wav");
        renameDialog.show();
    }

    @Override
    public void onStatusChanged(int status)
    {
        updateRecordState(status);
    }

    @Override
    public void onFiles(List<String> files)
    {
        // With no name set, the segment list is dropped and no file is written.
        if (TextUtils.isEmpty(recordFileName))
        {
            return;
        }
        String audioPath =
                AudioFileUtils.getAudioDir() + "/" + recordFileName;
        // The merged WAV, its size and its duration are recorded with type 2 and no text, whereas
        // the recognition service uses type 1 with its text.
        JsonUtil.mergePcmToWav(files,
                AudioFileUtils.getAudioDir() + "/" + recordFileName);
        long size = JsonUtil.getFileSize(audioPath);
        long timeDuration = AudioFileUtils.getAudioDuration(audioPath);
        AudioFileUtils.createAudioFileEntity(recordFileName, false,
                2, null, size, timeDuration);
        AppUtils.showToast(true, "文件保存成功！");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("index", 1);
        // CLEAR_TOP with SINGLE_TOP returns to a MainActivity already in the task instead of
        // stacking a new one, and passes type 1 and index 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onData(byte[] data, long time)
    {
        // Each data chunk updates the waveform with its computed volume and stores the time
        // reported with it. A timer task is then posted to show that time.
        recorderBinding.waveFormView.setNewWfData((int) AudioFileUtils.computeVolume(data));
        recordTime = time;
        AppUtils.post(new RecordTimerTask(this));
    }
}
