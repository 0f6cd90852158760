/*
 * Loads tasks through the presenter at construction and waits for reload to attach the adapter,
 * title and button text once a TaskListP is present. Arrow clicks step the horizontal list one
 * item from the first or last visible index. When scrolling settles, the scroll listener shows or
 * hides each arrow. Both paths read presenter.getTaskList, which is the state shared across the
 * dialog.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.TaskListP;
import com.app.views.HtmlTextView;
import com.app.views.WLinearLayoutManager;

import app.tabs.TaskAdapter;
import app.dialog2.BaseActivityDialog;
import app.view2.HasTaskPresenter;
import app.ui2.SafeClickListener;
import app.presenter2.TaskPresenter;

/**
 * Horizontal task carousel with left/right arrows; content comes from the presenter through
 * reload, and the commit button hands the task list's button URL to the presenter, then
 * closes.
 */
public class TaskDialog extends BaseActivityDialog implements HasTaskPresenter {
    public RecyclerView recyclerView;
    public TaskPresenter presenter;
    public WLinearLayoutManager layoutManager;
    public ImageView leftArrow,rightArrow;
    public AnsenTextView commitButton;
    public HtmlTextView titleView;

    public TaskDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public TaskDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_task);
        titleView = (HtmlTextView) findViewById(R.id.html_title);
        // Touches outside don't close it; the close view and the commit button call dismiss.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        commitButton = (AnsenTextView) findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(clickListener);
        leftArrow = (ImageView) findViewById(R.id.iv_to_left);
        rightArrow = (ImageView) findViewById(R.id.iv_to_right);
        leftArrow.setOnClickListener(clickListener);
        rightArrow.setOnClickListener(clickListener);
        recyclerView.addOnScrollListener(scrollListener);
        presenter.loadTasks();

    }

    @Override
    public void reload() {
        // Does nothing while the task list is null, so the adapter, title and button text stay
        // unset; each successful call attaches a fresh TaskAdapter over the presenter.
        if (presenter.getTaskList() !=null){
            recyclerView.setAdapter(new TaskAdapter(presenter));
            TaskListP taskListP = presenter.getTaskList();
            titleView.setHtmlText(taskListP.getTitle());
            commitButton.setText(taskListP.getButton().getContent());
        }

    }

    /**
     * 滚动停止后根据首尾可见项显示或隐藏左右箭头
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Arrow visibility is only recomputed when scrolling stops, not on each scroll frame.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                if(findFirstVisiblePosition() == 0){
                    setViewVisibility(leftArrow, View.INVISIBLE);
                }else {
                    setViewVisibility(leftArrow, View.VISIBLE);
                }

                // Hides the right arrow when the last visible index is the final task, e.g. with 5
                // tasks and last visible 4.
                if(findLastVisiblePosition() == presenter.getTaskList().getTasks().size() - 1){
                    setViewVisibility(rightArrow, View.INVISIBLE);
                }else {
                    setViewVisibility(rightArrow, View.VISIBLE);
                }

            }
        }
    };

    @Override
    public TaskPresenter getPresenter() {
        if (presenter == null){
            presenter = new TaskPresenter(this);
        }
        return presenter;
    }
    /**
     * Returns the last visible adapter index, or -1 when the layout manager isn't a
     * LinearLayoutManager; LinearLayoutManager itself also returns -1 (NO_POSITION) when nothing
     * is visible.
     */
    public final int findLastVisiblePosition() {
        int position;
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else {
            position = -1;
        }
        return position;
    }

    /**
     * Mirrors findLastVisiblePosition for the first visible index, with -1 in the same cases.
     */
    public final int findFirstVisiblePosition() {
        int position;
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else {
            position = -1;
        }
        return position;
    }
    /**
     * Separate if checks instead of else-if; a view has one id, so at most one branch runs per
     * click.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close){
                dismiss();
            }
            if (v.getId() == R.id.tv_commit){
                TaskListP taskListP = presenter.getTaskList();
                // With no task list loaded, the click is ignored and the dialog stays open.
                if (taskListP  == null){
                    return;
                }
                presenter.showToast2(taskListP.getButton().getClient_url());
                dismiss();
            }
            if (v.getId() == R.id.iv_to_right){
                int position = findLastVisiblePosition();
                // -1 means no visible position was found, so there is nothing to scroll from.
                if (position == -1){
                    return;
                }
                position +=1;
                // Targets one past the last visible item, capped at the last index. With 4 tasks
                // and last visible 2, it scrolls to 3. With last visible 3, the target 4 equals
                // the size, so it scrolls to 3 again.
                if (position == presenter.getTaskList().getTasks().size()){
                    recyclerView.smoothScrollToPosition(position - 1);

                }else {
                    recyclerView.smoothScrollToPosition( position);

                }

            }
            if (v.getId() == R.id.iv_to_left){
                int position = findFirstVisiblePosition();
                if (position == -1){
                    return;
                }
                position-=1;
                // Targets one before the first visible item, floored at 0. First visible 2 scrolls
                // to 1; first visible 0 gives -1 and scrolls to 0.
                if (position==-1){
                    recyclerView.smoothScrollToPosition(0);
                }else {
                    recyclerView.smoothScrollToPosition(position);
                }

            }
        }
    };
    /**
     * Only delegates to the base dismiss, holding this dialog's monitor while it runs.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
    }

}
