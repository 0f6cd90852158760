package view;

import app.view2.BaseView;

/**
 * A user-pick dialog (today's fate): closed by its presenter once the greetings are sent.
 */
public interface TodayFateView extends BaseView {
    void close();
}
