/*
 * Takes the sorted records from HistoryLoader and makes them the chat adapter's entire contents,
 * then scrolls to the newest item.
 */
package app.selleria.callbacks;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

import app.voice.translate.adapter.VoiceTranAdapter;

import java.util.List;

public class SortedListUpdater implements Runnable {
    private final List items;
    private final HistoryLoader loader;

    public SortedListUpdater(HistoryLoader historyLoader, List list) {
        this.loader = historyLoader;
        this.items = list;
    }

    @Override
    public void run() {
        VoiceTranAdapter adapter = SelleRiaActivity.getChatAdapter(this.loader.activity);
        // Clearing first replaces the list instead of appending to it, so a repeated load shows
        // each record once.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        SelleRiaActivity.getBinding(this.loader.activity).recyclerView.scrollToPosition(SelleRiaActivity.getChatAdapter(this.loader.activity).getItemCount() - 1);
        // Panel state 3 is set only when records exist; an empty history leaves the panel state
        // unchanged.
        if (items.size() > 0) {
            SelleRiaActivity.setPanelState(this.loader.activity, 3);
        }
    }
}
