package app.chat.list.scroll;

import androidx.recyclerview.widget.RecyclerView;

import b.o.a.V;

/**
 * 分页滑动帮助类
 */

public class PagerSnapHelper extends V {
    /**
     * Null until set from outside. This class never assigns it.
     */
    public RecyclerView recyclerView;
}
