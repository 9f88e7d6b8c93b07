/*
 * Detects when the user has scrolled down to the last row and stopped. It then switches the
 * question list's footer to loading and asks the activity for more items. onScrolled records the
 * direction that onScrollStateChanged checks.
 */
package app.chat.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.listener.QuestionLoadMoreListener;

import com.service.moor.chat.CommonDetailQuestionActivity;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public boolean isScrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // scrolling stopped on the last item after scrolling down: show the loading footer and load more
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScrollingDown) {
            // Works only for a QuestionLoadMoreListener subclass, which supplies the activity
            // whose footer and loader are used.
            QuestionLoadMoreListener listener = (QuestionLoadMoreListener) this;
            CommonDetailQuestionActivity.getFooterAdapter(listener.activity).setFooterState(FooterAdapter.LOADING);
            CommonDetailQuestionActivity.loadMore(listener.activity);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the latest scroll step counts, and a step with dy 0 or upward clears the flag.
        isScrollingDown = dy > 0;
    }
}
