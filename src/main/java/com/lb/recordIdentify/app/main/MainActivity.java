/*
 * Hosts the main screen as a fragment tab host with one tab per MainTab constant, creates the
 * audio working directories, and reaches the ManagerFactory-style singletons FfmpegManager and
 * TranslateManager early through getInstance. initViews must run first, because it copies the base
 * class binding into the binding field that the tab methods and onNewIntent use. launch brings an
 * existing instance forward, and onNewIntent applies its type and index extras to switch tabs.
 * openCustomerServiceChat builds a ChatSdk the first time it runs, points it at this activity and
 * opens PermissionActivity with request code 201. onActivityResult forwards every result to that
 * SDK once it exists.
 */
package com.lb.recordIdentify.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import shared.kefu.sdk.config.SdkConfig;
import shared.kefu.sdk.launch.ChatSdk;
import app.audio.player.AudioFileUtils;
import app.record.main.databinding.MainActivityBinding;
import app.media.ffmpeg.FfmpegManager;
import app.translate.TranslateManager;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.entry.MainTab;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.service.moor.launch.PermissionActivity;

import java.io.File;

public class MainActivity extends BaseActivity {
    public MainActivityBinding binding;
    public ChatSdk chatSdk;

    /**
     * CLEAR_TOP together with SINGLE_TOP clears any activities above an existing instance and
     * hands it the intent through onNewIntent instead of recreating it; initViews does not read
     * these extras, so only onNewIntent applies them.
     */
    public static void launch(Context context, int type, int idx) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", idx);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {
    }

    public void hideTabWidget() {
        binding.tabhost.getTabWidget().setVisibility(View.GONE);
    }

    public void showTabWidget() {
        binding.tabhost.getTabWidget().setVisibility(View.VISIBLE);
    }

    /**
     * When loginStatus is 1, only requireLogin runs. Otherwise the ChatSdk is built from the
     * current user's nickname and user number on the first call and reused afterwards, while its
     * activity and APPLICATION_ID are reassigned on every call.
     */
    public void openCustomerServiceChat() {
        if (loginStatus == 1) {
            requireLogin();
            return;
        }
        if (chatSdk == null) {
            UserInfor user = IApplication.instance.getUserInfor();
            SdkConfig sdkConfig = new SdkConfig();
            sdkConfig.enabled = false;
            ChatSdk.Options options = new ChatSdk.Options();
            options.accessId = "YOUR_ACCESS_ID";
            options.userName = user.getNickname();
            options.userId = user.getUser_no();
            options.config = sdkConfig;

            chatSdk = new ChatSdk(options, null);
        }
        chatSdk.activity = this;
        ChatSdk.APPLICATION_ID = getPackageName();
        Intent intent = new Intent(this, PermissionActivity.class);
        // The result for request code 201 comes back through onActivityResult, which passes it to
        // chatSdk.
        startActivityForResult(intent, 201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // chatSdk stays null until openCustomerServiceChat has run, so earlier results are not
        // forwarded.
        if (chatSdk != null) {
            chatSdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new extras; without it, the
        // extras that first created the activity would be read.
        setIntent(intent);

        // Any type other than 1, including a missing extra that defaults to 0, leaves the current
        // tab unchanged; a missing index selects tab 0, which is RECORD.
        if (getIntent().getIntExtra("type", 0) == 1) {
            int index = getIntent().getIntExtra("index", 0);
            binding.tabhost.setCurrentTab(index);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        binding = (MainActivityBinding) super.binding;
        // setup must come before any addTab call, and each tab's fragment is placed in the
        // tabost_content container.
        binding.tabhost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.tabost_content);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        // Tabs are added in enum declaration order, so index 0, 1 and 2 from launch select RECORD,
        // FILE and ME.
        for (final MainTab mainTab : MainTab.values()) {
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(getString(mainTab.getResName()));
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_main_tab, null);
            TextView tv_tab_tx = view.findViewById(R.id.tv_tab_tx);
            ImageView iv_tab_icon = view.findViewById(R.id.iv_tab_icon);
            iv_tab_icon.setImageDrawable(AppUtils.getDrawable(mainTab.getResIcon()));
            tv_tab_tx.setText(getString(mainTab.getResName()));
            tabSpec.setIndicator(view);
            // The fragment receives its localized tab name under "key", the same string used as
            // the tab tag and label.
            Bundle b = new Bundle();
            b.putString("key", getString(mainTab.getResName()));
            // Only the fragment's class is passed, so the tab host creates its own fragment
            // instance and the enum's instance is used just for getClass.
            binding.tabhost.addTab(tabSpec, mainTab.getFragment().getClass(), b);
        }

        // mkdir creates only the final directory and its boolean result is ignored, so each path's
        // parent must already exist.
        File pcmDir = new File(AudioFileUtils.getPcmDir());
        if (!pcmDir.exists()) {
            pcmDir.mkdir();
        }
        File audioDir = new File(AudioFileUtils.getAudioDir());
        if (!audioDir.exists()) {
            audioDir.mkdir();
        }
        File tempAudioDir = new File(AudioFileUtils.getTempAudioDir());
        if (!tempAudioDir.exists()) {
            tempAudioDir.mkdir();
        }

        // Both calls discard their results and are made only to create the singletons while the
        // screen starts.
        FfmpegManager.getInstance();
        TranslateManager.getInstance();
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

}
