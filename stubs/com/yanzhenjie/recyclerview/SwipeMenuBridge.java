// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.SwipeMenuBridge (the library is not served): the
// menu button that was tapped (its menu's direction and its index there) and the item it belongs to.
package com.yanzhenjie.recyclerview;

public class SwipeMenuBridge {
    private final Controller mController;
    private final int mDirection;
    private final int mPosition;

    public SwipeMenuBridge(Controller controller, int direction, int position) {
        mController = controller;
        mDirection = direction;
        mPosition = position;
    }

    /** SwipeRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return mDirection;
    }

    /** The button's index in its menu, from 0. */
    public int getPosition() {
        return mPosition;
    }

    public void closeMenu() {
        mController.smoothCloseMenu();
    }
}
