/*
 * Drives the shared toolbar from a ToolbarState. Five observables give the back icon, the title,
 * the right-hand text and whether the back and right views are visible. Each one is registered, so
 * a change to any of them redraws the toolbar. Clicks on the back and right views go to the
 * ToolbarListener passed to setListener, while the title takes no clicks. Parent bindings, such as
 * the sound-recorder one, build this over their own toolbar view and pass their model and listener
 * through.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarListener;
import app.ui.toolbar.ToolbarState;

import com.lb.rIMj4.R;

/**
 * Binding of layout_activity_tool_bar: shows a ToolbarState and sends back and right clicks to a ToolbarListener
 * (back to outAct, right to toolbarRightClick); the subtitle is the right action's text.
 */
public class ToolBarLayoutBinding extends ViewDataBinding {
    public final ImageView backView;
    public final TextView titleView;
    public final TextView rightView;
    public ToolbarState viewModel;
    public ToolbarListener listener;

    public ToolBarLayoutBinding(DataBindingComponent component, View root) {
        // Five observed fields, one for each registration id from 0 to 4 in executeBindings.
        super(component, root, 5);
        backView = root.findViewById(R.id.toolbar_back);
        titleView = root.findViewById(R.id.toolbar_title);
        rightView = root.findViewById(R.id.toolbar_right);
        executeBindings();
    }

    public void setViewModel(ToolbarState viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    public void setListener(final ToolbarListener listener) {
        this.listener = listener;
        // Passing null clears both click handlers, so a detached toolbar stops forwarding clicks.
        backView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        rightView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toolbarRightClick(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        ToolbarState model = viewModel;
        // Without a model both clickable views are hidden, and the title keeps whatever text it
        // already had.
        if (model == null) {
            backView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            return;
        }
        updateRegistration(0, model.leftIcon);
        updateRegistration(1, model.titleText);
        updateRegistration(2, model.subtitleText);
        updateRegistration(3, model.showBack);
        updateRegistration(4, model.showRightAction);
        // leftIcon holds a drawable resource id, and it is applied even when showBack then hides
        // the view.
        backView.setImageResource(model.leftIcon.get());
        titleView.setText(model.titleText.get());
        rightView.setText(model.subtitleText.get());
        backView.setVisibility(model.showBack.get() ? View.VISIBLE : View.GONE);
        rightView.setVisibility(model.showRightAction.get() ? View.VISIBLE : View.GONE);
    }
}
