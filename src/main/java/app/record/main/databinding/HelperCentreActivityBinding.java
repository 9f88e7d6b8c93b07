/*
 * Finds the help screen's back button and, once setListener is called, forwards its clicks to the
 * listener's outAct.
 */
package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OutActionListener;

import com.lb.rIMj4.R;

/**
 * Binding of activity_helper_centre: the back button goes to the listener's outAct.
 */
public class HelperCentreActivityBinding extends ViewDataBinding {
    public final View backView;
    public OutActionListener listener;

    public HelperCentreActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        backView = root.findViewById(R.id.helper_back);
    }

    public void setListener(final OutActionListener listener) {
        this.listener = listener;
        // The click target is the listener passed in, captured when setListener runs. Calling
        // setListener again installs a new click listener.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        executePendingBindings();
    }

    /**
     * Empty, because with no observed fields there is nothing to rebind.
     */
    @Override
    protected void executeBindings() {
    }
}
