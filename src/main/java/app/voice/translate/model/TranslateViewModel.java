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

    {
        // 创建后未被保存的对象
        new ObservableInt(1);
    }

    /**
     * Speaker output starts enabled.
     */
    public ObservableBoolean speakerEnabled = new ObservableBoolean(true);
    public ObservableField<String> sourceLanguage = new ObservableField<>();//源语种
    public ObservableField<String> targetLanguage = new ObservableField<>();//目标语种

}
