package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Backend stand-in: the app's server, run in-process on 127.0.0.1 on a free port (okhttp's
 * MockWebServer). A Dispatcher hands each request to the endpoint registered for its path; the
 * endpoints work on one in-memory Store and answer JSON in the shape the protocol beans read
 * (error_code 0 is success, error_reason says why not). start() also sets the app's URL setting
 * (hcx.urls) to this server. Each part of the app registers its endpoints in its own class
 * (StartApi, AccountApi, ...). Live messages go over a websocket on the same server (/ws, whose
 * address /api/ws/create hands out): push() sends to a user's open sockets, and what the app sends
 * goes to the socket handlers the parts register.
 */
public class Backend {

    /** One endpoint: the reply (a JSON map) to a call. */
    public interface Handler {
        Object handle(Call call);
    }

    /** What the app sends over its live socket. */
    public interface SocketHandler {
        void onMessage(Store.Account account, String text);
    }

    private static Backend instance;

    public final Store store = new Store();
    public final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Map.Entry<String, Handler>> prefixRoutes = new ArrayList<>();
    private final Map<Integer, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final List<SocketHandler> socketHandlers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public String baseUrl;

    /** Starts the server once per process and points hcx.urls at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
            Backend b = new Backend();
            try {
                b.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            b.baseUrl = "http://127.0.0.1:" + b.server.getPort();
            StartApi.register(b);
            AccountApi.register(b);
            ChatApi.register(b);
            GroupApi.register(b);
            DynamicApi.register(b);
            ProfileApi.register(b);
            SocialApi.register(b);
            PayApi.register(b);
            CallApi.register(b);
            AccostApi.register(b);
            WebPages.register(b);
            instance = b;
            System.setProperty("hcx.urls", b.baseUrl);
        }
        return instance;
    }

    public static synchronized Backend get() {
        return start();
    }

    private Backend() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The endpoint registered for the path (null when none is), for a part that adds to it. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Every path that starts with the prefix (files, uploads). */
    public synchronized void routePrefix(String prefix, Handler handler) {
        prefixRoutes.add(new java.util.AbstractMap.SimpleEntry<>(prefix, handler));
    }

    MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request, store);
        if ("/ws".equals(call.path)) {
            return socket(call.account);
        }
        Handler handler = routes.get(call.path);
        if (handler == null) {
            synchronized (this) {
                for (Map.Entry<String, Handler> e : prefixRoutes) {
                    if (call.path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
        }
        if (handler == null) {
            return json(404, error(-1, "no such api: " + call.path));
        }
        Object reply;
        synchronized (store) {
            reply = handler.handle(call);
        }
        if (reply instanceof WebPages.Html) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(((WebPages.Html) reply).text);
        }
        if (reply instanceof byte[]) {
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/octet-stream")
                    .setBody(new Buffer().write((byte[]) reply));
        }
        return json(200, reply);
    }

    private static MockResponse json(int code, Object reply) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(reply));
    }

    public void onSocket(SocketHandler handler) {
        socketHandlers.add(handler);
    }

    /** Sends a live message to every socket the user has open; false when none is. */
    public boolean push(int accountId, String text) {
        List<WebSocket> open = sockets.get(accountId);
        boolean sent = false;
        if (open != null) {
            for (WebSocket ws : open) {
                sent |= ws.send(text);
            }
        }
        return sent;
    }

    public boolean isOnline(int accountId) {
        List<WebSocket> open = sockets.get(accountId);
        return open != null && !open.isEmpty();
    }

    private MockResponse socket(final Store.Account account) {
        if (account == null) {
            return json(401, needLogin());
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.computeIfAbsent(account.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                for (SocketHandler h : socketHandlers) {
                    synchronized (store) {
                        h.onMessage(account, text);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                closed(webSocket);
                webSocket.close(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(webSocket);
            }

            private void closed(WebSocket webSocket) {
                List<WebSocket> open = sockets.get(account.id);
                if (open != null) {
                    open.remove(webSocket);
                }
            }
        });
    }

    // ---- reply helpers for the endpoints ----

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", 0);
        m.put("error_reason", "");
        return m;
    }

    public static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = ok();
        m.putAll(fields);
        return m;
    }

    public static Map<String, Object> error(int code, String reason) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        m.put("error_reason", reason);
        return m;
    }

    /** The reply to a call that needs a signed-in user and has none. */
    public static Map<String, Object> needLogin() {
        return error(-100, "请先登录");
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A file the app uploaded, as a URL on this server. */
    public String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name == null ? "" : name;
        }
        return baseUrl + "/files/" + name;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
