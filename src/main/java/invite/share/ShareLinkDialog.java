/*
 * Shows a bottom sheet that shares an invite link to WeChat chat, WeChat moments or QQ, as a QR
 * poster, or by copying it. The constructor wires the buttons to one click listener and asks the
 * presenter to load invite data by code; onInviteShareLoaded stores that data and picks one link
 * at random. Until that callback succeeds, inviteData and shareLink are null and the share buttons
 * do nothing. A WeChat share runs IconLoadTask on the IO executor, then IconLoadCallback, then
 * BitmapApplyTask on the main executor, which shares and dismisses. Dismiss releases the WeChat
 * and image presenters.
 */
package invite.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.model.ShareB;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.bean.InviteShare;
import com.pelsaro.share.R;

import java.util.Random;

import app.presenter2.ImageLoadPresenter;

import app.dialog2.ConfirmDialog;
import app.dialog2.BaseActivityDialog;
import app.qqshare.QqShare;
import weixin.WeiXinPresenter;
import helper.ClipboardUtil;
import threading.ThreadManager;

public class ShareLinkDialog extends BaseActivityDialog implements InviteShareView {

    private InviteSharePresenter presenter;

    private Activity activity;
    private InviteShareP inviteData;

    private WeiXinPresenter wechatShare;
    private InviteShare shareLink;

    private ImageLoadPresenter task;

    private QqShare qqShare;


    /**
     * Dispatches on view id. The two WeChat buttons differ only in the moments flag: false for
     * tv_share_to_wechat, true for tv_share_to_friend.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_share_to_wechat) {
                shareWechat(false);
            } else if (v.getId() == R.id.tv_share_to_friend) {
                shareWechat(true);
            } else if (v.getId() == R.id.tv_share_to_qq) {
                shareQq();
            } else if (v.getId() == R.id.tv_share_to_qr_code) {
                if (inviteData == null) return;
                // The poster builds its QR code from text, so it is given the download link (the
                // qrcode_url is an image data URI, not text to encode).
                SharePosterDialog sharePosterDialog = new SharePosterDialog(activity, inviteData.getDownload_url());
                sharePosterDialog.show();
            } else if (v.getId() == R.id.tv_share_to_link) {
                if (inviteData == null) return;
                // An empty download URL copies nothing and shows no confirmation.
                if (!TextUtils.isEmpty(inviteData.getDownload_url())) {
                    ClipboardUtil.copy(inviteData.getDownload_url());
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), "复制成功", "赶快发送给朋友下载赚钱吧", "确定", "", null);
                    dialog.setContentTextColor(0xFF666666);
                    dialog.show();
                }
            }
        }
    };

    public ShareLinkDialog(Activity activity, String inviteCode, String iconUrl) {
        super(activity, R.style.bottom_dialog);
        setContentView(R.layout.dialog_share_link_layout);
        // Anchors the window to the bottom of the screen and stretches it to full width, with its
        // height following the content.
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.activity = activity;
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_wechat).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_friend).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_qq).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_qr_code).setOnClickListener(clickListener);

        findViewById(R.id.tv_share_to_link).setOnClickListener(clickListener);


        showProgress();

        presenter.setShareCode(iconUrl);
        presenter.fetchInviteShareByCode(inviteCode);
    }

    /**
     * These static accessors let the IconLoadTask and BitmapApplyTask runnables read private
     * fields. Each returns the field's value at call time; getWechatShare returns null once
     * dismiss has run.
     */
    public static InviteShare getShareLink(ShareLinkDialog dialog) {
        return dialog.shareLink;
    }

    public static WeiXinPresenter getWechatShare(ShareLinkDialog dialog) {
        return dialog.wechatShare;
    }


    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (wechatShare != null) {
            wechatShare.release();
            wechatShare = null;
        }
        if (task != null) {
            task.onDestroy();
            task = null;
        }
    }


    @Override
    public void onInviteShareLoaded(InviteShareP inviteShare) {
        // A null response or an empty link list counts as failure: a toast appears and the dialog
        // closes without storing anything.
        if (inviteShare == null ||
                inviteShare.getLinks() == null || inviteShare.getLinks().isEmpty()) {
            showToast("获取分享数据失败");
            dismiss();
            return;
        }
        inviteData = inviteShare;
        if (inviteShare.getLinks().size() > 1) {
            // nextInt(size) yields 0 to size - 1. With three links it gives 0, 1 or 2, and taking
            // that modulo 4 leaves it unchanged, so the index is always valid.
            int index = new Random().nextInt(inviteShare.getLinks().size()) % (inviteShare
                    .getLinks()
                    .size() + 1);
            shareLink = inviteShare.getLinks().get(index);
        } else if (inviteShare.getLinks().size() == 1) {
            shareLink = inviteShare.getLinks().get(0);
        }
    }

    /**
     * Reuses the cached WeiXinPresenter or fetches one; when WeChat sharing is unsupported it
     * shows a toast and closes. With no loaded link the ShareB is built but nothing is queued, so
     * the dialog stays open.
     */
    private void shareWechat(final boolean isMments) {
        if (wechatShare == null) {
            wechatShare = WeiXinPresenter.getInstance(getContext());
        }
        if (!wechatShare.isSupported()) {
            showToast(R.string.micro_channel_installed);
            dismiss();
            return;
        }

        final ShareB shareB = new ShareB();
        shareB.setMements(isMments);
        if (shareLink != null) {
            shareB.setShareImg(false);
            shareB.setTitle(shareLink.getTitle());
            shareB.setUrl(shareLink.getDownload_url());
            shareB.setContent(shareLink.getSlogan());
            shareB.setIcon(shareLink.getIcon_url());
            // The icon is downloaded off the main thread first, because BitmapApplyTask attaches
            // it as the compressed bitmap before calling shareUrl.
            ThreadManager.getInstance().getIoExecutor().execute(new IconLoadTask(this, shareB, isMments));
        }
    }

    /**
     * Set up like shareWechat but without an icon download: QQ gets the icon URL in ShareB. The
     * share and the dismiss are posted together to the main executor.
     */
    private void shareQq() {
        if (qqShare == null) {
            qqShare = QqShare.getInstance(getContext());
        }
        if (!qqShare.isAvailable()) {
            showToast(R.string.qq_uninstalled);
            dismiss();
            return;
        }
        final ShareB shareB = new ShareB();
        if (shareLink != null) {
            shareB.setShareImg(false);
            shareB.setTitle(shareLink.getTitle());
            shareB.setUrl(shareLink.getDownload_url());
            shareB.setIcon(shareLink.getIcon_url());
            shareB.setContent(shareLink.getSlogan());
            ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    qqShare.share(shareB);
                    dismiss();
                }
            });
        }
    }

    @Override
    public InviteSharePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InviteSharePresenter(this);
        }
        // Each call replaces task with a new ImageLoadPresenter, while presenter is created only
        // on the first call.
        task = new ImageLoadPresenter();

        return presenter;
    }


}
