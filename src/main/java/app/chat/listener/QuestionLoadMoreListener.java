package app.chat.listener;

import app.chat.list.LoadMoreScrollListener;

import com.service.moor.chat.CommonDetailQuestionActivity;

/**
 * Loads more common questions when the question list of this$0 is scrolled to its end.
 */
public class QuestionLoadMoreListener extends LoadMoreScrollListener {
    public final CommonDetailQuestionActivity this$0;

    public QuestionLoadMoreListener(CommonDetailQuestionActivity activity) {
        this$0 = activity;
    }
}
