/*
 * Callbacks the occupation presenter makes after main or sub-job selection.
 */
package app.occupation;

import app.view2.BaseView;

/**
 * 职业View
 */
public interface OccupationView extends BaseView {

    void onMainJobSelected(int index);

    void refreshSubJobs();

    void onSubJobSelected(int index);
}
