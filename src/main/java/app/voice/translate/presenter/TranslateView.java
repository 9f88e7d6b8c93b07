/*
 * Click handlers a translation screen binds to its views, each receiving the clicked View, on top
 * of OutActionListener.
 */
package app.voice.translate.presenter;

import android.view.View;

import app.ui.callback.OutActionListener;

public interface TranslateView extends OutActionListener {

    void showSpeakLanguageDialog(View view);

    void showTranferLanguageDialog(View view);

    void jiaohuanLanguage(View view);

    void toOpenVip(View v);

    void hideVipHint(View view);

    void hideGuide(View view);
}
