/*
 * Shows the help-centre layout, registers itself as the binding's listener so the back action can
 * reach outAct, and finishes when that action fires.
 */
package com.lb.recordIdentify.app.staticAct;

import android.os.Bundle;
import android.view.View;

import app.record.main.databinding.HelperCentreActivityBinding;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.ui.callback.OutActionListener;

public class HelperCentreActivity extends BaseActivity implements OutActionListener {

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_centre;
    }

    @Override
    public void initViews() {
        ((HelperCentreActivityBinding)binding).setListener(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
