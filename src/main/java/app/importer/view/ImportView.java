/*
 * Click contract for an import screen: import a file, hide the VIP hint, open VIP.
 */
package app.importer.view;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface ImportView extends OutActionListener {
    void importFile(View view);
    void hideVipHint(View view);
    void toOpenVip(View view);
}
