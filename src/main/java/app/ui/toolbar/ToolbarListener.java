/*
 * Adds a right-side toolbar click callback to the outAct click handler it inherits.
 */
package app.ui.toolbar;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface ToolbarListener extends OutActionListener {
    /**
     * 标题栏右侧点击事件
     * @param view 点击控件
     */
    void toolbarRightClick(View view);
}
