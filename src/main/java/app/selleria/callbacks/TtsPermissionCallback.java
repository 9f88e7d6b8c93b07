/*
 * Reacts to the speech-synthesis permission request: a full grant starts the speaker's
 * initialization if a speaker exists, and a partial grant or any denial closes the activity.
 */
package app.selleria.callbacks;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

import java.util.List;

/**
 * Tts权限监听
 */
public class TtsPermissionCallback implements OnPermission {
    private final SelleRiaActivity activity;

    public TtsPermissionCallback(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        if (all) {
            if (SelleRiaActivity.getSpeaker(activity) != null)
                SelleRiaActivity.getSpeaker(activity).startInit();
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
