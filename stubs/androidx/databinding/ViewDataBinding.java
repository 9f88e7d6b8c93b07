// Stand-in for androidx.databinding (the data binding runtime is not served): the members the app calls.
// A binding keeps one listener per observable it shows; a change posts a rebind on the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding extends BaseObservable {
    public final View mRoot;
    public WeakListener[] mLocalFieldObservers;
    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            mPendingRebind = false;
            executeBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** Shows the bound values on the views. */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        mRoot.removeCallbacks(mRebindRunnable);
        mPendingRebind = false;
        executeBindings();
    }

    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        mRoot.post(mRebindRunnable);
    }

    /** Observes the value shown by local field localFieldId; returns whether it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) return false;
        if (listener != null) listener.unregister();
        mLocalFieldObservers[localFieldId] = observable == null ? null : new WeakListener(this, observable);
        return true;
    }

    public static class WeakListener extends Observable.OnPropertyChangedCallback {
        final ViewDataBinding binding;
        final Observable target;

        WeakListener(ViewDataBinding binding, Observable target) {
            this.binding = binding;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        public boolean unregister() {
            target.removeOnPropertyChangedCallback(this);
            return true;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            binding.requestRebind();
        }
    }
}
