// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.OnItemMenuClickListener (the library is not served).
package com.yanzhenjie.recyclerview;

public interface OnItemMenuClickListener {
    /** A tap on a swipe menu button of the item at adapterPosition; menuBridge names the button. */
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
