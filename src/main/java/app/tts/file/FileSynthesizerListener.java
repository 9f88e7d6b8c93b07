package app.tts.file;

import android.util.Log;

import app.audio.player.AudioFileUtils;
import app.tts.event.TtsEvent;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes each utterance's audio to tts-<utteranceId>.pcm in outputDir and reports each step as a
 * TtsEvent. The stream is a single field, open from onSynthesizeStart to onSynthesizeFinish, so
 * utterances are expected one after another.
 */
public class FileSynthesizerListener implements SpeechSynthesizerListener {
    public String outputDir;
    public BufferedOutputStream bufferedStream;
    public FileOutputStream fileStream;
    public File currentFile ;//当前创建的文件
    public boolean writeFailed;//当前文件写入失败

    public FileSynthesizerListener() {
        // The mkdirs result is not checked; a directory that cannot be made shows up later as
        // ON_FILE_CREATE_FAILED.
        outputDir = AudioFileUtils.getTtsAudioDir();
        File outputDirFile=new File(outputDir);
        if(!outputDirFile.exists()){
            outputDirFile.mkdirs();
        }
    }
    public final void postEvent(int eventType,String extra){
        EventBus.getDefault().post(new TtsEvent(eventType, extra));
    }
    @Override
    public void onError(String utteranceId, SpeechError error) {
        // utteranceId 为合成请求序列号
        // The engine ends the utterance here instead of in onSynthesizeFinish, so the file is closed here.
        if (bufferedStream != null) {
            try {
                bufferedStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bufferedStream = null;
        }
        postEvent(TtsEvent.ON_FILE_SAVE_ERROR,utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
        // utteranceId 为合成请求序列号
        Log.d("AppSpeechSynthesizer", "合成进度回调, progress：" + progress + ";序列号:"+utteranceId);
        // 返回音频数据 audioData，保存至文件中
        // No stream when the file could not be created; ON_FILE_CREATE_FAILED has told of it.
        if (bufferedStream == null) {
            return;
        }
        try {
            // Chunks are appended in arrival order. A failed write makes the utterance end with
            // ON_FILE_SAVE_ERROR.
            bufferedStream.write(audioData);
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }
    @Override
    public void onSynthesizeFinish(String utteranceId) {
        // utteranceId 为合成请求序列号
        // 合成完毕，输出音频
        Log.d("AppSpeechSynthesizer", "onSynthesizeFinish:" + utteranceId);
        // 合成完毕释放stream
        boolean saved = bufferedStream != null && !writeFailed;
        if (bufferedStream != null) {
            try {
                // Flush before close so buffered bytes reach the file; clearing the field lets the
                // next utterance open its own stream.
                bufferedStream.flush();
                bufferedStream.close();
                bufferedStream = null;
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
        }
        if (fileStream != null) {
            try {
                fileStream.close();
                fileStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 合成结束
        Log.d("AppSpeechSynthesizer","关闭文件成功");

        // Success only when the file was created and every chunk and the flush reached it.
        postEvent(saved ? TtsEvent.ON_FILE_SAVE_SUCCESS : TtsEvent.ON_FILE_SAVE_ERROR,utteranceId);
    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }
    @Override
    public void onSpeechFinish(String s) {

    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        // utteranceId 为合成请求序列号
        // 新的合成任务开始
        Log.d("AppSpeechSynthesizer", "合成开始 onSynthesizeStart：" + utteranceId);
        writeFailed = false;
        // A repeated utteranceId replaces the earlier file, e.g. id "3" always gives tts-3.pcm.
        String filename="tts-"+utteranceId+".pcm";
        currentFile =new File(outputDir,filename);
        try {
            if(currentFile.exists()){
                currentFile.delete();
            }
            currentFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(currentFile);
            bufferedStream = new BufferedOutputStream(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the success event, so each utterance posts only one of the two
            // create events.
            postEvent(TtsEvent.ON_FILE_CREATE_FAILED,utteranceId);
            return;
        }

        postEvent(TtsEvent.ON_FILE_CREATE_SUCCESS,utteranceId);
    }
}
