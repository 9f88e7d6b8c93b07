/*
 * Front screen for importing an outside audio file: its buttons are bound through importBinding,
 * and it either opens SelectAudioFileActivity or sends the user to login. loginStatus comes from
 * BaseActivity and is treated as not logged in when it equals 1, both on taps and in onResume,
 * which closes the screen after starting LoginActivity.
 */
package com.lb.recordIdentify.app.importExternalAudio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.record.main.databinding.ImportExternalAudioActivityBinding;
import app.file.io.AppUtils;
import app.importer.model.ImportViewModel;
import app.importer.view.ImportView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;

public class ImportExternalAudioActivity extends BaseActivity implements ImportView {

    public ImportExternalAudioActivityBinding importBinding;

    @Override
    public void toOpenVip(View v) {
        requireLogin();

    }
    @Override
    public void importFile(View v) {
        // A status of 1 means no login, so the user gets a toast and the login prompt instead of
        // the picker.
        if (loginStatus == 1) {
            AppUtils.showToast("请先登录");
            requireLogin();
            return;
        }

        // pickerOpening is set before opening the picker and cleared in onResume, so repeated taps
        // open it only once.
        if (pickerOpening) {
            return;
        }
        pickerOpening = true;
        openActivity(SelectAudioFileActivity.class);

    }


    @Override
    public void hideVipHint(View v) {
        importBinding.viewModel.hintVisible.set(false);

    }

    @Override
    public void outAct(View v) {
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets the picker open again once this screen is back in front.
        pickerOpening = false;
        int importTime = (int) AppUtils.getPreference(IApplication.instance, "importTime", 3);
        if (loginStatus == 1) {
            // LoginActivity gets the tag "ImpExtA", and this screen finishes so it is not left
            // under the login page.
            LoginActivity.start(this, "ImpExtA");
            finish();
        } else {
            // Each resume resets the view model to a hidden hint, empty titles and the fixed
            // format and size-limit text.
            importBinding.viewModel.getHintVisible().set(false);
            importBinding.viewModel.getTitle().set("");
            importBinding.viewModel.getSubtitle().set("");
            importBinding.viewModel.getHintText().set("当前支持的音频文件格式为mp3、wav、m4a；非VIP用户支持导入1分钟或者小于2M文件，VIP用户可以支持单个音频时长2小时以内，大小不超过200M。");
        }
    }


    @Override
    public void initViews() {

        importBinding = (ImportExternalAudioActivityBinding) binding;

        importBinding.setHandler(this);

        ViewGroup.LayoutParams layoutParams = importBinding.topView.getLayoutParams();
        // The top spacer takes the status bar's height.
        layoutParams.height = AppUtils.getStatusBarHeight();
        importBinding.topView.setLayoutParams(layoutParams);


        // The view model must be set here, because onResume reads importBinding.viewModel and
        // would fail without it.
        importBinding.setViewModel(new ImportViewModel());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_external_audio;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }


    @Override
    public void initListeners() {
    }

}
