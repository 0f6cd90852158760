/*
 * Loads the user's task list, keeps the last good response in taskList, and asks the view to
 * reload, which can then read it through getTaskList.
 */
package app.presenter2;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TaskListP;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.view2.HasTaskPresenter;

public class TaskPresenter extends DataPresenter {

    public HasTaskPresenter view;
    public UserApi api;
    public TaskListP taskList;

    public TaskPresenter(HasTaskPresenter view) {
        this.view = view;
        this.api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadTasks() {
        view.showProgress();
        api.fetchTasks(new RequestDataCallback<TaskListP>() {
            @Override
            public void dataCallback(TaskListP respond) {
                view.hideProgress();
                // Progress is hidden before any check; a null, failed or error response leaves the
                // previous taskList untouched and skips the reload.
                if (checkCallbackData(respond, true) && respond.isErrorNone()) {
                    taskList = respond;
                    view.reload();
                }
            }
        });
    }

    public TaskListP getTaskList() {
        return taskList;
    }
}
