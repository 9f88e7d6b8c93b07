/*
 * Receives the outcome of a runtime permission request for the speech recognition screen. When
 * every requested permission is granted, it asks ASRActivity to send the start action. When any
 * permission is denied, it passes the quick flag to ASRActivity's permission result handler.
 */
package app.asr.ui;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.asr.ASRActivity;

import java.util.List;

/**
 * @Description 实时语音识别 - 动态权限设置监听器
 */
public class AsrPermissionCallback implements OnPermission {
    public final ASRActivity asrActivity;

    public AsrPermissionCallback(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            ASRActivity.sendStartAction(asrActivity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0) {
            ASRActivity.handlePermissionResult(asrActivity, quick);
        }
    }
}
