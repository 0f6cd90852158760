/*
 * Hosts an EditInfoWidget and sets up the toolbar according to whether the widget reports another
 * user. With no other user it shows the edit title and binds tv_complete to save. With another
 * user it shows that user's nickname. The toolbar back icon asks the widget to confirm exit, while
 * the system back press saves and then goes back; listeners reach the widget through widgetOf,
 * which reads the field filled in onCreateWidget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import com.app.widget.CoreWidget;
import com.pelsaro.editinfo.EditInfoWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class EditInfoActivity extends BaseActivity {

    public EditInfoWidget editInfoWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The null check skips the call if the widget field has not been set by
                // onCreateWidget.
                if (widgetOf(EditInfoActivity.this) != null) {
                    widgetOf(EditInfoActivity.this).confirmExit();
                }

            }
        });
        if (null != editInfoWidget) {
            User user = editInfoWidget.getOtherUser();
            // A null other user selects the editable mode. Otherwise the title becomes that user's
            // getNickname() and tv_complete gets no listener.
            if (null == user) {
                setTitle(R.string.title_edit_info);
                setViewOnClick(R.id.tv_complete, new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (widgetOf(EditInfoActivity.this) != null) {
                            widgetOf(EditInfoActivity.this).saveInfo();
                        }
                    }
                });
            } else {
                setTitle(user.getNickname());
            }
        }
    }

    @Override
    public void setRightTextColor(int color, float size) {
        // Loads the right button on first use, so a call made before it exists still has a button
        // to style. It then sets the color, the size and fake bold on its paint.
        if (btnRight == null) {
            loadRightButton();
        }
        btnRight.setTextColor(color);
        btnRight.setTextSize(size);
        TextPaint paint = btnRight.getPaint();
        paint.setFakeBoldText(true);
    }

    @Override
    public void onBackPressed() {
        if (editInfoWidget != null) {
            // Saves before super.onBackPressed, whereas the toolbar back icon calls confirmExit
            // instead.
            editInfoWidget.saveInfo();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editinfo);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        editInfoWidget = (EditInfoWidget) findViewById(R.id.widget);
        editInfoWidget.start(this);
        return editInfoWidget;
    }

    public static EditInfoWidget widgetOf(EditInfoActivity activity) {
        return activity.editInfoWidget;
    }
}
