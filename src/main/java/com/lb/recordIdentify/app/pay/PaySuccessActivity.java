/*
 * Shows the result of a completed payment and stores the upgraded user record that comes with it.
 * The PayBackResponse arrives as JSON in the saved-state bundle read by initWindow. initViews
 * unpacks its order and user into a UserInfoViewModel bound to the layout. The user is then saved
 * and made current, and a PayType event is posted for EventBus subscribers. If no response was
 * restored, the screen shows an empty model and nothing is saved.
 */
package com.lb.recordIdentify.app.pay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.record.main.databinding.PaySuccessActivityBinding;
import app.pay2.PayType;
import app.record.core.ui.user.model.UserInfoViewModel;
import app.record.core.ui.user.view.BackHomeView;
import app.file.io.AppUtils;
import app.res.util.JsonUtil;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.PayBack;
import com.lb.recordIdentify.bean.response.PayBackResponse;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements BackHomeView
{
    /**
     * In this class it is set only from the saved-state bundle and stays null otherwise, which
     * makes initViews skip the whole order section.
     */
    public PayBackResponse response;

    @Override
    public void initWindow(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            String json = savedInstanceState.getString("json");
            // The bundle holds the response as JSON under the key json, and it is turned back into
            // a PayBackResponse here.
            response = JsonUtil.fromJson(json, PayBackResponse.class);
        }
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void backHome(View view)
    {
        MainActivity.launch(this, 1, 0);
    }

    @Override
    public void outAct(View view)
    {
        finish();
    }

    @Override
    public void initViews()
    {
        // The base class's binding is cast to the generated binding type of this layout, so it
        // only works while getLayoutId returns the matching layout.
        PaySuccessActivityBinding paySuccessBinding = (PaySuccessActivityBinding) this.binding;

        ViewGroup.LayoutParams layoutParams = paySuccessBinding.statusBarView.getLayoutParams();
        // The spacer view takes the status bar height, so the content starts below the bar.
        layoutParams.height = AppUtils.getStatusBarHeight();
        paySuccessBinding.statusBarView.setLayoutParams(layoutParams);

        paySuccessBinding.setListener(this);

        UserInfoViewModel viewModel = new UserInfoViewModel();
        paySuccessBinding.setViewModel(viewModel);

        if (response != null)
        {
            PayBack payBack = response.getData();
            if (payBack != null)
            {
                OrderInfor orderInfor = payBack.order;
                UserInfor userInfor = payBack.user;

                // The nickName, phone and email slots of the model are reused for the plan label,
                // the price and the validity. Order level 1 picks the monthly label and any other
                // level picks the lifetime one. The price gets a yuan suffix.
                viewModel.nickName.set(Integer.valueOf(orderInfor.vip_level) == 1 ? "包月会员" : "终身VIP");
                viewModel.phone.set(orderInfor.order_price + "元");

                // The user's level, not the order's, picks the validity text. Level 1 shows start
                // and end joined by a dash, level 2 shows a fixed lifetime text, and any other
                // value leaves email unset.
                if(userInfor.getVip_level() == 1) {
                    viewModel.email.set(orderInfor.vip_start + "-" + orderInfor.vip_end);
                }else if(userInfor.getVip_level() == 2) {
                    viewModel.email.set("终身会员");
                }

                viewModel.userId.set(userInfor.getUser_no());
                // The new record keeps the token of the user the application already holds, and
                // only then is it persisted and made current.
                userInfor.setToken(IApplication.instance.getUserInfor().getToken());
                UserDao.saveUserInfor(userInfor);
                IApplication.instance.setUserInfor(userInfor);

                EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_pay_success;
    }
}
