/*
 * Merges the listed recordings into one WAV file inside the audio directory, then reports the
 * outcome to the service passed in through a type 9 event. On success it attaches a new
 * AudioFileEntity built from the file's size, its duration and the service's current recognized
 * text. On failure it sends the event with result false and no file.
 */
package app.record.core.ui.asr;

import app.res.util.JsonUtil;

import app.audio.player.AudioFileUtils;
import app.record.core.ui.asr.entity.BaiduAsrServiceEntity;

import com.lb.recordIdentify.app.service.BaiduASRService;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.List;

/**
 * 文件运行线程
 */
public class MergeAudioTask implements Runnable {
    public final BaiduASRService baiduASRService;
    public final String filePath;
    public final List fileList;

    public MergeAudioTask(BaiduASRService baiduASRService, String filePath, List fileList) {
        this.baiduASRService = baiduASRService;
        this.filePath = filePath;
        this.fileList = fileList;
    }

    @Override
    public void run() {
        // filePath is taken relative to the audio directory. The entity keeps that relative name,
        // while size and duration are read from the absolute path.
        File file = new File(AudioFileUtils.getAudioDir(), filePath);
        if (JsonUtil.mergeToWav(fileList, file.getAbsolutePath())) {
            long fileSize = JsonUtil.getFileSize(file.getAbsolutePath());
            AudioFileEntity audioFileEntity = AudioFileUtils.createAudioFileEntity(filePath, false, 1, BaiduASRService.getRecogTx(baiduASRService).toString(), fileSize, AudioFileUtils.getAudioDuration(file.getAbsolutePath()));
            BaiduASRService.sendEvent(baiduASRService, new BaiduAsrServiceEntity(9, true, audioFileEntity));
        } else {
            BaiduASRService.sendEvent(baiduASRService, new BaiduAsrServiceEntity(9, false));
        }
    }
}
