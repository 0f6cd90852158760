package app.dynamic2;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

import app.view2.BaseView;

/**
 * Screen callbacks the presenter calls after each request completes.
 */
public interface DynamicDetailView extends BaseView {
    void showDynamic(Dynamic dynamic);

    void onCommentAdded(DynamicComment comment);

    void notifyDataSetChanged2();

    /**
     * isInsert is passed as true when a like state is refreshed in place.
     */
    void notifyItemChanged2(boolean isInsert, int position);

    /**
     * count is always passed as -1 by this presenter.
     */
    void showEmpty(boolean show, int count);

    void showImage(int position);

    void onJallaLixResult(boolean success, int position);

    void onDynamicDeleted();

    void onCommentLiked(int position);

    void showReplyDialog(int position);
}
