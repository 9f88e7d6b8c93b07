/*
 * An OnClickListener holding one Dialog: clicking any view it is set on dismisses that dialog, and
 * the clicked view is ignored.
 */
package app.main.core.dialog;

import android.view.View;

import android.app.Dialog;

/**
 * Closes the dialog it was made for.
 */
public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
