/*
 * Stand-in server for the app's config API and the magazine API, which can't be had here. It
 * answers from the data files beside it, by each request's own parameters:
 *   POST .../api/queryConfigByKey  form key           -> {"code":200,"obj":{channel: value}} (unknown key: code 0)
 *   GET  .../index.php?p=&s=                           -> {"new":[page p (from 1) of s magazines, newest first]}
 *   GET  .../lists.php?p=&s=&c=                        -> {"magazine":[page p of category c]}
 *   GET  .../show.php?a=<magId>                        -> {"content":[its pages]} (unknown id: [])
 * Run from the project's root: java stubs/server/StubServer.java [port]   (default 8080, on 127.0.0.1)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class StubServer {
    private static final Path DATA = Paths.get("stubs", "server");
    private static final Properties config = new Properties();
    private static final List<String[]> magazines = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        try (InputStream in = Files.newInputStream(DATA.resolve("config.properties"))) {
            config.load(in);
        }
        for (String line : Files.readAllLines(DATA.resolve("magazines.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                magazines.add(line.split("\t"));
            }
        }
        magazines.sort(Comparator.comparing((String[] m) -> m[2]).reversed());
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String body;
        if (path.endsWith("/api/queryConfigByKey")) {
            body = configReply(params.get("key"));
        } else if (path.endsWith("/index.php")) {
            body = "{\"new\":" + page(magazines, params, base) + "}";
        } else if (path.endsWith("/lists.php")) {
            List<String[]> category = magazines.stream().filter(m -> m[3].equals(params.get("c"))).collect(Collectors.toList());
            body = "{\"magazine\":" + page(category, params, base) + "}";
        } else if (path.endsWith("/show.php")) {
            body = "{\"content\":" + pages(params.get("a"), base) + "}";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String configReply(String key) {
        StringJoiner obj = new StringJoiner(",", "{", "}");
        for (String name : config.stringPropertyNames()) {
            if (name.startsWith(key + "/")) {
                obj.add(quote(name.substring(key.length() + 1)) + ":" + quote(config.getProperty(name)));
            }
        }
        return obj.length() > 2
                ? "{\"code\":200,\"msg\":\"success\",\"obj\":" + obj + "}"
                : "{\"code\":0,\"msg\":" + quote("no config for key " + key) + ",\"obj\":null}";
    }

    private static String page(List<String[]> list, Map<String, String> params, String base) {
        int size = Integer.parseInt(params.getOrDefault("s", "36"));
        int from = (Integer.parseInt(params.getOrDefault("p", "1")) - 1) * size;
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
            String[] m = list.get(i);
            json.add("{\"magId\":" + quote(m[0]) + ",\"magName\":" + quote(m[1]) + ",\"magDate\":" + quote(m[2])
                    + ",\"magCover\":" + quote(base + "img/" + m[0] + "/cover.jpg") + "}");
        }
        return json.toString();
    }

    private static String pages(String magId, String base) {
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (String[] m : magazines) {
            if (m[0].equals(magId)) {
                for (int n = 1; n <= Integer.parseInt(m[4]); n++) {
                    String pic = base + "img/" + magId + "/" + n + ".jpg";
                    json.add("{\"pageThumbUrl\":" + quote(pic + "?thumb") + ",\"magPic\":" + quote(pic) + "}");
                }
            }
        }
        return json.toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
