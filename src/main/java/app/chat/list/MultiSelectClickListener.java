/*
 * Toggles one option of a multi-select tag list on click. It keeps the adapter's selected list,
 * the option's flag, the TagView's selected options and the listener form's selectedOptions in
 * step.
 */
package app.chat.list;

import android.view.View;

import app.chat.callback.TagSelectListener;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.Iterator;

/**
 * 多选标签的点击处理
 */

public class MultiSelectClickListener implements View.OnClickListener {
    public final Option option;
    public final int position;
    public final TagView.MultiSelectAdapter owner;

    public MultiSelectClickListener(TagView.MultiSelectAdapter owner, Option option, int position) {
        this.owner = owner;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (!option.isSelected()) {
            owner.selectedList.add(option);
        } else {
            // Removes every entry with the same name, so two options that share a name are both
            // dropped when one is deselected.
            Iterator<Option> iterator = owner.selectedList.iterator();
            while (iterator.hasNext()) {
                Option next = iterator.next();
                if (next.name.equals(option.name)) {
                    iterator.remove();
                }
            }
            owner.selectedList.remove(option);
        }
        // The flag is flipped after the list update, because both branches above decide by the old
        // flag.
        option.setSelected(!option.isSelected());
        owner.refreshItem(position);

        // The shared selection is copied on every click, so deselecting the last option empties it.
        TagView.getSelectedOptions(owner.tagView).clear();
        TagView.getSelectedOptions(owner.tagView).addAll(owner.selectedList);
        ((TagSelectListener) TagView.getOnSelectListener(owner.tagView)).form.selectedOptions = TagView.getSelectedOptions(owner.tagView);
    }
}
