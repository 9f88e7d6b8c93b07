/*
 * Holds observable toolbar fields for data binding: a left icon defaulting to up_arrow_left, title
 * and subtitle texts, and back and right-action flags that both start false.
 */
package app.ui.toolbar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.rIMj4.R;

public class ToolbarState {

    public ObservableInt leftIcon = new ObservableInt(R.drawable.up_arrow_left);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    public ObservableBoolean showBack = new ObservableBoolean(false);
    public ObservableBoolean showRightAction = new ObservableBoolean(false);

}
