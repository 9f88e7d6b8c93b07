package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.callback.ItemCallback;

import com.lb.rIMj4.R;

/**
 * Dialog that reports its two buttons to an optional ItemCallback: canel calls onFailure(null),
 * confirm calls onComplete with a fixed digit string, and either one then dismisses the dialog.
 */
public class ContactCustomerServiceDialog extends Dialog implements View.OnClickListener {

    public ItemCallback listener;

    protected ContactCustomerServiceDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canel:
                if (listener != null)
                    listener.onFailure(null);

                dismiss();
                break;
            case R.id.confirm:
                if (listener != null)
                    listener.onComplete("12345678900");

                dismiss();
                break;
        }
    }
}
