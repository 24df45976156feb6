// Stand-in for the app's backend (user API, events, offerwall info, ad config, push events, admin web pages), which
// can't be had: a small HTTP server on 127.0.0.1 that keeps the accounts and tokens it issued, their
// profiles and FCM tokens, and records events. Answers use the backend's envelope
// {code, message, data}; code 105 = the token is unknown or expired. At start it reads the ad
// configs and offerwall keys it serves from stubs/data/backend.json (path from the working directory).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {
    /** One signed-in user: identity from create-google, then the profile fields the app sets. */
    public static final class Account {
        public final long id;
        public final String email;
        public final String displayName;
        public final Map<String, String> profile = new LinkedHashMap<>();
        public String fcmToken;

        public Account(long id, String email, String displayName) {
            this.id = id;
            this.email = email;
            this.displayName = displayName;
        }
    }

    /** An event as received: its name, the params or payload sent with it and who sent it. */
    public static final class Event {
        public final String path;
        public final String name;
        public final Map<String, String> params;
        public final long accountId;

        Event(String path, String name, Map<String, String> params, long accountId) {
            this.path = path;
            this.name = name;
            this.params = params;
            this.accountId = accountId;
        }
    }

    public final Map<Long, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Long> tokens = Collections.synchronizedMap(new HashMap<>());
    /** Issued tokens past their lifetime: only refresh-token still takes them. */
    public final java.util.Set<String> expiredTokens = Collections.synchronizedSet(new java.util.HashSet<>());
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** Offerwall keys served by /config/offerwall-info: platform -> key. */
    public final Map<String, String> offerwallKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Ad configs served by /ad/v2/ad-config, by "placement/format". */
    public final Map<String, JSONObject> adConfigs = Collections.synchronizedMap(new HashMap<>());
    /** The ad configs and offerwall keys served, read at start (README: the stand-in backend). */
    private static final String DATA_FILE = "stubs/data/backend.json";
    private final AtomicLong nextId = new AtomicLong(1000);
    private HttpServer http;

    /** Serves until killed: java -cp <test class path> server.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8087);
        System.out.println("backend stand-in on " + server.address() + " (server editor: custom)");
    }

    public BackendServer start() throws IOException {
        return start(0);
    }

    public BackendServer start(int port) throws IOException {
        loadData(DATA_FILE);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Fills adConfigs (by "placement/format") and offerwallKeys from the data file. */
    private void loadData(String file) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONArray configs = data.getJSONArray("ad_configs");
            for (int i = 0; i < configs.length(); i++) {
                JSONObject config = configs.getJSONObject(i);
                adConfigs.put(config.getString("placement") + "/" + config.getString("format"), config);
            }
            JSONObject keys = data.getJSONObject("offerwall_keys");
            for (Iterator<String> platforms = keys.keys(); platforms.hasNext(); ) {
                String platform = platforms.next();
                offerwallKeys.put(platform, keys.getString(platform));
            }
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** host:port, the form the app's server editor takes. */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** Ends a token's lifetime, as time does on the backend. */
    public void expireToken(String token) {
        expiredTokens.add(token);
    }

    public List<Event> events(String name) {
        List<Event> found = new ArrayList<>();
        synchronized (events) {
            for (Event event : events) {
                if (name.equals(event.name)) {
                    found.add(event);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(readBody(exchange.getRequestBody())));
            Long accountId = accountOf(exchange);
            if (expiredTokens.contains(bearer(exchange)) && !"/user/refresh-token".equals(path)) {
                accountId = null;
            }
            JSONObject reply;
            switch (path) {
                case "/user/create-google":
                    reply = createGoogle(params);
                    break;
                case "/user/refresh-token":
                    reply = accountId == null ? expired() : ok(new JSONObject().put("token", issueToken(accountId)));
                    tokens.remove(bearer(exchange));
                    break;
                case "/user/account-profile":
                    if (accountId == null) {
                        reply = expired();
                    } else if ("GET".equals(method)) {
                        reply = ok(profileJson(accounts.get(accountId)));
                    } else {
                        accounts.get(accountId).profile.putAll(params);
                        reply = ok(null);
                    }
                    break;
                case "/user/country":
                    reply = update(accountId, "country_code", params.get("country_code"));
                    break;
                case "/user/clear-data":
                    if (accountId != null) {
                        accounts.get(accountId).profile.clear();
                    }
                    reply = accountId == null ? expired() : ok(null);
                    break;
                case "/user/fcm-token":
                    if (accountId != null) {
                        accounts.get(accountId).fcmToken = params.get("fcm_token");
                    }
                    reply = accountId == null ? expired() : ok(null);
                    break;
                case "/events":
                    events.add(new Event(path, params.get("event"), params, accountId == null ? 0 : accountId));
                    reply = ok(null);
                    break;
                case "/api/v1/push/notification-events":
                    events.add(new Event(path, params.get("event_name"), params, accountId == null ? 0 : accountId));
                    reply = ok(null);
                    break;
                case "/config/offerwall-info":
                    reply = ok(offerwallInfo());
                    break;
                case "/ad/v2/ad-config":
                    reply = adConfig(exchange.getRequestURI().getRawQuery(), params);
                    break;
                default:
                    if ("GET".equals(method) && !path.startsWith("/user/") && !path.startsWith("/api/")) {
                        sendPage(exchange, path);
                    } else {
                        send(exchange, 404, new JSONObject().put("message", "no such path: " + path));
                    }
                    return;
            }
            send(exchange, 200, reply);
        } catch (JSONException e) {
            send(exchange, 500, "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    private JSONObject createGoogle(Map<String, String> params) throws JSONException {
        String email = params.get("email");
        if (email == null || email.isEmpty() || params.get("access_token") == null || params.get("access_token").isEmpty()) {
            return new JSONObject().put("code", 1).put("message", "missing google credentials");
        }
        Account account = null;
        synchronized (accounts) {
            for (Account existing : accounts.values()) {
                if (existing.email.equals(email)) {
                    account = existing;
                }
            }
            if (account == null) {
                account = new Account(nextId.incrementAndGet(), email, params.get("display_name"));
                accounts.put(account.id, account);
            }
        }
        return ok(new JSONObject().put("token", issueToken(account.id)).put("account", new JSONObject().put("id", account.id)));
    }

    private JSONObject update(Long accountId, String key, String value) throws JSONException {
        if (accountId == null) {
            return expired();
        }
        accounts.get(accountId).profile.put(key, value);
        return ok(null);
    }

    private JSONObject profileJson(Account account) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("is_admin", "true".equals(account.profile.get("is_admin")));
        for (String key : new String[]{"country_code", "tab_mode", "gender", "birthday"}) {
            json.put(key, account.profile.containsKey(key) ? account.profile.get(key) : JSONObject.NULL);
        }
        return json;
    }

    private JSONObject offerwallInfo() throws JSONException {
        JSONArray keys = new JSONArray();
        synchronized (offerwallKeys) {
            for (Map.Entry<String, String> entry : offerwallKeys.entrySet()) {
                keys.put(new JSONObject().put("platform", entry.getKey()).put("key", entry.getValue()));
            }
        }
        return new JSONObject().put("offerwall_keys", keys);
    }

    /** Checks the URL signature (see the NativeUtils stand-in), then serves the stored config. */
    private JSONObject adConfig(String rawQuery, Map<String, String> params) throws JSONException {
        int at = rawQuery == null ? -1 : rawQuery.lastIndexOf("&sign=");
        if (at < 0 || !sha256(rawQuery.substring(0, at)).equals(rawQuery.substring(at + 6))) {
            return new JSONObject().put("code", 2).put("message", "bad signature");
        }
        JSONObject config = adConfigs.get(params.get("placement") + "/" + params.get("format"));
        if (config == null) {
            return new JSONObject().put("code", 3).put("message", "no ad config");
        }
        return new JSONObject().put("code", 0).put("result", config.toString());
    }

    private String sha256(String query) {
        String url = "http://" + address() + "/ad/v2/ad-config?" + query;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String issueToken(long accountId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, accountId);
        return token;
    }

    private static String bearer(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private Long accountOf(HttpExchange exchange) {
        String token = bearer(exchange);
        return token == null ? null : tokens.get(token);
    }

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject json = new JSONObject().put("code", 0).put("message", "ok");
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    private static JSONObject expired() throws JSONException {
        return new JSONObject().put("code", 105).put("message", "token expired");
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The admin web pages (e.g. /activity-list): an empty page named after its path. */
    private static void sendPage(HttpExchange exchange, String path) throws IOException {
        String title = path.replaceAll("[^A-Za-z0-9/_-]", "");
        byte[] bytes = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
