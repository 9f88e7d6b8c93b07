/*
 * Binding for the file recognition screen that tracks no observable fields. The constructor only
 * finds views by id, and setViewModel passes toolbar state to the included toolbar binding.
 * setHandler routes the toolbar and three click targets to one BririRenActivity. Because
 * executeBindings is empty, this binding never writes tvPlayTime, tvFileInfo or tvRecogTx.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarState;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;

/**
 * Binding of activity_a_s_r_file: the toolbar, the player row (play button, time, file info), the recognised text
 * and the recognise and cut buttons, whose clicks go to the handler's onPlayClick, onRecogClick and onCutClick.
 */
public class BririRenActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final ToolBarLayoutBinding topView;
    public final ImageView ivPlay;
    public final TextView tvPlayTime;
    public final TextView tvFileInfo;
    public final TextView tvRecogTx;
    public final TextView tvRecog;
    public final TextView tvCut;
    public BririRenActivity handler;

    public BririRenActivityBinding(DataBindingComponent component, View root) {
        // Zero observable slots, so no change to the activity's data is picked up automatically.
        super(component, root, 0);
        statusBarView = root.findViewById(R.id.status_bar_view);
        topView = new ToolBarLayoutBinding(component, root.findViewById(R.id.top_view));
        ivPlay = root.findViewById(R.id.iv_play);
        tvPlayTime = root.findViewById(R.id.tv_play_time);
        tvFileInfo = root.findViewById(R.id.tv_file_info);
        tvRecogTx = root.findViewById(R.id.tv_recog_tx);
        tvRecog = root.findViewById(R.id.tv_recog);
        tvCut = root.findViewById(R.id.tv_cut);
    }

    public void setViewModel(ToolbarState viewModel) {
        // Only the toolbar reads a view model; no other view here is bound to state.
        topView.setViewModel(viewModel);
    }

    public void setHandler(final BririRenActivity handler) {
        this.handler = handler;
        // The activity itself acts as the toolbar's listener.
        topView.setListener(handler);
        // Each handler calls the captured argument, not the field, so later changes to the field
        // do not redirect these clicks. setHandler needs a non-null activity.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onPlayClick(v);
            }
        });
        tvRecog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onRecogClick(v);
            }
        });
        tvCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onCutClick(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
    }
}
