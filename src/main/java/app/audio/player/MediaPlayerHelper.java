/*
 * Wraps one lazily created MediaPlayer behind an integer state machine (status) and reports status
 * changes to a single PlayerListener. setDataSource drives prepare, which resets the player and
 * starts asynchronous preparation; the player's callbacks are objects built with a reference to
 * this helper. startAudio, pauseAudio and stopAudio move between states, starting or cancelling a
 * 100 ms position task on a shared Timer. On API levels above 23 they play and pause by changing
 * the playback speed instead of calling start and pause. An optional Visualizer is bound to the
 * player's audio session when the player is created.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;

import com.lb.recordIdentify.IApplication;

import app.file.io.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放兼容处理类
 */
public class MediaPlayerHelper {

    public MediaPlayer player;
    public String dataSource;
    public int duration;
    public int status = -1; // -1 初始, 1 暂停, 2 播放中, 5 停止
    public float speed = 1.0f;
    public boolean sourceChanged; // 资源是否改变

    public MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    public MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    public MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    public MediaPlayer.OnTimedTextListener timedTextListener = new TimedTextListener(this);
    public MediaPlayer.OnSeekCompleteListener seekListener = new SeekCompleteListener(this);

    public PlayerListener mListener;

    public volatile int position; // 播放位置
    public TimerTask positionTask;
    public Timer timer;

    public boolean visualizerEnabled;
    public Visualizer visualizer;
    public Visualizer.OnDataCaptureListener captureListener = new VisualizerListener(this);
    public final AudioManager audioManager;
    public boolean soundOn;

    /**
     * Mutes or unmutes the whole STREAM_MUSIC stream, not only this player, and returns the new
     * soundOn value; soundOn starts true each time prepare creates a player.
     */
    public boolean toggleMute() {
        if (soundOn) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        return soundOn = !soundOn;
    }

    public interface PlayerListener {
        void onStatusChanged(int status);

        void onPosition(long position);

        void onDuration(long totalTime);

        void onError(int error);

        void onComplete();
    }

    public void setListener(PlayerListener listener) {
        mListener = listener;
    }

    /**
     * Setting the same path again does nothing, including null when no source was set, so the
     * current preparation or playback is not restarted.
     */
    public void setDataSource(String value) {
        if (TextUtils.equals(value, dataSource)) {
            return;
        }
        dataSource = value;
        sourceChanged = true;
        position = 0; // 切换数据源时，进度归零
        prepare();
    }

    public void setVisualizerEnabled(boolean visualizerEnabled) {
        this.visualizerEnabled = visualizerEnabled;
    }

    /**
     * The speed only changes on API levels above 23. While playing it is applied at once;
     * otherwise it is stored for the next startAudio.
     */
    public void setSpeed(float value) {
        log("倍速改变："+value);
        if (speed == value) {
            return;
        }
        if (supportsPlaybackSpeed()) {
            if (status == 2) {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(value);
                player.setPlaybackParams(params);
                // A speed of 0 is passed to the player but not kept in speed.
                if (0 != value) {
                    speed = value;
                }
            } else {
                speed = value;
            }
        }
    }

    /**
     * Does nothing while playing or before any prepare attempt. From paused (1) or 0 it resumes in
     * place. From any other status, such as stopped (5) or a failed prepare (4), it prepares the
     * source again when the player is not playing.
     */
    public void startAudio() {
        log("播放音频 status=" + status);
        if (status == 2 || status == -1) {
            return;
        }
        if (status == 1 || status == 0) {
            if (supportsPlaybackSpeed()) {
                if (speed == 1.0f) { // 先切到其他倍速，再设回目标倍速
                    PlaybackParams params2 = new PlaybackParams();
                    params2.setSpeed(1.5f);
                    player.setPlaybackParams(params2);
                }
                // A nonzero speed set through setPlaybackParams also starts playback, which is why
                // this branch has no start() call.
                PlaybackParams params = new PlaybackParams().setSpeed(speed);
                player.setPlaybackParams(params);
            } else {
                player.start();
            }
            setStatus(2);
            startPositionTimer();
            if (visualizerEnabled && (visualizer != null) && (-5 == visualizer.setEnabled(true))) {
                visualizer.setEnabled(true);
            }
        } else {
            if (player == null || !player.isPlaying()) {
                prepare();
            }
        }
    }

    public void pauseAudio() {
        log("暂停播放音频");
        if (status != 2) {
            return;
        }
        if (player == null) return;
        // Pauses by setting speed 0 rather than calling pause(), matching startAudio, which
        // resumes through setPlaybackParams.
        if (supportsPlaybackSpeed()) {
            PlaybackParams params = new PlaybackParams().setSpeed(0.0f); // 暂停
            player.setPlaybackParams(params);
        } else {
            player.pause();
        }
        setStatus(1);
        cancelPositionTask();
        if (visualizerEnabled && (visualizer != null)) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Allowed from any status except -1. After stop the player must be prepared again, which
     * startAudio does for status 5.
     */
    public void stopAudio() {
        log("停止播放音频");
        if (status == -1) {
            return;
        }
        if (player == null) return;
        player.stop();
        setStatus(5);
        cancelPositionTask();
        if (visualizerEnabled && (visualizer != null)) {
            visualizer.setEnabled(false);
        }
    }

    // 快进10秒，不超过总时长
    public void fastForward() {
        AppUtils.log("MediaPlayerHelper", "播放音频快进");
        if ((status != 1) && (status != 2)) {
            return;
        }
        if (player == null) return;
        // Example: at 55000 ms with a duration of 60000, the target of 65000 is clamped to 60000;
        // duration is compared as milliseconds, like getCurrentPosition.
        int pos = player.getCurrentPosition();
        pos += 10 * 1000;
        if (pos > duration) {
            pos = duration;
        }
        player.seekTo(pos);
    }

    // 快退10秒，不早于设置的播放位置
    public void rewind() {
        log("音频播放后退");
        if ((status != 1) && (status != 2)) {
            return;
        }
        if (player == null) return;
        int pos = player.getCurrentPosition();
        pos -= 10 * 1000;
        // The floor is the last seekTo target, or 0 after a source change. At 12000 ms with
        // position 5000, the target of 2000 is raised to 5000.
        if (pos < position) {
            pos = position;
        }
        player.seekTo(pos);
    }

    /**
     * Targets outside 0..duration are ignored. An accepted target is also kept in position, which
     * becomes the floor for rewind.
     */
    public void seekTo(int position) {
        AppUtils.log("设置播放时间位置 position:" + position);
        if ((position < 0) || (position > duration)) {
            return;
        }
        if (player == null) return;
        log("当前状态：" + status);
        this.position = position;
        boolean needPause = false;
        // In status 0 the player is started just long enough to seek and then paused again, so
        // status ends at 1.
        if (status == 0) {
            needPause = true;
            startAudio();
        }
        player.seekTo(position);
        if (needPause) {
            pauseAudio();
        }
    }

    /**
     * Frees the player, visualizer and timer without changing status. The helper stays usable
     * because prepare creates a new player and startPositionTimer creates a new Timer.
     */
    public void release() {
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        player = null;
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        cancelPositionTask();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * True from API level 24 up. Below that, setSpeed is ignored and play and pause use start()
     * and pause().
     */
    public boolean supportsPlaybackSpeed() {
        return Build.VERSION.SDK_INT > 23;
    }

    /**
     * Creates the player on first use or after release, then resets it every time, because
     * setDataSource is only accepted in the idle state. A failure in setDataSource or prepareAsync
     * sets status 4.
     */
    public final void prepare() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(errorListener);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnTimedTextListener(timedTextListener);
            player.setOnSeekCompleteListener(seekListener);
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }
                // The visualizer follows the player's audio session, so any old one is released
                // and a new one made for each new player. It captures waveform data, not FFT, at
                // the largest capture size and the highest rate.
                visualizer = new Visualizer(player.getAudioSessionId());
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate(), true, false);
            }
            soundOn = true;
        }
        if (player != null) {
            player.reset();
        }
        try {
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            log("资源初始化异常");
            setStatus(4);
        }
    }

    public final void startPositionTimer() {
        // A TimerTask cannot be scheduled twice, so every start makes a new one. It runs at once
        // and then every 100 ms on the shared timer, made again if release() dropped it.
        if (timer == null) {
            timer = new Timer();
        }
        positionTask = new ProgressTimerTask(this);
        timer.schedule(positionTask, 0, 100);
    }

    /**
     * Cancelling the task stops its later runs, while the Timer itself stays alive for the next
     * startPositionTimer.
     */
    public final void cancelPositionTask() {
        if (positionTask != null) {
            positionTask.cancel();
        }
        positionTask = null;
    }

    /**
     * The listener runs on whichever thread changed the status.
     */
    public final void setStatus(int newStatus) {
        status = newStatus;
        if (mListener != null) {
            mListener.onStatusChanged(newStatus);
        }
    }

    public final void log(String text) {
        AppUtils.log("MediaPlayerHelper", text);
    }

    /**
     * IApplication.instance must already be set, since the audio manager is fetched from it here.
     */
    public MediaPlayerHelper() {
        timer = new Timer();
        audioManager = (AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }
}
