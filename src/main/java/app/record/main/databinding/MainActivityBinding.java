package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.ui.FragmentTabHost;

/**
 * Binding of activity_main: the tab host of the three main tabs.
 */
public class MainActivityBinding extends ViewDataBinding {
    public final FragmentTabHost tabhost;

    public MainActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabhost = (FragmentTabHost) root;
    }

    @Override
    protected void executeBindings() {
    }
}
