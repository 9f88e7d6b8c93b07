/*
 * Minimal binding for the about page: it finds three views and forwards back-button clicks. It
 * observes no fields, so executeBindings is empty and the views show only what is written into
 * them directly.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OutActionListener;

import com.lb.rIMj4.R;

/**
 * Binding of activity_about: the back button goes to the listener's outAct; the activity writes the
 * version into versionText.
 */
public class AboutActivityBinding extends ViewDataBinding {
    public final View headerView;
    public final View backView;
    public final TextView versionText;
    public OutActionListener listener;

    public AboutActivityBinding(DataBindingComponent component, View root) {
        // 0 observable slots: nothing is registered, so no field change ever causes a rebind.
        super(component, root, 0);
        headerView = root.findViewById(R.id.about_header);
        backView = root.findViewById(R.id.about_back);
        versionText = root.findViewById(R.id.about_version);
    }

    public void setListener(final OutActionListener listener) {
        this.listener = listener;
        // listener must be non-null, because this handler calls it on every back click.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
    }
}
