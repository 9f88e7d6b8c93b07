/*
 * Queues synthesized speech files for playback by utterance id, feeding the activity's
 * AudioTrackPlayer.
 */
package app.selleria.callbacks;

import android.text.TextUtils;

import app.audio.player.AudioFileUtils;
import app.audio.player.AudioTrackPlayer;
import app.voice.translate.adapter.ItemListener;
import app.thread.ThreadPoolManager;
import app.file.io.FileUtils;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

/**
 * 合成音频转录文件监听
 */
public class TranslatorFileCallback implements ItemListener {
    public final SelleRiaActivity activity;

    public TranslatorFileCallback(SelleRiaActivity activity) {
        this.activity = activity;
    }

    /**
     * Queues the synthesized audio of the given utterance id. Empty ids and missing audio
     * files are ignored.
     */
    public void playTtsAudio(String utteranceId) {
        if (TextUtils.isEmpty(utteranceId)) {
            return;
        }
        // AudioFileUtils derives the file path from the id; if no file exists at that path,
        // nothing is queued.
        String path = AudioFileUtils.getTtsAudioPath(utteranceId);
        if (!FileUtils.fileExists(path)) {
            return;
        }
        AudioTrackPlayer audio = SelleRiaActivity.getAudioPlayer(activity);
        // The path is added to the queue even while audio is playing; the playing flag only
        // decides whether playNextTask is started.
        audio.filePath.add(path);
        //未在播放时启动播放任务
        if (!audio.playing) {
            ThreadPoolManager.getInstance().singleExecutor.execute(audio.playNextTask);
        }
    }
}
