/*
 * Presenter for a ParserView that returns the given view from getView and takes a UserApi from
 * AppApi when it is constructed.
 */
package app.parser;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class ParserPresenter extends DataPresenter {

    public ParserView view;
    public UserApi options;

    public ParserPresenter(ParserView view) {
        this.view = view;
        if (options == null) {
            options = AppApi.getUserApi();
        }
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

}
