/*
 * Permission result handler for the sound recorder. The recorder is set up only when all requested
 * permissions were granted; a partial grant, or any reported denial, finishes the activity.
 */
package app.record.core.ui.soundrecorder;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

import java.util.List;

public class RecorderPermissionListener implements OnPermission {

    public final SoundRecorderActivity soundRecorderActivity;

    public RecorderPermissionListener(SoundRecorderActivity activity) {
        this.soundRecorderActivity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        if (all) {
            SoundRecorderActivity.initRecorder(soundRecorderActivity);
        } else {
            SoundRecorderActivity.finishActivity(soundRecorderActivity);
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean never) {
        // An empty list of denied permissions is ignored, which leaves the activity open.
        if (permissions.size() > 0) {
            SoundRecorderActivity.finishActivity(soundRecorderActivity);
        }
    }
}
