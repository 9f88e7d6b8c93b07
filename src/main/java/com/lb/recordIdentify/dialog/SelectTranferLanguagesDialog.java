/*
 * Empty Dialog subclass whose protected constructor passes Dialog a null Context.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;

public class SelectTranferLanguagesDialog extends Dialog {
    protected SelectTranferLanguagesDialog() {
        super(null);
    }
}
