/*
 * Starts recording on a long press once every gate passes, then marks the activity as recording so
 * ActivityTouchListener can stop it on release. The gates run in order: state 1 opens the VIP page
 * with a log-in prompt, a missing translator or one in state 0 or 2 aborts, and outside state 3 a
 * used-up free count opens the VIP hint.
 */
package app.selleria.callbacks;

import android.view.View;

import app.file.io.AppUtils;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

/**
 * 长按监听
 */
public class ActivityLongClickListener implements View.OnLongClickListener {
    private final SelleRiaActivity activity;

    public ActivityLongClickListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (SelleRiaActivity.getState(activity) == 1) {
            SelleRiaActivity.openVipPage(activity);
            AppUtils.showToast("请先登录");
            return false;
        }
        if (SelleRiaActivity.getTranslator(activity) == null) return false;
        if (SelleRiaActivity.getTranslator(activity).state == 2
                || SelleRiaActivity.getTranslator(activity).state == 0) {
            return false;
        }
        if (SelleRiaActivity.getState(activity) != 3) {
            //限制免费次数
            int free = SelleRiaActivity.getFreeTrialCount(activity);
            // The count is only checked here; the touch listener spends it on release.
            if (free <= 0) {
                AppUtils.showToast("免费次数已经用完");
                SelleRiaActivity.openVipHint(activity);
                return false;
            }
        }
        SelleRiaActivity.getTranslator(activity).startEngine();
        SelleRiaActivity.setRecording(activity, true);
        return false;

    }
}
