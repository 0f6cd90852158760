package invite.share;

import com.app.model.ShareB;
import com.app.model.protocol.bean.InviteShare;

import app.api.ServiceHolder;

/**
 * Started on the IO executor; downloads the selected link's icon. moments is passed to
 * shareUrl as the moments flag.
 */
public class ImageLoadTask implements Runnable {
    public final PosterShareDialog dialog;
    public final InviteShare share;
    public final ShareB shareB;
    public final boolean moments;

    public ImageLoadTask(PosterShareDialog dialog, InviteShare share, ShareB shareB, boolean isFriends) {
        this.dialog = dialog;
        this.share = share;
        this.shareB = shareB;
        this.moments = isFriends;
    }

    @Override
    public void run() {
        ServiceHolder.getDefaultService().fetchBitmap(share.getIcon_url(), false, new ImageCallback(this));
    }
}
