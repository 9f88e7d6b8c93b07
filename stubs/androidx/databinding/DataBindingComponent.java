// Stand-in for androidx.databinding (the data binding runtime is not served): the members the app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
