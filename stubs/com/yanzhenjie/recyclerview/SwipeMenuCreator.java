// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.SwipeMenuCreator (the library is not served).
package com.yanzhenjie.recyclerview;

public interface SwipeMenuCreator {
    /** Called on each bind: fills the menus of the item at position (menu items are shown in the order added). */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
