package app.chat.callback;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TagView's select listener: the tag clicks copy the chosen options into form, the Form that holds
 * the TagView.
 */
public class TagSelectListener implements TagView.OnSelectListener {
    public final Form form;

    public TagSelectListener(Form form) {
        this.form = form;
    }

    /**
     * The owner of a TagView: keeps the options chosen on it.
     */
    public static class Form {
        public List<Option> selectedOptions = new ArrayList<>();
    }
}
