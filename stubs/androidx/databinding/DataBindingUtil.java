// Stand-in for androidx.databinding (the data binding runtime is not served): binds through the project's
// LayoutBinderMapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

import app.binding.LayoutBinderMapper;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new LayoutBinderMapper();
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(component, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper mapper : sMapper.collectDependencies()) {
                binding = mapper.getDataBinder(component, root, layoutId);
                if (binding != null) break;
            }
        }
        return (T) binding;
    }

    /** Binds the views that setContentView added to parent from index startChildren on. */
    public static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
                                                                 int startChildren, int layoutId) {
        return bind(component, parent.getChildAt(startChildren), layoutId);
    }
}
