/*
 * Lets AsrViewModel report a reached recording limit and a saved audio file.
 */
package app.asr.ui.viewmodel;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public interface AsrEventListener {
    void onRecordLimitReached();

    void onAudioSaved(AudioFileEntity audioFile);
}
