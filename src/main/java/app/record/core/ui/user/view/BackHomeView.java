/*
 * Click handler interface with a single action, backHome, which receives the clicked View.
 */
package app.record.core.ui.user.view;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface BackHomeView extends OutActionListener {
    void backHome(View view);
}
