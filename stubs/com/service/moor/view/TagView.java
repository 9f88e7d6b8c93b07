/*
 * Stand-in for the customer-service chat SDK's TagView (com.service.moor.view.TagView, not served here):
 * a list of option tags, chosen one at a time (SingleSelectAdapter) or several (MultiSelectAdapter). The
 * tag clicks (app.chat.list.SingleSelectClickListener / MultiSelectClickListener) keep the choice in
 * selectedOptions and pass it on to the owner of onSelectListener.
 */
package com.service.moor.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.MultiSelectClickListener;
import app.chat.list.SingleSelectClickListener;

import com.service.moor.chat.model.Option;

import java.util.ArrayList;
import java.util.List;

public class TagView extends RecyclerView {

    /** Index of the option chosen in single mode, -1 for none. */
    public int selectedIndex = -1;
    public OnSelectListener onSelectListener;
    public List<Option> selectedOptions = new ArrayList<>();

    public TagView(Context context) {
        super(context);
    }

    public static OnSelectListener getOnSelectListener(TagView tagView) {
        return tagView.onSelectListener;
    }

    public static List<Option> getSelectedOptions(TagView tagView) {
        return tagView.selectedOptions;
    }

    /** Receives the options chosen on a TagView (see app.chat.callback.TagSelectListener). */
    public interface OnSelectListener {
    }

    public static class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ItemHolder> {
        public final TagView tagView;
        public final List<Option> list;
        public final List<Option> selectedList = new ArrayList<>();

        public SingleSelectAdapter(TagView tagView, List<Option> list) {
            this.tagView = tagView;
            this.list = list;
        }

        public void updateItem(int position, Option option) {
            list.set(position, option);
            notifyItemChanged(position);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder holder = new ItemHolder(new TextView(parent.getContext()));
            holder.tv_title.setOnClickListener(new SingleSelectClickListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Option option = list.get(position);
            holder.tv_title.setText(option.name);
            holder.tv_title.setSelected(option.isSelected);
            holder.tv_title.setTag(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public final TextView tv_title;

            public ItemHolder(TextView itemView) {
                super(itemView);
                tv_title = itemView;
            }
        }
    }

    public static class MultiSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TagView tagView;
        public final List<Option> list;
        public final List<Option> selectedList = new ArrayList<>();

        public MultiSelectAdapter(TagView tagView, List<Option> list) {
            this.tagView = tagView;
            this.list = list;
        }

        public void refreshItem(int position) {
            notifyItemChanged(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Option option = list.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(option.name);
            view.setSelected(option.isSelected());
            view.setOnClickListener(new MultiSelectClickListener(this, option, position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
