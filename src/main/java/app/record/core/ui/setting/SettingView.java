/*
 * Click handlers of the settings screen for logout, terms and privacy; each receives the clicked
 * View.
 */
package app.record.core.ui.setting;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface SettingView extends OutActionListener {
    void loginOut(View view);

    void terms(View view);

    void privacy(View view);
}
