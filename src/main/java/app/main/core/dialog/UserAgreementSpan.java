/*
 * Same as PrivacyAgreementSpan except for the page type passed to H5Activity.launch, which is 4
 * here. It reacts only in a TextView that has a movement method set.
 */
package app.main.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lb.recordIdentify.app.h5.H5Activity;

/**
 * 《用户协议》 link in a dialog's text: opens that page (H5Activity type 4).
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Dialog dialog;
    public final Context context;

    public UserAgreementSpan(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        H5Activity.launch(context, 4);
    }
}
