/*
 * Click contract a bound view calls to open the system file picker.
 */
package app.importer.view;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface FileSelectView extends OutActionListener {
    void openSystemFileSelect(View view);
}
