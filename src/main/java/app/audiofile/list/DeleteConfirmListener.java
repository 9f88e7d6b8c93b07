/*
 * Runs when the user confirms the batch-delete dialog. It deletes each selected file through the
 * fragment, leaves select mode, restores the toolbar and then reloads the list.
 */
package app.audiofile.list;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.util.List;

import app.callback.ItemCallback;

public class DeleteConfirmListener implements ItemCallback {
    public final FileListFragment fragment;

    public DeleteConfirmListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object o) {
        // Entries stay in the fragment's list while it is walked; the reload at the end clears and
        // rebuilds that list.
        for (AudioFileEntity file : (List<AudioFileEntity>) FileListFragment.getFileList(fragment)) {
            if (file.isSelected()) {
                FileListFragment.removeFile(fragment, file);
            }
        }
        FileListFragment.setSelecting(fragment, false);
        FileListFragment.setToolbarMode(fragment, false);
        fragment.loadFiles();
    }

    @Override
    public void onFailure(Object param) {
    }
}
