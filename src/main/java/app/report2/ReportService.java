package app.report2;

import app.reportmodel.ReportRequest;
import app.reportmodel.ReportResult;

import org.json.JSONException;

public interface ReportService {
    /**
     * Passes a pid to the RPC client and may throw JSONException.
     */
    boolean verify(String data) throws JSONException;
    ReportResult send(ReportRequest request) throws InterruptedException;
}
