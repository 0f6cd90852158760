/*
 * Hosts an EditRalvavelReplyWidget from the activity_edit_accossting_reply layout, starting it
 * with this activity and returning it to the base class. onAfterCreate only defers to the base
 * method, so this screen sets no title or back icon of its own.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.editaccosstingreply.EditRalvavelReplyWidget;
import com.bravatro.assemble.R;

/**
 * 编辑回复招呼语
 */
public class EditAccosstingReplyActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_accossting_reply);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast fails if R.id.widget is not an EditRalvavelReplyWidget.
        EditRalvavelReplyWidget widget = (EditRalvavelReplyWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
