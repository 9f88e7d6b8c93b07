package app.chat;

import com.lb.rIMj4.R;

/**
 * Layouts of the chat lists.
 */
public class Layouts {
    /**
     * The loading / no-more footer row of FooterAdapter.
     */
    public static final int layout_refresh_footer = R.layout.layout_refresh_footer;
}
