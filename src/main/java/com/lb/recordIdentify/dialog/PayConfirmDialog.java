/*
 * Two-button confirm dialog for the optional ItemCallback: cancel reports onFailure(null) and
 * confirm reports onComplete(null), and either button dismisses.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.callback.ItemCallback;

import com.lb.rIMj4.R;

public class PayConfirmDialog extends Dialog implements View.OnClickListener {
    public ItemCallback listener;
    public PayConfirmDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_confrim);
        findViewById(R.id.canel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    /**
     * Replaces the callback; with null, both buttons just dismiss with no report.
     */
    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only these two buttons report. Closing by any other route, such as the back key, is not
        // handled here and reports nothing.
        switch (v.getId()) {
            case R.id.canel:
                if (null != this.listener) {
                    this.listener.onFailure(null);
                }
                dismiss();
                break;
            case R.id.confirm:
                if (null != this.listener) {
                    this.listener.onComplete(null);
                }
                dismiss();
                break;
        }
    }
}
