/*
 * RecyclerView adapter for the audio picker, showing each LocalAudio's name, formatted duration
 * and formatted size in an item_file_select row. Its public list is the backing data; callers
 * replace its contents and then notify the adapter, as the permission handler does.
 */
package app.importaudio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.util.JsonUtil;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.common.LocalAudio;

import java.util.ArrayList;
import java.util.List;

public class AudioFileAdapter extends RecyclerView.Adapter
{

    public AudioFileAdapter()
    {
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_select, parent, false);
        return new AudioFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position )
    {
        // The cast holds because onCreateViewHolder only creates AudioFileViewHolder.
        AudioFileViewHolder audiofileviewholder = (AudioFileViewHolder)holder;
        LocalAudio localaudio = list.get(position);
        audiofileviewholder.fileName.setText(localaudio.song);
        audiofileviewholder.fileDuration.setText(JsonUtil.formatDuration(localaudio.duration));
        audiofileviewholder.fileSize.setText(JsonUtil.formatFileSize(localaudio.size));
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public LocalAudio getItem( int position )
    {
        // Out-of-range positions give null instead of throwing; e.g. with 3 items, positions -1
        // and 3 return null, while 0 to 2 return entries.
        if ( position < 0 || position > list.size() - 1 )
        {
            return null;
        } else
        {
            return list.get(position);
        }
    }

    /**
     * Must stay non-null, since getItemCount and getItem use it without checks; the constructor
     * starts it empty.
     */
    public List<LocalAudio> list;

    /**
     * Holds a row's three text views, looked up once when the row is created and reused on every
     * bind.
     */
    public class AudioFileViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView fileDuration;
        public final TextView fileName;
        public final TextView fileSize;

        public AudioFileViewHolder( View view )
        {
            super(view);
            fileName = view.findViewById(R.id.tv_item_file_name);
            fileDuration = view.findViewById(R.id.tv_item_file_time);
            fileSize = view.findViewById(R.id.tv_item_file_size);
        }
    }

}
