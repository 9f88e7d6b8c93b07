package app.record.core.ui.vip.listener;

import android.view.View;

/**
 * Click handlers of the ME tab (MeFragment); each receives the clicked View.
 */
public interface OpenVipListener {
    void onCancelAccountClick(View view);
    void onServiceClick(View view);
    void onUserClick(View view);
    void onAboutClick(View view);
    void onSettingClick(View view);
    void onHelpClick(View view);
    void onFeedbackClick(View view);

    void toOpenVip(View view);
}
