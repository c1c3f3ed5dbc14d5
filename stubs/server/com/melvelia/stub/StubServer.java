// Stand-in of the app's backend: the HTTP server, sessions, routing and the test hooks.
package com.melvelia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static com.melvelia.stub.State.map;

/**
 * Serves the engine channel (engine/), the direct .php calls (api/), the web pages (m/) and the
 * hooks (stub/) from one in-memory {@link State}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final State STATE = new State();
    /** Marks the server as running for every class loader of this JVM. */
    private static final String RUNNING = "melvelia.stub.running";
    private static final String[] OPTIONS = {"splash", "nuobei", "nuobeiOrders", "wangdaiExtraSubTab"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4P4MBAAQxAZjPQvy7AAAAAElFTkSuQmCC");
    /** Relay for a real WebView: M.request posts to engine/action and answers through the bridge. */
    private static final String ENGINE_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<title>engine</title><script>\n"
            + "var B=window[(location.search.match(/[?&]bridge=(\\w+)/)||[0,'LCAndroid'])[1]];\n"
            + "function post(p,b,f){var x=new XMLHttpRequest();x.open('POST',p);"
            + "x.onload=function(){if(x.status!=200){B.error('HTTP '+x.status);return;}"
            + "var r=JSON.parse(x.responseText);f(r);(r.push||[]).forEach(function(e){"
            + "B[e.fn](JSON.stringify(e.arg));});};x.onerror=function(){B.error('network error');};x.send(b);}\n"
            + "var M={request:function(a,id,p){post('action',JSON.stringify({action:a,requestId:id,params:p}),"
            + "function(r){B.action(JSON.stringify(r.action));});}};\n"
            + "post('init','',function(r){B.init(JSON.stringify(r.init));});\n"
            + "</script></head><body>engine</body></html>";

    private static StubServer instance;
    private final int port;

    private StubServer(int port) {
        this.port = port;
    }

    /** Starts the server once per JVM on 127.0.0.1 (port: system property melvelia.stub.port). */
    public static synchronized StubServer start() {
        if (instance == null) {
            int port = Integer.getInteger("melvelia.stub.port", 18080);
            synchronized (System.getProperties()) {
                if (System.getProperty(RUNNING) == null) {
                    try {
                        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                        server.createContext("/", StubServer::handle);
                        server.setExecutor(Executors.newCachedThreadPool(r -> {
                            Thread t = new Thread(r, "stub-server");
                            t.setDaemon(true);
                            return t;
                        }));
                        synchronized (STATE) {
                            STATE.reset(url(port));
                        }
                        server.start();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    System.setProperty(RUNNING, url(port));
                }
            }
            instance = new StubServer(port);
        }
        return instance;
    }

    /** The server base, e.g. http://127.0.0.1:18080/ (starts the server if needed). */
    public static String baseUrl() {
        return url(start().port);
    }

    private static String url(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stand-in backend at " + baseUrl() + " (demo user " + Seed.DEMO_MOBILE
                + " / " + Seed.DEMO_PASSWORD + ")");
        Thread.currentThread().join();
    }

    /** One request's context: the session, the params, the pushes and extra top-level fields. */
    static final class Call {
        final State st = STATE;
        final String sid;
        final JsonObject params;
        final List<Object> push = new ArrayList<>();
        final Map<String, Object> top = new LinkedHashMap<>();

        Call(String sid, JsonObject params) {
            this.sid = sid;
            this.params = params;
        }

        State.User userOrNull() {
            State.User u = st.user(st.sessions.get(sid));
            if (u != null) st.accrue(u);
            return u;
        }

        State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new State.Fail(State.NOT_LOGGED_IN, "Please log in");
            return u;
        }

        void login(State.User u) {
            st.sessions.put(sid, u.id);
        }

        /** The param as text ("" when absent or null; an object or array as its JSON). */
        String string(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The param as a flag: true for "true" or "1". */
        boolean flag(String key) {
            String v = string(key);
            return v.equals("true") || v.equals("1");
        }

        /** The param as an object (empty when absent or not an object). */
        JsonObject object(String key) {
            JsonElement e = params.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        void pushAssets(State.User u) {
            push.add(map("fn", "updateAssets", "arg", map("status", 0, "msg", "", "data", Engine.assets(st, u))));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Object reply;
            synchronized (STATE) {
                reply = route(path, session(ex), params(body, ex.getRequestURI().getRawQuery()), body);
            }
            if (reply == null) {
                code = 404;
                out = GSON.toJson(map("status", 404, "msg", "Not found: " + path)).getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof byte[]) {
                type = "image/png";
                out = (byte[]) reply;
            } else if (reply instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(map("status", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object route(String path, String sid, JsonObject p, String body) {
        if (path.equals("engine/index.html")) return ENGINE_PAGE;
        if (path.equals("engine/init")) {
            JsonObject init = STATE.settings.getAsJsonObject("latestVersion").deepCopy();
            init.addProperty("status", 0);
            List<Object> push = new ArrayList<>();
            for (String name : OPTIONS) {
                if (STATE.settings.has(name)) {
                    push.add(map("fn", "setOption", "arg", map("name", name, "value", STATE.settings.get(name))));
                }
            }
            return map("init", init, "push", push);
        }
        if (path.equals("engine/action")) {
            JsonElement action = p.get("action");
            JsonElement id = p.get("requestId");
            JsonElement params = p.get("params");
            Call c = new Call(sid, params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
            String name = action == null ? "" : action.getAsString();
            Map<String, Object> env = map("requestId", id == null ? 0 : id.getAsInt(), "action", name,
                    "status", 0, "msg", "", "data", map());
            try {
                Object data = Engine.run(c, name);
                if (data != null) env.put("data", data);
            } catch (State.Fail f) {
                env.put("status", f.status);
                env.put("msg", f.getMessage());
                if (f.data != null) env.put("data", f.data);
            }
            return map("action", env, "push", c.push);
        }
        if (path.startsWith("api/") && path.endsWith(".php")) {
            Call c = new Call(sid, p);
            Map<String, Object> r = map("status", 0, "msg", "", "data", map());
            try {
                Object data = Direct.run(c, path.substring(4));
                if (data == null) return null;
                r.put("data", data);
            } catch (State.Fail f) {
                r.put("status", f.status);
                r.put("msg", f.getMessage());
                if (f.data != null) r.put("data", f.data);
            }
            r.putAll(c.top);
            return r;
        }
        if (path.equals("stub/sms")) {
            String mobile = p.has("mobile") ? p.get("mobile").getAsString() : "";
            String[] sent = p.has("reason") ? STATE.sms.get(mobile + "/" + p.get("reason").getAsString()) : null;
            return map("code", sent != null ? sent[0] : STATE.lastSms.get(mobile), "captcha", STATE.captcha.get(mobile));
        }
        if (path.equals("stub/config")) {
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                STATE.settings.add(e.getKey(), e.getValue());
            }
            return map("status", 0, "msg", "", "data", map());
        }
        if (path.equals("stub/reset")) {
            STATE.reset(STATE.base);
            return map("status", 0, "msg", "", "data", map());
        }
        if (path.startsWith("m/")) {
            if (path.endsWith(".png")) return PNG;
            String title = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>";
        }
        return null;
    }

    /** Valid PHPSESSID of the request, or a new session announced with Set-Cookie. */
    private static String session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PHPSESSID") && STATE.sessions.containsKey(kv[1])) return kv[1];
            }
        }
        String sid = STATE.hex32();
        STATE.sessions.put(sid, null);
        ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; Path=/");
        return sid;
    }

    /** Query parameters plus the body: raw JSON text or data=<urlencoded JSON>. */
    private static JsonObject params(String body, String query) {
        JsonObject p = new JsonObject();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) p.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        String text = body.trim();
        if (text.startsWith("data=")) text = decode(text.substring(5));
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }
}
