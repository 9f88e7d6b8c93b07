/*
 * Lets the Back key leave the file list's select mode: only a Back key-down while selecting is
 * consumed, and every other key returns false for default handling.
 */
package app.audiofile.list;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final FileListFragment fragment;

    public BackKeyListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                FileListFragment.isSelecting(fragment)) {
            FileListFragment.exitSelectMode(fragment);
            return true;
        }
        return false;
    }
}
