package app.dynamic2;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

import app.view2.BaseView;

/**
 * Screen callbacks the presenter calls after each request completes. The detail screen and its
 * comment list share this view; the callbacks only one of them receives do nothing in the other.
 */
public interface DynamicDetailView extends BaseView {
    void showDynamic(Dynamic dynamic);

    void onCommentAdded(DynamicComment comment);

    void notifyDataSetChanged2();

    /**
     * isInsert is passed as true when a like state is refreshed in place.
     */
    default void notifyItemChanged2(boolean isInsert, int position) {
    }

    /**
     * count is always passed as -1 by this presenter.
     */
    void showEmpty(boolean show, int count);

    void showImage(int position);

    default void onJallaLixResult(boolean success, int position) {
    }

    default void onDynamicDeleted() {
    }

    void onCommentLiked(int position);

    default void showReplyDialog(int position) {
    }
}
