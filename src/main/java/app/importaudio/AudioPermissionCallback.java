/*
 * Permission result handler for the audio picker: when every requested permission is granted, it
 * scans the device's external audio store, keeps files with a name, positive size and duration and
 * a supported extension, and replaces the picker adapter's list with them. A partial grant or any
 * denial shows a toast and closes the picker.
 */
package app.importaudio;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.importaudio.adapter.AudioFileAdapter;
import app.file.io.AppUtils;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;

import java.util.ArrayList;
import java.util.List;

public class AudioPermissionCallback
    implements OnPermission
{

    public AudioPermissionCallback( SelectAudioFileActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void hasPermission( List<String> granted, boolean isAll )
    {
        if ( isAll )
        {
            List<LocalAudio> audios = new ArrayList<>();
            // Rows are sorted by the is_music column; a null cursor yields an empty result, so the
            // adapter is then cleared.
            Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "is_music");
            if ( cursor != null )
            {
                while ( cursor.moveToNext() )
                {
                    LocalAudio localaudio = new LocalAudio();
                    // getColumnIndexOrThrow throws if a column is absent, which ends the whole
                    // scan.
                    localaudio.song = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DISPLAY_NAME));
                    localaudio.singer = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.ARTIST));
                    localaudio.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    localaudio.duration = cursor.getInt(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.DURATION));
                    localaudio.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    if ( !TextUtils.isEmpty(localaudio.song) && localaudio.size > 0L && localaudio.duration > 0 )
                    {
                        // 只保留支持的音频格式
                        int dotIndex = localaudio.song.lastIndexOf('.');
                        // With no dot, lastIndexOf returns -1 and substring(0) gives the whole
                        // name; e.g. song.mp3 yields mp3, and a bare name mp3 is also kept. The
                        // match is case-sensitive, so SONG.MP3 is skipped.
                        String extension = localaudio.song.substring(dotIndex + 1);
                        if ( !TextUtils.equals(extension, "pcm") && !TextUtils.equals(extension, "wav") && !TextUtils.equals(extension, "mp3") && !TextUtils.equals(extension, "m4a") )
                        {
                            continue;
                        }
                        audios.add(localaudio);
                    }
                }
                cursor.close();
            }
            if ( activity.audioAdapter != null )
            {
                AudioFileAdapter adapter = activity.audioAdapter;
                // The list is created if null, then cleared and refilled, so entries from an
                // earlier scan never remain.
                if ( adapter.list == null )
                {
                    adapter.list = new ArrayList<>();
                }
                adapter.list.clear();
                adapter.list.addAll(audios);
                adapter.notifyDataSetChanged();
            }
        } else
        {
            AppUtils.showToast("权限被拒绝！");
            activity.finish();
        }
    }

    @Override
    public void noPermission( List<String> denied, boolean quick )
    {
        // An empty denied list does nothing and leaves the picker open.
        if ( denied.size() > 0 )
        {
            AppUtils.showToast("权限被拒绝！");
            activity.finish();
        }
    }

    public final SelectAudioFileActivity activity;
}
