// Stand-in for the app's REST server (ApiUrls), its info and article pages, the images they name,
// and the card-payment gateway. The app reaches it through the JVM's proxy settings: http://
// requests arrive with absolute URIs (POST http://medbook.example/api/authenticate), https://
// ones through a CONNECT tunnel to a TLS server whose certificate (tls.p12, made by keytool at
// build time) names medbook.example. Routing uses the path only; the REST API answers over TLS
// only. Endpoint logic and data are in Backend (seed: data.json).

package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ApiServer {

    private static final Map<String, String> INFO_PAGES = new HashMap<>();

    static {
        INFO_PAGES.put("/information/help_for_app", "Help");
        INFO_PAGES.put("/information/policy_for_app", "Privacy Policy");
        INFO_PAGES.put("/information/terms_for_app", "Terms & Conditions");
        INFO_PAGES.put("/public/contactus_for_app", "Contact Us");
    }

    private static final char[] TLS_PASSWORD = "standin".toCharArray();

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final SSLContext tls;
    private final ExecutorService executor;
    private final Backend backend = new Backend();
    private final Map<String, List<Map<String, String>>> posts = new HashMap<>();

    private ApiServer(HttpServer http, HttpsServer https, ServerSocket proxy, SSLContext tls, ExecutorService executor) {
        this.http = http;
        this.https = https;
        this.proxy = proxy;
        this.tls = tls;
        this.executor = executor;
    }

    /** Starts its proxy port on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        SSLContext tls = tls();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-api");
                t.setDaemon(true);
                return t;
            }
        });
        final ApiServer server = new ApiServer(http, https, proxy, tls, executor);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    server.route(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        send(exchange, 500, "text/plain; charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
                    } catch (IOException ignored) {
                        // headers already sent
                    }
                } finally {
                    exchange.close();
                }
            }
        };
        for (HttpServer each : new HttpServer[]{http, https}) {
            each.createContext("/", handler);
            each.setExecutor(executor);
            each.start();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                server.acceptProxyClients();
            }
        });
        return server;
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /**
     * Points this JVM's http:// and https:// requests at the proxy port and makes https:// trust
     * the stand-in's certificate, as a test device would have it installed.
     */
    public void serveThisJvm() throws Exception {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", Integer.toString(port()));
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() throws IOException {
        proxy.close();
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /** The stand-in's key and certificate, also its only trusted certificate. */
    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = ApiServer.class.getResourceAsStream("tls.p12");
        keys.load(in, TLS_PASSWORD);
        in.close();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, TLS_PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    private void acceptProxyClients() {
        while (!proxy.isClosed()) {
            try {
                final Socket client = proxy.accept();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        relay(client);
                    }
                });
            } catch (IOException closed) {
                return;
            }
        }
    }

    /**
     * One proxy connection: CONNECT opens a tunnel to the TLS server; any other request goes on,
     * whole, to the plain server.
     */
    private void relay(final Socket client) {
        try {
            InputStream in = client.getInputStream();
            String requestLine = readLine(in);
            boolean tunnel = requestLine.startsWith("CONNECT ");
            final Socket server = new Socket("127.0.0.1", (tunnel ? https : http).getAddress().getPort());
            if (tunnel) {
                while (!readLine(in).isEmpty()) {
                    // the CONNECT request's headers
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                server.getOutputStream().write((requestLine + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    copy(server, client);
                    closeQuietly(server);
                    closeQuietly(client);
                }
            });
            copy(client, server);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("Connection closed");
            if (b != '\r') line.write(b);
        }
        return line.toString("ISO-8859-1");
    }

    /** Copies what one side sends to the other until it stops sending. */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The latest OTP issued for the mobile (also printed to stdout, the stand-in for the SMS). */
    public String lastOtp(String mobile) {
        synchronized (backend) {
            return backend.otps.get(mobile);
        }
    }

    /** home_data answers "old_version" to an older app_version; null accepts all. */
    public void setMinAppVersion(String version) {
        synchronized (backend) {
            backend.minAppVersion = version;
        }
    }

    /** The gateway answers Success for this order from now on (otherwise Aborted). */
    public void setOrderPaid(String orderId) {
        synchronized (backend) {
            Backend.Order order = backend.orders.get(orderId);
            if (order == null) throw new IllegalArgumentException("Unknown order " + orderId);
            order.paid = true;
        }
    }

    /**
     * Form fields posted to an endpoint, oldest first. The endpoint is the path after /api/
     * ("authenticate", "opd/success"), or the last path segment elsewhere ("initTrans").
     */
    public List<Map<String, String>> posts(String endpoint) {
        synchronized (posts) {
            List<Map<String, String>> list = posts.get(endpoint);
            return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server: proxy on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
        if (method.equals("POST")) {
            Map<String, String> body = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String endpoint = path.startsWith("/api/") ? path.substring(5) : path.substring(path.lastIndexOf('/') + 1);
            synchronized (posts) {
                if (!posts.containsKey(endpoint)) posts.put(endpoint, new ArrayList<Map<String, String>>());
                posts.get(endpoint).add(Collections.unmodifiableMap(body));
            }
            fields.putAll(body);
        }

        if (path.startsWith("/images/") || path.startsWith("/vi/")) {
            send(exchange, 200, "image/png", png(path.hashCode() & 0xFFFFFF));
        } else if (path.equals("/api/opd/success") || path.equals("/api/test/success")) {
            String status = fields.containsKey("order_status") ? fields.get("order_status") : "";
            html(exchange, 200, "Payment " + (status.isEmpty() ? "status" : status), "Order " + fields.get("order_id") + ": " + status);
        } else if (path.startsWith("/api/")) {
            int code = 200;
            JsonObject reply;
            if (!(exchange instanceof HttpsExchange)) {
                code = 403;
                reply = Backend.envelope("error", "Use HTTPS", null);
            } else if (!method.equals("POST")) {
                code = 405;
                reply = Backend.envelope("error", "Use POST", null);
            } else {
                reply = backend.handle(path.substring(5), fields);
                if (reply == null) {
                    code = 404;
                    reply = Backend.envelope("error", "Unknown endpoint " + path, null);
                }
            }
            send(exchange, code, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/transaction/initTrans") && method.equals("POST")) {
            try {
                exchange.getResponseHeaders().set("Location", backend.gatewayRedirect(fields));
                exchange.sendResponseHeaders(302, -1);
            } catch (Backend.Refusal r) {
                html(exchange, 400, "Payment error", r.getMessage());
            }
        } else if (INFO_PAGES.containsKey(path)) {
            html(exchange, 200, INFO_PAGES.get(path), "MedBook " + INFO_PAGES.get(path) + " for the app.");
        } else if (path.matches("/articles/\\d+")) {
            int n = Integer.parseInt(path.substring(10));
            String title = "Article " + n;
            String date = "";
            if (n >= 1 && n <= backend.seed.getAsJsonArray("articles").size()) {
                JsonObject article = backend.seed.getAsJsonArray("articles").get(n - 1).getAsJsonObject();
                title = Backend.str(article, "title");
                date = Backend.str(article, "date");
            }
            html(exchange, 200, title, (date.isEmpty() ? "" : "Published " + date + ". ") + "Health tips from MedBook doctors.");
        } else {
            html(exchange, 404, "Not found", path);
        }
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void html(HttpExchange exchange, int code, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
        send(exchange, code, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A 32x32 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 32;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            pixels.write(0); // filter type: none
            for (int x = 0; x < size; x++) {
                pixels.write(rgb >> 16 & 255);
                pixels.write(rgb >> 8 & 255);
                pixels.write(rgb & 255);
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        deflater.write(pixels.toByteArray());
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
