/*
 * Consent dialog with body text holding two tappable agreement links and two buttons. Refusing
 * through the cancel button or the back key reports onFailure(null), agreeing reports
 * onComplete(null), and each of these paths dismisses. Touches outside don't close it, so the
 * caller always gets one of the two callbacks when a listener is set.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ItemCallback;
import app.main.core.dialog.UserAgreementSpan;
import app.main.core.dialog.PrivacyAgreementSpan;

import com.lb.rIMj4.R;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    public ItemCallback listener;
    public PrivacyDialog(@NonNull Context context, @Nullable ItemCallback itemCallback) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        listener = itemCallback;
        findViewById(R.id.btn_canel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // The body is built piece by piece: plain text, the span-backed user agreement title, 和,
        // the span-backed privacy title, then a closing sentence. This keeps both links inline in
        // one TextView. Each span gets this dialog and the context.
        TextView textView = findViewById(R.id.tv_textview);
        textView.setText("在使用本产品之前，请您阅读本产品相关的");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        userAgreement.setSpan(new UserAgreementSpan(this, context), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(userAgreement);
        textView.append("和");
        SpannableString privacyAgreement = new SpannableString("《隐私协议》");
        privacyAgreement.setSpan(new PrivacyAgreementSpan(this, context), 0, privacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(privacyAgreement);
        textView.append("，点击“同意”表示您已经完全清楚并接受各条款。");
        // Without LinkMovementMethod, taps on the spans would not reach their click handling.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_canel:
                if (null != this.listener) {
                    this.listener.onFailure(null);
                }
                this.dismiss();
                break;
            case R.id.btn_confirm:
                if (null != this.listener) {
                    this.listener.onComplete(null);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Back is consumed by returning true and counted as a refusal, so the caller gets onFailure
     * instead of a plain cancel. Other keys take Dialog's default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(null!=this.listener){
                this.listener.onFailure(null);
            }
            this.dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
