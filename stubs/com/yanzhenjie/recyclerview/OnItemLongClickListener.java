// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.OnItemLongClickListener (the library is not served).
package com.yanzhenjie.recyclerview;

import android.view.View;

public interface OnItemLongClickListener {
    /** A long press on the item at adapterPosition; view is the item's own view. */
    void onItemLongClick(View view, int adapterPosition);
}
