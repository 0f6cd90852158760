/*
 * Shows a red-packet card with the sender's avatar, a title and a message, and lets the user tap
 * an animated view to grab the packet through RedPacketPresenter. The presenter answers through
 * the RedBaoView methods. In showInfo, this dialog closes, the optional RedBaoOpenListener is told
 * the packet status, and a follow-up dialog opens for status 1 or 2. openType decides whether the
 * tap target is shown.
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
import com.app.svga.SVGAImageView;

import app.presenter2.ImageLoadPresenter;
import app.presenter2.RedPacketPresenter;
import app.ui2.SafeClickListener;
import app.view2.RedBaoView;

public class RedBaoDialog extends BaseDialog implements RedBaoView {

    public AnsenImageView avatarView;
    public TextView tvTitle;
    public TextView tvContent;
    public RelativeLayout closeView;
    public SVGAImageView kaiView;
    public ImageLoadPresenter imageLoader;
    public RedBaoInfo redBaoInfo;
    public RedPacketPresenter presenter;

    /**
     * Optional; when null, status changes are not reported.
     */
    public RedBaoOpenListener listener;

    public RedBaoDialog(Context context, RedBaoInfo redBaoInfo, int openType, String redPacketId) {
        this(context, R.style.base_dialog, redBaoInfo, openType, redPacketId);
    }

    public RedBaoDialog(Context context, int themeResId, RedBaoInfo redBaoInfo, int openType, String redPacketId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_red_bao_kai);
        imageLoader = new ImageLoadPresenter(-1);
        this.redBaoInfo = redBaoInfo;
        presenter.setRedPacketId(redPacketId);

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(clickListener);

        avatarView = findViewById(R.id.iv_avatar);
        // A null or empty avatar URL hides the avatar view instead of attempting a load.
        if (TextUtils.isEmpty(redBaoInfo.getAvatar_url())) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            imageLoader.loadImage(redBaoInfo.getAvatar_url(), avatarView);
        }
        tvTitle = findViewById(R.id.tv_title);
        // Task packets show the title unchanged; other packets append a suffix meaning "sent a red
        // packet".
        if (redBaoInfo.isTask()) {
            tvTitle.setText(redBaoInfo.getTitle());
        } else {
            tvTitle.setText(redBaoInfo.getTitle() + "发出的红包");
        }
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(redBaoInfo.getContent());
        kaiView = (SVGAImageView) findViewById(R.id.svga_kai);
        kaiView.setOnClickListener(clickListener);

        // 0: 未拆开, 显示"开"按钮
        if(openType == 0){
            kaiView.setVisibility(View.VISIBLE);
        }else{
            kaiView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both the close button and the kai view; any click other than close starts the
     * animation and the grab request.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else {
                kaiView.dq("red_bao_kai.svga");
                // The grab uses the id from redBaoInfo, not the redPacketId passed to the
                // constructor.
                presenter.grabRedPacket(redBaoInfo.getRed_packet_id());

            }
        }
    };

    @Override
    public RedPacketPresenter getPresenter() {

        // Created on the first call and reused, so every later call returns the same presenter.
        if (presenter == null) {
            presenter = new RedPacketPresenter(this);
        }
        return presenter;
    }

    @Override
    public void confirm() {

    }

    /**
     * Stops the animation and closes this dialog before acting on the presenter's latest packet
     * info.
     */
    @Override
    public void showInfo() {
        kaiView.stopAnimation();
        dismiss();
        // This local shadows the field, so the status comes from the presenter's latest info, not
        // from the info the dialog was built with.
        RedBaoInfo redBaoInfo = presenter.getRedPacketInfo();
        if (listener != null) {
            listener.onStatusChanged(redBaoInfo.getStatus());
        }
        if (redBaoInfo.getStatus() == 1) {
            RedBaoDialog3 dlg = new RedBaoDialog3(getContext(), redBaoInfo.getRed_packet_id());
            dlg.show();
        } else if (redBaoInfo.getStatus() == 2) {
            RedBaoDialog dlg = new RedBaoDialog(getContext(), redBaoInfo, 1,
                    presenter.getRedPacketId());
            dlg.show();
        }
    }

    @Override
    public void hideDialog() {

    }

    public void setListener(RedBaoOpenListener listener) {
        this.listener = listener;
    }

    public interface RedBaoOpenListener {

        void onStatusChanged(int status);
    }
}
