package app.asr.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.file.io.AppUtils;

import com.lb.recordIdentify.app.asr.ASRActivity;

/**
 * @Description ASR服务连接回调
 */
public class AsrServiceConnection implements ServiceConnection {

    public final ASRActivity asrActivity;

    public AsrServiceConnection(ASRActivity asrActivity) {
        this.asrActivity = asrActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AppUtils.log("onServiceConnected");
        // The permission check and recording start only after the service is bound. serviceBound
        // gets true here and false on disconnect.
        ASRActivity.checkPermissionAndRecord(asrActivity);
        ASRActivity.setServiceBound(asrActivity, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ASRActivity.setServiceBound(asrActivity, false);
    }
}
