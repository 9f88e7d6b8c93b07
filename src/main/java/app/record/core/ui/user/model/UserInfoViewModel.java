/*
 * Bindable user profile fields for data binding. Setting any of these ObservableFields notifies
 * the views bound to it of the new value.
 */
package app.record.core.ui.user.model;

import androidx.databinding.ObservableField;

public class UserInfoViewModel {
    //昵称
    public ObservableField<String> nickName = new ObservableField<>();
    //手机号
    public ObservableField<String> phone = new ObservableField<>();
    //邮箱
    public ObservableField<String> email = new ObservableField<>();
    //用户ID
    public ObservableField<String> userId = new ObservableField<>();
}
