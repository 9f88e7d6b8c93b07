/*
 * Looks up the cashier page's title bar, back button, title, progress bar and web-view container
 * once in the constructor and keeps them as public fields for the hosting activity. Only
 * setHandler adds behaviour: it sends a back click to the handler's outAct and then asks for a
 * rebind.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OutActionListener;

import com.lb.rIMj4.R;

/**
 * Binding of activity_cashier (H5Activity's page): title bar (actionView) with back to the handler's
 * outAct and the title, the progress bar, and frameLayout that holds the WebView.
 */
public class CashierActivityBinding extends ViewDataBinding {
    public final View topView;
    public final View actionView;
    public final View backView;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final FrameLayout frameLayout;
    public OutActionListener handler;

    public CashierActivityBinding(DataBindingComponent component, View root) {
        // Zero local fields means nothing here is observed, so executeBindings has nothing to
        // refresh.
        super(component, root, 0);
        topView = root.findViewById(R.id.h5_top);
        actionView = root.findViewById(R.id.h5_action);
        backView = root.findViewById(R.id.h5_back);
        titleText = root.findViewById(R.id.h5_title);
        progressBar = root.findViewById(R.id.h5_progress);
        frameLayout = root.findViewById(R.id.h5_frame);
    }

    public void setHandler(final OutActionListener handler) {
        this.handler = handler;
        // The listener captures the handler parameter, not the field. A later setHandler call
        // installs a new listener instead of changing this one's target.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.outAct(v);
            }
        });
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
    }
}
