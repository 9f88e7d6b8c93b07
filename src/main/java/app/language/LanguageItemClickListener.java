/*
 * Forwards a tap on a language row to the adapter's ItemPickListener with the position stored in
 * the view's Integer tag. If no listener is set, the tap is ignored.
 */
package app.language;

import android.view.View;

import app.listener.ItemPickListener;

public class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;

    public LanguageItemClickListener(LanguageAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        ItemPickListener callback  = adapter.listener;
        if(callback!=null){
            callback.onItemPicked(index);
        }
    }
}
