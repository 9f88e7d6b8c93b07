/*
 * Builds the swipe-out menu for each file row: two equal-width buttons on the right, rename then
 * delete, whose order sets their menu positions. The fragment is held only to supply the Context
 * the menu items need.
 */
package app.audiofile.list;

import android.graphics.Color;
import android.view.ViewGroup;

import com.lb.rIMj4.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.file.io.AppUtils;

public class SwipeMenuFactory implements SwipeMenuCreator {
    public final FileListFragment fragment;

    public SwipeMenuFactory(FileListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every row gets the same right menu: position 0 renames and 1 deletes, as ItemMenuClickListener
     * reads them.
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // 70dp is converted to pixels once and shared by both buttons, each spanning the full row
        // height.
        int width = AppUtils.dpToPx(70);
        rightMenu.addMenuItem(new SwipeMenuItem(fragment.getContext())
                .setBackgroundColor(AppUtils.getColor(R.color.file_menu_rename))
                .setText("重命名")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it takes position 1; swapping the two calls would swap the actions.
        rightMenu.addMenuItem(new SwipeMenuItem(fragment.getContext())
                .setBackgroundColor(AppUtils.getColor(R.color.file_menu_delete))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
