/*
 * Keeps a reference to the launch screen's version text view so its owner can fill it in; it
 * observes nothing and executeBindings is empty.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.rIMj4.R;

/**
 * Binding of activity_launch: the version line.
 */
public class LaunchActivityBinding extends ViewDataBinding {
    public final TextView versionText;

    public LaunchActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        versionText = root.findViewById(R.id.version_text);
    }

    @Override
    protected void executeBindings() {
    }
}
