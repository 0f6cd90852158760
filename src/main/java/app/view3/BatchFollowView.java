/*
 * View contract: one callback takes a BatchFollowP; the other signals that following has finished.
 */
package app.view3;

import com.app.model.protocol.BatchFollowP;

import app.view2.BaseView;

public interface BatchFollowView extends BaseView {
    void showRecommendUsers(BatchFollowP p);
    void onFollowFinished();
}
