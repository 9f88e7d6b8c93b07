/*
 * Applies a chosen target language to the activity: it stores the language code, shows the
 * language name, sets its banner image and picks the swap icon. Choosing "en" or "zh" when that
 * code is already current changes nothing, while any other code is applied again on every
 * selection.
 */
package app.selleria.callbacks;

import android.text.TextUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.bean.dialog.LanguageBean;

import app.callback.Marker;

/**
 * 语言选择
 */
public class LanguageBeanSelectListener implements Marker {
    private final SelleRiaActivity activity;

    public LanguageBeanSelectListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    /**
     * bean.getTypeName() must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public void onLanguageSelected(LanguageBean bean) {
        switch (bean.getTypeName()) {
            case "en":
                // The guard compares against the activity's current code, so picking English again
                // skips every update, the icon included.
                if (!TextUtils.equals(SelleRiaActivity.getTranLanguage(activity), "en")) {
                    SelleRiaActivity.setTranLanguage(activity, bean.getTypeName());
                    SelleRiaActivity.getBinding(activity).tranLanguageText.setText(bean.getName());
                    SelleRiaActivity.getViewModel(activity).tranBannerRes.set(bean.getImgId());
                    if (!TextUtils.equals(SelleRiaActivity.getTranLanguage(activity), "zh")) {
                        SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                    } else {
                        SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.icon_zhuanhuan);
                    }
                }
                break;
            case "zh":
                // Same guard as the English case; picking Chinese again leaves everything as it
                // was.
                if (!TextUtils.equals(SelleRiaActivity.getTranLanguage(activity), "zh")) {
                    SelleRiaActivity.setTranLanguage(activity, bean.getTypeName());
                    SelleRiaActivity.getBinding(activity).tranLanguageText.setText(bean.getName());
                    SelleRiaActivity.getViewModel(activity).tranBannerRes.set(bean.getImgId());
                    SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                    //语言关联——————————————————————
                    if (!TextUtils.equals(SelleRiaActivity.getTranLanguage(activity), "en")) {
                        SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                    } else {
                        SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.icon_zhuanhuan);
                    }
                    //语言关联——————————————————————
                }
                break;

            default:
                // No guard here: even the same code rewrites the language, text, banner and icon,
                // and the icon is always zhuanhuan_one.
                SelleRiaActivity.setTranLanguage(activity, bean.getTypeName());
                SelleRiaActivity.getBinding(activity).tranLanguageText.setText(bean.getName());
                SelleRiaActivity.getViewModel(activity).tranBannerRes.set(bean.getImgId());
                SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                break;
        }
    }
}
