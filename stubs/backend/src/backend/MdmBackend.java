package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Stand-in for the management back end, which can't be had here. It listens on 127.0.0.1 and
 * answers a request for /api/NAME/... with the file data/NAME.json, or 404 where there is none.
 * An upload (POST) to /api/NAME is kept as received/NAME-N beside data/. It also stands in for
 * the IP geolocation service: /json answers with data/location.json. /api/credentials checks the
 * request's Basic authorization against the "user:password" entries of data/accounts.json, and
 * any other path stands in for the portal and checks the account the same way; /dl/... serves the file of that path under data/ (update downloads); /generate_204 answers the
 * captive-portal check as open internet does.
 * Run it with: java stubs/backend/src/backend/MdmBackend.java [port]
 */
public final class MdmBackend {
    private final HttpServer server;

    private MdmBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts serving dataDir on the given port of 127.0.0.1 (0 picks a free one). */
    public static MdmBackend start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> answer(exchange, dataDir));
        server.createContext("/json", exchange -> answer(exchange, dataDir));
        server.createContext("/api/credentials", exchange -> checkAccount(exchange, dataDir));
        server.createContext("/", exchange -> checkAccount(exchange, dataDir));
        server.createContext("/dl/", exchange -> download(exchange, dataDir));
        server.createContext("/generate_204", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return new MdmBackend(server);
    }

    private static void answer(HttpExchange exchange, Path dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = (path.startsWith("/json") ? "/api/location" : path).split("/");
        if ("POST".equals(exchange.getRequestMethod()) && parts.length > 2 && !Files.isRegularFile(dataDir.resolve(parts[2] + ".json"))) {
            Path received = Files.createDirectories(dataDir.resolveSibling("received"));
            Files.copy(exchange.getRequestBody(), received.resolve(parts[2] + "-" + System.nanoTime()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        Path file = parts.length > 2 ? dataDir.resolve(parts[2] + ".json") : null;
        byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static void checkAccount(HttpExchange exchange, Path dataDir) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String account = authorization != null && authorization.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8) : "";
        String accounts = new String(Files.readAllBytes(dataDir.resolve("accounts.json")), StandardCharsets.UTF_8);
        boolean known = !account.isEmpty() && accounts.contains("\"" + account + "\"");
        exchange.sendResponseHeaders(known ? 200 : 401, -1);
        exchange.close();
    }

    private static void download(HttpExchange exchange, Path dataDir) throws IOException {
        Path file = dataDir.resolve(exchange.getRequestURI().getPath().replaceAll("/+", "/").substring(1)).normalize();
        boolean found = file.startsWith(dataDir) && Files.isRegularFile(file);
        exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (found) {
                Files.copy(file, out);
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MdmBackend backend = start(port, Paths.get("stubs/backend/data"));
        System.out.println("Back-end stand-in on http://127.0.0.1:" + backend.port() + "/");
    }
}
