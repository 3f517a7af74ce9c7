/* Stand-in for the TSP server (test code, not part of the app): an HTTPS MockWebServer on 127.0.0.1:9602 that
   answers every endpoint of the app's Retrofit interfaces from a small in-memory state; see README. */
package com.fendatix.tspmobile.server;

import android.content.Context;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * The TSP server stand-in. {@link #start()} serves HTTPS on 127.0.0.1:9602 for every host name in
 * the hosts file (the JVM must run with {@code -Djdk.net.hosts.file=stubs/hosts}, as surefire does),
 * and makes the JVM's default trust accept its certificate: the certificate, with the JDK's own
 * CA certificates, is written to a PKCS12 trust store in a temp file and the system properties
 * {@code javax.net.ssl.trustStore}, {@code javax.net.ssl.trustStoreType} and
 * {@code javax.net.ssl.trustStorePassword} point at it. The app builds its client with the
 * platform's default trust (SslHelper.create(null, null, null)), so start() must run before the
 * app's Application is created.
 *
 * <p>Hooks for tests and the start command: {@link #lastSmsCode(String)}, {@link #setPushSink(Consumer)},
 * {@link #setUpgradeFlag(String)}, {@link #reset()}, {@link #passDays(int)}, {@link #idCardLastFour(String)},
 * {@link #loginElsewhere(String, String)}.
 *
 * <p>Every answer is the envelope BaseRespose reads: {"status", "code", "msg", "data"}. Errors
 * answer status false with a code and a Chinese message; 10001 (no or unknown session) and 10002
 * (the account logged in elsewhere) end the app's session.
 */
public final class TspServer {

    public static final int PORT = 9602;
    /** The OSS endpoint's host: each bucket's objects are served on <bucket>.OSS_HOST (see the hosts file). */
    static final String OSS_HOST = "img.example";
    /** How long after the answer to a remote command the car's result is pushed. */
    static final long PUSH_DELAY_MS = 500;

    private static final Object LOCK = new Object();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tsp-stand-in-push");
        t.setDaemon(true);
        return t;
    });

    /** Kept so its level holds: MockWebServer logs every request otherwise. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static MockWebServer server;
    private static TspState state = new TspState();
    private static volatile Consumer<byte[]> pushSink = TspServer::deliverToApp;
    private static volatile String upgradeFlag = "0";

    /** One endpoint: returns the envelope's data (or a ready MockResponse), or throws ApiError. */
    interface Handler {
        Object handle(Call call);
    }

    /** A refused request: answered with status false, this code and message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private TspServer() {
    }

    static {
        AccountHandlers.register();
        MainHandlers.register();
        HomeHandlers.register();
        ServiceHandlers.register();
        MineHandlers.register();
    }

    /**
     * Starts the server; later calls do nothing. Once per class loader: a Robolectric sandbox loads
     * its own copy of this class, so start it (and use the hooks) from inside the tests.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            HeldCertificate.Builder cert = new HeldCertificate.Builder()
                    .commonName("TSP server stand-in")
                    .addSubjectAlternativeName("127.0.0.1");
            for (String host : hostNames()) {
                cert.addSubjectAlternativeName(host);
            }
            HeldCertificate held = cert.build();
            trustCertificate(held);
            MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
            MockWebServer s = new MockWebServer();
            SSLSocketFactory sockets = new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory();
            // Sets up the TLS provider's classes now: under Robolectric, Conscrypt becomes the first
            // security provider when the app starts, and the JDK's TLS first used after that fails.
            sockets.createSocket().close();
            s.useHttps(sockets, false);
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }
            });
            // The address the hosts file gives its names: a loopback address of this machine.
            s.start(InetAddress.getByName(hostNames().get(0)), PORT);
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("TSP server stand-in did not start", e);
        }
    }

    /** Forgets every account, car and record (the seeded catalogue comes back). */
    public static void reset() {
        synchronized (LOCK) {
            state = new TspState();
        }
    }

    /** The last SMS code sent to this mobile (what the user reads on the phone), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (LOCK) {
            return state.smsCodes.get(mobile);
        }
    }

    /** The server's clock moves n days on: bookings left alone then time out as the server's rule says. */
    public static void passDays(int n) {
        synchronized (LOCK) {
            TspState.passDays(n);
        }
    }

    /** The last four characters of the ID-card number held for the account of this mobile, or null. */
    public static String idCardLastFour(String mobile) {
        synchronized (LOCK) {
            String lastFour = AccountHandlers.idCardLastFour(state.accountByMobile(mobile));
            return lastFour.isEmpty() ? null : lastFour;
        }
    }

    /**
     * An account that registered and bound the car of each licence photo (files, e.g.
     * launch/licence-b11g.png) on another phone, as /user/register, bind/verify and bind/submit make
     * it: a test's starting point. The first car is the default.
     */
    public static void seedOwner(String mobile, String password, String... licences) {
        synchronized (LOCK) {
            Account a = AccountHandlers.newAccount(state, mobile, password);
            for (String licence : licences) {
                Map<String, Object> read = MineHandlers.readLicence(state, a, new File(licence), "");
                MineHandlers.bind(state, a, state.cars.get((String) read.get("VIN_code")), (String) read.get("plate_number"),
                        (String) read.get("user_name"), (String) read.get("id_card"), (String) read.get("sex"));
            }
        }
    }

    /** Another phone logs in to this account as /user/login does: a new token; the app's next request gets 10002. */
    public static void loginElsewhere(String mobile, String password) {
        synchronized (LOCK) {
            AccountHandlers.signIn(state, AccountHandlers.checkPassword(state, mobile, password));
        }
    }

    /**
     * Where push messages go (the payload of a Getui transmit message). The default hands them to
     * the Getui stand-in, PushManager.deliver, with the app's context on the main thread. A test
     * harness that runs services itself sets its own sink; null restores the default.
     */
    public static void setPushSink(Consumer<byte[]> sink) {
        pushSink = sink == null ? TspServer::deliverToApp : sink;
    }

    /** The campaigns end: /service/advertisements answers an empty list. */
    public static void endCampaigns() {
        synchronized (LOCK) {
            state.advertisements.clear();
        }
    }

    /** Requests to this path (e.g. /user/query/ossInfo) fail until reset, as when its service is down. */
    public static void fail(String path) {
        synchronized (LOCK) {
            state.failing.add(path);
        }
    }

    /** What /service/upgrade answers: "0" no upgrade (default), "1" optional, "2" forced, "3". */
    public static void setUpgradeFlag(String flag) {
        upgradeFlag = flag;
    }

    static String upgradeFlag() {
        return upgradeFlag;
    }

    static void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
    }

    /** Runs a task after the push delay, under the state lock (the car doing what it was told). */
    static void later(Runnable task) {
        LATER.schedule(() -> {
            synchronized (LOCK) {
                task.run();
            }
        }, PUSH_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Sends a push message (a JSON payload) to the app. */
    static void push(Object payload) {
        byte[] bytes = GSON.toJson(strip(payload)).getBytes(StandardCharsets.UTF_8);
        try {
            pushSink.accept(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void deliverToApp(byte[] payload) {
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            new android.os.Handler(Looper.getMainLooper())
                    .post(() -> PushManager.getInstance().deliver(context, payload));
        }
    }

    // ---- requests ----

    private static MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("/+", "/");
        Handler handler = ROUTES.get(request.getMethod() + " " + path);
        try {
            File object = "GET".equals(request.getMethod())
                    ? storedObject(HttpUrl.parse("https://" + request.getHeader("Host") + request.getPath())) : null;
            if (object != null) {
                return objectResponse(object);
            }
            if (handler == null) {
                throw new ApiError("40400", "接口不存在");
            }
            synchronized (LOCK) {
                if (state.failing.contains(path)) {
                    throw new ApiError("50000", "服务器繁忙，请稍后再试");
                }
                Object data = handler.handle(new Call(request, url, state));
                return data instanceof MockResponse ? (MockResponse) data : envelope(true, "0", "成功", data);
            }
        } catch (ApiError e) {
            return envelope(false, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(false, "50000", "服务器繁忙，请稍后再试", null);
        }
    }

    private static MockResponse envelope(boolean status, String code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", strip(data));
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse html(String html) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody(html);
    }

    /**
     * The file the OSS stand-in stored for an object URL (https://<bucket>.OSS_HOST/<key>), or null when
     * the URL names no stored object.
     */
    static File storedObject(HttpUrl url) {
        String suffix = "." + OSS_HOST;
        Context context = BaseApplication.getAppContext();
        if (url == null || !url.host().endsWith(suffix) || context == null) {
            return null;
        }
        String bucket = url.host().substring(0, url.host().length() - suffix.length());
        File file = OSSClient.objectFile(context, bucket, String.join("/", url.pathSegments()));
        return file.isFile() ? file : null;
    }

    /** A stored object as it is served: its bytes, with the content type they show (e.g. image/png). */
    private static MockResponse objectResponse(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies maps and lists without the "_" bookkeeping keys. */
    private static Object strip(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!((String) e.getKey()).startsWith("_")) {
                    out.put((String) e.getKey(), strip(e.getValue()));
                }
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) o) {
                out.add(strip(item));
            }
            return out;
        }
        return o;
    }

    /** One request: its parameters (query and JSON body together), its session, the state. */
    static final class Call {
        final RecordedRequest request;
        final TspState state;
        final JsonObject params = new JsonObject();

        Call(RecordedRequest request, HttpUrl url, TspState state) {
            this.request = request;
            this.state = state;
            for (String name : url.queryParameterNames()) {
                params.addProperty(name, url.queryParameter(name));
            }
            String body = request.getBody().readUtf8().trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }

        /** A parameter by name, any letter case, also inside nested objects; "" when absent. */
        String str(String key) {
            JsonElement e = find(params, key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String key, int absent) {
            String s = str(key);
            try {
                return s.isEmpty() ? absent : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return absent;
            }
        }

        /** A list parameter (a JSON array, or a JSON array sent as a string); empty when absent. */
        JsonArray array(String key) {
            JsonElement e = find(params, key);
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String require(String key, String label) {
            String s = str(key);
            if (s.isEmpty()) {
                throw new ApiError("20001", label + "不能为空");
            }
            return s;
        }

        /** The signed-in account: the one whose token signs this request (sign = SHA256(token + timestamp)). */
        Account account() {
            String sign = request.getHeader("sign");
            String timestamp = request.getHeader("timestamp");
            if (sign != null && timestamp != null) {
                for (Account a : state.accounts.values()) {
                    if (a.token != null && sign.equals(sha256(a.token + timestamp))) {
                        return a;
                    }
                }
                for (String old : state.retiredTokens.keySet()) {
                    if (sign.equals(sha256(old + timestamp))) {
                        throw new ApiError("10002", "您的账号已在其他设备登录，请重新登录");
                    }
                }
            }
            throw new ApiError("10001", "登录已失效，请重新登录");
        }

        /** The signed-in account's car named by the VIN parameter, or its default car. */
        Car car() {
            Account a = account();
            Car car = carOrNull(a);
            if (car == null) {
                throw new ApiError("30001", "您还没有绑定车辆");
            }
            return car;
        }

        Car carOrNull(Account a) {
            String vin = str("VINCode");
            if (vin.isEmpty() || !a.vins.contains(vin)) {
                vin = a.defaultVin;
            }
            return a.vins.contains(vin) ? state.cars.get(vin) : null;
        }

        private static JsonElement find(JsonObject o, String key) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue();
                }
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    JsonElement found = find(e.getValue().getAsJsonObject(), key);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    static String sha256(String s) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- TLS ----

    /** The names after the address on each line of the hosts file (jdk.net.hosts.file, or stubs/hosts). */
    private static List<String> hostNames() throws Exception {
        String file = System.getProperty("jdk.net.hosts.file", "stubs/hosts");
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                names.add(parts[i]);
            }
        }
        return names;
    }

    /** Makes the JVM's default trust store the JDK's CA certificates plus the stand-in's certificate. */
    private static void trustCertificate(HeldCertificate held) throws Exception {
        char[] password = "tsp-stand-in".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (String alias : java.util.Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) {
                    store.setCertificateEntry(alias, jdk.getCertificate(alias));
                }
            }
        }
        store.setCertificateEntry("tsp-server-stand-in", held.certificate());
        File file = File.createTempFile("tsp-stand-in-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
    }
}
