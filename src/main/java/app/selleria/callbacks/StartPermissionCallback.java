/*
 * Reacts to a permission request: when every requested permission is granted it starts recognition
 * if a translator exists, and on a partial grant or any denial it closes the activity.
 */
package app.selleria.callbacks;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

import java.util.List;

/**
 * 权限监听
 */
public class StartPermissionCallback implements OnPermission {
    private final SelleRiaActivity activity;

    public StartPermissionCallback(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        if (all) {
            if (SelleRiaActivity.getTranslator(activity) != null)
                SelleRiaActivity.getTranslator(activity).startRecognition();
        } else {
            SelleRiaActivity.finishActivity(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // An empty denied list leaves the activity open.
        if (denied.size() > 0) {
            SelleRiaActivity.finishActivity(activity);
        }
    }
}
