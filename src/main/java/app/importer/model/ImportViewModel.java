/*
 * Holds observable state for an import screen that data binding can watch: title, subtitle, hint
 * text and whether the hint shows. Each getter returns the same observable object as its public
 * field, so a set through either one reaches the bound views.
 */
package app.importer.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * 数据模型
 */
public class ImportViewModel {

    private ObservableInt backButtonVisible = new ObservableInt(1);
    public ObservableBoolean hintVisible = new ObservableBoolean(true);

    public ObservableField<String> subtitle = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    /**
     * The default hint lists mp3, wav and m4a as supported formats. It also gives the duration and
     * size limits for VIP and regular users, and it shows until something sets a new text.
     */
    public ObservableField<String> hintText = new ObservableField<>("当前支持的音频文件格式为mp3、wav、m4a；VIP会员可以支持单个音频时长2小时以内，大小不超过200M，普通用户1分钟且小于2M");

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getHintText() {
        return hintText;
    }

    public ObservableBoolean getHintVisible() {
        return hintVisible;
    }
}
