/*
 * Wraps the sound-recorder screen and nests a ToolBarLayoutBinding for its toolbar, so one model
 * and one listener serve both. setViewModel hands the VipViewModel down to the toolbar as its
 * ToolbarState. executeBindings then shows or hides the VIP hint and fills its title and tip from
 * the model's observables. setListener likewise passes the callback to the toolbar and wires the
 * record button and the two hint controls. The idle, recording, timer, wave-form and status views
 * are only exposed as fields; their contents are set by whoever holds the binding.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.hint.VipHintCallback;
import app.vip.model.VipViewModel;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.ui.WaveFormView;

/**
 * Binding of activity_sound_recorder: the toolbar and the VIP hint show a VipViewModel; clicks go to the
 * listener (record button to recordAction, hint close to hiddeVipHint, hint button to toOpenVip, toolbar to
 * outAct and toolbarRightClick).
 */
public class SoundRecorderActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final ToolBarLayoutBinding topView;
    public final View vipHintLayout;
    public final TextView vipTitleText;
    public final TextView vipTipText;
    public final View openVipView;
    public final View hideVipView;
    public final View idleLayout;
    public final View recordingLayout;
    public final TextView tvRecordTime;
    public final WaveFormView waveFormView;
    public final TextView statusText;
    public final ImageView recordImage;
    public final TextView actionText;
    public VipViewModel viewModel;
    public VipHintCallback listener;

    public SoundRecorderActivityBinding(DataBindingComponent component, View root) {
        // Three observed fields, matching the registration ids 0 to 2 used in executeBindings.
        super(component, root, 3);
        statusBarView = root.findViewById(R.id.status_bar_view);
        // The toolbar gets a binding of its own over the top_view subtree, so its ids are looked
        // up inside that view rather than the whole layout.
        topView = new ToolBarLayoutBinding(component, root.findViewById(R.id.top_view));
        vipHintLayout = root.findViewById(R.id.vip_hint_layout);
        vipTitleText = root.findViewById(R.id.tv_vip_title);
        vipTipText = root.findViewById(R.id.tv_vip_tip);
        openVipView = root.findViewById(R.id.tv_open_vip);
        hideVipView = root.findViewById(R.id.iv_hide);
        idleLayout = root.findViewById(R.id.idle_layout);
        recordingLayout = root.findViewById(R.id.recording_layout);
        tvRecordTime = root.findViewById(R.id.tv_record_time);
        waveFormView = root.findViewById(R.id.wave_form_view);
        statusText = root.findViewById(R.id.tv_status);
        recordImage = root.findViewById(R.id.iv_record);
        actionText = root.findViewById(R.id.tv_action);
        // Runs once with no model yet, which leaves the VIP hint hidden until a model arrives.
        executeBindings();
    }

    public void setViewModel(VipViewModel viewModel) {
        this.viewModel = viewModel;
        // A VipViewModel is also the toolbar's ToolbarState, so setting it here drives both the
        // toolbar and the hint.
        topView.setViewModel(viewModel);
        executePendingBindings();
    }

    public void setListener(final VipHintCallback listener) {
        this.listener = listener;
        topView.setListener(listener);
        // A null listener removes the click handler instead of leaving one that would call into
        // null; the same holds for the two hint controls below.
        recordImage.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.recordAction(v);
            }
        });
        hideVipView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.hiddeVipHint(v);
            }
        });
        openVipView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toOpenVip(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        VipViewModel model = viewModel;
        if (model == null) {
            vipHintLayout.setVisibility(View.GONE);
            return;
        }
        // Registering each observable makes a later set on it re-run these bindings; each id must
        // stay below the count passed to the constructor.
        updateRegistration(0, model.vipEnabled);
        updateRegistration(1, model.vipTitle);
        updateRegistration(2, model.vipTip);
        vipHintLayout.setVisibility(model.vipEnabled.get() ? View.VISIBLE : View.GONE);
        vipTitleText.setText(model.vipTitle.get());
        vipTipText.setText(model.vipTip.get());
    }
}
