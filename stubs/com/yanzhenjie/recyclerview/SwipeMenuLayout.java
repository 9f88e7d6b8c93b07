// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.SwipeMenuLayout (the library is not served): one
// item row, its own view as wide as the list with the right menu's buttons after it; a horizontal drag (Android's
// HorizontalScrollView) slides the menu out, and on release it settles open or shut. The left menu is not shown.
package com.yanzhenjie.recyclerview;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuLayout extends HorizontalScrollView implements Controller {
    private final SwipeRecyclerView mRecyclerView;
    private final View mContentView;
    private final LinearLayout mRightMenuView;
    RecyclerView.ViewHolder mHolder;

    public SwipeMenuLayout(SwipeRecyclerView recyclerView, View contentView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
        mContentView = contentView;
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        row.addView(contentView, new LinearLayout.LayoutParams(0,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        mRightMenuView = new LinearLayout(getContext());
        mRightMenuView.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(mRightMenuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows menu's buttons (shut); a tap on one goes to the list's OnItemMenuClickListener. */
    void setRightMenu(SwipeMenu menu) {
        scrollTo(0, 0);
        mRightMenuView.removeAllViews();
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setTextSize(item.textSize);
            button.setBackgroundColor(item.backgroundColor);
            final int index = i;
            button.setOnClickListener(v -> mRecyclerView.onMenuItemClick(
                    new SwipeMenuBridge(this, SwipeRecyclerView.RIGHT_DIRECTION, index), mHolder.getAdapterPosition()));
            mRightMenuView.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The item's own view takes the list's width; the menu lies beyond it.
        mContentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mRecyclerView.isSwipeItemMenuEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mRecyclerView.isSwipeItemMenuEnabled()) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Dragged past half the menu it opens, else it shuts.
            int menuWidth = mRightMenuView.getWidth();
            smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
        }
        return handled;
    }
}
