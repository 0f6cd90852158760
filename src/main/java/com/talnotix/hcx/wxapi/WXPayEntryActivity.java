/*
 * Receives WeChat payment results. It shows the wxpay_result layout, builds an IWXAPI with the app
 * id stored under the wxpay_appid preference, and lets handleIntent dispatch the launching intent
 * and any later one. Requests and responses both go to the PayResultHandler singleton, and the
 * activity finishes after each response.
 */
package com.talnotix.hcx.wxapi;

import android.content.Intent;
import android.os.Bundle;

import app.api.ServiceHolder;

import com.app.PayBaseActivity;
import com.app.util.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravatro.assemble.R;

import vz.PayResultHandler;

public class WXPayEntryActivity extends PayBaseActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wxpay_result);

        // The preference value is cast to String, so a stored value of another type throws
        // ClassCastException.
        api = WXAPIFactory.createWXAPI(this, (String) ServiceHolder.getAppHelper().getPreference("wxpay_appid",true));

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, and handleIntent then dispatches it
        // to onReq or onResp here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        PayResultHandler.getHandler().onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.i("lumen", "微信支付 onResp");
        PayResultHandler.getHandler().onResp(resp);
        finish();
    }
}
