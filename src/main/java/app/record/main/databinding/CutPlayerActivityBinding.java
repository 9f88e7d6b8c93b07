/*
 * Connects the cut-player screen to a CutState for display and a CutActionListener for clicks. The
 * constructor finds every view and runs executeBindings once, which returns early until setModel
 * supplies a state. After that, executeBindings registers the state's six observable fields and
 * copies them into the title, position, range and speed texts and the play icon. Later changes to
 * those fields trigger a rebind through the base class. setHandler sends eight views through one
 * shared click listener that dispatches on which view was clicked.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evlanor.listener.CutActionListener;
import app.evlanor.state.CutState;
import app.res.util.JsonUtil;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.ui.WaveFormForCutView;

/**
 * Binding of activity_cut_player: shows a CutState (file name, play position, range, speed, play icon) and sends
 * the clicks to a CutActionListener (back to outAct, play to mediaPlayerAction, -10 s to backUpAction, +10 s to
 * ffAction, speaker to speakerAction, speed to speedAction, reset to backOutCut, cut to cutAudio).
 */
public class CutPlayerActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final ImageView backView;
    public final TextView titleText;
    public final TextView positionText;
    public final WaveFormForCutView waveFormForCutView;
    public final TextView cutStartText;
    public final TextView cutEndText;
    public final TextView backOutView;
    public final TextView cutButton;
    public final ImageView speakerImage;
    public final TextView backUpView;
    public final ImageView playImage;
    public final TextView ffView;
    public final TextView speedText;
    public CutState model;
    public CutActionListener handler;

    public CutPlayerActivityBinding(DataBindingComponent component, View root) {
        // Six local fields, one per updateRegistration slot 0 to 5 in executeBindings. Observing
        // another field of the state means raising this count.
        super(component, root, 6);
        statusBarView = root.findViewById(R.id.status_bar_view);
        backView = root.findViewById(R.id.iv_cut_back);
        titleText = root.findViewById(R.id.tv_cut_title);
        positionText = root.findViewById(R.id.tv_cut_position);
        waveFormForCutView = root.findViewById(R.id.wave_form_for_cut_view);
        cutStartText = root.findViewById(R.id.tv_cut_start);
        cutEndText = root.findViewById(R.id.tv_cut_end);
        backOutView = root.findViewById(R.id.tv_back_out);
        cutButton = root.findViewById(R.id.tv_cut_button);
        speakerImage = root.findViewById(R.id.iv_speaker);
        backUpView = root.findViewById(R.id.tv_back_up);
        playImage = root.findViewById(R.id.iv_play);
        ffView = root.findViewById(R.id.tv_ff);
        speedText = root.findViewById(R.id.tv_speed);
        // Run here with no model, this call only reaches the null guard and changes no view.
        executeBindings();
    }

    public void setModel(CutState model) {
        this.model = model;
        executePendingBindings();
    }

    public void setHandler(final CutActionListener handler) {
        this.handler = handler;
        // A null handler yields a null listener, which clears the clicks on all eight views
        // instead of leaving stale ones.
        View.OnClickListener click = handler == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are matched by reference and the first match wins. A view missing from the
                // array below never reaches this chain.
                if (v == backView) handler.outAct(v);
                else if (v == playImage) handler.mediaPlayerAction(v);
                else if (v == backUpView) handler.backUpAction(v);
                else if (v == ffView) handler.ffAction(v);
                else if (v == speakerImage) handler.speakerAction(v);
                else if (v == speedText) handler.speedAction(v);
                else if (v == backOutView) handler.backOutCut(v);
                else if (v == cutButton) handler.cutAudio(v);
            }
        };
        for (View v : new View[]{backView, playImage, backUpView, ffView, speakerImage, speedText, backOutView, cutButton}) {
            v.setOnClickListener(click);
        }
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        CutState state = model;
        if (state == null) return;
        // Each slot pairs one observable with the base class, so a set() on it marks the binding
        // dirty and reruns this method. Slot numbers must stay unique and below the count given to
        // super.
        updateRegistration(0, state.filePath);
        updateRegistration(1, state.currentPosition);
        updateRegistration(2, state.cutStart);
        updateRegistration(3, state.cutEnd);
        updateRegistration(4, state.speedText);
        updateRegistration(5, state.playIcon);
        titleText.setText(state.filePath.get());
        // Numeric positions go through JsonUtil.formatDuration before display, and the cut start
        // and end below are formatted the same way.
        positionText.setText(JsonUtil.formatDuration(state.currentPosition.get()));
        cutStartText.setText(JsonUtil.formatDuration(state.cutStart.get()));
        cutEndText.setText(JsonUtil.formatDuration(state.cutEnd.get()));
        speedText.setText(state.speedText.get());
        // playIcon holds a drawable resource id, so it must be a valid id whenever the binding
        // runs.
        playImage.setImageResource(state.playIcon.get());
    }
}
