/*
 * Shows a match promotion from an InterAction with up to five avatars, HTML content, and an SVGA
 * animation the user taps to move on. The constructor stores the action, creates the loader, finds
 * the avatar views and loads them. It then wires the close and animation taps, and finally sizes
 * and starts the animation. Tapping the close area only dismisses. Tapping the animation dismisses
 * and opens a ChatTelriNexDialog on the same context. Outside touches do not close it.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenImageView;
import com.app.base.R;
import com.app.dialog.ChatTelriNexDialog;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.ImageLoadPresenter;
import com.app.svga.SVGAImageView;
import app.ui2.SafeClickListener;
import com.app.util.DisplayHelper;
import com.app.views.HtmlTextView;

public class MatchBootDialog extends BaseActivityDialog {

    public AnsenImageView avatarView1, avatarView2, avatarView3, avatarView4, avatarView5;
    public SVGAImageView svgaView;
    public ImageLoadPresenter imageLoader;
    public InterAction action;

    public MatchBootDialog(Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    public MatchBootDialog(Context context, int theme, InterAction action) {
        super(context, theme);
        setContentView(R.layout.dialog_chat_match_boot);
        setCanceledOnTouchOutside(false);
        // action and imageLoader are assigned before loadAvatars, which reads both.
        this.action = action;
        imageLoader = new ImageLoadPresenter(-1);
        avatarView1 = findViewById(R.id.iv_avatar1);
        avatarView2 = findViewById(R.id.iv_avatar2);
        avatarView3 = findViewById(R.id.iv_avatar3);
        avatarView4 = findViewById(R.id.iv_avatar4);
        avatarView5 = findViewById(R.id.iv_avatar5);
        loadAvatars();
        ((RelativeLayout) findViewById(R.id.iv_close)).setOnClickListener(clickListener);
        // svgaView must be found before playBootAnimation, which reads its layout params.
        svgaView = findViewById(R.id.svga_pipei);
        svgaView.setOnClickListener(clickListener);
        HtmlTextView htmlTextView = findViewById(R.id.tv_center);
        htmlTextView.setHtmlText(action.getContent());
        playBootAnimation();
    }

    /**
     * 调整svga宽高
     */
    public final void playBootAnimation() {
        // A fixed 500 by 50 dp size is converted to pixels and written into the view's existing
        // layout params before loading, so the animation plays at that size.
        ViewGroup.LayoutParams layoutParams = svgaView.getLayoutParams();
        layoutParams.width = DisplayHelper.dp2px(500);
        layoutParams.height = DisplayHelper.dp2px(50);
        svgaView.setLayoutParams(layoutParams);
        svgaView.loadFromString("svga_chat_match_boot.svga");
    }

    public final void loadAvatars() {
        // An empty or null list loads nothing; a shorter list fills the first views and the rest
        // keep their layout defaults.
        if (action.getAvatars() == null || action.getAvatars().size() == 0) {
            return;
        }
        // Index 0 is loaded once the list is non-empty, and each further view has its own size
        // check; with three avatars, views 1 to 3 load and 4 and 5 are skipped, and entries past
        // the fifth are never read.
        imageLoader.loadImageCached(action.getAvatars().get(0), avatarView1);
        if (action.getAvatars().size() > 1) {
            imageLoader.loadImageCached(action.getAvatars().get(1), avatarView2);
        }
        if (action.getAvatars().size() > 2) {
            imageLoader.loadImageCached(action.getAvatars().get(2), avatarView3);
        }
        if (action.getAvatars().size() > 3) {
            imageLoader.loadImageCached(action.getAvatars().get(3), avatarView4);
        }
        if (action.getAvatars().size() > 4) {
            imageLoader.loadImageCached(action.getAvatars().get(4), avatarView5);
        }
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_close) {
                dismiss();
            } else if (i == R.id.svga_pipei) {
                // This dialog is dismissed before the next one is shown, so only the new dialog
                // stays on screen.
                dismiss();
                ChatTelriNexDialog dialog = new ChatTelriNexDialog(getContext());
                dialog.show();
            }
        }
    };
}
