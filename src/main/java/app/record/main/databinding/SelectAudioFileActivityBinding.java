/*
 * Keeps the audio picker's top bar, list and two clickable views. Once setHandler runs, back
 * clicks go to outAct and the system-file view's clicks go to openSystemFileSelect on the
 * FileSelectView.
 */
package app.record.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.importer.view.FileSelectView;

import com.lb.rIMj4.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding of activity_select_audio_file: the audio list, and back and system-picker clicks sent to a
 * FileSelectView.
 */
public class SelectAudioFileActivityBinding extends ViewDataBinding {
    public final View topView;
    public final View backView;
    public final View systemFileView;
    public final SwipeRecyclerView recyclerView;
    public FileSelectView handler;

    public SelectAudioFileActivityBinding(DataBindingComponent component, View root) {
        // Zero local fields, and the list content is not bound here.
        super(component, root, 0);
        topView = root.findViewById(R.id.top_view);
        backView = root.findViewById(R.id.select_back);
        systemFileView = root.findViewById(R.id.select_system_file);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Each listener captures the handler argument, so a second call replaces both listeners.
     */
    public void setHandler(final FileSelectView handler) {
        this.handler = handler;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.outAct(v);
            }
        });
        systemFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.openSystemFileSelect(v);
            }
        });
        executePendingBindings();
    }

    /**
     * Empty, so the rebind requested at the end of setHandler changes no view.
     */
    @Override
    protected void executeBindings() {
    }
}
