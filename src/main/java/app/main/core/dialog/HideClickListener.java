/*
 * Works like CancelClickListener but is typed to LanguageListDialog. Whatever view gets this
 * listener, a click dismisses the held dialog.
 */
package app.main.core.dialog;

import android.view.View;

import com.lb.recordIdentify.dialog.LanguageListDialog;

/**
 * Closes the dialog it was made for.
 */
public class HideClickListener implements View.OnClickListener {
    public final LanguageListDialog dialog;

    public HideClickListener(LanguageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
