// Stand-in for the app's web service (Urls.API_BASE_URL), which cannot be had here: an HTTP server on 127.0.0.1
// that answers as the app reads, serves the ads' placeholder images and a tutorial page, and keeps what is posted
// in memory. The README says how to run it on its own.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebService {
    private static final String[][] COUNTRIES = {{"1", "India"}, {"2", "United States"}, {"3", "Germany"}};
    // app id, image, link
    private static final String[][] ADS = {
            {"15", "ad_red.png", "http://ads.example/css-course"},
            {"15", "ad_blue.png", "http://ads.example/html-course"},
            {"15", "ad_green.png", "http://ads.example/web-design"},
            {"16", "ad_blue.png", "http://ads.example/java-course"}};

    /** Registered emails and their country ids. */
    public final Map<String, String> registrations = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Each feedback posted, its fields by name. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;

    public WebService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            form.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        JSONArray answer = new JSONArray();
        if (path.equals("ws_ads.php")) {
            for (String[] ad : ADS) {
                if (ad[0].equals(form.get("app_id"))) answer.put(new JSONObject(Map.of("image", baseUrl() + ad[1], "url", ad[2])));
            }
        } else if (path.equals("ws_country.php")) {
            answer.put(status("1", "Countries found."));
            for (String[] country : COUNTRIES) answer.put(new JSONObject(Map.of("id", country[0], "country", country[1])));
        } else if (path.equals("ws_register.php")) {
            String missing = missing(form, "countryid", "email", "learnid");
            if (missing != null) answer.put(status("0", "The field " + missing + " is missing."));
            else if (registrations.putIfAbsent(form.get("email"), form.get("countryid")) != null) {
                answer.put(status("0", "This email is already registered."));
            } else answer.put(status("1", "Thank you for registering."));
        } else if (path.equals("ws_feedback.php")) {
            String missing = missing(form, "title", "detail", "email", "learnid");
            if (missing != null) answer.put(status("0", "The field " + missing + " is missing."));
            else {
                feedback.add(form);
                answer.put(status("1", "Thank you for your feedback."));
            }
        } else if (path.endsWith(".png") && WebService.class.getResource(path) != null) {
            try (InputStream image = WebService.class.getResourceAsStream(path)) {
                send(exchange, 200, "image/png", image.readAllBytes());
            }
            return;
        } else {
            boolean tutorial = path.equals("tutorial.html");
            send(exchange, tutorial ? 200 : 404, "text/html; charset=utf-8", (tutorial
                    ? "<h1>CSS tutorial</h1><a href=\"tutorial.html\">Start</a>" : "Not found").getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject status(String success, String message) {
        return new JSONObject(Map.of("success", success, "message", message));
    }

    // the first of the fields that is missing or empty, else null
    private static String missing(Map<String, String> form, String... fields) {
        for (String field : fields) {
            if (form.getOrDefault(field, "").trim().isEmpty()) return field;
        }
        return null;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Web service stand-in at " + new WebService(Integer.parseInt(args[0])).baseUrl());
    }
}
