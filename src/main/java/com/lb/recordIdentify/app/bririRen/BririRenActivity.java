/*
 * Shows one stored audio file with a player, its size, a play-time line and its recognised text.
 * The entity arrives as a JSON extra. initListeners prepares the player and starts recognition
 * when the row has no text yet. A run goes in stages: startRecognition asks FfmpegManager to
 * convert the file, and onSuccess builds a fresh AsrManager on the result. onText and onNotice
 * then grow and show the text held in recogTx, and onStateChanged ends the run. The recognizing
 * flag is set at the start and cleared by onFailure, a refused permission and states 3 and 4.
 */
package com.lb.recordIdentify.app.bririRen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.asr.AsrManager;
import app.audio.player.AudioFileUtils;
import app.audio.player.MediaPlayerHelper;
import app.file.io.AppUtils;
import app.media.ffmpeg.ConvertListener;
import app.media.ffmpeg.FfmpegManager;
import app.pay2.PayType;
import app.record.main.databinding.BririRenActivityBinding;
import app.res.util.JsonUtil;
import app.speech.callback.SpeechCallback;
import app.ui.toolbar.ToolbarListener;
import app.ui.toolbar.ToolbarState;

/**
 * 音频文件页面: plays one audio file and shows its recognised text. A file with no text is recognised on opening:
 * FfmpegManager turns it into 16 kHz PCM, AsrManager reads that as its "infile", and the text is stored on the row.
 */
public class BririRenActivity extends BaseActivity implements ToolbarListener, MediaPlayerHelper.PlayerListener,
        SpeechCallback {

    public BririRenActivityBinding asrFileBinding;
    /**
     * Parsed from the intent in initWindow, before the views are set up; its text is overwritten
     * when a run finishes with state 3.
     */
    public AudioFileEntity audioEntity;
    public MediaPlayerHelper player;
    public AsrManager asrManager;
    /**
     * Holds only the final text of the current run. startRecognition clears it and onText appends
     * to it. onNotice shows it together with the partial sentence, and state 3 saves it to the
     * row.
     */
    public StringBuilder recogTx = new StringBuilder();
    /**
     * Guards onRecogClick, so a tap during a run does not start a second conversion.
     */
    public boolean recognizing;
    /**
     * Starts from the row's stored duration and is replaced by the player's own value in
     * onDuration.
     */
    public long duration;

    public static void start(Activity activity, AudioFileEntity audioFileEntity) {
        Intent intent = new Intent(activity, BririRenActivity.class);
        // initWindow reads the entity back under the same "audioEntity" key.
        intent.putExtra("audioEntity", JsonUtil.toJson(audioFileEntity));
        activity.startActivity(intent);
    }

    @Override
    public void initWindow(Bundle extras) {
        audioEntity = JsonUtil.fromJson(extras.getString("audioEntity"), AudioFileEntity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_s_r_file;
    }

    @Override
    public void initViews() {
        asrFileBinding = (BririRenActivityBinding) binding;
        ViewGroup.LayoutParams layoutParams = asrFileBinding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        asrFileBinding.statusBarView.setLayoutParams(layoutParams);

        ToolbarState toolbarState = new ToolbarState();
        toolbarState.showBack.set(true);
        // The title is the stored file name, which the player path in initListeners also appends
        // to the audio directory.
        toolbarState.titleText.set(audioEntity.getFilePath());
        asrFileBinding.setViewModel(toolbarState);
        asrFileBinding.setHandler(this);

        duration = audioEntity.getDuration();
        asrFileBinding.tvFileInfo.setText(JsonUtil.formatFileSize(audioEntity.getFileSize()));
        showPlayTime(0);
        asrFileBinding.tvRecogTx.setText(audioEntity.getRecogTx());
    }

    @Override
    public void initListeners() {
        player = new MediaPlayerHelper();
        player.setListener(this);
        // Prepared and paused at the start; the play button starts it.
        player.setDataSource(AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath());
        // Only a row with empty text is recognised on opening; later runs come from onRecogClick.
        if (TextUtils.isEmpty(audioEntity.getRecogTx())) {
            startRecognition();
        }
    }

    public void onPlayClick(View v) {
        // Status 2 is the playing state, the same value that onStatusChanged shows as the pause
        // icon.
        if (player.status == 2) {
            player.pauseAudio();
        } else {
            player.startAudio();
        }
    }

    public void onRecogClick(View v) {
        if (!recognizing) {
            startRecognition();
        }
    }

    public void onCutClick(View v) {
        // Playback is paused before the cut screen opens, and that screen gets the same JSON
        // entity.
        player.pauseAudio();
        Intent intent = new Intent(this, CutPlayerActivity.class);
        intent.putExtra("audioEntity", JsonUtil.toJson(audioEntity));
        // The file shown here stays after a cut.
        intent.putExtra("isRecord", false);
        startActivity(intent);
    }

    public final void startRecognition() {
        recognizing = true;
        // Clearing here discards text from an earlier run, so a re-run does not append to it.
        recogTx.setLength(0);
        asrFileBinding.tvRecogTx.setText("正在识别，请稍候…");
        // Not the activity itself: ConvertListener.onStart would override Activity.onStart.
        FfmpegManager.getInstance().convert(audioEntity.getFilePath(), new ConvertListener() {
            @Override
            public void onSuccess(String pcmPath) {
                BririRenActivity.this.onSuccess(pcmPath);
            }

            @Override
            public void onFailure(String message) {
                BririRenActivity.this.onFailure(message);
            }

            @Override
            public void onStart() {
            }
        });
    }

    public final void showPlayTime(long position) {
        // Both sides use formatDuration: a position of 7000 with a duration of 65000 gives
        // "00:00:07 / 00:01:05".
        asrFileBinding.tvPlayTime.setText(JsonUtil.formatDuration(position) + " / " + JsonUtil.formatDuration(duration));
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void onReleaseResources() {
        if (player != null) {
            player.release();
        }
        if (asrManager != null) {
            asrManager.release();
        }
    }

    // ---- 播放 ----

    @Override
    public void onStatusChanged(int status) {
        // Any status other than 2 shows the play icon.
        asrFileBinding.ivPlay.setImageResource(status == 2 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPosition(final long position) {
        // Comes from the player's timer thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPlayTime(position);
            }
        });
    }

    @Override
    public void onDuration(long totalTime) {
        // The player's measured length replaces the stored one, and the line resets to zero.
        duration = totalTime;
        showPlayTime(0);
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onComplete() {
        asrFileBinding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
        // Shows the position equal to the duration, so the line reads complete once playback ends.
        showPlayTime(duration);
    }

    // ---- 转为16k pcm ----

    public void onSuccess(String pcmPath) {
        // Any earlier manager is released before the new one is built, so two recognizers are not
        // left running.
        if (asrManager != null) {
            asrManager.release();
        }
        asrManager = new AsrManager(this);
        asrManager.inFilePath = pcmPath;
        // The whole file is one long speech, not ended by the first pause.
        asrManager.setEndpointDisabled(true);
        asrManager.startRecognition();
        // startRecognition is called before startEngine, and setPermissions keeps the same order
        // on its path.
        asrManager.startEngine();
    }

    public void onFailure(String message) {
        recognizing = false;
        asrFileBinding.tvRecogTx.setText("识别失败：" + message);
    }

    // ---- 识别 ----

    @Override
    public boolean checkPermissions(String[] permissions) {
        // True only when every listed permission is already granted.
        return XXPermissions.isHasPermission(this, permissions);
    }

    @Override
    public void setPermissions(String[] permissions) {
        new XXPermissions(this).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // Only full consent resumes the run, using the manager that onSuccess already
                // built.
                if (isAll) {
                    asrManager.startRecognition();
                    asrManager.startEngine();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // A refusal ends the run, so onRecogClick can start another.
                recognizing = false;
                asrFileBinding.tvRecogTx.setText("未授予权限，无法识别");
            }
        });
    }

    /**
     * Reading a file shows neither a duration nor a volume, so both updates are ignored.
     */
    @Override
    public void setDuration(long duration) {
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public void onText(String text) {
        // Each final sentence is appended, so the view shows everything recognised so far.
        recogTx.append(text);
        asrFileBinding.tvRecogTx.setText(recogTx);
    }

    @Override
    public void onNotice(String text) {
        // The text of the sentence being recognised, after the sentences already final.
        asrFileBinding.tvRecogTx.setText(recogTx + text);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 3) {
            // The file has been read to its end: the text goes onto the row.
            recognizing = false;
            audioEntity.setRecogTx(recogTx.toString());
            AudioFileDao.updateEntity(audioEntity);
            EventBus.getDefault().post(new PayType(PayType.TYPE_ONE));
            // An empty result is shown as 未识别到文字 but saved as an empty string, so the file is
            // recognised again the next time it opens.
            asrFileBinding.tvRecogTx.setText(recogTx.length() == 0 ? "未识别到文字" : recogTx);
        } else if (state == 4) {
            recognizing = false;
            // The view drops the text, but recogTx keeps the final sentences until the next run
            // clears it.
            asrFileBinding.tvRecogTx.setText("识别失败");
        }
    }
}
