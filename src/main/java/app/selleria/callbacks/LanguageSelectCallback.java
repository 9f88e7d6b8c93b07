/*
 * Handles a pick from the source-language list dialog by mapping the row id to a language code:
 * 1537 selects "zh", 17372 selects "en", and any other id is only logged. Picking a new language
 * stores the code, copies the id into the translator's pid, updates the label and banner and shows
 * the zhuanhuan_one swap icon. Picking the current language again only switches the icon to
 * icon_zhuanhuan.
 */
package app.selleria.callbacks;

import android.text.TextUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

import app.file.io.AppUtils;

/**
 * 识别语言选择
 */
public class LanguageSelectCallback implements NormalListViewSelectDialog.SelectListener {
    private final SelleRiaActivity activity;

    public LanguageSelectCallback(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(CommonDataBean bean) {
        AppUtils.log("aa:0" + bean.toString());
        switch (bean.getId()) {
            case 1537:
                if (!TextUtils.equals(SelleRiaActivity.getSrcLanguage(activity), "zh")) {
                    SelleRiaActivity.setSrcLanguage(activity, "zh");
                    // The translator is used without a null check, so it must exist before a new
                    // language is picked; its pid ends up as 1537 or 17372.
                    SelleRiaActivity.getTranslator(activity).pid = bean.getId();
                    SelleRiaActivity.getBinding(activity).srcLanguageText.setText(bean.getName());
                    SelleRiaActivity.getViewModel(activity).srcBannerRes.set(R.drawable.banner_chinese);
                    SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                } else {
                    SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.icon_zhuanhuan);
                }
                break;
            case 17372:
                if (!TextUtils.equals(SelleRiaActivity.getSrcLanguage(activity), "en")) {
                    SelleRiaActivity.setSrcLanguage(activity, "en");
                    SelleRiaActivity.getTranslator(activity).pid = bean.getId();
                    SelleRiaActivity.getBinding(activity).srcLanguageText.setText(bean.getName());
                    SelleRiaActivity.getViewModel(activity).srcBannerRes.set(R.drawable.banner_english);
                    SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.zhuanhuan_one);
                } else {
                    SelleRiaActivity.getViewModel(activity).swapIconRes.set(R.drawable.icon_zhuanhuan);
                }
                break;
        }
    }
}
