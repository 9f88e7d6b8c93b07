/*
 * Shows a UserInfoViewModel on the payment result screen and routes back and home clicks to a
 * BackHomeView. executeBindings observes four model fields and copies each into one text view:
 * nickName to the plan line, phone to the price, email to the validity and userId to the id line.
 * The constructor makes no bind call. The views keep their layout text until setViewModel or
 * setListener triggers a rebind.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.record.core.ui.user.model.UserInfoViewModel;
import app.record.core.ui.user.view.BackHomeView;

import com.lb.rIMj4.R;

/**
 * Binding of activity_pay_success: shows the plan, price, validity and user id of a UserInfoViewModel
 * (nickName, phone, email, userId); back goes to outAct and the home button to backHome.
 */
public class PaySuccessActivityBinding extends ViewDataBinding {
    public final View statusBarView;
    public final View backView;
    public final View backHomeView;
    public final TextView planView;
    public final TextView priceView;
    public final TextView validityView;
    public final TextView userIdView;
    public UserInfoViewModel viewModel;
    public BackHomeView listener;

    public PaySuccessActivityBinding(DataBindingComponent component, View root) {
        // Four local fields, one per registration slot 0 to 3.
        super(component, root, 4);
        statusBarView = root.findViewById(R.id.pay_success_status_bar);
        backView = root.findViewById(R.id.pay_success_back);
        backHomeView = root.findViewById(R.id.pay_success_back_home);
        planView = root.findViewById(R.id.pay_success_plan);
        priceView = root.findViewById(R.id.pay_success_price);
        validityView = root.findViewById(R.id.pay_success_validity);
        userIdView = root.findViewById(R.id.pay_success_user_id);
    }

    public void setViewModel(UserInfoViewModel viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    /**
     * This setter also requests a rebind, which does nothing when no model is set because of the
     * null guard.
     */
    public void setListener(final BackHomeView listener) {
        this.listener = listener;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.outAct(v);
            }
        });
        backHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.backHome(v);
            }
        });
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        UserInfoViewModel model = viewModel;
        // A null model leaves every text as it was inflated.
        if (model == null) {
            return;
        }
        // Registration makes a later set() on any of these fields rerun this method and refresh
        // its text view.
        updateRegistration(0, model.nickName);
        updateRegistration(1, model.phone);
        updateRegistration(2, model.email);
        updateRegistration(3, model.userId);
        planView.setText(model.nickName.get());
        priceView.setText(model.phone.get());
        validityView.setText(model.email.get());
        userIdView.setText(model.userId.get());
    }
}
