/*
 * Drives the voice translator screen from a TranslateViewModel and routes seven clickable views to
 * a TranslateView. The constructor finds twenty views and runs executeBindings at once; with no
 * model, that only hides the VIP hint bar. After setViewModel, six observed fields set the two
 * banner images, the swap icon, the hint bar's visibility and its two texts, and any later change
 * to them triggers a rebind. The panels, wave form, content text, list and talk button are exposed
 * but not bound here.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.voice.translate.model.TranslateViewModel;
import app.voice.translate.presenter.TranslateView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.ui.WaveFormView;

/**
 * Binding of activity_voice_translator: the two language banners, the swap icon and the VIP hint
 * (hintVisible shows it, title is its text, subtitle its button) show a
 * TranslateViewModel; clicks go to the listener (back to outAct, source language to
 * showSpeakLanguageDialog, target language to showTranferLanguageDialog, swap to jiaohuanLanguage,
 * hint button to toOpenVip, hint close to hideVipHint, guide to hideGuide).
 */
public class SelleRiaActivityBinding extends ViewDataBinding {
    public final View headerView;
    public final View backView;
    public final View vipHintLayout;
    public final TextView vipTipText;
    public final TextView openVipView;
    public final View hideVipView;
    public final View idlePanel;
    public final View listeningPanel;
    public final WaveFormView waveFormView;
    public final TextView contentText;
    public final RecyclerView recyclerView;
    public final View guideView;
    public final View srcLanguageView;
    public final ImageView srcBannerView;
    public final TextView srcLanguageText;
    public final ImageView swapView;
    public final View tranLanguageView;
    public final ImageView tranBannerView;
    public final TextView tranLanguageText;
    public final TextView talkButton;
    public TranslateViewModel viewModel;
    public TranslateView listener;

    public SelleRiaActivityBinding(DataBindingComponent component, View root) {
        // Six local fields, matching registration slots 0 to 5.
        super(component, root, 6);
        headerView = root.findViewById(R.id.header_view);
        backView = root.findViewById(R.id.iv_back);
        vipHintLayout = root.findViewById(R.id.vip_hint_layout);
        vipTipText = root.findViewById(R.id.tv_vip_tip);
        openVipView = root.findViewById(R.id.tv_open_vip);
        hideVipView = root.findViewById(R.id.iv_hide);
        idlePanel = root.findViewById(R.id.idle_panel);
        listeningPanel = root.findViewById(R.id.listening_panel);
        waveFormView = root.findViewById(R.id.wave_form_view);
        contentText = root.findViewById(R.id.tv_content);
        recyclerView = root.findViewById(R.id.recyclerView);
        guideView = root.findViewById(R.id.guide_view);
        srcLanguageView = root.findViewById(R.id.ll_src_language);
        srcBannerView = root.findViewById(R.id.iv_src_banner);
        srcLanguageText = root.findViewById(R.id.tv_src_language);
        swapView = root.findViewById(R.id.iv_swap);
        tranLanguageView = root.findViewById(R.id.ll_tran_language);
        tranBannerView = root.findViewById(R.id.iv_tran_banner);
        tranLanguageText = root.findViewById(R.id.tv_tran_language);
        talkButton = root.findViewById(R.id.tv_talk);
        // Runs before any model exists, so the hint bar starts hidden instead of showing its
        // layout default.
        executeBindings();
    }

    /**
     * The rebind after storing the model is what first shows its values. Swapping in another model
     * object needs this setter again, because registrations track fields of the current model
     * only.
     */
    public void setViewModel(TranslateViewModel viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    public void setListener(final TranslateView listener) {
        this.listener = listener;
        // A null listener gives a null click listener, which clears clicks on all seven views.
        View.OnClickListener click = listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by reference and stops at the first match. The talk button and the
                // language texts are not in the array below, so their clicks are not handled here.
                if (v == backView) listener.outAct(v);
                else if (v == srcLanguageView) listener.showSpeakLanguageDialog(v);
                else if (v == tranLanguageView) listener.showTranferLanguageDialog(v);
                else if (v == swapView) listener.jiaohuanLanguage(v);
                else if (v == openVipView) listener.toOpenVip(v);
                else if (v == hideVipView) listener.hideVipHint(v);
                else if (v == guideView) listener.hideGuide(v);
            }
        };
        // A view added here also needs a branch above, or its clicks are silently ignored.
        for (View view : new View[]{backView, srcLanguageView, tranLanguageView, swapView, openVipView,
                hideVipView, guideView}) {
            view.setOnClickListener(click);
        }
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        TranslateViewModel model = viewModel;
        if (model == null) {
            // Whenever the model is null, the bar is hidden while the banners and texts keep their
            // previous values.
            vipHintLayout.setVisibility(View.GONE);
            return;
        }
        // Each registration ties one observable to a slot, so a later set() on it reruns this
        // method.
        updateRegistration(0, model.srcBannerRes);
        updateRegistration(1, model.tranBannerRes);
        updateRegistration(2, model.swapIconRes);
        updateRegistration(3, model.hintVisible);
        updateRegistration(4, model.title);
        updateRegistration(5, model.subtitle);
        // srcBannerRes, tranBannerRes and swapIconRes hold drawable resource ids, so each must be
        // a valid id when bound.
        srcBannerView.setImageResource(model.srcBannerRes.get());
        tranBannerView.setImageResource(model.tranBannerRes.get());
        swapView.setImageResource(model.swapIconRes.get());
        // With hintVisible false, GONE removes the bar from the layout instead of leaving a blank
        // space.
        vipHintLayout.setVisibility(model.hintVisible.get() ? View.VISIBLE : View.GONE);
        vipTipText.setText(model.title.get());
        openVipView.setText(model.subtitle.get());
    }
}
