/*
 * Shows a sectioned list of languages: each LanguageBean's type picks either a header row showing
 * its getZm text or a language row with a name and an icon. Taps on language rows reach the
 * adapter's listener, through LanguageItemClickListener, as a row position. Callers fill list and
 * set listener directly, and must notify the adapter after changing list.
 */
package app.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemPickListener;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.dialog.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with each bean's getType() in onCreateViewHolder. Any other type, COMMON included,
     * gets a language row.
     */
    public static int TITLE = 1;

    public static int COMMON = 2;

    public List<LanguageBean> list = new ArrayList<>();

    public ItemPickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            return new TitleViewHolder(AppUtils.inflate(parent.getContext(),
                    R.layout.item_languages_zm, parent));
        } else {
            return new LanguageViewHolder(AppUtils.inflate(parent.getContext(),
                    R.layout.item_languages, parent));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TitleViewHolder) {
            // The header row's root is cast to TextView, so item_languages_zm must have a TextView
            // as its root.
            TitleViewHolder vh = (TitleViewHolder) holder;
            ((TextView)vh.itemView).setText(list.get(i).getZm());
        } else if (holder instanceof LanguageViewHolder) {
            LanguageViewHolder vh = (LanguageViewHolder) holder;
            LanguageBean currentItem = list.get(i);
            vh.nameView.setText(currentItem.getName());
            vh.iconView.setImageDrawable(AppUtils.getDrawable(currentItem.getImgId()));
            // The bind-time position is stored as the tag and read back on click. It goes stale if
            // list changes without a rebind.
            vh.itemView.setTag(i);
            // A new listener object is made on each bind. It reads adapter.listener at click time,
            // so a listener set after binding still receives clicks.
            vh.itemView.setOnClickListener(new LanguageItemClickListener(this));
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView nameView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_language_country_icon);
            nameView = itemView.findViewById(R.id.tv_language_type_name);
        }
    }
}
