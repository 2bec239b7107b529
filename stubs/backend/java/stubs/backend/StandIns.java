// Stand-ins for the meter-billing web service (HTTP, port 80; its billing methods on HTTPS, port 443,
// with the certificate of stand-in.p12) and its FTP server for meter photos (port 21), which can't
// be had here. All listen on the loopback address only.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.telletia.irm.utility.Constant;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {

    public static final int HTTP_PORT = 80;
    public static final int HTTPS_PORT = 443;
    /** Password of stand-in.p12, which the tests' JVM also reads as its trust store (pom.xml). */
    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();
    public static final int FTP_PORT = 21;

    // Paths, matched ignoring case (the real service is case-insensitive too).
    static final String BILLING = "/billing/billing_wcfservice/billingservice.svc/";
    static final String METER_SERVICE = "/app/wcfservice/service.svc/";
    static final String BILL_PDF = "/billing/bills/\\d{1,9}\\.pdf";
    static final String HOW_TO = "/meterreadingmobileapp/howto.html";

    /** System property holding the reset hook (a Runnable): a JDK object, seen from every class loader. */
    private static final String RESET_KEY = "stubs.backend.StandIns.reset";

    /** Billing methods (lower case) that need a known user in the user_id header, and the open ones. */
    private static final List<String> PROTECTED = Arrays.asList("getcustomer",
            "submitmeterreadingwithgenerateandprintbill", "generatebill", "getmeterreadinghistory",
            "printbillpdfurl", "588d161c100000a9072d2946");
    private static final List<String> OPEN = Arrays.asList("getlogin", "getforgetpassword", "changepassword");

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private StandIns() {
    }

    /** Starts both stand-ins on the seed data; if they already run in this JVM, only resets the data. */
    public static synchronized void start() {
        // The interned key string is the same object in every class loader, so it serves as a JVM-wide lock.
        synchronized (RESET_KEY) {
            Object hook = System.getProperties().get(RESET_KEY);
            if (hook instanceof Runnable) {
                ((Runnable) hook).run();
                return;
            }
            BillingStore store = new BillingStore(new File(backendDir(), "billing-data.json"));
            HttpServer http = null;
            HttpServer https = null;
            try {
                http = startHttp(store, HttpServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTP_PORT), 0));
                https = startHttp(store, httpsServer());
                startFtp();
            } catch (IOException | GeneralSecurityException | FtpException | RuntimeException e) {
                if (http != null) {
                    http.stop(0);
                }
                if (https != null) {
                    https.stop(0);
                }
                throw new IllegalStateException("Cannot start the stand-in servers", e);
            }
            Runnable reset = store::reset;
            System.getProperties().put(RESET_KEY, reset);
        }
    }

    /** The folder where photos uploaded by FTP land: target/stub-ftp + Constant.FTP_PATH. */
    public static File ftpFolder() {
        File folder = new File(ftpHome(), Constant.FTP_PATH);
        folder.mkdirs();
        return folder;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.out.println("Stand-ins listening: meter service on http://" + host + ":" + HTTP_PORT
                + "/, billing service on https://" + host + ":" + HTTPS_PORT
                + "/, FTP on ftp://" + host + ":" + FTP_PORT + "/ (photos in " + ftpFolder() + ")");
        new CountDownLatch(1).await();
    }

    private static File backendDir() {
        return new File(new File(System.getProperty("stubs.dir", "stubs")).getAbsoluteFile(), "backend");
    }

    private static File ftpHome() {
        return new File(System.getProperty("user.dir"), "target/stub-ftp");
    }

    // ---- FTP ----

    private static void startFtp() throws FtpException {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        DataConnectionConfigurationFactory passive = new DataConnectionConfigurationFactory();
        passive.setPassiveAddress(host);
        passive.setPassiveExternalAddress(host);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(host);
        listener.setPort(FTP_PORT);
        listener.setDataConnectionConfiguration(passive.createDataConnectionConfiguration());

        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser user = new BaseUser();
        user.setName(Constant.FTP_USERNAME);
        user.setPassword(Constant.FTP_PASSWORD);
        ftpFolder();
        user.setHomeDirectory(ftpHome().getAbsolutePath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        userManager.save(user);

        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(userManager);
        factory.createServer().start();
    }

    // ---- HTTP ----

    /** The HTTPS listener, with the key and certificate (for meterbilling.example) of stand-in.p12. */
    private static HttpsServer httpsServer() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(backendDir(), "stand-in.p12"))) {
            keys.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEYSTORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTPS_PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return server;
    }

    private static HttpServer startHttp(BillingStore store, HttpServer server) {
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            try {
                serve(store, exchange);
            } catch (Exception e) {
                e.printStackTrace();
                sendText(exchange, 500, "Stand-in error: " + e);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(BillingStore store, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        JsonObject answer = null;
        // The billing service takes passwords and session ids: it answers over HTTPS only.
        if (path.startsWith(BILLING) && exchange instanceof HttpsExchange) {
            String method = path.substring(BILLING.length());
            String userId = exchange.getRequestHeaders().getFirst("user_id");
            if (PROTECTED.contains(method) && (userId == null || !store.isUser(userId))) {
                sendJson(exchange, 401, BillingStore.obj("status", 401,
                        "message", "Session expired. Please log in again"));
                return;
            }
            if (PROTECTED.contains(method) || OPEN.contains(method)) {
                JsonObject body = readJson(exchange);
                answer = body == null ? BillingStore.obj("status", 400, "message", "Bad request")
                        : store.billing(method, body, userId);
            }
        } else if (path.startsWith(METER_SERVICE)) {
            String method = path.substring(METER_SERVICE.length());
            JsonObject body = method.equals("getcenterlist") ? new JsonObject() : readJson(exchange);
            answer = body == null ? BillingStore.bad("Bad request") : store.meterService(method, body);
        } else if (path.matches(BILL_PDF)) {
            byte[] pdf = store.billPdf(Integer.parseInt(path.replaceAll("\\D", "")));
            if (pdf != null) {
                send(exchange, 200, "application/pdf", pdf);
                return;
            }
        } else if (path.equals(HOW_TO)) {
            byte[] page = Files.readAllBytes(new File(backendDir(), "HowTo.html").toPath());
            send(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        if (answer == null) {
            sendText(exchange, 404, "Not found: " + exchange.getRequestURI().getPath());
        } else {
            sendJson(exchange, 200, answer);
        }
    }

    /** The request body as a JSON object (an empty body is an empty object); null when it isn't one. */
    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining("\n")).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
