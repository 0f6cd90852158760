package app.net.callback;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.Protocol.ProtocolError;
import app.net.http.Protocol.ProtocolResponse;

/**
 * Receives the outcome of a network request: one callback per failure kind (malformed URL, I/O,
 * JSON, socket or connect timeout, server failure, data error, anything else), plus onJsonResponse
 * for a parsed JSON body.
 */
public interface NetworkErrorListener {
    void onMalformedUrl(MalformedURLException e);
    void onIoError(IOException e);
    void onJsonError(JSONException e);
    void onError(Exception e);
    void onSocketTimeout(SocketTimeoutException se);
    void onConnectTimeout(ConnectTimeoutException cte);
    void onServerFailure(ProtocolResponse response);
    void onDataError(ProtocolError response);
    void onJsonResponse(JSONObject json);
}
