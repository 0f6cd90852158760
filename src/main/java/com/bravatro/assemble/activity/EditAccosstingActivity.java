/*
 * Hosts an EditAccosstingSayWidget from the activity_edit_accossting layout. The layout is set,
 * the base content step runs, and onCreateWidget finds, starts and returns the widget; no title or
 * back icon is set here.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.editaccostingsay.EditAccosstingSayWidget;
import com.bravatro.assemble.R;

public class EditAccosstingActivity extends BaseActivity {

    public EditAccosstingSayWidget editAccosstingSayWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_accossting);
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public CoreWidget onCreateWidget() {
        editAccosstingSayWidget = (EditAccosstingSayWidget) findViewById(R.id.widget);
        editAccosstingSayWidget.start(this);
        return editAccosstingSayWidget;
    }
}
