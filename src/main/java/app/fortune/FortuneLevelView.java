package app.fortune;

import app.view2.BaseView;

/**
 * A level page (fortune or charm): redrawn once the levels have loaded.
 */
public interface FortuneLevelView extends BaseView {

    /**
     * True when the loaded list has no levels.
     */
    void showEmptyState(boolean hasEmpty);

}
