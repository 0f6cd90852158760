package weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页链接或图片，发给好友或朋友圈。
 */
public class WeiXinPresenter {

    private static WeiXinPresenter instance;
    private final IWXAPI api;

    private WeiXinPresenter(Context context) {
        String appId = RuntimeData.getInstance().getAppConfig().weChatConfig == null ? ""
                : RuntimeData.getInstance().getAppConfig().weChatConfig.appid;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static synchronized WeiXinPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new WeiXinPresenter(context);
        }
        return instance;
    }

    /**
     * 装了微信且版本支持分享。
     */
    public boolean isSupported() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }

    private static Bitmap thumbOf(ShareB shareB) {
        Bitmap source = shareB.getCompress_bitmap() != null ? shareB.getCompress_bitmap() : shareB.getImg_bitmap();
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, 120, 120 * source.getHeight() / Math.max(1, source.getWidth()), true);
    }

    private void send(WXMediaMessage message, boolean moments, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void shareUrl(boolean moments, ShareB shareB) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareB.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareB.getTitle();
        message.description = TextUtils.isEmpty(shareB.getContent()) ? "" : shareB.getContent();
        Bitmap thumb = thumbOf(shareB);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(message, moments, "webpage");
    }

    public void shareImage(ShareB shareB) {
        WXImageObject image = new WXImageObject(shareB.getImg_bitmap());
        WXMediaMessage message = new WXMediaMessage(image);
        Bitmap thumb = thumbOf(shareB);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(message, shareB.isMements(), "img");
    }
}
