package app.record.core.ui.vip.listener;

import android.view.View;

/**
 * Click handlers for the VIP purchase screen; each receives the clicked View.
 */
public interface OpenVipListener {
    void onBackClick(View view);
    void onRestoreClick(View view);
    void onMonthlyClick(View view);
    void onYearlyClick(View view);
    void onPayClick(View view);
    void onAgreementClick(View view);
    void onPrivacyClick(View view);

    void toOpenVip(View view);
}
