/*
 * Holds the me tab's user card, VIP badge, status texts and settings rows, and routes their clicks
 * to an OpenVipListener. setClickHandler builds a single listener, attaches it to nine views and
 * dispatches on which view was clicked. Because of this, both the VIP badge and the open-VIP row
 * reach toOpenVip. Nothing is observed, and the head image, state and history count are not
 * written here.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.record.core.ui.vip.listener.OpenVipListener;

import com.android.volley.toolbox.NetworkImageView;
import com.lb.rIMj4.R;

/**
 * Binding of fragment_me: the user card and the rows, each row's click going to the handler's method
 * of the same job (open VIP, customer service, help, feedback, about, settings, account deletion; the
 * user card asks for login).
 */
public class MeFragmentBinding extends ViewDataBinding {
    public final View vPlaceHolder;
    public final View userView;
    public final NetworkImageView ivHead;
    public final ImageView ivVip;
    public final TextView tvState;
    public final TextView tvHistoryCount;
    public final View openVipView;
    public final View serviceView;
    public final View helpView;
    public final View feedbackView;
    public final View aboutView;
    public final View settingView;
    public final View cancelAccountView;
    public OpenVipListener clickHandler;

    public MeFragmentBinding(DataBindingComponent component, View root) {
        // Zero local fields, so none of these texts is bound to an observable.
        super(component, root, 0);
        vPlaceHolder = root.findViewById(R.id.v_place_holder);
        userView = root.findViewById(R.id.ll_user);
        ivHead = root.findViewById(R.id.iv_head);
        ivVip = root.findViewById(R.id.iv_vip);
        tvState = root.findViewById(R.id.tv_state);
        tvHistoryCount = root.findViewById(R.id.tv_history_count);
        openVipView = root.findViewById(R.id.tv_open_vip);
        serviceView = root.findViewById(R.id.tv_service);
        helpView = root.findViewById(R.id.tv_help);
        feedbackView = root.findViewById(R.id.tv_feedback);
        aboutView = root.findViewById(R.id.tv_about);
        settingView = root.findViewById(R.id.tv_setting);
        cancelAccountView = root.findViewById(R.id.tv_cancel_account);
    }

    /**
     * No rebind is requested here, since the binding observes nothing.
     */
    public void setClickHandler(final OpenVipListener handler) {
        this.clickHandler = handler;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain compares views by reference and the first match wins. A view outside
                // the array below is never dispatched.
                if (v == userView) handler.onUserClick(v);
                else if (v == openVipView || v == ivVip) handler.toOpenVip(v);
                else if (v == serviceView) handler.onServiceClick(v);
                else if (v == helpView) handler.onHelpClick(v);
                else if (v == feedbackView) handler.onFeedbackClick(v);
                else if (v == aboutView) handler.onAboutClick(v);
                else if (v == settingView) handler.onSettingClick(v);
                else if (v == cancelAccountView) handler.onCancelAccountClick(v);
            }
        };
        // Adding a clickable row needs both an entry here and a branch above. With only the entry,
        // clicks reach the listener and do nothing.
        for (View view : new View[]{userView, ivVip, openVipView, serviceView, helpView, feedbackView, aboutView,
                settingView, cancelAccountView}) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void executeBindings() {
    }
}
