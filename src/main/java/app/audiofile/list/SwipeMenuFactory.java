package app.audiofile.list;

/**
 * This is the swipe menu creator that setupViews hands to the recycler view.
 */
public class SwipeMenuFactory implements c.j.a.n {
    public final FileListFragment fragment;

    public SwipeMenuFactory(FileListFragment fragment) {
        this.fragment = fragment;
    }
}
