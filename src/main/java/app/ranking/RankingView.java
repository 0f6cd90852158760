/*
 * Callback through which the presenter reports that rank data changed.
 */
package app.ranking;

import app.view2.BaseView;

public interface RankingView extends BaseView {

    void onDataChanged(boolean noData);
}
