package app.report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import app.reportmodel.ReportConverter;
import app.reportmodel.ReportRequest;
import app.reportmodel.ReportResult;
import app.reportrpc.ReportRpcClient;
import app.reportrpc.ReportRpcFactory;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService{


    private static ReportRpcClient client;
    private static ReportService instance;


    /**
     * Returns null for a null context. Only the first call builds the RPC client, so a later udID
     * is ignored.
     */
    public static ReportService getInstance(Context context,String udID){
        if(context==null){
            return null;
        }
        if(instance==null){
            client = ReportRpcFactory.create(context,udID);
            instance = new ReportServiceImpl();
            return instance;
        }
        return instance;
    }

    @Override
    public boolean verify(String pid) throws JSONException {
        return client.verify(pid);
    }

    @Override
    public ReportResult send( ReportRequest call) throws InterruptedException {
        // The request is converted to the RPC model, sent, and the reply converted back, so
        // converter changes affect both sides.
        DataReportRequest request = ReportConverter.toDataReportRequest(call);
        return ReportConverter.toReportResult(client.report(request));
    }
}
