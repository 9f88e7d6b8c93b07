package app.chat.list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SnapHelper;

import com.service.moor.view.widget.PagerGridLayoutManager;

/**
 * 分页滑动帮助类
 */

public class PagerSnapHelper extends SnapHelper {
    /**
     * Null until set from outside. This class never assigns it.
     */
    public RecyclerView recyclerView;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return ((PagerGridLayoutManager) layoutManager).getSnapDistances(layoutManager.getPosition(targetView));
    }

    /**
     * The first item laid out: the list settles on the start of its page.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.getChildCount() == 0 ? null : layoutManager.getChildAt(0);
    }

    /**
     * A fling forward turns to the next page, any other to the start of the current one.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        int pageSize = ((PagerGridLayoutManager) layoutManager).onePageSize;
        int page = layoutManager.getPosition(snapView) / pageSize;
        if (velocityX > 0 || velocityY > 0) {
            page++;
        }
        return Math.min(page * pageSize, layoutManager.getItemCount() - 1);
    }
}
