/*
 * Offer dialog that works on its own copy of a BuyVipRequset. It shows price text chosen by
 * vip_type and marks a payment option chosen by pay_type. It also runs a five-minute countdown: a
 * Timer fires a CountdownTask every second, and onEventbus takes one second off for each
 * "DetainDialog" string event received on the main thread. Confirm sets reduction to 1 and passes
 * the copy to onComplete, while the cancel button and the back key call onFailure(null). Every
 * exit goes through dismiss, which stops the timer and unregisters from EventBus.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.util.JsonUtil;

import app.callback.ItemCallback;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.request.BuyVipRequset;

import app.base.ui.dialog.CountdownTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

public class DetainDialog extends Dialog implements View.OnClickListener {

    public ImageView alipayIcon, wxIcon;
    public TextView price, describeView, oldPriceView;
    public BuyVipRequset vipRequest;
    public ItemCallback listener;

    public TimerTask countdownTask;
    public Timer timer;
    public int remainingMillis;
    public TextView time;

    public DetainDialog(Context context, BuyVipRequset mVipRequest, ItemCallback listener) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_detain);

        this.listener = listener;
        // A new request built from the caller's values, so the pay_type and reduction changes made
        // here leave the caller's object untouched.
        this.vipRequest = new BuyVipRequset(mVipRequest.getVip_type(), mVipRequest.getPay_type(), mVipRequest.getReduction(), mVipRequest.getIssue_order());

        // 1000 * 60 * 5 = 300000, five minutes.
        remainingMillis = 1000 * 60 * 5;
        timer = new Timer();
        time = findViewById(R.id.tv_module_dialog_time);
        // Shows the full time before the first tick arrives.
        time.setText(JsonUtil.formatDuration(remainingMillis));

        describeView = findViewById(R.id.tv_module_describe);
        price = findViewById(R.id.tv_module_price);
        oldPriceView = findViewById(R.id.tv_module_old_price);
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and strikes out the old
        // price.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        alipayIcon = findViewById(R.id.iv_alipay_pay);
        wxIcon = findViewById(R.id.iv_wx_pay);

        // vip_type 1 gets the 29 and ¥39 texts, and any other value gets 59 and ¥69.
        if (vipRequest.getVip_type() == 1) {
            describeView.setText("每天消费只需1元哦！");
            price.setText("29");
            oldPriceView.setText("¥39");
        } else {
            describeView.setText("每天消费不到0.01元哦！");
            price.setText("59");
            oldPriceView.setText("¥69");
        }

        // pay_type 1 marks the wx option and any other value marks alipay, matching the codes
        // onClick writes (wx 1, alipay 2).
        if (vipRequest.getPay_type() == 1) {
            alipayIcon.setImageResource(R.drawable.unselected_white);
            wxIcon.setImageResource(R.drawable.vip_selected);
        } else {
            alipayIcon.setImageResource(R.drawable.vip_selected);
            wxIcon.setImageResource(R.drawable.unselected_white);
        }

        findViewById(R.id.ll_module_dialog_detain_alipay).setOnClickListener(this);
        findViewById(R.id.ll_module_dialog_detain_wx).setOnClickListener(this);
        findViewById(R.id.iv_module_dialog_detain_cancel).setOnClickListener(this);
        findViewById(R.id.btn_module_dialog_detain_confirm).setOnClickListener(this);

        // An outside tap cannot close the dialog, so every close passes through a path that
        // dismisses it.
        setCanceledOnTouchOutside(false);

        // Registered before the timer starts so no tick is missed. dismiss unregisters.
        EventBus.getDefault().register(this);

        countdownTask = new CountdownTask(this);
        // Zero delay and a 1000 ms period, so the task first runs at once.
        timer.schedule(countdownTask, 0, 1000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_module_dialog_detain_alipay:
                alipayIcon.setImageResource(R.drawable.vip_selected);
                wxIcon.setImageResource(R.drawable.unselected_white);
                vipRequest.setPay_type(2);
                break;

            case R.id.ll_module_dialog_detain_wx:
                wxIcon.setImageResource(R.drawable.vip_selected);
                alipayIcon.setImageResource(R.drawable.unselected_white);
                vipRequest.setPay_type(1);
                break;

            case R.id.btn_module_dialog_detain_confirm:
                // Reduction is set only on confirm, never when the user backs out.
                vipRequest.setReduction(1);
                if (listener != null)
                    listener.onComplete(vipRequest);

                dismiss();
                break;

            case R.id.iv_module_dialog_detain_cancel:
                if (listener != null)
                    listener.onFailure(null);

                dismiss();
                break;
        }
    }

    /**
     * Each "DetainDialog" event takes 1000 ms off. For example, 300000 becomes 299000 and shows
     * that time, and after 300 events the value reaches 0 and the dialog closes without calling
     * the listener. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(String event) {
        if (event != null && event.equals("DetainDialog")) {
            remainingMillis = remainingMillis - 1000;
            if (remainingMillis > 0) {
                time.setText(JsonUtil.formatDuration(remainingMillis));
            } else {
                dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the cancel button and returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null)
                listener.onFailure(null);

            dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void dismiss() {
        // The task and timer are nulled after cancel, so a second dismiss skips them.
        if (countdownTask != null) countdownTask.cancel();
        countdownTask = null;

        if (timer != null) timer.cancel();
        timer = null;

        // Without this, EventBus would keep a reference to the dismissed dialog and go on
        // delivering ticks to it.
        EventBus.getDefault().unregister(this);

        super.dismiss();
    }
}
