package app.audiofile.list;

import com.hjq.permissions.OnPermission;

import java.util.List;

// Callback for permission requests
public class PermissionCallback implements OnPermission {
    public final MeFragment fragment;
    public final String phone;

    /**
     * The phone number is dialed only once the permission is granted, and denial does nothing.
     */
    public PermissionCallback(MeFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.dialPhone(phone);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {

    }
}
