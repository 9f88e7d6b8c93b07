/*
 * Runs the live speech-to-text screen. initViews fills an AsrViewState for the layout, creates the
 * AsrViewModel and only then binds BaiduASRService. After that, each user action becomes an
 * AsrStatusEntity posted through the view model: type 1 starts the service, 2 toggles recognition
 * and 4 pauses it. Results come back through the AsrEventListener methods. onResume reads
 * loginStatus to decide whether the user may stay on the screen, may record past the limit and
 * sees the VIP hint. The static helpers take the activity as an argument, so code outside it can
 * reach its view model, dialogs and bound flag.
 */
package com.lb.recordIdentify.app.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.asr.ui.AsrPermissionCallback;
import app.asr.ui.AsrServiceConnection;
import app.asr.ui.ExitCallback;
import app.asr.ui.LanguageSelectListener;
import app.asr.ui.PermissionDeniedCallback;
import app.asr.ui.RecogTextConfirmListener;
import app.asr.ui.viewmodel.AsrEventListener;
import app.asr.ui.viewmodel.AsrViewActions;
import app.asr.ui.viewmodel.AsrViewModel;
import app.asr.ui.viewmodel.AsrViewState;
import app.file.io.AppUtils;
import app.record.core.ui.asr.entity.AsrStatusEntity;
import app.record.main.databinding.ARecordActivityBinding;
import app.res.util.JsonUtil;
import app.speech.config.SpeechConfig;

import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.BaiduASRService;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时语音识别：绑定 BaiduASRService，经 AsrViewModel 以 EventBus 与之往来（请求 AsrStatusEntity，回复
 * BaiduAsrServiceEntity）。
 */
public class ASRActivity extends BaseActivity implements AsrViewActions, AsrEventListener {
    /**
     * Cast from the base class's binding in initViews and null before that.
     */
    public ARecordActivityBinding asrBinding;
    public AsrViewState viewState;
    public AsrViewModel presenter;
    public AsrServiceConnection serviceConnection;
    /**
     * Set through setServiceBound. onReleaseResources unbinds only while this is true and then
     * clears it, because unbinding a connection that is not bound throws IllegalArgumentException.
     */
    public boolean serviceBound;
    public RenameDialog renameDialog;
    public SimpleConfirmDialog exitDialog;
    public SimpleConfirmDialog permissionDialog;
    public NormalListViewSelectDialog languageDialog;

    /**
     * 1: 初始化识别服务
     */
    public static void sendStartAction(ASRActivity activity) {
        // Needs initViews to have run first, because presenter is created there.
        activity.presenter.postEvent(new AsrStatusEntity(1));
    }

    /**
     * Denied for good (quick): offers the settings page; otherwise the screen closes.
     */
    public static void handlePermissionResult(ASRActivity activity, boolean quick) {
        if (!quick) {
            AppUtils.showToast("需要录音权限才能进行语音识别");
            activity.finish();
            return;
        }
        // The dialog is built on the first refusal and reused afterwards, so repeated refusals
        // show the same instance.
        if (activity.permissionDialog == null) {
            activity.permissionDialog = new SimpleConfirmDialog(activity);
            activity.permissionDialog.setTitle("权限申请");
            activity.permissionDialog.setHintContent("语音识别需要录音与存储权限\n请在设置中开启");
            activity.permissionDialog.setCancelText("取消");
            activity.permissionDialog.setConfirmText("去设置");
            activity.permissionDialog.setListener(new PermissionDeniedCallback(activity));
        }
        activity.permissionDialog.show();
    }

    /**
     * The outcome is delivered to AsrPermissionCallback, which is given the activity to act on.
     */
    public static void checkPermissionAndRecord(ASRActivity activity) {
        // Answers at once when every permission is held.
        new XXPermissions(activity)
                .permission(SpeechConfig.permissions)
                .request(new AsrPermissionCallback(activity));
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setServiceBound(ASRActivity activity, boolean bound) {
        activity.serviceBound = bound;
        return bound;
    }

    public static AsrViewModel getPresenter(ASRActivity activity) {
        return activity.presenter;
    }

    @Override
    public void initWindow(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_s_r;
    }

    @Override
    public void initViews() {
        // The base activity has already inflated the getLayoutId layout into binding; this cast
        // assumes that layout yields an ARecordActivityBinding.
        asrBinding = (ARecordActivityBinding) this.binding;
        viewState = new AsrViewState();
        viewState.titleText.set("实时录音转文字");
        viewState.subtitleText.set("保存");
        viewState.showBack.set(true);
        // formatDuration(0) starts the clock at 00:00:00.
        viewState.durationText.set(JsonUtil.formatDuration(0L));
        viewState.countText.set("0字");
        viewState.statusText.set("语音识别初始化中");
        asrBinding.setViewState(viewState);
        asrBinding.setListener(this);

        // The spacer view is sized to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = asrBinding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        asrBinding.statusBarView.setLayoutParams(layoutParams);

        // The view model listens before the service is bound, so it sees the service's first reply.
        presenter = new AsrViewModel(asrBinding, this);
        serviceConnection = new AsrServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if needed; the binding lasts until
        // onReleaseResources unbinds it.
        bindService(new Intent(this, BaiduASRService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // loginStatus is inherited from BaseActivity. A value of 1 opens the login screen, tagged
        // "ASR", and closes this one, so nothing below it runs.
        if (loginStatus == 1) {
            LoginActivity.start(this, "ASR");
            finish();
            return;
        }
        // Only a VIP records past 60 seconds.
        viewState.recording.set(loginStatus == 3);
        // Status 2 gets the limit hint with a button to open VIP; any other status hides the hint
        // and clears its texts.
        if (loginStatus == 2) {
            viewState.hintVisible.set(true);
            viewState.title.set("非会员每次最多识别60秒，VIP会员不受限制哦~");
            viewState.subtitle.set("开通会员");
        } else {
            viewState.hintVisible.set(false);
            viewState.title.set("");
            viewState.subtitle.set("");
        }
    }

    @Override
    public void recogAction(View view) {
        // 2: 查询识别状态，AsrViewModel 依状态开始或暂停
        presenter.postEvent(new AsrStatusEntity(2));
    }

    @Override
    public void showSelectRecogLanguageDialog(View view) {
        // Built once. Each of the four items pairs a dialect label with a number carried in its
        // CommonDataBean, and the choice goes to LanguageSelectListener.
        if (languageDialog == null) {
            languageDialog = new NormalListViewSelectDialog(this);
            List<CommonDataBean> items = new ArrayList<>();
            items.add(new CommonDataBean("普通话", 1537));
            items.add(new CommonDataBean("英语", 1737));
            items.add(new CommonDataBean("粤语", 1637));
            items.add(new CommonDataBean("四川话", 1837));
            languageDialog.setItems(items, new LanguageSelectListener(this));
        }
        languageDialog.show();
    }

    @Override
    public void hideVipHint(View view) {
        // Hidden only until the next onResume, which shows the hint again for loginStatus 2.
        viewState.hintVisible.set(false);
    }

    @Override
    public void toOpenVip(View view) {
        requireLogin();
    }

    @Override
    public void outAct(View view) {
        exitPage();
    }

    @Override
    public void exitPage() {
        // showRightAction is set once recognition has started: there is text not yet saved.
        if (viewState.showRightAction.get()) {
            // Type 4 pauses recognition while the dialog is open; toolbarRightClick sends the same
            // pause.
            presenter.postEvent(new AsrStatusEntity(4));
            if (exitDialog == null) {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setTitle("温馨提示");
                exitDialog.setHintContent("当前识别内容未保存\n确定要退出吗？");
                exitDialog.setCancelText("取消");
                exitDialog.setConfirmText("确定");
                exitDialog.setListener(new ExitCallback(this));
            }
            exitDialog.show();
        } else {
            // Nothing has been recognised yet, so the screen closes without asking.
            finish();
        }
    }

    @Override
    public void toolbarRightClick(View view) {
        // Recognition pauses while the name is asked; confirming sends type 9 with the name.
        presenter.postEvent(new AsrStatusEntity(4));
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setOnConfirmCallback(new RecogTextConfirmListener(this));
        }
        // The suggested name is the current time as fourteen digits plus .wav, so each save
        // proposes a fresh name.
        renameDialog.setName(JsonUtil.formatTime(System.currentTimeMillis()) + ".wav");
        renameDialog.show();
    }

    @Override
    public void onRecordLimitReached() {
        AppUtils.showToast("非会员每次最多识别60秒，开通VIP不受限制");
        // Brings the VIP hint back even if the user closed it with hideVipHint.
        viewState.hintVisible.set(true);
    }

    @Override
    public void onAudioSaved(AudioFileEntity audioFile) {
        AppUtils.showToast(true, "文件保存成功！");
        // Back to the FILE tab, where the new file is listed.
        MainActivity.launch(this, 1, 1);
        finish();
    }

    @Override
    public void onReleaseResources() {
        presenter.onDestroy();
        if (serviceBound) {
            unbindService(serviceConnection);
            // Clearing the flag after unbinding stops a second call from unbinding again.
            serviceBound = false;
        }
    }
}
