// Stand-in for com.yanzhenjie.recyclerview.SwipeRecyclerView (the library is not served): a RecyclerView whose
// adapter is wrapped so each item sits in a SwipeMenuLayout with the menu the SwipeMenuCreator makes for it, and
// whose item taps, long presses and menu button taps go to the listeners set here.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemMenuClickListener mOnItemMenuClickListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean mSwipeItemMenuEnabled = true;
    private Adapter mOriginAdapter;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        mOnItemMenuClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Off: no item's menu can be dragged out, and open ones shut. */
    public void setSwipeItemMenuEnabled(boolean enabled) {
        mSwipeItemMenuEnabled = enabled;
        if (!enabled) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof SwipeMenuLayout) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
    }

    public boolean isSwipeItemMenuEnabled() {
        return mSwipeItemMenuEnabled;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mOriginAdapter = adapter;
        super.setAdapter(adapter == null ? null : new AdapterWrapper(adapter));
    }

    public Adapter getOriginAdapter() {
        return mOriginAdapter;
    }

    void onMenuItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        if (mOnItemMenuClickListener != null && adapterPosition != NO_POSITION) {
            mOnItemMenuClickListener.onItemClick(bridge, adapterPosition);
        }
    }

    static class SwipeHolder extends ViewHolder {
        final ViewHolder inner;

        SwipeHolder(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    /** Hands creation and binding to the app's adapter and passes its change notices on. */
    class AdapterWrapper extends Adapter<ViewHolder> {
        final Adapter mAdapter;

        AdapterWrapper(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder inner = mAdapter.onCreateViewHolder(parent, viewType);
            SwipeMenuLayout layout = new SwipeMenuLayout(SwipeRecyclerView.this, inner.itemView);
            layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SwipeHolder holder = new SwipeHolder(layout, inner);
            layout.mHolder = holder;
            inner.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            inner.itemView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener == null || holder.getAdapterPosition() == NO_POSITION) {
                    return false;
                }
                mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SwipeHolder swipeHolder = (SwipeHolder) holder;
            mAdapter.onBindViewHolder(swipeHolder.inner, position);
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            // The creator fills both menus, but only rightMenu is handed to the row below, so
            // whatever goes into leftMenu is never shown. SwipeRecyclerView itself also shows left
            // menus, which open with a swipe the other way.
            if (mSwipeMenuCreator != null) {
                mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, position);
            }
            ((SwipeMenuLayout) holder.itemView).setRightMenu(rightMenu);
        }
    }
}
