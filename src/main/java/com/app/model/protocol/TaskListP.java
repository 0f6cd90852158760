package com.app.model.protocol;

import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Tasks;
import java.util.List;

/**
 * The tasks of the task dialog.
 */
public class TaskListP extends BaseProtocol {

    private String title;
    /**
     * One Button for the whole dialog, unlike SignInListP, which holds a list of them.
     */
    private Button button;
    /**
     * Null until set; check it before iterating.
     */
    private List<Tasks> tasks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    public List<Tasks> getTasks() {
        return tasks;
    }

    public void setTasks(List<Tasks> tasks) {
        this.tasks = tasks;
    }
}
