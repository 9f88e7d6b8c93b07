package app.chat.callback;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TagView's select listener: the tag clicks copy the chosen options into this$0, the form that holds
 * the TagView.
 */
public class TagSelectListener implements TagView.OnSelectListener {
    public final Form this$0;

    public TagSelectListener(Form form) {
        this$0 = form;
    }

    /**
     * The owner of a TagView: keeps the options chosen on it.
     */
    public static class Form {
        public List<Option> selectedOptions = new ArrayList<>();
    }
}
