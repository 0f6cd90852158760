package app.report;

import app.view2.BaseView;

/**
 * Callbacks that ReportPresenter uses to update the report screen: toggling the empty state,
 * removing a grid row, opening a picked item and confirming a successful submission.
 */
public interface ReportView extends BaseView {

    void setEmptyState(boolean isEmpty);
    void notifyItemRemoved(int position);
    void onPhotoClick(int n);

    void onSubmitSuccess();
}
