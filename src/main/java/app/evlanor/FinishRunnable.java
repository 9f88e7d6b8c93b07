/*
 * Returns to the main page, then finishes the cut page. MainActivity.launch runs while the
 * activity is still open, so it can serve as the launch context before finish closes it.
 */
package app.evlanor;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.app.main.MainActivity;

/**
 * 返回主页并关闭当前页面的执行类
 */
public class FinishRunnable implements Runnable {

    public final CutPlayerActivity activity;

    public FinishRunnable(CutPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.launch(activity, 1, 1);
        this.activity.finish();
    }
}
