/*
 * Wraps the settings layout so that a SettingView receives its clicks. The constructor looks up
 * six views by id. setListener stores the listener and gives one click handler each to the back,
 * privacy, terms and logout views. No fields are observed, so executeBindings has nothing to do:
 * the views are only wired, never filled from a model.
 */
package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.record.core.ui.setting.SettingView;

import com.lb.rIMj4.R;

/**
 * Binding of activity_setting: back, privacy, terms and logout clicks go to a SettingView.
 */
public class SettingActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final View backView;
    public final View privacyView;
    public final View termsView;
    public final View loginOutLine;
    public final View loginOutButton;
    /**
     * Kept for reading back only; the click handlers call the listener parameter they captured
     * when setListener ran, not this field.
     */
    public SettingView listener;

    public SettingActivityBinding(DataBindingComponent component, View root) {
        // Zero observable fields, so no model change ever re-runs this binding.
        super(component, root, 0);
        statusBarView = root.findViewById(R.id.setting_status_bar);
        backView = root.findViewById(R.id.setting_back);
        privacyView = root.findViewById(R.id.setting_privacy);
        termsView = root.findViewById(R.id.setting_terms);
        loginOutLine = root.findViewById(R.id.setting_login_out_line);
        loginOutButton = root.findViewById(R.id.setting_login_out);
    }

    public void setListener(final SettingView listener) {
        this.listener = listener;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.privacy(v);
            }
        });
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.terms(v);
            }
        });
        loginOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.loginOut(v);
            }
        });
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
    }
}
