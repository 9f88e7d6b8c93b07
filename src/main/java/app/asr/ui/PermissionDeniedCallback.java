/*
 * Handles the answer to the permission-denied dialog. Confirming opens the permission settings
 * page using the application context, and declining does not. The screen is finished on either
 * answer.
 */
package app.asr.ui;

import com.hjq.permissions.PermissionSettingPage;
import com.lb.recordIdentify.app.asr.ASRActivity;

import app.callback.ItemCallback;

/**
 * @Description 实时语音识别 - 动态权限请求被拒回调
 */
public class PermissionDeniedCallback implements ItemCallback {

    public final ASRActivity asrActivity;

    public PermissionDeniedCallback(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void onComplete(Object data) {
        PermissionSettingPage.start(asrActivity.getApplicationContext(), true);
        asrActivity.finish();
    }

    @Override
    public void onFailure(Object data) {
        asrActivity.finish();
    }
}
