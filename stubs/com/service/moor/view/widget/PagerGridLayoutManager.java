/*
 * Stand-in for the customer-service chat SDK's PagerGridLayoutManager
 * (com.service.moor.view.widget.PagerGridLayoutManager, not served here): items in pages of rows x columns,
 * laid out sideways; a page is turned by bringing its first item to the start edge.
 */
package com.service.moor.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {

    public final int onePageSize;

    public PagerGridLayoutManager(Context context, int rows, int columns) {
        super(context, rows, RecyclerView.HORIZONTAL, false);
        onePageSize = rows * columns;
    }

    /** dx, dy that bring the page holding position to the start edge; 0, 0 while that page is not laid out. */
    public int[] getSnapDistances(int position) {
        View first = findViewByPosition(position / onePageSize * onePageSize);
        if (first == null) {
            return new int[]{0, 0};
        }
        return new int[]{getDecoratedLeft(first) - getPaddingLeft(), 0};
    }
}
