/*
 * Hosts OccupationWidget and keeps it in occupationWidget. Unlike the sibling screens, this one
 * sets its title and back icon in addViewAction, after the base class's own addViewAction has run.
 * The back listener is kept as a field and simply finishes the screen.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.occupation.OccupationWidget;
import com.bravatro.assemble.R;

public class OccupationActivity extends BaseActivity {

    public OccupationWidget occupationWidget;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();

        setTitle(R.string.title_select_occupation);
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_occupation);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Stored in the field so the started widget can be reached after this method returns; the
        // field stays null until the base class calls it.
        occupationWidget = (OccupationWidget)findViewById(R.id.widget);
        occupationWidget.start(this);
        return occupationWidget;
    }
}
