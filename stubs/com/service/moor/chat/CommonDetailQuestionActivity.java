/*
 * Stand-in for the customer-service chat SDK's common-question list screen
 * (com.service.moor.chat.CommonDetailQuestionActivity, not served here): it holds the list's FooterAdapter.
 * There is no chat server here, so loading more finds no more questions.
 */
package com.service.moor.chat;

import android.app.Activity;

import app.chat.list.FooterAdapter;

public class CommonDetailQuestionActivity extends Activity {

    public FooterAdapter footerAdapter;

    public static FooterAdapter getFooterAdapter(CommonDetailQuestionActivity activity) {
        return activity.footerAdapter;
    }

    public static void loadMore(CommonDetailQuestionActivity activity) {
        activity.footerAdapter.setFooterState(FooterAdapter.END);
    }
}
