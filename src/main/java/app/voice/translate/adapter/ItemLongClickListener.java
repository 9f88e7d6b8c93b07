/*
 * On a long press, shows the holder's delete button and schedules its hide runnable three seconds
 * later.
 */
package app.voice.translate.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final VoiceTranAdapter.VoiceTranViewHolder viewHolder;

    public ItemLongClickListener(VoiceTranAdapter.VoiceTranViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        VoiceTranAdapter.VoiceTranViewHolder.getDeleteButton(viewHolder).setVisibility(View.VISIBLE);

        // Removing the pending hide first restarts the three-second countdown on repeated long
        // presses.
        VoiceTranAdapter.VoiceTranViewHolder.getDeleteButton(viewHolder).removeCallbacks(VoiceTranAdapter.VoiceTranViewHolder.getHideRunnable(viewHolder));
        VoiceTranAdapter.VoiceTranViewHolder.getDeleteButton(viewHolder).postDelayed(VoiceTranAdapter.VoiceTranViewHolder.getHideRunnable(viewHolder), 3000);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
