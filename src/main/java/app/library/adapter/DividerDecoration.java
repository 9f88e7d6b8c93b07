/*
 * Draws a drawable divider under each visible RecyclerView row except the last. It reserves the
 * drawable's intrinsic height below every row. getItemOffsets makes that space, and onDraw paints
 * the drawable into it, spanning the parent's width minus its left and right padding.
 */
package app.library.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.file.io.AppUtils;

import com.lb.rIMj4.R;

/**
 * 列表分割线绘制
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * One drawable is shared by all rows. setBounds is reapplied before each draw, so no row's
     * bounds carry over.
     */
    public Drawable mDrawable;

    public DividerDecoration() {
        // 获取一个背景资源
        mDrawable = AppUtils.getDrawable(R.drawable.divider_recycler);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取条目距离的左边框距离
        int left = parent.getPaddingLeft();
        // 获取条目距离的右边框距离
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // 循环绘制分割线的个数
        for (int i = 0; i < childCount - 1; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // 获取当前条目距离下面条目的距离
            int top = childView.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // 用一个Rect类记录上下左右边框距离
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
