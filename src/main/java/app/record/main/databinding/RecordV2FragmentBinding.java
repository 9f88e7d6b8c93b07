/*
 * Wraps the second record tab's root in a binding that looks up no views and observes nothing, so
 * any child view has to be reached through the root.
 */
package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_record_v2, which binds no views.
 */
public class RecordV2FragmentBinding extends ViewDataBinding {

    public RecordV2FragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {
    }
}
