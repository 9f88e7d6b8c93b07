/*
 * Handles a confirmed single-row delete from the swipe menu: the entity passed in is dropped from
 * the adapter's list, the list is redrawn, and the file is deleted through the fragment.
 */
package app.audiofile.list;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import app.callback.ItemCallback;

public class DeleteItemCallback implements ItemCallback {
    public final ItemMenuClickListener listener;

    public DeleteItemCallback(ItemMenuClickListener itemMenuClickListener) {
        this.listener = itemMenuClickListener;
    }

    @Override
    public void onComplete(Object o) {
        AudioFileEntity audioFile = (AudioFileEntity) o;
        FileListFragment.getAdapter(listener.fragment).list.remove(audioFile);
        // The whole list is redrawn because only the entity, not its row position, is known here.
        FileListFragment.getAdapter(listener.fragment).notifyDataSetChanged();
        FileListFragment.removeFile(listener.fragment, audioFile);
    }

    @Override
    public void onFailure(Object param) {

    }
}
