/*
 * Implements ReportService over one static client that the first successful getInstance builds;
 * verify and send both hand their work to that client.
 */
package app.report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import com.alipay.sdk.m.d0.a;
import com.alipay.sdk.m.f0.b;
import com.alipay.sdk.m.f0.c;
import com.alipay.sdk.m.f0.d;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService{


    private static a client;
    private static ReportService instance;


    /**
     * Returns null for a null context. Only the first successful call builds the client, so later
     * udID values are ignored, and verify or send must not run before it.
     */
    public static ReportService getInstance(Context context,String udID){
        if(context==null){
            return null;
        }
        if(instance==null){
            client = com.alipay.sdk.m.d0.c.a(context,udID);
            instance = new ReportServiceImpl();
            return instance;
        }
        return instance;
    }

    @Override
    public boolean verify(String pid) throws JSONException {
        return client.logCollect(pid);
    }

    @Override
    public c send( d call) throws InterruptedException {
        // The call is converted by b.a into a DataReportRequest, passed to the client, and the
        // client's reply is converted back by b.a into the returned result.
        DataReportRequest request = b.a(call);
        return b.a(client.a(request));
    }
}
