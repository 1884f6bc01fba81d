// Stand-in for the app's backend and the map web services it calls (not reachable here): an HTTP server on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves base.api.host of environment.properties: the app's API under /app/..., placeholder images and
 * pages under /static/..., the agreement pages under /protection, and the hosts of the map web services
 * under /&lt;host name&gt;/... (EasyHttp's easyhttp.redirect, which start() sets when it is unset).
 * Its data is read from stubs/server/data/ under the working directory (the project root).
 * <p>
 * SMS codes and paid orders are kept in system properties, so that a test reaches them through
 * sentCode and markPaid whichever class loader started the server.
 */
public final class LocalServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Function<Call, Object>> ROUTES = new HashMap<>();
    private static String host;

    private LocalServer() {
    }

    /** Starts the server once; a port already served (by an earlier start) counts as started. */
    public static synchronized void start() {
        if (host != null) {
            return;
        }
        String baseHost = setting("base.api.host");
        URI uri = URI.create(baseHost);
        try {
            AppBackend.register(ROUTES);
            MapBackend.register(ROUTES);
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", LocalServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "LocalServer");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            System.out.println("[LocalServer] serving " + baseHost);
        } catch (BindException e) {
            System.out.println("[LocalServer] " + baseHost + " is already served");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        host = baseHost;
        if (System.getProperty("easyhttp.redirect") == null) {
            System.setProperty("easyhttp.redirect", baseHost);
        }
    }

    /** Test hook: the order is paid from now on. */
    public static void markPaid(String tradeNo) {
        System.setProperty("localserver.paid." + tradeNo, String.valueOf(System.currentTimeMillis()));
    }

    /** Test hook: the last SMS code sent to this phone and not used yet, or null. */
    public static String sentCode(String phone) {
        return System.getProperty("localserver.sms." + phone);
    }

    /** Test hook: the switch of app.json's "values" (quick-start, launcher-vip, ...) answers this value; null restores the data's. */
    public static void setSwitchValue(String name, String value) {
        if (value == null) {
            System.clearProperty("localserver.value." + name);
        } else {
            System.setProperty("localserver.value." + name, value);
        }
    }

    /** Test hook: requests for this path get no answer, as from a server that is down, until set back to false. */
    public static void setDown(String path, boolean down) {
        if (down) {
            System.setProperty("localserver.down." + path, "true");
        } else {
            System.clearProperty("localserver.down." + path);
        }
    }

    /** A path of the data as an address on this server. */
    static String url(String path) {
        return path != null && path.startsWith("/") ? host + path : path;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = answer(200, "操作成功");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    static JsonElement data(String name) {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data", name + ".json"))) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data/" + name + ".json: " + e, e);
        }
    }

    private static String setting(String name) {
        Properties properties = new Properties();
        try (InputStream in = LocalServer.class.getResourceAsStream("/environment.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("environment.properties is missing", e);
        }
        return properties.getProperty(name);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try {
            Call call = new Call(exchange);
            String path = call.path;
            byte[] body;
            String type = "application/json; charset=utf-8";
            Function<Call, Object> route = ROUTES.get(call.method + " " + path);
            if (System.getProperty("localserver.down." + path) != null) {
                // Down: the connection closes with no answer.
                System.out.println("[LocalServer] " + call.method + " " + exchange.getRequestURI() + " -> down");
                return;
            }
            if (path.endsWith(".png")) {
                // Any path ending in .png gets an image drawn here instead of a stored file, so
                // every image the app loads is the same 160x120 disc. Its colour comes only from
                // the path's hash, so the same path always gets the same colour.
                body = png(path);
                type = "image/png";
            } else if (route != null) {
                Object answer;
                synchronized (LocalServer.class) {
                    answer = route.apply(call);
                }
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".html") || path.equals("/protection")) {
                // Pages are not stored either: an agreement or VR page holds nothing but its
                // title, shown as the heading and as the document title.
                String title = path.equals("/protection") ? AppBackend.agreementTitle(call.param("type")) : MapBackend.pageTitle(path);
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                status = 404;
                body = GSON.toJson(answer(404, "接口不存在")).getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[LocalServer] " + call.method + " " + exchange.getRequestURI()
                    + (call.method.equals("POST") ? " " + call.params : "") + " -> " + status + " " + (type.startsWith("application/json") ? new String(body, StandardCharsets.UTF_8) : type));
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** A 160x120 placeholder PNG: one solid disc on a light ground, its colour from the seed. */
    private static byte[] png(String seed) throws IOException {
        int width = 160;
        int height = 120;
        int[] colours = {0x4F8FE8, 0x3DBE8B, 0xF2A33A, 0xE8655A, 0x9B6FE0};
        int colour = colours[Math.floorMod(seed.hashCode(), colours.length)];
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                out.write(0);
                for (int x = 0; x < width; x++) {
                    int dx = x - width / 2;
                    int dy = y - height / 2;
                    int rgb = dx * dx + dy * dy <= 40 * 40 ? colour : 0xEEF1F5;
                    out.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        headerData.writeInt(width);
        headerData.writeInt(height);
        headerData.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String name, byte[] content) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(content.length);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        out.write(nameBytes);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(nameBytes);
        crc.update(content);
        out.writeInt((int) crc.getValue());
    }

    /** One request: its method, path, query and form parameters, and headers. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        private final Headers headers;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The parameter, or "" when it is missing. */
        String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The header, or "" when it is missing. */
        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }
    }
}
