/*
 * Dialog for an opened red packet. The constructor finds all views and then asks the
 * RedPacketPresenter to open the packet with the given id. showInfo later fills the views from the
 * presenter's getRedPacketInfo. A prompt toggle records a choice acted on at dismissal: if the
 * prompt is selected, the presenter's disableCupidRed is called. The packet's cupid and task flags
 * decide whether the remaining text or the prompt row is visible.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.base.R;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.views.HtmlTextView;

import app.view2.RedBaoView;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.RedPacketPresenter;
import app.ui2.SafeClickListener;

public class RedBaoDialog3 extends BaseActivityDialog implements RedBaoView {

    public RelativeLayout closeButton;
    public ImageLoadPresenter imageLoader;
    public RedPacketPresenter presenter;
    public AnsenImageView avatarView;
    public TextView titleView;
    public TextView contentView;
    public HtmlTextView amountView;
    public TextView tipView;
    public TextView remainingView;
    public AnsenImageView promptView;
    public RelativeLayout promptContainer;

    public RedBaoDialog3(Context context, int id) {
        this(context, R.style.base_dialog, id);
    }

    public RedBaoDialog3(Context context, int theme, int id) {
        super(context, theme);
        setContentView(R.layout.dialog_red_bao_success);
        imageLoader = new ImageLoadPresenter(-1);
        closeButton = (RelativeLayout)findViewById(R.id.iv_close);
        closeButton.setOnClickListener(clickListener);
        avatarView = (AnsenImageView)findViewById(R.id.iv_avatar);
        titleView = (TextView)findViewById(R.id.tv_title);
        contentView = (TextView)findViewById(R.id.tv_content);
        amountView = (HtmlTextView)findViewById(R.id.html_content);
        tipView = (TextView)findViewById(R.id.tv_form);
        remainingView = (TextView)findViewById(R.id.tv_remaining);
        promptView = (AnsenImageView)findViewById(R.id.iv_prompt);
        // The prompt starts unselected, so dismissing without tapping it never calls
        // disableCupidRed.
        promptView.setSelected(false);
        promptContainer = (RelativeLayout)findViewById(R.id.rl_prompt);
        TextView promptTextView = (TextView)findViewById(R.id.tv_prompt);
        promptView.setOnClickListener(clickListener);
        // The request is sent last, after every view is found, because showInfo() reads them.
        getPresenter().openRedPacket(id);
    }

    @Override
    public RedPacketPresenter getPresenter() {
        if (presenter == null) {
            presenter = new RedPacketPresenter(this);
        }
        return presenter;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.iv_prompt) {
                // Each tap flips the selected state, which dismiss reads later.
                promptView.setSelected(!promptView.isSelected());
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        // Runs after the base dismiss even when that returned early, so a repeated dismiss with
        // the prompt selected calls disableCupidRed again.
        super.dismiss();
        if (promptView.isSelected()) {
            getPresenter().disableCupidRed();
        }
    }

    @Override
    public void showInfo() {
        RedBaoInfo redBaoInfo = getPresenter().getRedPacketInfo();
        // Without data nothing changes and the views keep their layout state.
        if (redBaoInfo == null) {
            return;
        }
        View placeHolderView = findViewById(R.id.view_placeholder);
        // Without an avatar url, a placeholder view takes the avatar's place.
        if (TextUtils.isEmpty(redBaoInfo.getAvatar_url())) {
            avatarView.setVisibility(View.GONE);
            setViewVisibility(placeHolderView, View.VISIBLE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            setViewVisibility(placeHolderView, View.GONE);
            imageLoader.loadImage(redBaoInfo.getAvatar_url(), avatarView);
        }
        // Task packets use the title as is; others get a fixed suffix appended to the title.
        if (redBaoInfo.isTask()) {
            titleView.setText(redBaoInfo.getTitle());
        } else {
            titleView.setText(redBaoInfo.getTitle() + "发出的红包");
        }
        contentView.setText(redBaoInfo.getContent());
        amountView.setHtmlText(redBaoInfo.getAmount_text());
        tipView.setText(redBaoInfo.getTip());
        // Cupid packets show the prompt row instead of the remaining text; others show the
        // description in the remaining text.
        if (redBaoInfo.isCupid()) {
            remainingView.setVisibility(View.GONE);
            promptContainer.setVisibility(View.VISIBLE);
        } else {
            remainingView.setVisibility(View.VISIBLE);
            promptContainer.setVisibility(View.GONE);
            remainingView.setText(redBaoInfo.getDescription());
        }
        // Checked last so that a task packet hides both rows, whatever the cupid branch above set.
        if (redBaoInfo.isTask()) {
            promptContainer.setVisibility(View.GONE);
            remainingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirm() {

    }

    @Override
    public void hideDialog() {

    }
}
