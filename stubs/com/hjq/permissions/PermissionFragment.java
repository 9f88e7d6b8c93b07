// Stand-in for XXPermissions' com.hjq.permissions.PermissionFragment (the library is not served): a headless
// fragment that asks for the permissions and hands the answer to the OnPermission callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1024;

    private OnPermission callback;

    static void request(Activity activity, String[] permissions, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every permission is passed to requestPermissions as an ordinary runtime one.
        // XXPermissions itself sends special permissions, such as the overlay or install-packages
        // permission, to their own settings pages instead.
        requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        boolean quick = false;
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                quick = true;
            }
        }
        callback.noPermission(denied, quick);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
    }
}
