/*
 * Exposes the record tab's banner pager, its dot indicator and four entry views, and lets the
 * fragment register itself as click handler. setClickHandler attaches a separate listener to each
 * entry view, and each listener calls one RecordFragment method. No adapter, paging or dot linkage
 * is set up in this class.
 */
package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.audiofile.list.RecordFragment;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.ui.SelectPointView;

/**
 * Binding of fragment_record: the banner with its dots and the four entries, whose clicks go to the
 * click handler's onAsrClick, onRecorderClick, onImportAudioClick and onTranslatorClick.
 */
public class RecordFragmentBinding extends ViewDataBinding {
    public final View vPlaceHolder;
    public final ViewPager viewpager;
    public final SelectPointView svp;
    public final View asrView;
    public final View recorderView;
    public final View importAudioView;
    public final View translatorView;
    public RecordFragment clickHandler;

    public RecordFragmentBinding(DataBindingComponent component, View root) {
        // Zero local fields, so nothing is observed.
        super(component, root, 0);
        vPlaceHolder = root.findViewById(R.id.v_place_holder);
        viewpager = root.findViewById(R.id.viewpager);
        svp = root.findViewById(R.id.svp);
        asrView = root.findViewById(R.id.tv_asr);
        recorderView = root.findViewById(R.id.tv_recorder);
        importAudioView = root.findViewById(R.id.tv_import_audio);
        translatorView = root.findViewById(R.id.tv_translator);
    }

    /**
     * The handler type is the concrete RecordFragment rather than an interface, so only that
     * fragment can receive these clicks.
     */
    public void setClickHandler(final RecordFragment handler) {
        this.clickHandler = handler;
        // Listeners close over the handler argument. The clickHandler field is stored but not read
        // here, and no rebind is requested.
        asrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onAsrClick(v);
            }
        });
        recorderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onRecorderClick(v);
            }
        });
        importAudioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onImportAudioClick(v);
            }
        });
        translatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onTranslatorClick(v);
            }
        });
    }

    /**
     * There are no bindings to run.
     */
    @Override
    protected void executeBindings() {
    }
}
