/*
 * Smooth-scrolls a RecyclerView to a page of a PagerGridLayoutManager. Once the target item is
 * laid out, it scrolls by the offset the layout manager gives for that item, slowing down at the
 * end. Its speed comes from ScrollConfig.millisPerInch.
 */
package app.chat.list.scroll;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.service.moor.view.widget.PagerGridLayoutManager;

/**
 * 对应{@link PagerGridLayoutManager}的翻页滑动类
 */
public class PagerSmoothScroller extends LinearSmoothScroller {

    public RecyclerView recyclerView;

    public PagerSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    /**
     * 找到目标视图后，按{@link PagerGridLayoutManager}计算出的距离设置滑动动作
     *
     * @param targetView 目标视图
     * @param state
     *
     * @param action 持有目标SmoothScroller请求的动作
     */
    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Without a layout manager, or with a layout manager of another kind below, the action is
        // left unchanged.
        if (lm == null) {
            return;
        }

        if (lm instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager layoutManager = (PagerGridLayoutManager) lm;
            int[] snapDistances = layoutManager.getSnapDistances(recyclerView.getChildAdapterPosition(targetView));
            int dx = snapDistances[0];
            int dy = snapDistances[1];

            // Holds a duration in milliseconds, not a distance, and it is based on the longer of
            // the two offsets.
            final int distance = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            // The duration is zero only when both offsets are zero, and then the action is left
            // unchanged.
            if (distance > 0) {
                action.update(dx, dy, distance, mDecelerateInterpolator);
            }
        }
    }

    /**
     * 返回滑动一个像素所需的时间，由{@link ScrollConfig#millisPerInch}换算
     *
     * @param displayMetrics 屏幕参数
     * @return 滑动每个像素需要的毫秒数
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // With densityDpi 480 this gives 60 / 480 = 0.125 ms per pixel, so one inch takes 60 ms at
        // any screen density.
        return ScrollConfig.millisPerInch / displayMetrics.densityDpi;
    }
}
