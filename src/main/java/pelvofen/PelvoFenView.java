/*
 * View callbacks for a comment flow and for empty-state visibility, extending BaseView.
 */
package pelvofen;

import app.view2.BaseView;

public interface PelvoFenView extends BaseView {

    void onCommentSuccess();

    void showCommentDialog();

    void setEmptyVisible(boolean isEmpty);
}
