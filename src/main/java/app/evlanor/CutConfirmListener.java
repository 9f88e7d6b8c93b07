/*
 * Forwards a confirmed dialog message to the static CutPlayerActivity.exportCutAudio helper,
 * passing the activity stored at construction so the export runs against that page.
 */
package app.evlanor;

import app.callback.ConfirmListener;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;

public class CutConfirmListener implements ConfirmListener {

    public final CutPlayerActivity activity;

    public CutConfirmListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String message) {
        CutPlayerActivity.exportCutAudio(this.activity, message);
    }
}
