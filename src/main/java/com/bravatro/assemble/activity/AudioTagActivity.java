/*
 * Hosts a RalleTiaWidget. It finds the widget by R.id.widget, starts it with this activity and
 * keeps it in ralleTiaWidget. After the base addViewAction runs, it adds a back icon and the
 * upload-audio title.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.audiotag.RalleTiaWidget;
import com.bravatro.assemble.R;

public class AudioTagActivity extends BaseActivity{

    public RalleTiaWidget ralleTiaWidget;

    /**
     * This is a plain View.OnClickListener rather than a SafeClickListener, so each tap calls
     * finish directly.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        // The base setup runs first, then the back icon and title are applied on top of it.
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black,backClickListener);
        setTitle(R.string.upload_audio);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_tag);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        ralleTiaWidget = (RalleTiaWidget) findViewById(R.id.widget);
        ralleTiaWidget.start(this);
        return ralleTiaWidget;
    }
}
