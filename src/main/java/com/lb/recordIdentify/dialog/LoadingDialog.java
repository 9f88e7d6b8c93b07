/*
 * Loading popup showing a hint set by setMessage; touches outside don't close it, though the back
 * key still cancels by Dialog's default.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lb.rIMj4.R;

public class LoadingDialog extends Dialog {
    public final TextView hintView;

    public LoadingDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_loading);
        hintView = findViewById(R.id.tv_laoding_hint);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        hintView.setText(message);
    }
}
