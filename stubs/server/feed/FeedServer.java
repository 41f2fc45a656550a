// Stand-in for the two web sites that the app reads and that can't be had here, the news site
// (posts, scores feed, images) and the scores site: one small HTTP server that serves both from a
// data folder. The app's URLs stay as they are; point the JVM's http.proxyHost/http.proxyPort at
// this server. Start: java stubs/server/feed/FeedServer.java PORT DATA_FOLDER
//   /json/jparse.php  {"live_match": <matches.json>}
//   /wp-json/posts    the arrays of posts/<category>.json joined, only that category's with
//                     filter[category_name]=<category>
//   any other path    the file of that path in the data folder, 404 when there is none
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class FeedServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Feed stand-in on port " + server.getAddress().getPort() + ", serving " + args[1]);
    }

    /** Serves the data folder on this machine's loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path data) throws IOException {
        Path root = data.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, root);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String json;
        if (path.equals("/json/jparse.php")) {
            json = "{\"live_match\": " + Files.readString(root.resolve("matches.json")) + "}";
        } else if (path.equals("/wp-json/posts")) {
            json = posts(root.resolve("posts"), category(exchange.getRequestURI().getRawQuery()));
        } else {
            Path file = root.resolve(path.substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
            }
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String category(String query) {
        if (query == null)
            return null;
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals("filter[category_name]"))
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
        }
        return null;
    }

    // Each posts/<category>.json holds a JSON array; their items are joined into one array.
    private static String posts(Path folder, String category) throws IOException {
        List<String> items = new ArrayList<>();
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (category != null && !name.equals(category + ".json"))
                    continue;
                String array = Files.readString(file).trim();
                String inner = array.substring(1, array.length() - 1).trim();
                if (!inner.isEmpty())
                    items.add(inner);
            }
        }
        return "[" + String.join(",", items) + "]";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
