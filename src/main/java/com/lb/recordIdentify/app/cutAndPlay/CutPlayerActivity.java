/*
 * Plays one audio file and lets the user choose a trim range on a waveform, then writes that range
 * to a new file through FFmpeg. BaseActivity drives setup: initWindow keeps the screen on, and
 * initViews creates the CutState model and a CutPlayerViewModel that is given this activity as its
 * listener. Dragging a waveform handle turns pixel positions into milliseconds in cutStart and
 * cutEnd. The drag pauses playback and resumes it only if the player had status 2 before the drag,
 * then re-checks the cut button. Saving opens a rename dialog, and exportCutAudio builds and runs
 * the FFmpeg command whose result arrives in onCutResult.
 */
package com.lb.recordIdentify.app.cutAndPlay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.res.util.JsonUtil;

import app.audio.player.AudioFileUtils;
import app.record.main.databinding.CutPlayerActivityBinding;
import app.evlanor.FinishRunnable;
import app.evlanor.TaskCompleteHandler;
import app.evlanor.CutConfirmListener;
import app.evlanor.CutDialogListener;
import app.evlanor.listener.CutActionListener;
import app.evlanor.listener.CutPlayerListener;
import app.evlanor.presenter.CutPlayerViewModel;
import app.evlanor.presenter.CutTaskListener;
import app.evlanor.state.CutState;
import app.media.ffmpeg.FfmpegManager;
import app.file.io.FileUtils;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;
import com.lb.recordIdentify.ui.WaveFormForCutView;

import java.io.File;

/**
 * 音频播放+音频裁剪 页面
 */
public class CutPlayerActivity extends BaseActivity implements CutActionListener, WaveFormForCutView.CutPositionListener, CutPlayerListener {

    /**
     * Holds the same object as the inherited binding, typed for this layout.
     */
    public CutPlayerActivityBinding cutBinding;
    //播放器控制
    public CutPlayerViewModel cutController;
    //裁剪控制model
    public CutState cutModel;
    //重命名弹窗
    public RenameDialog renameDialog;
    /**
     * Built on the first speedAction that finds speed support, then reused.
     */
    public NormalListViewSelectDialog speedDialog;


    @Override
    public void initWindow(Bundle extras) {
        // 窗口->设置不锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_player;
    }

    @Override
    public void initViews() {
        // Valid only because getLayoutId returns activity_cut_player; cutBinding and binding are the
        // same object.
        cutBinding = (CutPlayerActivityBinding) binding;
        // Created before setModel and before the controller, since both receive it.
        cutModel = new CutState();
        cutBinding.setHandler(this);  //activity可为点击事件处理器

        ViewGroup.LayoutParams layoutParams = cutBinding.statusBarView.getLayoutParams();
        // The spacer view takes the system status bar height, filling the area under the
        // transparent status bar set up in BaseActivity.
        layoutParams.height = AppUtils.getStatusBarHeight();
        cutBinding.statusBarView.setLayoutParams(layoutParams);

        cutBinding.setModel(cutModel);
        cutController = new CutPlayerViewModel(cutModel, this);    //播放控制器
        cutBinding.waveFormForCutView.setCutPositionListener(this);
        // Must come after the controller exists, because updateCutButton returns early while
        // cutController is null.
        updateCutButton();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onReleaseResources() {
        if (cutController != null) {
            // Detaches the activity from the controller before releasing the player.
            cutController.activity = null;
            if (cutController.player != null) cutController.player.release();
        }
        // Any exception from resetting the waveform is swallowed, so release still completes.
        try {
            cutBinding.waveFormForCutView.resetCutState();
        } catch (Exception e) {
        }
    }

    // 倍速播放
    @Override
    public void speedAction(View v) {
        if (cutController == null) return;
        // Speed choice is offered only when a player exists and reports support. Otherwise a toast
        // is shown and no dialog is created.
        boolean can = cutController.player != null && cutController.player.supportsPlaybackSpeed();

        if (can) {
            if (speedDialog == null) {
                speedDialog = new NormalListViewSelectDialog(CutPlayerActivity.this);
                speedDialog.setItems(JsonUtil.getSpeedItems(), new CutDialogListener(this));
            }
            speedDialog.show();
        } else AppUtils.showToast("手机不支持倍速播放");
    }

    // 静音
    @Override
    public void speakerAction(View v) {
        if (cutController == null) return;
        // With no player, isOpen counts as true. Otherwise toggleMute's result picks the branch,
        // and true selects the speaker icon and the mute-off message.
        boolean isOpen = cutController.player == null ? true : cutController.player.toggleMute();
        if (isOpen) {
            cutBinding.speakerImage.setImageDrawable(AppUtils.getDrawable(R.drawable.yangshengqi));
            AppUtils.showToast("静音模式关闭");
        } else {
            cutBinding.speakerImage.setImageDrawable(AppUtils.getDrawable(R.drawable.close_ysq));
            AppUtils.showToast("已切换为静音模式");
        }
    }

    // 快进
    @Override
    public void ffAction(View v) {
        if (cutController == null) return;
        if (cutController.player != null) cutController.player.fastForward();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //  退出页面
    @Override
    public void outAct(View view) {
        exitPage();
    }

    //  后退
    @Override
    public void backUpAction(View view) {
        if (cutController == null) return;
        if (cutController.player != null) cutController.player.rewind();
    }

    //  播放器 开始 暂停
    @Override
    public void mediaPlayerAction(View view) {
        if (cutController == null) return;
        if (cutController.player != null) {
            // When status equals 2 the player is paused, and any other status starts playback.
            if(cutController.player.status == 2){
                cutController.player.pauseAudio();
            }else {
                cutController.player.startAudio();
            }
        }
    }

    //  撤回变更 ,判断 裁剪位置是否改变
    @Override
    public void backOutCut(View view) {
        // Nothing happens while the range still covers the whole file, that is, start 0 and end
        // equal to the duration. Otherwise the waveform's updateCutPositions is called.
        if(cutModel.cutStart.get() ==0 && cutModel.cutEnd.get()==cutController.getDuration()) return;  //裁剪未改变
        cutBinding.waveFormForCutView.updateCutPositions();   //撤回 更新进度条
    }

    //  保存裁剪 改名并保存
    @Override
    public void cutAudio(View view) {
        //  1 判断是否改变了时间
        if (cutController == null) return;
        // With no changed range there is nothing to save, so no dialog opens.
        if(!cutController.hasChanges()) return;

        //  2  rename 改名 保存

        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setOnConfirmCallback(new CutConfirmListener(this));
        }
        // The suggested name is the formatted current time with the controller's fileType
        // appended.
        renameDialog.setName(JsonUtil.formatTime(System.currentTimeMillis()) + cutController.fileType);
        renameDialog.show();
    }

    /**
     * 导出 音频处理
     */
    public static void exportCutAudio(CutPlayerActivity activity, String trimmedName) {
        if (activity.cutController == null) return;
        // Playback is paused before the export starts.
        if (activity.cutController.player != null) activity.cutController.player.pauseAudio();

        CutPlayerViewModel cutController = activity.cutController;
        // Both paths sit under the audio directory; the input uses the entity's stored relative
        // path.
        String inputPath = AudioFileUtils.getAudioDir() + "/" + cutController.audioEntity.getFilePath();  //输入路径
        String outputPath = AudioFileUtils.getAudioDir() + "/" + trimmedName;       //输出路径
        // For cutStart 2000 and cutEnd 7000, -ss gets formatDuration(2000) and -t gets
        // formatDuration(5000), the length of the range.
        String startTime = JsonUtil.formatDuration(cutController.cutState.cutStart.get());                 //开始时间
        String duration = JsonUtil.formatDuration(cutController.cutState.cutEnd.get() - cutController.cutState.cutStart.get()); //时长 = 结束位置-开始位置
        FfmpegManager ffmpegUtil = FfmpegManager.getInstance();
        // Listener and output path live on the shared FfmpegManager instance, so they are set right
        // before this run and a later export replaces them.
        ffmpegUtil.listener = new CutTaskListener(cutController, trimmedName);
        ffmpegUtil.currentOutputPath = outputPath; //保存输出路径
        // FFmpeg run without -y does not silently overwrite an existing output, so any file at
        // outputPath is removed first.
        FileUtils.deleteFile(new File(outputPath));  //删除该路径文件
        // -ss after -i seeks within the decoded input, and -t limits the output length. No codec
        // is given, so FFmpeg picks the output format from the file extension.
        ffmpegUtil.runFfmpegCommand(new String[]{"-i", inputPath, "-ss", startTime, "-t", duration, outputPath});

    }

    public static CutPlayerViewModel getController(CutPlayerActivity cutPlayerActivity) {
        // Returns the field directly, which is null before initViews has run.
        return cutPlayerActivity.cutController;
    }

    public static CutState getModel(CutPlayerActivity activity) {
        return activity.cutModel;
    }

    @Override
    public void showMessage(String msg) {
        // Opens the loading dialog; onFinished closes it.
        showLoading(msg);
    }

    //播放 进程UI， 每次进度改变后应更新view条
    @Override
    public void onProgress(long currentPosition) {
        cutBinding.waveFormForCutView.setPlayerPosition((int) currentPosition);
    }

    @Override
    public void exitPage() {
        // BaseActivity routes the back key here. While the controller reports working, a
        // confirmation dialog with a TaskCompleteHandler is shown instead of finishing.
        if (cutController != null && cutController.working) {  // 正在裁剪时先确认
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(CutPlayerActivity.this);
            dialog.setHintContent("当前正在裁剪音频\n是否确认退出?");
            dialog.setListener(new TaskCompleteHandler(this));
            dialog.show();
        } else {
            finish();
        }
    }

    // 收到音频时长后刷新波形
    @Override
    public void onPrepared(long duration) {
        // The waveform is filled only once the player reports the duration.
        cutBinding.waveFormForCutView.fillRandomData(duration);
    }

    @Override
    public void onEndChanged(int newEndPosition) {
        if (cutController == null) return;
        // Multiplying before dividing keeps the scale exact: 10000 ms over 1080 px maps pixel 540
        // to 5000 ms, and the right edge to the full duration.
        long newEndMillis = cutController.getDuration() * newEndPosition / cutBinding.waveFormForCutView.getWaveWidth();
        // A handle at the right edge is pinned to the exact duration.
        if (newEndPosition == cutBinding.waveFormForCutView.getWaveWidth()) {
            newEndMillis = cutController.getDuration();
        }
        if (cutModel != null) {
            cutModel.cutEnd.set(newEndMillis);
            long start = cutModel.cutStart.get();
            if (cutController.player != null) {
                // After the end moves, playback seeks to the current start rather than to the new
                // end. It resumes only if the player had status 2 when the drag began.
                cutController.player.seekTo((int) start);
                if (cutController.statusBeforeDrag == 2) {
                    cutController.player.startAudio();
                }
            }
        }
        this.updateCutButton();
    }

    // 开始 位置 改变 调用
    @Override
    public void onStartChanged(int newStartPosition) {
        if (cutController == null) return;
        // Same scale as onEndChanged: at 10000 ms over 1080 px, pixel 540 gives 5000 ms.
        long newStartMillis = cutController.getDuration() * newStartPosition / cutBinding.waveFormForCutView.getWaveWidth();
        if (cutModel != null) {
            cutModel.cutStart.set(newStartMillis);
            if (cutController.player != null) {
                // Playback jumps to the new start and resumes under the same status 2 rule as
                // onEndChanged.
                cutController.player.seekTo((int) newStartMillis);
                if (cutController.statusBeforeDrag == 2) {
                    cutController.player.startAudio();
                }
            }
        }
        this.updateCutButton();
    }

    /**
     * 根据是否有改动更新裁剪按钮
     */
    public final void updateCutButton() {
        if (cutController == null) return;
        // The button is enabled exactly when the controller reports changes, so cutAudio's
        // hasChanges check matches what the user sees.
        cutBinding.cutButton.setEnabled(cutController.hasChanges());
    }


    // 监听 裁剪结束
    @Override
    public void onCutResult(boolean success) {
        if (!success) {
            // On failure only a toast appears and the page stays open.
            AppUtils.showToast(false, "裁剪失败");
        } else {
            AppUtils.showToast(true, "裁剪完成，可前往文件库查看");
            // On success, FinishRunnable is posted to run 500 ms after the toast.
            AppUtils.postDelayed(new FinishRunnable(this), 500L);
        }
    }

    @Override
    public void onHandleTouched() {
        if(cutController==null) return;
        if(cutController.player==null) return;
        // Records the status at the start of the drag; onStartChanged and onEndChanged resume
        // playback only when it equals 2.
        cutController.statusBeforeDrag = cutController.player.status;
        if (cutController.statusBeforeDrag == 2) cutController.player.pauseAudio();
    }

    @Override
    public void onFinished() {
        dismissLoading();
    }

}
