/*
 * Loads the level list for one type through the user API and keeps it in memory for the adapter to
 * read by position. A load shows progress and ends it when the answer arrives. On success it
 * replaces the whole list and tells the view whether the list is empty. An answer carrying an
 * error only shows its reason as a toast.
 */
package app.fortune;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.LevelOptions;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The levels of one kind ("fortune" or "charm", /api/users/level_options?type=...), shared by the
 * fortune and the charm pages.
 */
public class FortuneLevelPresenter extends DataPresenter {

    public FortuneLevelView view;
    public UserApi userApi;
    public List<Level> levels;

    public FortuneLevelPresenter(FortuneLevelView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        levels = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadLevels(String type) {
        view.showProgress();
        userApi.fetchLevelOptions(type, new RequestDataCallback<LevelOptions>() {
            @Override
            public void dataCallback(LevelOptions options) {
                view.requestDataFinish();
                // Nothing further happens unless checkCallbackData accepts the answer.
                if (checkCallbackData(options, true)) {
                    if (options.isErrorNone()) {
                        // Clearing first makes a reload replace the list rather than append to it.
                        // A null level list leaves it empty, and the view is told to show its
                        // empty state.
                        levels.clear();
                        if (options.getLevels() != null) {
                            levels.addAll(options.getLevels());
                        }
                        view.showEmptyState(levels.isEmpty());
                    } else {
                        view.showToast(options.getError_reason());
                    }
                }
            }
        });
    }

    public List<Level> getLevels() {
        return levels;
    }

    public Level getLevel(int position) {
        if (position < 0 || position >= levels.size()) {
            return null;
        }
        return levels.get(position);
    }
}
