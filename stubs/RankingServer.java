package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the online ranking server that the app uploads its litres to; the real one can't be
 * had here. It keeps the entries in memory, on this machine, and takes the Authorization header as
 * given without checking it:
 * GET /ranking/ answers the JSON list of {id, nombre, litros}, most litros first;
 * POST /ranking/ with form fields nombre and litros adds an entry with a new id and answers it;
 * PUT /ranking/{id}/ with the same fields updates that entry and answers it (404 for an unknown id).
 * Run: java stubs/RankingServer.java [port]   (8000 by default, where the app's GetDatos.URL points)
 */
public class RankingServer {

    private final Map<Integer, Object[]> entries = new LinkedHashMap<>();
    private int lastId = 0;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        RankingServer ranking = new RankingServer();
        server.createContext("/ranking/", ranking::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Ranking server on http://localhost:" + server.getAddress().getPort() + "/ranking/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 200;
        String body;
        if (method.equals("GET") && path.length == 2) {
            List<Object[]> list = new ArrayList<>(entries.values());
            list.sort((a, b) -> Double.compare((Double) b[2], (Double) a[2]));
            StringBuilder json = new StringBuilder("[");
            for (Object[] entry : list) {
                json.append(json.length() > 1 ? "," : "").append(toJson(entry));
            }
            body = json.append("]").toString();
        } else if (method.equals("POST") && path.length == 2) {
            Object[] entry = fromForm(++lastId, exchange.getRequestBody());
            entries.put(lastId, entry);
            body = toJson(entry);
        } else if (method.equals("PUT") && path.length == 3 && path[2].matches("\\d+")
                && entries.containsKey(Integer.valueOf(path[2]))) {
            int id = Integer.parseInt(path[2]);
            Object[] entry = fromForm(id, exchange.getRequestBody());
            entries.put(id, entry);
            body = toJson(entry);
        } else {
            status = 404;
            body = "{\"detail\":\"Not found.\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // {id, nombre, litros} from the form fields of the request
    private static Object[] fromForm(int id, InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return new Object[]{id, form.getOrDefault("nombre", ""), Double.parseDouble(form.getOrDefault("litros", "0"))};
    }

    private static String toJson(Object[] entry) {
        String nombre = ((String) entry[1]).replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"id\":" + entry[0] + ",\"nombre\":\"" + nombre + "\",\"litros\":" + entry[2] + "}";
    }
}
