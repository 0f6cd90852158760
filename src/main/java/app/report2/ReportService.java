/*
 * Declares verify, which checks a string, and send, which maps one request to a result.
 */
package app.report2;

import com.alipay.sdk.m.f0.c;
import com.alipay.sdk.m.f0.d;

import org.json.JSONException;

public interface ReportService {
    boolean verify(String data) throws JSONException;
    c send(d request) throws InterruptedException;
}
