/*
 * Shows the About screen: it registers itself as the binding's click listener, stretches the
 * header to the full screen height, and shows the app name followed by the version name; the back
 * action finishes it.
 */
package com.lb.recordIdentify.app.staticAct;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.record.main.databinding.AboutActivityBinding;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.file.io.AppUtils;
import app.ui.callback.OutActionListener;

public class AboutActivity extends BaseActivity implements OutActionListener{

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    public void initViews() {
        AboutActivityBinding binding= (AboutActivityBinding) this.binding;
        binding.setListener(this);
        ViewGroup.LayoutParams params=binding.headerView.getLayoutParams();
        params.height=AppUtils.getScreenHeight();
        binding.headerView.setLayoutParams(params);
        // The name and version are joined with no separator.
        binding.versionText.setText(getString(R.string.app_name)+AppUtils.getVersionName(IApplication.instance));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
