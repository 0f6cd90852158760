/*
 * Recycler adapter that shows the presenter's task list as a row of steps, each with its amount
 * and name. A task's finished flag sets the selected state of its background, amount, check and
 * title. The connector backgrounds are hidden before the first step and after the last.
 */
package app.tabs;

import com.app.base.R;
import com.app.model.protocol.bean.Tasks;

import java.util.List;

import app.presenter2.TaskPresenter;

public class TaskAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public TaskPresenter taskPresenter;

    public TaskAdapter(TaskPresenter task) {
        taskPresenter = task;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_task_adapter;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        List<Tasks> tasks = taskPresenter.getTaskList().getTasks();
        // Skips binding when the list is missing, empty or shorter than the position.
        if (tasks == null || tasks.size() == 0 || tasks.size() <= position) {
            return;
        }
        Tasks task = tasks.get(position);
        holder.setViewVisible(R.id.tv_left_bg, position != 0);
        holder.setViewVisible(R.id.tv_right_bg, isNotLast(position, tasks.size()));
        holder.setSelectedState(R.id.iv_select_bg, task.isIs_finished());
        holder.setText(R.id.tv_money, "+" + task.getAmount_text());
        holder.setSelectedState(R.id.tv_money, task.isIs_finished());
        holder.setSelectedState(R.id.iv_check, task.isIs_finished());
        holder.setSelectedState(R.id.tv_title, task.isIs_finished());
        holder.setText(R.id.tv_title, task.getName());

    }

    @Override
    public int getItemCount() {
        return taskPresenter.getTaskList().getTasks().size();
    }

    /**
     * For example, with count 3, position 2 gives false and positions 0 and 1 give true.
     */
    public final boolean isNotLast(int position, int count) {
        return position != count - 1;
    }
}
