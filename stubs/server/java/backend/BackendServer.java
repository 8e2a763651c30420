// Stands in for the app's own backend (BASEURL /api/, DEVICEBASEURL /iot/, the SMS and WeChat-base paths)
// and for Qiniu's zone2 upload host and the other hosts the app names (the media CDNs, WeChat's OAuth, the course API; backend/hosts); an in-memory server on 127.0.0.1 seeded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 替代后端: start() 在 127.0.0.1 的空闲端口启动, 能绑定时也在 127.0.0.1:80 接收七牛上传. */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r) throws Exception; }

    static class Route {
        final String method; final Pattern path; final Handler h;
        Route(String method, String path, Handler h) {
            this.method = method; this.path = Pattern.compile(path.replace("{}", "([^/]*)")); this.h = h;
        }
    }

    /** An answer other than the usual envelope: raw bytes with a status and type. */
    static class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static class Fail extends RuntimeException {
        final int code; final Object data; final int http;
        Fail(int code, String msg) { this(code, msg, null, 200); }
        Fail(int code, String msg, Object data, int http) { super(msg); this.code = code; this.data = data; this.http = http; }
    }

    final Data data;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http, uploadHost, cdnHost;
    private static String cdnKeys;

    private BackendServer() {
        data = new Data();
        Routes.install(this, data);
    }

    void on(String method, String path, Handler h) { routes.add(new Route(method, path, h)); }

    public static BackendServer start() throws IOException { return start(0); }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = s.listen(port);
        try {
            // When port 80 cannot be bound, uploads to the Qiniu host names get no answer here at
            // all, while every other route still runs on the free port.
            s.uploadHost = s.listen(80);
        } catch (IOException e) {
            s.uploadHost = null;
        }
        return s;
    }

    private HttpServer listen(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        h.createContext("/", this::serve);
        h.start();
        return h;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** True when this server also took 127.0.0.1:80 for the Qiniu upload host names (backend/hosts). */
    public boolean uploadHostBound() { return uploadHost != null; }

    /** Also answers on 127.0.0.1:443 as the HTTPS hosts the app names (the media CDNs, api.weixin.qq.com, api.kidsapp.example; backend/hosts); true when bound. */
    public synchronized boolean serveCdn() {
        if (cdnHost != null) return true;
        try {
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = new java.io.FileInputStream(cdnKeyStore())) { ks.load(in, "standin".toCharArray()); }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "standin".toCharArray());
            javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            com.sun.net.httpserver.HttpsServer h = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            h.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(ssl));
            h.createContext("/", this::serve);
            h.start();
            cdnHost = h;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The certificate and key for those names, made once per JVM (PKCS12, password "standin"); a host trusts it as its trust store. */
    public static synchronized String cdnKeyStore() throws IOException, InterruptedException {
        if (cdnKeys == null) {
            java.io.File f = java.io.File.createTempFile("cdn-standin", ".p12");
            f.delete();
            f.deleteOnExit();
            // The certificate is self-signed and valid for two days, so clients accept these HTTPS
            // hosts only when they trust this key store, unlike the public hosts, whose
            // certificates a default trust store accepts.
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "cdn",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=cdn.example", "-ext", "SAN=dns:cdn.example,dns:img.media-host.example,dns:img.sample-media.example,dns:img.appserver.example,dns:img.media.example,dns:api.weixin.qq.com,dns:api.kidsapp.example",
                    "-storetype", "PKCS12", "-keystore", f.getPath(), "-storepass", "standin").redirectErrorStream(true).start();
            Req.readAll(p.getInputStream());
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            cdnKeys = f.getPath();
        }
        return cdnKeys;
    }

    public void stop() {
        http.stop(0);
        if (uploadHost != null) uploadHost.stop(0);
        if (cdnHost != null) cdnHost.stop(0);
    }

    // ---- hooks for tests: states only the robot, the SMS receiver or a payment provider could set ----

    /** The SMS code last sent to this mobile (what the phone would receive). */
    public synchronized String smsCode(String mobile) { return data.sms.get(mobile); }

    /** The user record behind a mobile (level, activatesLesson ... may be set by a test). */
    public synchronized Map<String, Object> user(String mobile) { return data.userByMobile(mobile); }

    /** Marks an order paid as the payment provider's notice would, granting its goods. */
    public synchronized boolean markOrderPaid(String orderSn) {
        Row o = data.find(data.orders, "orderSn", orderSn);
        if (o == null || !"WAITPAY".equals(o.s("orderState"))) return false;
        data.pay(o);
        return true;
    }

    /** A registered user with this mobile (created with the given baby name if new) and a fresh token for it. */
    public synchronized String tokenFor(String mobile, String realName) {
        Row u = data.userByMobile(mobile);
        if (u == null) {
            u = data.newUser(Row.of("mobile", mobile, "realName", realName, "nickName", realName));
            data.users.add(u);
        }
        return data.issueToken(u);
    }

    /** The robot reports itself online or offline. */
    public synchronized void setDeviceOnline(String mac, boolean online) { data.device(mac).set("online", online); }

    /** The Wi-Fi name the robot was last told to join (null if none). */
    public synchronized String deviceSsid(String mac) { Row w = data.device(mac).map("wifi"); return w == null ? null : w.s("ssid"); }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            Req r = new Req(ex, data);
            Object res = dispatch(r);
            if (res instanceof Raw) {
                status = ((Raw) res).status; type = ((Raw) res).type; out = ((Raw) res).body;
            } else {
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.http;
            out = GSON.toJson(envelope(f.code, f.getMessage(), f.data)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(Req r) throws Exception {
        if (r.path.equals("/") && r.method.equals("POST")) synchronized (this) { return Routes.qiniuUpload(r, data); }
        if (r.path.equals("/sns/oauth2/access_token")) return Routes.wxOauth(r);
        // Routing looks only at the method and path, never at the Host header, so the app backend,
        // the upload host, WeChat's OAuth and the media CDNs all share one route table on every
        // port.
        if (r.method.equals("GET") && !r.path.startsWith("/api") && !r.path.startsWith("/iot")) synchronized (this) { return Routes.media(r, data); }
        String p = r.path.length() > 5 ? r.path.substring(5).trim().replaceAll("/+", "/").replaceAll("^/|/$", "") : "";
        boolean iot = p.startsWith("device/") || p.equals("my/deviceInfo");
        if (!r.path.startsWith(iot ? "/iot/" : "/api/")) throw new Fail(404, "no route " + r.path, null, 404);
        for (Route rt : routes) {
            if (!rt.method.equals(r.method)) continue;
            Matcher m = rt.path.matcher(p);
            if (!m.matches()) continue;
            r.g = new String[m.groupCount()];
            for (int i = 0; i < r.g.length; i++) r.g[i] = m.group(i + 1);
            synchronized (this) { return rt.h.handle(r); }
        }
        throw new Fail(404, "no route " + r.method + " " + p, null, 404);
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("message", message);
        meta.put("success", code == 1000);
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("meta", meta);
        env.put("data", data);
        return env;
    }

    static Map<String, Object> ok(Object data) { return envelope(1000, "成功", data); }

    /** One request: method, path, query + form + multipart fields, uploaded files, the token's user. */
    static class Req {
        final String method, path, token, host;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Data data;
        String[] g;

        Req(HttpExchange ex, Data data) throws IOException {
            this.data = data;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            String t = ex.getRequestHeaders().getFirst("access-token");
            token = t == null ? "" : t.trim();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
                if (m.find()) multipart(body, m.group(1));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(b, delim, 0);
            while (i >= 0) {
                int s = i + delim.length;
                if (s + 1 < b.length && b[s] == '-' && b[s + 1] == '-') break;
                s += 2;
                int he = indexOf(b, crlf2, s);
                if (he < 0) break;
                String head = new String(b, s, he - s, StandardCharsets.UTF_8);
                int end = indexOf(b, next, he + 4);
                if (end < 0) break;
                byte[] val = Arrays.copyOfRange(b, he + 4, end);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name != null) {
                    if (file != null) files.put(name, val);
                    else p.put(name, new String(val, StandardCharsets.UTF_8));
                }
                i = end + 2;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        }

        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v; }

        boolean has(String k) { return !s(k).isEmpty(); }

        boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }

        long l(String k, long def) {
            try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }

        double d(String k) {
            try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; }
        }

        long id(int group) {
            try { return Long.parseLong(g[group].trim()); } catch (NumberFormatException e) { throw new Fail(1001, "参数错误"); }
        }

        int pn() { return (int) Math.max(1, l("pn", 1)); }

        int ps() { return (int) Math.max(1, l("ps", 20)); }

        Row userOrNull() { return data.userByToken(token); }

        Row user() {
            Row u = userOrNull();
            if (u == null) throw new Fail(40001, "登录已过期,请重新登录");
            return u;
        }

        String base() { return "http://" + host; }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println(s.uploadHostBound() ? "upload host: 127.0.0.1:80" : "upload host: not bound (port 80 busy or not allowed)");
    }
}
