package app.importaudio;

import app.record.core.importer.ImportListener;

import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;

/**
 * Only stores the activity, the label and the two long values as passed in; nothing is checked.
 */
public class AudioTaskHolder implements ImportListener
{

    public AudioTaskHolder( SelectAudioFileActivity selectaudiofileactivity, String s, long l, long l1 )
    {
        activity = selectaudiofileactivity;
        label = s;
        startMillis = l;
        endMillis = l1;
    }

    public final SelectAudioFileActivity activity;
    public final String label;
    public final long startMillis;
    public final long endMillis;
}
