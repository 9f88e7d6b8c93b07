/*
 * Declares the click handlers that the cut page binds to its views. Each one receives the clicked
 * View, and outAct comes from the parent interface.
 */
package app.evlanor.listener;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface CutActionListener extends OutActionListener {

    void backOutCut(View view);

    void cutAudio(View view);

    void speakerAction(View view);

    void ffAction(View view);

    void speedAction(View view);

    void backUpAction(View view);

    void mediaPlayerAction(View view);
}
