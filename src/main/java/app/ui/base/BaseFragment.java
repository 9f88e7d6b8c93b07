/*
 * Base for fragments that inflate a data-bound layout. onAttach keeps the host as activity and
 * context. onCreateView inflates getLayoutId, binds it and then calls setupViews, and onResume
 * resets dataLoaded. requireLogin lets subclasses send the user to the login page when no user is
 * stored.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.login.LoginActivity;

public abstract class BaseFragment extends Fragment {

    public Activity activity;
    public Context context;
    public ViewDataBinding binding;
    public boolean dataLoaded;

    public abstract int getLayoutId();

    /**
     * 未登录时跳转到登录页
     *
     * @return 已登录为true
     */
    public boolean requireLogin(String toActivity){
        // With no user info stored, the target is passed to LoginActivity as the "to" extra and
        // false is returned, so the caller should not go on.
        if (IApplication.instance.getUserInfor() == null) {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            loginIntent.putExtra("to", toActivity);
            startActivity(loginIntent);
            return false;
        }
        return true;
    }

    public abstract void setupViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        // binding is assigned before setupViews runs, so subclasses can use it there.
        binding = DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view, layoutId);
        this.setupViews();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // dataLoaded is cleared on every resume, so subclasses that check it will load again.
        this.dataLoaded = false;
    }
}
