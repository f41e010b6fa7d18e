/*
 * Stand-in for the app's remote servers, which can't be had here: the sign-in service (AuthService,
 * paths under APIS/, see AuthApi), the asset service (AssetService, paths under /ams/api/mobile/,
 * see AssetApi) and the app-store page that MainActivity.VersionCheckTask reads the latest version
 * from (/store/apps/details?id=<package>, made from the Store entry of assets.json). HTTPS on 127.0.0.1 only, with a self-signed certificate
 * that keytool makes at the first start (target/stub-server/keystore.p12); the JVM that runs the
 * app trusts it through -Djavax.net.ssl.trustStore=target/stub-server/keystore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit. Data comes from stubs/server/data/*.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final String PASS = "changeit";
    private static HttpsServer server;
    private static ExecutorService pool;
    static volatile String lastOtp;
    static JsonObject accounts, assets;

    /** A request as the handlers see it; setCookie is sent back as Set-Cookie. */
    static final class Req {
        String method, path, setCookie;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        HttpExchange ex;

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    /** Ends a request with this HTTP status and body. */
    static final class Fail extends RuntimeException {
        final int status;
        final transient Object body;

        Fail(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("stub server listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8443));
    }

    /** Loads the data files afresh and listens on 127.0.0.1:port (0 = any free port); returns the base URL. */
    public static synchronized String start(int port) throws Exception {
        stop();
        String data = System.getProperty("stub.data", "stubs/server/data");
        accounts = read(data + "/accounts.json");
        assets = read(data + "/assets.json");
        AuthApi.reset();
        AssetApi.load(assets);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", StubServer::handle);
        server.createContext("/files/", StubServer::file);
        server.setExecutor(pool = Executors.newFixedThreadPool(4));
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** The last one-time code the sign-in part made (also written to the log). */
    public static String lastOtp() { return lastOtp; }

    private static JsonObject read(String file) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static SSLContext sslContext() throws Exception {
        File dir = new File(System.getProperty("stub.certDir", "target/stub-server"));
        File keys = new File(dir, "keystore.p12");
        if (!keys.exists()) {
            dir.mkdirs();
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + cmd);
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        Object out;
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        try {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) r.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String text = in.hasNext() ? in.next().trim() : "";
            if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            synchronized (StubServer.class) {
                if (r.path.startsWith("/APIS/")) out = AuthApi.handle(r);
                else if (r.path.startsWith("/ams/api/mobile/")) out = AssetApi.handle(r, r.path.substring(16));
                else if (r.path.equals("/store/apps/details")) out = storePage(r.query.get("id"));
                else throw new Fail(404, "no such path");
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = AssetApi.error("ServerError", String.valueOf(e));
        }
        System.out.println("[stub] " + r.method + " " + ex.getRequestURI() + " -> " + status);
        try {
            byte[] bytes = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", "x-sessionid=" + r.setCookie + "; Path=/; HttpOnly");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.close();
    }

    /** A plain file from the data folder's files/ (what the app's file download worker fetches); 404 when there is none. */
    private static void file(HttpExchange ex) {
        try {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            File file = new File(System.getProperty("stub.data", "stubs/server/data") + "/files", name);
            boolean found = !name.isEmpty() && !name.contains("..") && file.isFile();
            byte[] bytes = found ? Files.readAllBytes(file.toPath()) : "no such file".getBytes(StandardCharsets.UTF_8);
            System.out.println("[stub] GET " + ex.getRequestURI() + " -> " + (found ? 200 : 404));
            ex.getResponseHeaders().set("Content-Type", found ? "application/octet-stream" : "text/plain; charset=utf-8");
            ex.sendResponseHeaders(found ? 200 : 404, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.close();
    }

    /** The store page: the fourth "hAyfc" block holds the version, the second "DWPxHb" block the release notes. */
    private static String storePage(String id) {
        JsonObject store = assets.getAsJsonObject("Store");
        if (id == null || !id.equals(s(store, "PackageName"))) throw new Fail(404, "<html><body>Not found</body></html>");
        StringBuilder b = new StringBuilder("<html><head><title>").append(s(store, "AppName")).append("</title></head><body>");
        String[][] rows = {{"Updated", s(store, "Updated")}, {"Size", s(store, "Size")}, {"Installs", s(store, "Installs")},
                {"Current Version", s(store, "Version")}, {"Requires Android", s(store, "RequiresAndroid")}};
        for (String[] row : rows) {
            b.append("<div class=\"hAyfc\"><div>").append(row[0]).append("</div><span><div><span>")
                    .append(row[1]).append("</span></div></span></div>");
        }
        b.append("<div class=\"DWPxHb\"><span>").append(s(store, "Description")).append("</span></div>");
        b.append("<div class=\"DWPxHb\"><span>").append(s(store, "ReleaseNotes")).append("</span></div></body></html>");
        return b.toString();
    }

    // ---- small JSON helpers shared by both parts; keys of request bodies are matched ignoring case ----

    static JsonElement get(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) return e.getValue();
            }
        }
        return null;
    }

    static String s(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer i(JsonObject o, String... keys) {
        String v = s(o, keys);
        if (v == null || v.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double d(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.getAsBoolean();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = get(o, key);
        if (a != null) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    /** Parses a JSON object given as a string (PagingParam.filter/condition); null for plain text. */
    static JsonObject obj(String text) {
        if (text == null || !text.trim().startsWith("{")) return null;
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower case with the accents taken off, for keyword search. */
    static String fold(String v) {
        return v == null ? "" : Normalizer.normalize(v, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D').toLowerCase();
    }

    static String token(int bytes) {
        return new java.math.BigInteger(bytes * 8, RANDOM).toString(16);
    }

    /** A copy of base (or a new object) with the given key, value pairs set. */
    static JsonObject o(JsonObject base, Object... pairs) {
        JsonObject o = base == null ? new JsonObject() : base.deepCopy();
        for (int k = 0; k < pairs.length; k += 2) o.add((String) pairs[k], GSON.toJsonTree(pairs[k + 1]));
        return o;
    }

    /** Copies the given members of from (all of them when none is named) into to. */
    static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys.length == 0 ? from.keySet().toArray(new String[0]) : keys) to.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        return to;
    }
}
