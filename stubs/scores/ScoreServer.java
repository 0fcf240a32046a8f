/*
 * Stand-in for the game's score server, which is not rebuilt here. It keeps players in memory:
 * a POST to /inserUser.php adds one from the form fields name, score and id, and /returnDB.php
 * answers {"players":[{"name":..,"score":..,"id":..},...]}. It binds 127.0.0.1.
 * Run: java stubs/scores/ScoreServer.java PORT
 */
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each insert turns the decoded form into one JSON object string, with absent fields becoming
 * empty strings and pairs without '=' dropped, and appends it to a copy-on-write list that every
 * read joins into its reply; both routes answer 200.
 */
public class ScoreServer {
    public static void main(String[] args) throws IOException {
        List<String> players = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/inserUser.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
                }
            }
            players.add("{\"name\":" + quote(form.get("name")) + ",\"score\":" + quote(form.get("score"))
                    + ",\"id\":" + quote(form.get("id")) + "}");
            answer(exchange, "text/plain; charset=utf-8", "OK");
        });
        server.createContext("/returnDB.php", exchange -> answer(exchange, "application/json; charset=utf-8",
                "{\"players\":[" + String.join(",", players) + "]}"));
        server.start();
        System.out.println("Score server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    private static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : (value == null ? "" : value).toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }

    private static void answer(HttpExchange exchange, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
