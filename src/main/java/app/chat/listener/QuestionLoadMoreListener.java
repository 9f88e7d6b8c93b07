package app.chat.listener;

import app.chat.list.LoadMoreScrollListener;

import com.service.moor.chat.CommonDetailQuestionActivity;

/**
 * Loads more common questions when the question list of the activity is scrolled to its end.
 */
public class QuestionLoadMoreListener extends LoadMoreScrollListener {
    public final CommonDetailQuestionActivity activity;

    public QuestionLoadMoreListener(CommonDetailQuestionActivity activity) {
        this.activity = activity;
    }
}
