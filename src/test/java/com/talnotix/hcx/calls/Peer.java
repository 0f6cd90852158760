package com.talnotix.hcx.calls;

import com.talnotix.hcx.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.PayApi;
import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The other phone of a call: an account signed in at the stand-in with a live socket of its own,
 * acting through the stand-in's endpoints as that phone's app would, and keeping what its socket
 * received.
 */
public final class Peer implements AutoCloseable {

    public final Store.Account account;
    public final String sid;
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    private final WebSocket socket;

    public Peer(Store.Account account) {
        Backend b = Backend.get();
        this.account = account;
        // The session is opened straight in the store, without any sign-in through the app.
        this.sid = b.store.openSession(account);
        socket = client.newWebSocket(new Request.Builder().url(b.baseUrl.replace("http", "ws") + "/ws?sid=" + sid).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Runs on OkHttp's thread. The copy-on-write list lets heard() iterate on
                        // the test thread while messages keep arriving.
                        received.add(text);
                    }
                });
        App.waitFor(() -> b.isOnline(account.id));
    }

    /** A call of the other phone's app to the stand-in; the reply's text. */
    public String call(String pathAndQuery) {
        // The sid is joined with "&" or "?": "/api/dialogs/close?id=7" becomes
        // "/api/dialogs/close?id=7&sid=…".
        String url = Backend.get().baseUrl + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "sid=" + sid;
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // The body is returned whatever the status code. An IOException fails the test as an
            // AssertionError.
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the socket got a call (model dialog) message with this action. */
    public boolean heard(String action) {
        for (String m : received) {
            // This is a plain text match on the JSON, so it needs exactly `"model":"dialog"` with
            // no spaces.
            if (m.contains("\"model\":\"dialog\"") && m.contains("\"action\":\"" + action + "\"")) return true;
        }
        return false;
    }

    /** Diamonds for an account, bought as an order the billing stand-in then says was paid. */
    public static void buyDiamonds(Store.Account account, String productId) {
        Store store = Backend.get().store;
        Store.Order o;
        // The order is filled in under the store's lock, since the server threads read orders. It
        // is marked paid only after the lock is released.
        synchronized (store) {
            o = store.newOrder(account.id);
            o.productId = productId;
            o.channelId = 1;
            o.channelType = "alipay";
        }
        PayApi.markPaid(o.no);
    }

    @Override
    public void close() {
        // 1000 is a normal closure.
        socket.close(1000, "");
    }
}
