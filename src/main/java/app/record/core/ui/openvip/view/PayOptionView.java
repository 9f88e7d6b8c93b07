/*
 * Click handlers of the payment options view: two order choices, two payment methods and placing
 * the order. Each handler receives the clicked View.
 */
package app.record.core.ui.openvip.view;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface PayOptionView extends OutActionListener {
    void selectZsOrder(View view);

    void selectYearOrder(View view);

    void selectWxPay(View view);

    void selectAliPay(View view);

    void toPayOrder(View view);
}
