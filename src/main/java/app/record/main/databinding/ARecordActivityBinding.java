/*
 * Hand-written binding for the speech recording screen. The constructor finds every view by id and
 * runs executeBindings once. setViewState stores an AsrViewState and applies it at once, and
 * setListener wires the click handlers. executeBindings copies eleven observable fields of the
 * state into the views and registers each field on its own slot so the binding is told when it
 * changes. The nested toolbar binding receives the same state and listener as this binding.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.asr.ui.viewmodel.AsrViewActions;
import app.asr.ui.viewmodel.AsrViewState;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.ui.WaveFormView;

/**
 * Binding of activity_a_s_r: the toolbar, the VIP hint (hintVisible, title, subtitle), the language, time, count,
 * text and record button show an AsrViewState; clicks go to the listener (record button to recogAction, language to
 * showSelectRecogLanguageDialog, hint close to hideVipHint, hint button to toOpenVip, toolbar to outAct and
 * toolbarRightClick).
 */
public class ARecordActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final ToolBarLayoutBinding topView;
    public final View vipHintLayout;
    public final TextView vipTitleText;
    public final TextView openVipView;
    public final View hideVipView;
    public final TextView languageText;
    public final TextView countText;
    public final TextView durationText;
    public final TextView recogText;
    public final WaveFormView waveFormView;
    public final TextView statusText;
    public final ImageView recogImage;
    public final TextView actionText;
    public AsrViewState viewState;
    public AsrViewActions listener;

    public ARecordActivityBinding(DataBindingComponent component, View root) {
        // 11 is the number of observable slots. It must match the slot ids 0 to 10 passed to
        // updateRegistration in executeBindings.
        super(component, root, 11);
        statusBarView = root.findViewById(R.id.status_bar_view);
        // The included toolbar has its own binding over the top_view subtree, so toolbar state and
        // clicks are handed to it rather than bound here.
        topView = new ToolBarLayoutBinding(component, root.findViewById(R.id.top_view));
        vipHintLayout = root.findViewById(R.id.vip_hint_layout);
        vipTitleText = root.findViewById(R.id.tv_vip_title);
        openVipView = root.findViewById(R.id.tv_open_vip);
        hideVipView = root.findViewById(R.id.iv_hide);
        languageText = root.findViewById(R.id.tv_language);
        countText = root.findViewById(R.id.tv_count);
        durationText = root.findViewById(R.id.tv_duration);
        recogText = root.findViewById(R.id.tv_recog_text);
        waveFormView = root.findViewById(R.id.wave_form_view);
        statusText = root.findViewById(R.id.tv_status);
        recogImage = root.findViewById(R.id.iv_record);
        actionText = root.findViewById(R.id.tv_action);
        // No state is set yet, so viewState is null here and the VIP hint starts out hidden.
        executeBindings();
    }

    public void setViewState(AsrViewState viewState) {
        this.viewState = viewState;
        // The toolbar binding takes this same object as its view model, so an AsrViewState must
        // also serve as the toolbar's state.
        topView.setViewModel(viewState);
        // Applies the new state now instead of waiting for the next frame.
        executePendingBindings();
    }

    public void setListener(final AsrViewActions listener) {
        this.listener = listener;
        topView.setListener(listener);
        // A null listener removes all four handlers. Each handler calls the captured final
        // argument, so a later setListener replaces the handlers instead of redirecting them.
        recogImage.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.recogAction(v);
            }
        });
        languageText.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showSelectRecogLanguageDialog(v);
            }
        });
        hideVipView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.hideVipHint(v);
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
        AsrViewState state = viewState;
        // With no state, only the hint is hidden; every other view keeps what it showed before.
        if (state == null) {
            vipHintLayout.setVisibility(View.GONE);
            return;
        }
        // Each field has a fixed slot id. Registering a new state object moves that slot from the
        // old observable to the new one.
        updateRegistration(0, state.hintVisible);
        updateRegistration(1, state.title);
        updateRegistration(2, state.subtitle);
        updateRegistration(3, state.languageName);
        updateRegistration(4, state.countText);
        updateRegistration(5, state.durationText);
        updateRegistration(6, state.recogText);
        updateRegistration(7, state.statusText);
        updateRegistration(8, state.iconRes);
        updateRegistration(9, state.recogEnabled);
        updateRegistration(10, state.buttonText);
        // false uses GONE, not INVISIBLE, so the hint gives its space back to the layout.
        vipHintLayout.setVisibility(state.hintVisible.get() ? View.VISIBLE : View.GONE);
        vipTitleText.setText(state.title.get());
        openVipView.setText(state.subtitle.get());
        languageText.setText(state.languageName.get());
        countText.setText(state.countText.get());
        durationText.setText(state.durationText.get());
        recogText.setText(state.recogText.get());
        statusText.setText(state.statusText.get());
        recogImage.setImageResource(state.iconRes.get());
        // The record handler is attached to this same image, so recogEnabled false stops clicks
        // from reaching recogAction.
        recogImage.setEnabled(state.recogEnabled.get());
        actionText.setText(state.buttonText.get());
    }
}
