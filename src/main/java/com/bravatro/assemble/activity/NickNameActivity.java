/*
 * Hosts NicknameWidget and keeps it in nicknameWidget. The constructor builds a click listener
 * that calls submitNickname on that widget, with a null check because the field is unset until
 * onCreateWidget runs. addViewAction adds nothing beyond the base class.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.nickname.NicknameWidget;
import com.bravatro.assemble.R;

public class NickNameActivity extends BaseActivity {

    public NicknameWidget nicknameWidget;

    public NickNameActivity() {
        // The listener is built but not attached to any view
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nicknameWidget != null)
                    nicknameWidget.submitNickname();
            }
        };
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nick_name);
        super.onCreateContent(savedInstanceState);

    }



    @Override
    public CoreWidget onCreateWidget() {
        // Stored in the field so code outside this method can reach the started widget; the field
        // stays null until the base class calls this method.
        nicknameWidget = (NicknameWidget)findViewById(R.id.widget);
        nicknameWidget.start(this);
        return nicknameWidget;
    }
}
