/*
 * Observable state for a translation screen's data binding: banner and swap-icon drawable ids, VIP
 * hint visibility, and title and subtitle text; calling set on any field updates the views bound
 * to it.
 */
package app.voice.translate.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.rIMj4.R;

public class TranslateViewModel {

    /**
     * Both banners start at 0, the ObservableInt default.
     */
    public ObservableInt srcBannerRes = new ObservableInt();
    public ObservableInt tranBannerRes = new ObservableInt();
    public ObservableInt swapIconRes = new ObservableInt(R.drawable.icon_zhuanhuan);

    /**
     * The VIP hint starts shown.
     */
    public ObservableBoolean hintVisible = new ObservableBoolean(true);
    /**
     * Title and subtitle start null until set.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

}
