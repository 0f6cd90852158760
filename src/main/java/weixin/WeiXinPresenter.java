/*
 * Wraps the WeChat SDK for sharing and sign-in through one instance, made lazily and registered
 * with the configured app id. A share builds a media message and keeps the share's callback, which
 * onShareResult answers once. Sign-in works only after setLoginMode(true). authorize sends the
 * request and keeps its callback. login trades the returned code over HTTP for a token and hands
 * it to the app service's third-party login with that callback. onDestroy and release drop the
 * instance, so the next getInstance registers again.
 */
package weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.ThirdLogin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppApi;
import app.api.ServiceHolder;
import callback.WeexCallback;
import app.json.WeexResult;

/**
 * 微信分享：网页链接或图片，发给好友或朋友圈；微信登录：WeChat's sign-in code (handed back to
 * WXEntryActivity) is exchanged for its access token and openid, and the app's server signs in with
 * them.
 */
public class WeiXinPresenter {

    private static WeiXinPresenter instance;
    private final IWXAPI api;
    /** Set before authorize: WeChat's answer signs the user in. */
    private boolean loginMode;
    private WeexCallback authCallback;
    /** The last share's callback: it hears WeChat's answer as {"status": errCode}. */
    private WeexCallback shareCallback;

    private WeiXinPresenter(Context context) {
        // The app id is read from the runtime config each time an instance is made, so a new
        // config takes effect only after release or onDestroy.
        String appId = RuntimeData.getInstance().getAppConfig().weChatConfig == null ? ""
                : RuntimeData.getInstance().getAppConfig().weChatConfig.appid;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * The context is used only when the instance is made; later calls return the existing one,
     * whatever context they pass.
     */
    public static synchronized WeiXinPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new WeiXinPresenter(context);
        }
        return instance;
    }

    /**
     * The activity that shared through it is gone: the next user builds a fresh one.
     */
    public void onDestroy() {
        synchronized (WeiXinPresenter.class) {
            // The check keeps a stale presenter from clearing a newer instance made after it.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 装了微信且版本支持分享。
     */
    public boolean isSupported() {
        // Both must hold: WeChat installed, and a positive supported API level.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }

    private static Bitmap thumbOf(ShareB shareB) {
        // The compressed bitmap is preferred. A 600x400 image becomes 120x80 (120*400/600), and
        // max(1, width) keeps a zero width from dividing by zero.
        Bitmap source = shareB.getCompress_bitmap() != null ? shareB.getCompress_bitmap() : shareB.getImg_bitmap();
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, 120, 120 * source.getHeight() / Math.max(1, source.getWidth()), true);
    }

    private void send(WXMediaMessage message, boolean moments, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type tag plus the current time in milliseconds tells the requests apart.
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
        // Only one share callback is held; a new share replaces one still waiting.
        shareCallback = shareB.callback;
        send(message, moments, "webpage");
    }

    public void shareImage(ShareB shareB) {
        WXImageObject image = new WXImageObject(shareB.getImg_bitmap());
        WXMediaMessage message = new WXMediaMessage(image);
        Bitmap thumb = thumbOf(shareB);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        shareCallback = shareB.callback;
        // Unlike shareUrl, the scene comes from the ShareB's own flag.
        send(message, shareB.isMements(), "img");
    }

    public void setLoginMode(boolean loginMode) {
        this.loginMode = loginMode;
    }

    /**
     * Asks WeChat for a sign-in code; WXEntryActivity hands it to login, and the callback hears the
     * app's sign-in.
     */
    public void authorize(WeexCallback callback) {
        this.authCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    public void login(String code) {
        // Outside login mode the code is ignored, so an auth answer outside sign-in signs no one
        // in.
        if (!loginMode) {
            return;
        }
        final AppConfig.WeChatConfig weChat = RuntimeData.getInstance().getAppConfig().weChatConfig;
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + weChat.appid
                + "&secret=" + weChat.secret + "&code=" + code + "&grant_type=authorization_code";
        HTTPCaller.Instance().get(ThirdLogin.class, url, new RequestDataCallback<ThirdLogin>() {
            @Override
            public void dataCallback(ThirdLogin token) {
                // A missing answer or empty access token only toasts a failure; the auth callback
                // is not called.
                if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
                    ServiceHolder.getAppHelper().showToast("微信登录失败");
                    return;
                }
                // Tags the token as weixin with the app id before the app's server sign-in.
                token.setThird_type_name("weixin");
                token.setAppid(weChat.appid);
                AppApi.getAppServiceImpl().loginByThirdParty(token, "", authCallback);
            }
        });
    }

    /**
     * Detaches from WeChat when a share sheet closes; the next getInstance registers anew.
     */
    public void release() {
        // Unlike onDestroy, this also detaches the SDK object.
        api.detach();
        synchronized (WeiXinPresenter.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void onShareResult(int errCode) {
        // Success and failure toast, and a user cancel stays silent; the callback still hears
        // every code.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            ServiceHolder.getAppHelper().showToast("分享成功");
        } else if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            ServiceHolder.getAppHelper().showToast("分享失败");
        }
        // Read and cleared before the call, so each share answers its callback at most once.
        WeexCallback callback = shareCallback;
        shareCallback = null;
        if (callback != null) {
            WeexResult<Object> result = new WeexResult<>();
            result.put("status", errCode);
            callback.weexCallback("", result);
        }
    }
}
