package app.asr.ui.viewmodel;

import android.view.View;

import app.ui.toolbar.ToolbarListener;

/**
 * 实时语音识别页面动作接口
 */
public interface AsrViewActions extends ToolbarListener {
    /**
     * 控制录制动作
     *
     * @param view 触发对象
     */
    void recogAction(View view);

    /**
     * 显示选择识别语言对话框
     *
     * @param view 触发对象
     */
    void showSelectRecogLanguageDialog(View view);

    /**
     * 隐藏显示VIP提示
     *
     * @param view 触发对象
     */
    void hideVipHint(View view);
    /**
     * 启动vip页面
     *
     * @param view 触发对象
     */
    void toOpenVip(View view);
}
