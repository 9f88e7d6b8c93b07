/*
 * Dispatches taps on a row's swipe-menu buttons: it closes the menu, looks up the row's entity,
 * and opens either the delete confirmation or the rename dialog. Both dialogs are built once,
 * stored on the fragment through its static setters, and reused for later rows.
 */
package app.audiofile.list;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public class ItemMenuClickListener implements OnItemMenuClickListener {
    public final FileListFragment fragment;

    public ItemMenuClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        // Closed first so the menu is gone even when the bounds check returns early.
        bridge.closeMenu();
        int direction = bridge.getDirection();
        int menuPosition = bridge.getPosition();
        // Drops stale positions: with 3 rows, position 3 exceeds 2 and the tap is ignored.
        if (adapterPosition > FileListFragment.getAdapter(fragment).list.size() - 1) {
            return;
        }
        AudioFileEntity item = FileListFragment.getAdapter(fragment).list.get(adapterPosition);
        if (menuPosition == 1) {
            if (FileListFragment.getConfirmDialog(fragment) == null) {
                FileListFragment.setConfirmDialog(fragment, new SimpleConfirmDialog(fragment.getActivity()));
                FileListFragment.getConfirmDialog(fragment).setHintContent("确认删除？");
                FileListFragment.getConfirmDialog(fragment).setTopViewVisible(false);
                FileListFragment.getConfirmDialog(fragment).setListener(new DeleteItemCallback(this));
            }
            // Set on every tap because the cached dialog is shared, so it must point at the
            // current row.
            FileListFragment.getConfirmDialog(fragment).setAudioFile(item);
            FileListFragment.getConfirmDialog(fragment).show();
        } else if (menuPosition == 0) {
            if (FileListFragment.getRenameDialog(fragment) == null) {
                FileListFragment.setRenameDialog(fragment, new RenameDialog(fragment.getActivity()));
                FileListFragment.getRenameDialog(fragment).setOnRenameListener(new RenameItemCallback(this));
            }
            // The dialog gets the stored file path as the name, plus the row position.
            FileListFragment.getRenameDialog(fragment).setName(item.getFilePath());
            FileListFragment.getRenameDialog(fragment).setPosition(adapterPosition);
            FileListFragment.getRenameDialog(fragment).show();
        }
    }
}
