/*
 * Holds direct references to the file tab's views: the swipe list, the toolbar with its done and
 * menu icons, the selection bar with select-all and delete, and the empty-state page with its
 * record button. The constructor looks each one up under the root. After that the class stays
 * passive, since executeBindings does nothing.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.rIMj4.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding of fragment_file: the file list, its toolbar (done, popup menu), the selection bar and the empty page.
 * It binds no variables; FileListFragment sets the listeners itself.
 */
public class FileFragmentBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final View statusBarView;
    public final SwipeRecyclerView recyclerView;
    public final TextView tvSelectComplete;
    public final ImageView ivShowPopupMenu;
    public final LinearLayout llSelectBar;
    public final ImageView ivSelectAll;
    public final ImageView ivDelSelect;
    public final LinearLayout llEmpty;
    public final TextView btToRecord;

    public FileFragmentBinding(DataBindingComponent component, View root) {
        // Zero local fields, so no observable is ever registered.
        super(component, root, 0);
        // The root itself is cast to LinearLayout. The layout's top element must be a
        // LinearLayout, or construction throws ClassCastException.
        rootLayout = (LinearLayout) root;
        statusBarView = root.findViewById(R.id.status_bar_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvSelectComplete = root.findViewById(R.id.tv_selelct_complete);
        ivShowPopupMenu = root.findViewById(R.id.iv_showPopupMenu);
        llSelectBar = root.findViewById(R.id.ll_select_bar);
        ivSelectAll = root.findViewById(R.id.iv_select_all);
        ivDelSelect = root.findViewById(R.id.iv_del_select);
        llEmpty = root.findViewById(R.id.ll_empty);
        btToRecord = root.findViewById(R.id.bt_to_record);
    }

    @Override
    protected void executeBindings() {
    }
}
