package app.importaudio;

import app.record.core.importer.ImportListener;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;

/**
 * Only stores the activity and the imported file's name, duration and size as passed in; nothing is
 * checked.
 */
public class AudioTaskHolder implements ImportListener
{

    public AudioTaskHolder( SelectAudioFileActivity activity, String fileName, long duration, long size )
    {
        this.activity = activity;
        this.fileName = fileName;
        this.duration = duration;
        this.size = size;
    }

    public final SelectAudioFileActivity activity;
    public final String fileName;
    public final long duration;
    public final long size;
}
