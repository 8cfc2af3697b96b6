/*
 * Stand-in for the app's server (https://app.service.example/...), which can't be had: a small
 * HTTP server on 127.0.0.1 that answers every call of app.api.ApiService, the Qiniu form upload
 * the app makes (POST /), and the pictures and sounds of its catalogue (GET /files/...), all from
 * its own state (see Api) and the data file stubs/data/catalogue.json.
 *
 * Start: StubServer server = StubServer.start(0); server.url(); ...; server.stop();
 * or: java stub.server.StubServer 8089 [path/to/catalogue.json]
 * The app is pointed at it by the system property sprout.server (e.g. http://127.0.0.1:8089).
 */
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Api api;

    private StubServer(int port, File data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(data, "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 with the data file stubs/data/catalogue.json; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultData());
    }

    public static StubServer start(int port, File data) throws IOException {
        return new StubServer(port, data);
    }

    /** e.g. http://127.0.0.1:8089, the value for the system property sprout.server. */
    public String url() {
        return api.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last text-message code made for a phone (the stand-in sends none, it only logs it). */
    public String lastSmsCode(String phone) {
        return api.lastSmsCode(phone);
    }

    /** The parameters of every request that reached a path, oldest first (e.g. "/app/push/write"). */
    public List<Map<String, Object>> received(String path) {
        return api.received(path);
    }

    private static File defaultData() {
        File f = new File("stubs/data/catalogue.json");
        if (!f.exists()) {
            f = new File(System.getProperty("user.dir"), "../stubs/data/catalogue.json");
        }
        return f;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                Api.File file = api.file(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, file.type, file.bytes);
                }
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("/".equals(path) && type != null && type.startsWith("multipart/form-data")) {
                Map<String, Object> reply = api.upload(multipart(type, body));
                ex.getResponseHeaders().add("X-Reqid", "stub" + System.nanoTime());
                send(ex, reply.containsKey("error") ? 401 : 200, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> params = params(type, ex.getRequestURI().getRawQuery(), body);
            Object reply = api.call(path, params, ex.getRequestHeaders().getFirst("token"));
            if (reply == null) {
                send(ex, 404, "application/json", "{\"resultCode\":\"404\",\"message\":\"no such call\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(String type, String query, byte[] body) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        if (query != null) {
            form(query, params);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/json") && !text.trim().isEmpty()) {
            params.putAll(GSON.fromJson(text, Map.class));
        } else if (!text.isEmpty()) {
            form(text, params);
        }
        return params;
    }

    private static void form(String text, Map<String, Object> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Parts of a multipart/form-data body: text fields as String, file parts as byte[]. */
    private static Map<String, Object> multipart(String type, byte[] body) {
        Map<String, Object> parts = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2;
            String name = attr(head, "name");
            byte[] value = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
            parts.put(name, attr(head, "filename") != null ? value : new String(value, StandardCharsets.UTF_8));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0 || (i > 0 && Character.isLetter(head.charAt(i - 1)))) {
            return null;
        }
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = args.length > 1 ? new File(args[1]) : defaultData();
        if (!Files.isRegularFile(data.toPath())) {
            throw new IOException("data file not found: " + data);
        }
        StubServer server = start(port, data);
        System.out.println("[stub-server] serving on " + server.url() + " (set -Dsprout.server=" + server.url() + ")");
    }
}
