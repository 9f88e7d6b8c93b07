/*
 * Drives the login screen from a LoginViewModel and routes its buttons to a LoginView. A nested
 * ToolBarLayoutBinding covers the top bar, and both setters forward to it: it receives the same
 * model and uses the activity as its listener. executeBindings observes four fields. fadeFinished
 * swaps the phone part for the code part, bindPhoneMode picks the submit label, and the two error
 * texts show only when non-null. Until setViewModel runs, the constructor's executeBindings call
 * stops at the null guard.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.model.LoginViewModel;
import app.login.view.LoginView;

import com.lb.rIMj4.R;

/**
 * Binding of activity_login: the toolbar and the two parts (login choices, phone and code form) follow a
 * LoginViewModel; clicks go to a LoginView.
 */
public class LoginActivityBinding extends ViewDataBinding {
    public final View headerView;
    public final ToolBarLayoutBinding topView;
    public final View phoneLayout;
    public final View codeLayout;
    public final TextView phoneLoginButton;
    public final TextView wxLoginButton;
    public final TextView qqLoginButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView sendCodeButton;
    public final TextView phoneErrorView;
    public final TextView serverErrorView;
    public final TextView loginButton;
    public LoginView activity;
    public LoginViewModel viewModel;

    public LoginActivityBinding(DataBindingComponent component, View root) {
        // Four local fields, matching registration slots 0 to 3. The toolbar registers its own
        // observers in its nested binding.
        super(component, root, 4);
        headerView = root.findViewById(R.id.login_header);
        // The toolbar binding is built over the view with id top_view, so that id must be present
        // under this root.
        topView = new ToolBarLayoutBinding(component, root.findViewById(R.id.top_view));
        phoneLayout = root.findViewById(R.id.login_phone_layout);
        codeLayout = root.findViewById(R.id.login_code_layout);
        phoneLoginButton = root.findViewById(R.id.login_phone_way);
        wxLoginButton = root.findViewById(R.id.login_wx_way);
        qqLoginButton = root.findViewById(R.id.login_qq_way);
        phoneInput = root.findViewById(R.id.login_phone_input);
        codeInput = root.findViewById(R.id.login_code_input);
        sendCodeButton = root.findViewById(R.id.login_send_code);
        phoneErrorView = root.findViewById(R.id.login_phone_error);
        serverErrorView = root.findViewById(R.id.login_server_error);
        loginButton = root.findViewById(R.id.login_submit);
        executeBindings();
    }

    /**
     * Unlike setViewModel, this setter only installs listeners and requests no rebind.
     */
    public void setActivity(final LoginView activity) {
        this.activity = activity;
        topView.setListener(activity);
        phoneLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.phoneLogin(v);
            }
        });
        wxLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.wxLogin(v);
            }
        });
        qqLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.qqLogin(v);
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.sendCode(v);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.login(v);
            }
        });
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // The model goes to the toolbar before this binding rebinds, so both read the same model.
        topView.setViewModel(viewModel);
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        LoginViewModel model = viewModel;
        if (model == null) return;
        updateRegistration(0, model.fadeFinished);
        updateRegistration(1, model.bindPhoneMode);
        updateRegistration(2, model.phoneError);
        updateRegistration(3, model.serverError);
        // The two parts are exclusive. fadeFinished true hides the phone part and shows the code
        // part, and false does the reverse.
        phoneLayout.setVisibility(model.fadeFinished.get() ? View.GONE : View.VISIBLE);
        codeLayout.setVisibility(model.fadeFinished.get() ? View.VISIBLE : View.GONE);
        loginButton.setText(model.bindPhoneMode.get() ? R.string.login_bind : R.string.login_submit);
        phoneErrorView.setText(model.phoneError.get());
        // Visibility follows nullness, not emptiness: an empty string still shows the error view,
        // with no text in it.
        phoneErrorView.setVisibility(model.phoneError.get() == null ? View.GONE : View.VISIBLE);
        serverErrorView.setText(model.serverError.get());
        serverErrorView.setVisibility(model.serverError.get() == null ? View.GONE : View.VISIBLE);
    }
}
