/*
 * Stand-in for the catalog server, which is outside the app: a JDK HTTP server on this machine's
 * loopback address. GET splash_45/<suffix> and exit_45/<suffix> answer with the catalog data file
 * it is given (read afresh for each request), and GET images/<name> the icon of that name from the
 * images/ folder beside it; POST startup_45/<suffix> records the body that the app's start-up task
 * sends. Anything else is 404.
 *
 * Alone: java -cp target/classes catalog.CatalogServer stubs/catalog/catalog.json 8089
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalogServer {
    private static final String JSON = "application/json; charset=utf-8";
    public final HttpServer server;
    public final Path dataFile;
    /** The paths of the catalog requests served, in order. */
    public final List<String> catalogRequests = new CopyOnWriteArrayList<>();
    /** The bodies of the start-up registrations, in order. */
    public final List<String> registrations = new CopyOnWriteArrayList<>();

    /** Port 0 takes any free port. */
    public CatalogServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** What the app's "catalog.url" setting must be to reach this server. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean known = parts.length == 3 && !parts[2].isEmpty();
        String method = exchange.getRequestMethod();
        Path icon = known ? dataFile.resolveSibling("images").resolve(parts[2]) : null;
        if (known && method.equals("GET") && (parts[1].equals("splash_45") || parts[1].equals("exit_45"))) {
            catalogRequests.add(exchange.getRequestURI().getPath());
            reply(exchange, 200, JSON, Files.readAllBytes(dataFile));
        } else if (known && method.equals("GET") && parts[1].equals("images") && Files.isRegularFile(icon)) {
            reply(exchange, 200, "image/png", Files.readAllBytes(icon));
        } else if (known && method.equals("POST") && parts[1].equals("startup_45")) {
            try (InputStream in = exchange.getRequestBody()) {
                registrations.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            reply(exchange, 200, JSON, ("{\"registered\":" + registrations.size() + "}").getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 404, JSON, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CatalogServer catalog = new CatalogServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("catalog server at " + catalog.baseUrl());
    }
}
