package com.bravatro.pelsaro.view;

import app.view2.BaseView;

/**
 * The report dialog as its presenter sees it: closed once the report is accepted.
 */
public interface ReportView extends BaseView {

    /**
     * Called once the report is accepted; the dialog closes.
     */
    void onClose();
}
