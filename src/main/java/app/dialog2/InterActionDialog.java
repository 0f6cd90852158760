/*
 * Dialog that shows an InterAction's content text beside an SVGA view. Tapping the close container
 * just dismisses. Tapping the SVGA view dismisses and passes the action's click_url to the
 * SettingsPresenter's showToast2. The presenter is created lazily and first made during the base
 * constructor.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import com.app.svga.SVGAImageView;

import app.view2.InterActionView;
import app.presenter2.BasePresenter;
import app.presenter2.SettingsPresenter;
import app.ui2.SafeClickListener;

public class InterActionDialog extends BaseActivityDialog implements InterActionView {
    public SettingsPresenter presenter;
    public RelativeLayout closeContainer;
    public SVGAImageView enterView;
    public InterAction action;
    public TextView contentView;

    public InterActionDialog(Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    /**
     * action must be non-null: its content is read here and its click_url on tap.
     */
    public InterActionDialog(Context context, int theme, InterAction action) {
        super(context, theme);
        setContentView(R.layout.dialog_group_chat_night);
        this.action = action;
        // The base constructor already created the presenter, so this returns that same instance.
        getPresenter();
        setCanceledOnTouchOutside(false);
        closeContainer = (RelativeLayout)findViewById(R.id.iv_close);
        closeContainer.setOnClickListener(clickListener);
        enterView = (SVGAImageView)findViewById(R.id.svga_enter);
        enterView.dq("group_night.svga");
        enterView.setOnClickListener(clickListener);
        contentView = (TextView)findViewById(R.id.html_content);
        contentView.setText(action.getContent());
    }

    @Override
    public BasePresenter getPresenter() {
       if (presenter == null) {
           presenter = new SettingsPresenter(this);
       }
       return presenter;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Both branches dismiss before acting; the close target is the RelativeLayout with id
            // iv_close.
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.svga_enter) {
                dismiss();
                presenter.showToast2(action.getClick_url());
            }
        }
    };

    /**
     * Calls stopAnimation() on the animation view every time, even when the base dismiss returned early.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        enterView.stopAnimation();
    }
}
