/*
 * Ties the import screen to an ImportViewModel for display and an ImportView for clicks.
 * setViewModel stores the model and asks for a rebind. executeBindings then observes four fields
 * and writes the hint bar's visibility and the three texts. setHandler gives the back, import,
 * open-VIP and hint-close views one listener each, and each listener calls one ImportView method.
 * The two setters touch separate state and may be called in either order.
 */
package app.record.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.importer.model.ImportViewModel;
import app.importer.view.ImportView;

import com.lb.rIMj4.R;

/**
 * Binding of activity_import_external_audio: shows an ImportViewModel (VIP hint bar with its title and
 * subtitle, the hint text) and sends back, import, open-VIP and close-hint clicks to an ImportView.
 */
public class ImportExternalAudioActivityBinding extends ViewDataBinding {
    public final View topView;
    public final View backView;
    public final View hintLayout;
    public final TextView vipTitleView;
    public final TextView vipSubtitleView;
    public final View openVipView;
    public final View hintCloseView;
    public final TextView hintTextView;
    public final View importFileView;
    public ImportViewModel viewModel;
    public ImportView handler;

    public ImportExternalAudioActivityBinding(DataBindingComponent component, View root) {
        // Four local fields, matching registration slots 0 to 3 in executeBindings.
        super(component, root, 4);
        topView = root.findViewById(R.id.top_view);
        backView = root.findViewById(R.id.import_back);
        hintLayout = root.findViewById(R.id.import_hint_layout);
        vipTitleView = root.findViewById(R.id.import_vip_title);
        vipSubtitleView = root.findViewById(R.id.import_vip_subtitle);
        openVipView = root.findViewById(R.id.import_open_vip);
        hintCloseView = root.findViewById(R.id.import_hint_close);
        hintTextView = root.findViewById(R.id.import_hint_text);
        importFileView = root.findViewById(R.id.import_file);
    }

    public void setViewModel(ImportViewModel viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    /**
     * Each listener captures the handler argument. The handler field is only stored and is not
     * read inside this class.
     */
    public void setHandler(final ImportView handler) {
        this.handler = handler;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.outAct(v);
            }
        });
        importFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.importFile(v);
            }
        });
        openVipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.toOpenVip(v);
            }
        });
        hintCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.hideVipHint(v);
            }
        });
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        ImportViewModel model = viewModel;
        // Without a model no view is touched, so the layout keeps whatever visibility and text it
        // was inflated with.
        if (model == null) {
            return;
        }
        // Registering each observable makes a later set() on it rerun this method. The hint bar
        // therefore follows changes without another setViewModel call.
        updateRegistration(0, model.hintVisible);
        updateRegistration(1, model.title);
        updateRegistration(2, model.subtitle);
        updateRegistration(3, model.hintText);
        // GONE rather than INVISIBLE means the hidden hint bar takes no space in the layout.
        hintLayout.setVisibility(model.hintVisible.get() ? View.VISIBLE : View.GONE);
        vipTitleView.setText(model.title.get());
        vipSubtitleView.setText(model.subtitle.get());
        hintTextView.setText(model.hintText.get());
    }
}
