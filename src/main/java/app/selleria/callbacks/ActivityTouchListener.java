/*
 * Ends a recording when the finger lifts after ActivityLongClickListener set the recording flag;
 * any other action, or a lift with no recording, passes through untouched. Outside state 3 it
 * spends one free use, or, if none remain, cancels recognition and opens the VIP page. A
 * translator in state 2 that has a recognizer then has its pending handler work dropped and the
 * recognizer stopped.
 */
package app.selleria.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.asr.AsrManager;
import app.file.io.AppUtils;

import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;

/**
 * 触摸监听
 */
public class ActivityTouchListener implements View.OnTouchListener {
    private final SelleRiaActivity activity;

    public ActivityTouchListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every path returns false, so the view's own touch handling, which detects the long
        // press, still runs.
        if (event.getAction() != MotionEvent.ACTION_UP || !SelleRiaActivity.isRecording(activity)) {
            return false;
        }
        // The finger is up, so this press no longer records.
        SelleRiaActivity.setRecording(activity, false);
        if (SelleRiaActivity.getTranslator(activity) == null) {
            return false;
        }
        if (SelleRiaActivity.getState(activity) != 3) {
            //限制免费次数
            int free = SelleRiaActivity.getFreeTrialCount(activity);
            if (free <= 0) {
                AppUtils.showToast("免费次数已经用完");
                SelleRiaActivity.getTranslator(activity).cancelRecognition();
                SelleRiaActivity.openVipPage(activity);
                return false;
            } else {
                SelleRiaActivity.decrementFreeTrialCount(activity);//记录免费次数
                SelleRiaActivity.refreshHintState(activity);
            }
        }
        AsrManager translator = SelleRiaActivity.getTranslator(activity);
        if (translator.recognizer != null && translator.state == 2) {
            translator.handler.removeCallbacksAndMessages(null);
            translator.recognizer.stop();
        }
        return false;
    }
}
