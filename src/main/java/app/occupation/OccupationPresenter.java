/*
 * Keeps the main occupation list and the sub-jobs of the main job currently selected, and drives
 * OccupationView when the selection changes. bindOptions seeds the lists and selects the first
 * main job. selectMainJob moves the selection and swaps subJobs, then tells the view which index
 * was chosen before asking it to refresh the sub-jobs.
 */
package app.occupation;

import com.app.model.protocol.UserOptionP;
import com.app.util.MLog;

import java.util.List;

import app.view2.BaseView;

import app.presenter2.DataPresenter;

import app.api.AppApi;

/**
 * 对接UI的presenter
 */
public class OccupationPresenter extends DataPresenter {
    public OccupationView view;
    public List<UserOptionP.MainJob> mainJobs;
    public List<String> subJobs;

    public OccupationPresenter(OccupationView view) {
        this.view = view;
        AppApi.getUserApi();
    }

    public void bindOptions(UserOptionP p) {
        mainJobs = p.getOccupations();
        //默认选中第一个职业
        UserOptionP.MainJob mainJob = getMainJob(0);
        if(mainJob!=null){
            mainJob.setSelect(true);
            subJobs = mainJob.getJobs();
        }
    }


    @Override
    public BaseView getView() {
        return view;
    }


    public String getSubJob(int index) {
        String job = null;
        // A null list or an out-of-range index is caught and logged, and null is returned instead
        // of an exception.
        try {
            job = subJobs.get(index);
        } catch (Exception e) {
            MLog.e("lanxin", e.getMessage());
        }
        return job;
    }

    public UserOptionP.MainJob getMainJob(int index) {
        UserOptionP.MainJob mainJob = null;
        try {
            mainJob = mainJobs.get(index);
        } catch (Exception e) {
            MLog.e("lanxin", e.getMessage());
        }
        return mainJob;
    }

    public void selectMainJob(int index) {
        UserOptionP.MainJob mainJob = getMainJob(index);
        if (mainJob == null) {
            return;
        }
        //更新两个list
        for (UserOptionP.MainJob entity : mainJobs) entity.setSelect(false);
        mainJob.setSelect(true);
        subJobs = mainJob.getJobs();

        //更新UI
        view.onMainJobSelected(index);
        view.refreshSubJobs();
    }

    public List<String> getSubJobs() {
        return subJobs;
    }

    public void selectSubJob(int index) {
        // No sub-job selection is stored here; the index only goes to the view.
        view.onSubJobSelected(index);
    }

    public List<UserOptionP.MainJob> getMainJobs() {
        return mainJobs;
    }
}
