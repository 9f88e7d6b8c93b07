/*
 * Hides the holder's delete button, keeping its layout space, when run; ItemLongClickListener
 * posts it three seconds after a long press and the delete click posts it at once.
 */
package app.voice.translate.adapter;

import android.view.View;

public class HideDeleteRunnable implements Runnable {

    public final VoiceTranAdapter.VoiceTranViewHolder viewHolder;

    public HideDeleteRunnable(VoiceTranAdapter.VoiceTranViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        if (VoiceTranAdapter.VoiceTranViewHolder.getDeleteButton(viewHolder) != null) {
            VoiceTranAdapter.VoiceTranViewHolder.getDeleteButton(viewHolder).setVisibility(View.INVISIBLE);
        }
    }
}
