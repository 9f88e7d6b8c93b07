/*
 * Binds a list of audio file entities to rows showing the stored path as the name, the creation
 * time, the size on disk and a selection mark. The size is read from the path resolved against the
 * audio directory, and it is summed over contents when that path is a directory. The selection
 * mark has three looks: hidden when not selecting, a selected icon with highlight color, or an
 * unselected icon with the normal color. The list is held by reference, so callers change it and
 * then notify the adapter.
 */
package app.library.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;
import app.res.util.JsonUtil;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 文件列表适配器
 */
public class RecordListAdapter extends RecyclerView.Adapter {
    /**
     * Read directly by getItemCount and onBindViewHolder, so its size and order define the rows.
     */
    public List<AudioFileEntity> list;

    public RecordListAdapter(List<AudioFileEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_library, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到视图
        FileViewHolder fileHolder = (FileViewHolder) holder;
        AudioFileEntity item = list.get(position);
        fileHolder.fileName.setText(item.getFilePath());
        // Creation time is taken as epoch milliseconds and shown as date, hour:minute and full
        // weekday name in the default locale.
        fileHolder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm  EEEE").format(new Date(item.getCreateTime())));
        // Stays 0 if the size lookup throws, so such a row shows the formatted zero size.
        long fileSize = 0;
        // getFilePath is treated as relative to the audio directory, while the name text above
        // shows it unresolved.
        File file = new File(AudioFileUtils.getAudioDir(), item.getFilePath());
        String filePath = file.getAbsolutePath();
        File realFile = new File(filePath);
        try {
            if (realFile.isDirectory()) {
                fileSize = JsonUtil.getDirSize(realFile);
            } else {
                fileSize = JsonUtil.getFileSize(realFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        fileHolder.fileSize.setText(JsonUtil.formatFileSize(fileSize));
        if (item.isSelecting()) {
            fileHolder.selected.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                fileHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.selected));
                fileHolder.fileName.setTextColor(AppUtils.getColor(R.color.color_38A4BC));
            } else {
                fileHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.unselected));
                fileHolder.fileName.setTextColor(AppUtils.getColor(R.color.color_1A1A1A));
            }
        } else {
            // Holders are recycled, so the color must be reset here. Otherwise a row that was
            // highlighted in selection mode could keep the highlight color.
            fileHolder.selected.setVisibility(View.GONE);
            fileHolder.fileName.setTextColor(AppUtils.getColor(R.color.color_1A1A1A));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four child views once per inflated row, so each bind only sets values.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileName;
        public final TextView timeText;
        public final TextView fileSize;
        public final ImageView selected;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_item_file_name);
            timeText = itemView.findViewById(R.id.tv_item_file_time);
            fileSize = itemView.findViewById(R.id.tv_item_file_size);
            selected = itemView.findViewById(R.id.iv_item_selected);
        }
    }
}
