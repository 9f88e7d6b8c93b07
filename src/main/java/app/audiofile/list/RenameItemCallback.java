/*
 * Rename-dialog listener created by ItemMenuClickListener, holding that listener and, through it,
 * the fragment.
 */
package app.audiofile.list;

import app.callback.BaseListener;

public class RenameItemCallback implements BaseListener {
    public final ItemMenuClickListener listener;

    public RenameItemCallback(ItemMenuClickListener itemMenuClickListener) {
        this.listener = itemMenuClickListener;
    }

    public void onResult(Object s) {
    }
}
