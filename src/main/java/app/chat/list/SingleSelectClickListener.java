/*
 * Handles a tap on one option of a single-select tag list. Tapping the selected option clears the
 * selection, and tapping another option moves the selection to it. The tagView's selectedIndex,
 * the adapter's selectedList, the TagView's selected options and the listener form's
 * selectedOptions are kept in step. Each changed item is refreshed through updateItem.
 */
package app.chat.list;

import android.view.View;

import app.chat.callback.TagSelectListener;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

/**
 * 单选标签的点击处理
 */

public class SingleSelectClickListener implements View.OnClickListener {
    public final TagView.SingleSelectAdapter.ItemHolder holder;
    public final TagView.SingleSelectAdapter owner;

    public SingleSelectClickListener(TagView.SingleSelectAdapter owner, TagView.SingleSelectAdapter.ItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item's index is stored as an Integer tag on its title view, so that tag must be set
        // when the item is bound.
        int currentIndex = (Integer) holder.tv_title.getTag();
        Option currentSelected = owner.list.get(currentIndex);
        // Tapping the selected option deselects it, and selectedIndex -1 means nothing is
        // selected; selectedList and TagView's selected options are emptied with it.
        if (currentSelected.isSelected) {
            currentSelected.isSelected = false;
            owner.updateItem(currentIndex, currentSelected);
            owner.tagView.selectedIndex = -1;
            owner.selectedList.clear();
            TagView.getSelectedOptions(owner.tagView).clear();
            ((TagSelectListener) TagView.getOnSelectListener(owner.tagView)).form.selectedOptions = TagView.getSelectedOptions(owner.tagView);
            return;
        }
        // Example: with option 2 selected, tapping option 4 first clears option 2 here. It then
        // marks option 4, sets selectedIndex to 4 and leaves only option 4 in both lists.
        if (owner.tagView.selectedIndex != -1) {
            Option lastOption = owner.list.get(owner.tagView.selectedIndex);
            lastOption.isSelected = false;
            owner.updateItem(owner.tagView.selectedIndex, lastOption);
            ((TagSelectListener) TagView.getOnSelectListener(owner.tagView)).form.selectedOptions = TagView.getSelectedOptions(owner.tagView);
        }
        currentSelected.isSelected = true;
        owner.tagView.selectedIndex = currentIndex;
        owner.selectedList.clear();
        owner.selectedList.add(currentSelected);
        owner.updateItem(currentIndex, currentSelected);
        TagView.getSelectedOptions(owner.tagView).clear();
        TagView.getSelectedOptions(owner.tagView).addAll(owner.selectedList);
        ((TagSelectListener) TagView.getOnSelectListener(owner.tagView)).form.selectedOptions = TagView.getSelectedOptions(owner.tagView);
    }
}
