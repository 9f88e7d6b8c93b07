package app.audiofile.list;

import com.hjq.permissions.OnPermission;

import java.util.List;

// Callback for permission requests
public class PermissionCallback implements OnPermission {
    public final MeFragment fragment;
    public final String permission;

    /**
     * The second argument is a phone number. It is stored as permission and dialed only once the
     * permission is granted, and denial does nothing.
     */
    public PermissionCallback(MeFragment fragment, String phone) {
        this.fragment = fragment;
        this.permission = phone;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        fragment.dialPhone(permission);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {

    }
}
