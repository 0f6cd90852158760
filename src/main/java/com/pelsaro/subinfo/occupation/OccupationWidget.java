/*
 * Shows a two-level occupation picker made of a main-job list and a sub-job list, both driven by
 * adapters that read from the shared OccupationPresenter. onAfterCreate loads the option data
 * stored under "edituser_occupation_tmp", binds it to the presenter and builds both adapters. If
 * nothing is stored, the widget finishes before any adapter exists. The presenter calls back
 * through OccupationView to refresh the lists, and choosing a sub-job returns its string via
 * mActivity.setResult.
 */
package com.pelsaro.subinfo.occupation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;
import com.pelsaro.editinfo.R;

import app.presenter2.BasePresenter;

import app.occupation.OccupationView;
import app.occupation.OccupationPresenter;
import app.occupation.MainJobAdapter;
import app.occupation.SubJobAdapter;

public class OccupationWidget extends BaseWidget implements OccupationView {

    public RecyclerView mainJobList;
    public RecyclerView subJobList;

    public OccupationPresenter presenter;
    public MainJobAdapter mainJobAdapter;
    public SubJobAdapter subJobAdapter;

    public OccupationWidget(Context context) {
        super(context);
    }

    public OccupationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OccupationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public BasePresenter getPresenter() {
        if(presenter == null){
            presenter = new OccupationPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onSubJobSelected(int position) {

            // Reads the presenter field directly, so getPresenter must already have created it. A
            // null or empty sub-job yields no result.
            String subJob = presenter.getSubJob(position);
            if(!TextUtils.isEmpty(subJob)){
                mActivity.setResult(subJob);
            }

    }

    @Override
    public void onMainJobSelected(int position) {
        // The adapters are null until onAfterCreate builds them, and they stay null when it
        // finishes early, so refreshes before then are skipped.
        if(mainJobAdapter!=null){
            mainJobAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSubJobs() {
        if(subJobAdapter != null) {
            subJobAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // Uses the presenter field rather than getPresenter, so it depends on the presenter having
        // been created first.
        UserOptionP option = (UserOptionP) presenter.getRequestManager().getPreference("edituser_occupation_tmp", true);
        if(option == null){
            finish();
            return;
        }
        presenter.bindOptions(option);

        //mainJobAdapter
        mainJobAdapter = new MainJobAdapter(presenter);
        mainJobList.setAdapter(mainJobAdapter);
        //subJobAdapter
        subJobAdapter = new SubJobAdapter(presenter);
        subJobList.setAdapter(subJobAdapter);
    }

    @Override
    public void addViewAction() {
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_occupation);
        mainJobList = (RecyclerView) findViewById(R.id.recyclerview_mainjob);
        // Both lists use vertical linear layouts; their adapters are attached later in
        // onAfterCreate.
        mainJobList.setLayoutManager(new LinearLayoutManager(getContext()));
        subJobList = (RecyclerView) findViewById(R.id.recyclerview_subjob);
        subJobList.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
