/*
 * Holds observable VIP text and a flag for data binding, on top of ToolbarState.
 */
package app.vip.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarState;

public class VipViewModel extends ToolbarState {
    public ObservableBoolean vipEnabled;

    //设置个性化文字 、提示
    public ObservableField<String> vipTitle;
    public ObservableField<String> vipTip;

    {
        // The initializer runs on every construction: vipEnabled starts true, and the title and
        // tip hold null until they are set.
        vipEnabled = new ObservableBoolean(true);
        vipTitle = new ObservableField<>();
        vipTip = new ObservableField<>();
    }

    public ObservableField<String> getVipTip() {
        return vipTip;
    }

    public ObservableField<String> getVipTitle() {
        return vipTitle;
    }
}
