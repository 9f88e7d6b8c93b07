package app.chat;

import com.lb.rIMj4.R;

/**
 * View ids of the chat list's footer row (layout_refresh_footer).
 */
public class Ids {
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_loading = R.id.tv_loading;
    public static final int ll_end = R.id.ll_end;
}
