// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.Controller (the library is not served): what a
// menu button's bridge may do to its item.
package com.yanzhenjie.recyclerview;

public interface Controller {
    /** Slides the item's open menu shut. */
    void smoothCloseMenu();
}
