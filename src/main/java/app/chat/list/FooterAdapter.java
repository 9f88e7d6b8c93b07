/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. The footer shows a
 * progress bar with loading text, blank space, or an end-of-list view. Item count and view types
 * are worked out here, and footer rows are created and bound here. Every other position goes to
 * the inner adapter. Callers switch the footer with setFooterState, which rebinds the whole list.
 */
package app.chat.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.rIMj4.R;

public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * no more data
     */
    public static final int END = 3;

    /**
     * loading
     */
    public static final int LOADING = 1;

    /**
     * footer content invisible
     */
    public static final int NO_DATA = 2;

    /**
     * Supplies every row except the last, and its count is read on each call, so the footer moves
     * down as inner items are added.
     */
    public RecyclerView.Adapter innerAdapter;

    public int footerState = NO_DATA;

    public FooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer type from getItemViewType, and type 1 is passed on to the inner
        // adapter as it is.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case LOADING:
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.loadingText.setVisibility(View.VISIBLE);
                    viewHolder.endView.setVisibility(View.GONE);
                    break;
                case NO_DATA:
                    // INVISIBLE rather than GONE keeps the footer's height while it shows nothing.
                    viewHolder.progressBar.setVisibility(View.INVISIBLE);
                    viewHolder.loadingText.setVisibility(View.INVISIBLE);
                    viewHolder.endView.setVisibility(View.GONE);
                    break;
                case END:
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.loadingText.setVisibility(View.GONE);
                    viewHolder.endView.setVisibility(View.VISIBLE);
                    break;
                // An unknown state leaves the views as they were last bound.
                default:
                    break;
            }
        } else {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty inner adapter still gives one row.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position: with 5 inner items the count is 6, and position 5 gives
        // 5 + 1 == 6, so it is the footer.
        if (position + 1 == innerAdapter.getItemCount() + 1) {
            return 2;
        }
        return 1;
    }

    /**
     * set footer view status
     *
     * @param state loading or no data or no more data
     */
    public void setFooterState(int state) {
        footerState = state;
        // Rebinds every row, inner ones included, not just the footer.
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout endView;

        public ProgressBar progressBar;

        public TextView loadingText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            loadingText = itemView.findViewById(R.id.tv_loading);
            endView = itemView.findViewById(R.id.ll_end);
        }
    }
}
