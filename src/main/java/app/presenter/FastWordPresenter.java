/*
 * Presenter that loads quick-reply phrases into fastWords and serves them by position through
 * getFastWord. loadFastWords shows progress and replaces the list only on an error-free reply,
 * then asks the view to reset. selectWord only forwards a position to the view's count display.
 */
package app.presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.bean.FastWord;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.presenter2.DataPresenter;
import app.view3.CountView;

public class FastWordPresenter extends DataPresenter {

    public CountView view;
    public UserApi api;
    /**
     * getFastWords returns this object itself, so holders of it see every later reload.
     */
    public List<FastWord> fastWords;

    public FastWordPresenter(CountView view) {
        this.view = view;
        this.api = AppApi.getUserApi();
        fastWords = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void selectWord(int pos) {
        view.showCount(pos);
    }

    public List<FastWord> getFastWords() {
        return fastWords;
    }

    public FastWord getFastWord(int pos) {
        return fastWords.get(pos);
    }

    public void loadFastWords() {
        view.showProgress();
        api.fetchFastWords(new RequestDataCallback<FastWordListP>() {
            @Override
            public void dataCallback(FastWordListP object) {
                // Progress is hidden first, so it closes even when the reply is rejected below.
                view.hideProgress();
                // When the check or isErrorNone fails, the old list is kept and onReset
                // is not called, so the view keeps showing earlier data.
                if (checkCallbackData(object, true)) {
                    if (object.isErrorNone()) {
                        fastWords.clear();
                        fastWords.addAll(object.getFast_words());
                        view.onReset();
                    }
                }
            }
        });
    }
}
