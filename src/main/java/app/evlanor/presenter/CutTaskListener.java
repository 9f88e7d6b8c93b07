/*
 * Handles the callbacks of a cut task for a CutPlayerViewModel. onStart marks the controller
 * working. onSuccess stops playback, deletes the source when it came from a recording, builds an
 * entity for the new file and reports success. onFailure reports failure. fileName is the output
 * file's name relative to the audio directory.
 */
package app.evlanor.presenter;

import android.text.TextUtils;

import app.res.util.JsonUtil;

import app.audio.player.AudioFileUtils;
import app.media.ffmpeg.ConvertListener;

import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class CutTaskListener implements ConvertListener {

    public final CutPlayerViewModel controller;
    public final String fileName;

    public CutTaskListener(final CutPlayerViewModel controller, String fileName){
        this.controller = controller;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String message) {
        //成功切片处理
        if(controller.listener!=null){
            controller.listener.showMessage("裁剪完成，正在保存文件");
        }

        if(controller.player!=null){
            controller.player.stopAudio();
        }
        //去除源文件
        if(controller.isRecord){
            // Only a source from a recording, flagged by the isRecord extra, is deleted; imported
            // sources are kept.
            AudioFileUtils.deleteAudioFile(controller.audioEntity);
        }

        String savePath = this.fileName;
        long fileSize = JsonUtil.getFileSize(AudioFileUtils.getAudioDir()+"/"+savePath);
        // The new length is the span of the cut range, so cutStart 2000 and cutEnd 9500 give 7500.
        long millSeconds = controller.cutState.cutEnd.get()-controller.cutState.cutStart.get();

        // 向数据库更新
        AudioFileEntity audioEntity = AudioFileUtils.createAudioFileEntity(savePath
                , controller.audioEntity.getIsImport(), 1, null
                , fileSize, millSeconds);
        // The recognition text is copied, and updateEntity called, only when the source entity has
        // non-empty text. Otherwise this method makes no DAO call.
        if(!TextUtils.isEmpty(controller.audioEntity.getRecogTx())){
            audioEntity.setRecogTx(controller.audioEntity.getRecogTx());
            AudioFileDao.updateEntity(audioEntity);
        }
        // working is cleared before onCutResult, so listeners read the final state.
        controller.working = false;
        //更新工作状态
        if(controller.listener!=null){
            controller.listener.onCutResult(true);
        }

    }

    @Override
    public void onStart() {
        controller.working = true;
        if(controller.listener!=null){
            controller.listener.showMessage("正在裁剪中");
        }
    }

    @Override
    public void onFailure(String message) {
        if(controller.listener!=null){
            // onFinished is sent first, then working is cleared, and the failure result is
            // reported last.
            controller.listener.onFinished();
        }
        controller.working = false;
        if(controller.listener!=null){
            controller.listener.onCutResult(false);
        }

    }
}
