package com.talnotix.hcx.chat;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The other side of a chat: another user's phone, calling the stand-in's endpoints with its own
 * session as that user's app would.
 */
final class Peer {

    final Store.Account account;
    final String sid;
    /** What this user's live socket received. */
    final List<String> received = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient();

    Peer(Store.Account account) {
        this.account = account;
        // The session is opened directly in the backend's store, so this user never signs in
        // through the app.
        this.sid = Backend.get().store.openSession(account);
    }

    /** Opens this user's live socket, as the app does after sign-in. */
    Peer online() {
        // Only a plain http base URL becomes ws; an https base would be left unchanged.
        String url = Backend.get().baseUrl.replace("http://", "ws://") + "/ws?sid=" + sid;
        client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        // Waits up to 5 s for the backend to register the socket. It returns anyway after that, so
        // a check that needs the user online fails later instead.
        long end = System.currentTimeMillis() + 5000;
        while (!Backend.get().isOnline(account.id) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        return this;
    }

    /** True once the socket received a message holding the text. */
    boolean got(String text) {
        for (String r : received) {
            if (r.contains(text)) return true;
        }
        return false;
    }

    /** Posts the form (name, value, ...) to the path; returns the reply's JSON text. */
    String post(String path, String... nameValues) {
        FormBody.Builder form = new FormBody.Builder().add("sid", sid);
        // Pairs are read two at a time; an odd trailing name without a value is dropped.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            form.add(nameValues[i], nameValues[i + 1]);
        }
        Request request = new Request.Builder().url(Backend.get().baseUrl + path).post(form.build()).build();
        // try-with-resources closes the response; any I/O failure fails the test.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a text message to the user. */
    String say(Store.Account to, String text) {
        return post("/api/chats/create", "user_id", String.valueOf(to.id), "content_type", "text/normal", "content", text);
    }
}
