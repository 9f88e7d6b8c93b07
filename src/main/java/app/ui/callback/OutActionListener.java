/*
 * Declares a single click callback, outAct, which other listener interfaces extend.
 */
package app.ui.callback;

import android.view.View;

/**
 * 自定义输出事件
 */
public interface OutActionListener {
    void outAct(View view);
}
