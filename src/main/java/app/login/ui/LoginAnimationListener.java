/*
 * When the animation starts, puts the view model into the given login mode and marks the fade as
 * finished. Nothing happens at end or repeat.
 */
package app.login.ui;

import android.view.animation.Animation;

import com.lb.recordIdentify.app.login.LoginActivity;

public class LoginAnimationListener implements Animation.AnimationListener {
    private final LoginActivity activity;
    private final boolean bindPhone;

    /**
     * bindPhone is the login mode applied when the animation starts.
     */
    public LoginAnimationListener(LoginActivity activity, boolean bindPhone) {
        this.activity = activity;
        this.bindPhone = bindPhone;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The mode is set before fadeFinished, so anything bound to fadeFinished already sees the
        // final mode.
        LoginActivity.getBinding(activity).viewModel.bindPhoneMode.set(bindPhone);
        LoginActivity.getBinding(activity).viewModel.fadeFinished.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
