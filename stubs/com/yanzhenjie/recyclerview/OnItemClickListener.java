// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.OnItemClickListener (the library is not served).
package com.yanzhenjie.recyclerview;

import android.view.View;

public interface OnItemClickListener {
    /** A tap on the item at adapterPosition; view is the item's own view. */
    void onItemClick(View view, int adapterPosition);
}
