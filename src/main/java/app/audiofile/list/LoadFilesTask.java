/*
 * Rebuilds the fragment's file list off the main thread from the user's database records, pruning
 * records whose path is empty or whose file is missing or empty. Kept entries are sorted newest
 * first, and a message to the fragment's handler then refreshes the view.
 */
package app.audiofile.list;

import android.text.TextUtils;

import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;

public class LoadFilesTask implements Runnable {
    public final FileListFragment fragment;

    public LoadFilesTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Cleared first so repeat loads do not append duplicates.
        FileListFragment.getFileList(fragment).clear();
        List<AudioFileEntity> userAudioFiles = AudioFileDao.findUserAudioFileEntity();
        AppUtils.log("sd" + userAudioFiles.size());
        for (AudioFileEntity file : userAudioFiles) {
            AppUtils.log(file.toString());

            if (TextUtils.isEmpty(file.getFilePath())) {
                AudioFileDao.delEntity(file);
            } else {
                File audioFile = new File(AudioFileUtils.getAudioDir(), file.getFilePath());
                if (!audioFile.exists()) {
                    AudioFileDao.delEntity(file);
                } else if (audioFile.length() == 0) {
                    try {
                        AudioFileDao.delEntity(file);
                        audioFile.delete();
                    } catch (Exception e) {
                    }
                } else {
                    FileListFragment.getFileList(fragment).add(file);
                }
            }
        }
        Collections.sort(FileListFragment.getFileList(fragment), new CreateTimeComparator(this));
        FileListFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
