/*
 * Extends ToolbarListener with three handlers, each taking a View.
 */
package app.vip.hint;

import android.view.View;

import app.ui.toolbar.ToolbarListener;

public interface VipHintCallback extends ToolbarListener {
    void hiddeVipHint(View view);

    void toOpenVip(View view);

    void recordAction(View view);
}
