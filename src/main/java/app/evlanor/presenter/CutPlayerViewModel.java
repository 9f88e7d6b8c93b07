/*
 * Drives the audio-cut screen. It reads the audio entity from the launching intent, prepares a
 * MediaPlayerHelper with itself as listener, and turns the player's callbacks into CutState
 * updates and CutPlayerListener calls. The cut range lives in CutState as cutStart and cutEnd.
 * onDuration fills in cutEnd once the length is known, and onPosition keeps playback inside the
 * range. Other classes read the public player, listener, audioEntity and working fields directly,
 * and working marks a cut in progress.
 */
package app.evlanor.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.res.util.JsonUtil;

import app.audio.player.AudioFileUtils;
import app.audio.player.MediaPlayerHelper;
import app.evlanor.listener.CutPlayerListener;
import app.evlanor.state.CutState;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class CutPlayerViewModel implements MediaPlayerHelper.PlayerListener {

    public Activity activity;
    public MediaPlayerHelper player;
    public CutState cutState;
    public CutPlayerListener listener;
    public boolean isRecord;
    public boolean working;
    public String fileType;
    public int statusBeforeDrag;
    public AudioFileEntity audioEntity;


    public CutPlayerViewModel(CutState cutState, CutPlayerListener listener){
        this.cutState = cutState;
        this.listener = listener;

        // The listener must also be the Activity, or the cast throws ClassCastException. The
        // intent extras are read from that activity.
        activity = (Activity) this.listener;
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            //获取录音传递过来的文件实体类
            String audioString = bundle.getString("audioEntity");
            // The entity arrives as a JSON string under "audioEntity". When the parsed result is
            // null, the state fields and fileType stay unset and no data source is given to the
            // player.
            audioEntity = JsonUtil.fromJson(audioString, AudioFileEntity.class);
            isRecord = bundle.getBoolean("isRecord");
            if (audioEntity != null) {
                cutState.currentPosition.set(0);
                cutState.getFilePath().set(audioEntity.getFilePath());
                cutState.speedText.set("1X");
                //记录文件扩展名
                fileType = audioEntity.getFilePath().substring(audioEntity.getFilePath().lastIndexOf('.'));
            }
        }
        //创建播放器实例
        player = new MediaPlayerHelper();
        //不开启声波显示
        player.setVisualizerEnabled(false);
        // 关联播放器事件侦听
        player.setListener(this);
        // 设置音频文件路径 (with no entity there is no file, and the player stays unprepared)
        if (audioEntity != null) {
            // The source path is the entity's stored file path appended to the audio directory, so
            // "rec.mp3" becomes audioDir + "/rec.mp3".
            player.setDataSource(AudioFileUtils.getAudioDir()+"/"+audioEntity.getFilePath());
        }
    }


    /**
     * A tick at or past cutEnd pauses playback and seeks back to cutStart, so playback stays
     * within the cut range. For example, with cutEnd 30000 a tick at 30010 rewinds to cutStart.
     * The listener still gets the raw position through onProgress.
     */
    @Override
    public void onPosition(long position) {
        if (cutState != null) {
            cutState.currentPosition.set(position);
            if (cutState.cutEnd.get() <= position) {
                if (player != null) {
                    player.pauseAudio();
                    player.seekTo((int) cutState.cutStart.get());
                }
            }
        }
        if (listener != null) {
            listener.onProgress(position);
        }
    }

    /**
     * Returns 0 when there is no player, and otherwise the duration the helper holds.
     */
    public long getDuration() {
        return player == null ? 0 : player.duration;
    }

    /**
     * Runs once the length is known. A positive cutStart is restored by seeking to it, and a
     * cutEnd still at 0 is taken as the whole file, so a fresh page starts with the range
     * 0..duration.
     */
    @Override
    public void onDuration(long duration) {
        Log.d("CutPlayerViewModel", "裁剪音频准备完毕");
        if (cutState != null) {
            if (cutState.cutStart.get() > 0) {
                player.seekTo((int) cutState.cutStart.get());
            } else {
                cutState.cutStart.set(0);
            }
            if (cutState.cutEnd.get() == 0) {
                cutState.cutEnd.set(duration);
            }
        }
        if (listener != null) {
            listener.onPrepared(duration);
        }
    }

    /**
     * 检查是否变更了裁剪参数
     *
     * @return 有变更为true ,未变更为false
     */
    public boolean hasChanges() {
        // Any trimmed start or end counts as a change. cutStart 0 with cutEnd equal to the
        // duration gives false, while cutEnd 5000 of a 9000 duration gives true. A null state or
        // player also gives false.
        return cutState != null
                && player != null
                && (cutState.cutStart.get() > 0 || cutState.cutEnd.get() < player.duration);
    }

    @Override
    public void onComplete() {
        if (cutState != null) {
            cutState.playIcon.set(R.drawable.start_record);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // Only status 2 shows the pause icon. Statuses 0, 1, 3, 4 and 5 show the start icon, and
        // any other value leaves the icon as it is.
        switch (status) {
            case 0:
            case 1:
                if (cutState != null) {
                    cutState.playIcon.set(R.drawable.start_record);
                }
                break;
            case 2:
                if (cutState != null) {
                    cutState.playIcon.set(R.drawable.pause_record);
                }
                break;
            case 3:
            case 4:
            case 5:
                if (cutState != null) {
                    cutState.playIcon.set(R.drawable.start_record);
                }
                break;
        }
    }

    @Override
    public void onError(int code) {

    }
}
