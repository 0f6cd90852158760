/*
 * Receives callbacks from the WeChat SDK. On create it builds an IWXAPI with the app id from the
 * runtime AppConfig; that intent and any new one go through handleIntent, which calls onReq or
 * onResp here. onResp first hides progress on the current activity, then routes by type: share
 * results and login codes go to WeiXinPresenter, type 6 goes to the pay helper's WeChat manager,
 * and mini-program results are logged. The share, login and mini-program branches finish the
 * activity, and the api is detached in onDestroy.
 */
package com.talnotix.hcx.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.app.PayBaseActivity;
import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ll.PayHelper;

import weixin.WeiXinPresenter;

public class WXEntryActivity extends PayBaseActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i("lumen","WXEntryActivity onCreate systemtime 8:"+System.currentTimeMillis());
        // The third argument is the SDK's signature-check flag; the same app id is then registered
        // with the api.
        wxApi = WXAPIFactory.createWXAPI(this, RuntimeData.getInstance().getAppConfig().weChatConfig.appid, true);
        wxApi.registerApp(RuntimeData.getInstance().getAppConfig().weChatConfig.appid);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxApi.detach();
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // A new intent arriving at an existing instance is dispatched the same way as the
        // launching intent.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        MLog.i("XX", "WXEntryActivity onReq:" + baseReq);
    }


    @Override
    public void onResp(BaseResp resp) {
        MLog.d("lumen","onResp..... systemtime 9:"+System.currentTimeMillis());
        // The current activity is cast to CoreActivity, which throws ClassCastException for any
        // other type; when no activity is current, the hide is skipped.
        CoreActivity cur = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
        if (cur != null)
            cur.hideProgress();
        MLog.d("XX", "onResp....." + resp.errStr + resp.errCode + " resp.getType() " + resp.getType());
        // A share result is passed to onShareResult whatever its errCode; the ERR_OK check only
        // adds a log line.
        if (resp.getType() == 2) {
            MLog.d("XX", "微信分享操作..... 错误code:" + resp.errCode);
            WeiXinPresenter.getInstance(this).onShareResult(resp.errCode);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK){
                MLog.d("XX", "微信分享成功.....");
            }

            finish();
        } else if (resp.getType() == 1) {//微信登陆
            MLog.d("XX", "微信登录操作.....");
            // This cast is reached only for type 1. The code goes to login only when errCode is
            // ERR_OK.
            SendAuth.Resp newResp = (SendAuth.Resp) resp;
            String code = newResp.code;
            if (newResp.errCode == BaseResp.ErrCode.ERR_OK) {
                MLog.i("XX", "微信登录:用户同意");
                WeiXinPresenter.getInstance(this).login(code);
            } else {
                MLog.w("XX", "微信登录:用户拒绝->" + newResp.errCode);
                // A failed login is recorded as a "login" statistical event with the error code as
                // text; for example, errCode -2 becomes "-2".
                RuntimeData.getInstance().addStatisticalEvent("login", newResp.errCode + "");
            }
            finish();
        } else if (resp.getType() == 6) {
            // Type 6 is handed on without finishing here.
            PayHelper.getInstance(RuntimeData.getInstance().getContext()).getWxManager().onResp(resp);
        }else if (resp.getType() == 19){
            // Type 19 is cast to WXLaunchMiniProgram.Resp, and only its extMsg and errCode are
            // logged.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            MLog.i("xx","微信小程序支付 "+launchMiniProResp.extMsg+" "+launchMiniProResp.errCode);
            finish();
        }
    }
}
