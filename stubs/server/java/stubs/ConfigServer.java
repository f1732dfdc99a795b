package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's config server, which can't be had: serves the POST to v1/get_app.php on
 * loopback (the port of the config_url setting) with the config of the requesting package from
 * config.json beside it, and an error answer for an unknown package. It keeps each request's
 * form parameters.
 */
public class ConfigServer {
    public static final int PORT = 28461;
    public static final File DATA = new File("stubs/server/config.json");
    public static final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    // package name -> config, read from DATA at each start
    public static JSONObject apps;
    public static HttpServer server;

    public static synchronized void start() throws IOException, JSONException {
        stop();
        requests.clear();
        apps = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/v1/get_app.php", ConfigServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        requests.add(params);
        JSONObject config = "POST".equals(exchange.getRequestMethod()) ? apps.optJSONObject(params.get("package")) : null;
        byte[] out = (config == null ? "{\"error\":\"unknown app\"}" : config.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(config == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
