/*
 * A daemon acceptor thread started by start takes connections until stop closes the server socket,
 * and each connection runs on its own daemon thread: it reads the header block, settles the
 * account, then relays bytes both ways until the site closes. The set of issued IVs is shared by
 * these threads, and an IV is removed when a request presents it, so each IV serves at most one
 * handshake reply. For plain HTTP the site's status line is read first so the Via line can follow
 * it, and the rest of the response passes through unchanged.
 */
package filterproxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the upstream filtering proxy, which can't be had here. It listens on 127.0.0.1,
 * checks each request's account against the "user:password" entries of an accounts file, by
 * Basic Proxy-Authorization (or, without it, the request's Basic Authorization) or by the AES handshake the app speaks (a request carrying
 * "X-Pelmerio-MAuthKey: 0" gets 407 with a fresh X-Pelmerio-MAuthIV; the next one carries that IV
 * and the account encrypted with the shared key), then forwards it to the site: CONNECT as a
 * tunnel, plain HTTP with its absolute URL made relative. Forwarded responses carry
 * "Via: 1.1 filter-proxy". It filters nothing itself.
 * Run it with: java stubs/filterproxy/src/filterproxy/FilterProxy.java port accounts.json [aesKey]
 */
public final class FilterProxy {
    private static final Pattern ACCOUNT = Pattern.compile("\"([^\"]+)\"");

    private final ServerSocket server;
    private final Set<String> accounts = new HashSet<>();
    private final String aesKey;
    private final Set<String> issuedIvs = ConcurrentHashMap.newKeySet();

    private FilterProxy(ServerSocket server, Path accountsFile, String aesKey) throws IOException {
        this.server = server;
        this.aesKey = aesKey;
        Matcher m = ACCOUNT.matcher(Files.readString(accountsFile));
        while (m.find()) {
            accounts.add(m.group(1));
        }
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one); aesKey may be null. */
    public static FilterProxy start(int port, Path accountsFile, String aesKey) throws IOException {
        FilterProxy proxy = new FilterProxy(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), accountsFile, aesKey);
        Thread acceptor = new Thread(proxy::accept, "filter-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        return proxy;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread handler = new Thread(() -> handle(client));
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String head = readHead(in);
            String[] lines = head.split("\r?\n");
            String[] requestLine = lines[0].split(" ");
            // The portal check sends the account as the request's own Basic Authorization.
            String basic = header(lines, "Proxy-Authorization") != null ? header(lines, "Proxy-Authorization") : header(lines, "Authorization");
            String key = header(lines, "X-Pelmerio-MAuthKey");
            String iv = header(lines, "X-Pelmerio-MAuthIV");
            String account = null;
            if ("0".equals(key) && iv == null) {
                byte[] fresh = new byte[16];
                new SecureRandom().nextBytes(fresh);
                String newIv = Base64.getEncoder().encodeToString(fresh);
                issuedIvs.add(newIv);
                out.write(("HTTP/1.1 407 Proxy Authentication Required\r\nX-Pelmerio-MAuthIV: " + newIv
                        + "\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                return;
            } else if (key != null && iv != null && aesKey != null && issuedIvs.remove(iv)) {
                account = decrypt(key, iv);
            } else if (basic != null && basic.startsWith("Basic ")) {
                account = new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8);
            }
            if (account == null || !accounts.contains(account)) {
                out.write("HTTP/1.1 407 Proxy Authentication Required\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            if ("CONNECT".equalsIgnoreCase(requestLine[0])) {
                String[] hostPort = requestLine[1].split(":");
                try (Socket site = new Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
                    out.write("HTTP/1.1 200 Connection established\r\nVia: 1.1 filter-proxy\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    relay(client, site, in);
                }
                return;
            }
            URI target = URI.create(requestLine[1]);
            try (Socket site = new Socket(target.getHost(), target.getPort() > 0 ? target.getPort() : 80)) {
                StringBuilder request = new StringBuilder(requestLine[0] + " " + target.getRawPath()
                        + (target.getRawQuery() != null ? "?" + target.getRawQuery() : "") + " " + requestLine[2] + "\r\n");
                for (int i = 1; i < lines.length; i++) {
                    if (!lines[i].regionMatches(true, 0, "Proxy-", 0, 6) && !lines[i].regionMatches(true, 0, "X-Pelmerio-", 0, 11)) {
                        request.append(lines[i]).append("\r\n");
                    }
                }
                OutputStream toSite = site.getOutputStream();
                toSite.write(request.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                toSite.flush();
                InputStream fromSite = site.getInputStream();
                String statusLine = readLine(fromSite);
                out.write((statusLine + "\r\nVia: 1.1 filter-proxy\r\n").getBytes(StandardCharsets.ISO_8859_1));
                relay(client, site, in);
            }
        } catch (Exception e) {
            // The client or the site went away: the connection ends.
        }
    }

    private String decrypt(String encrypted, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(iv)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies the client's further bytes to the site and the site's to the client, until both end. */
    private static void relay(Socket client, Socket site, InputStream fromClient) throws Exception {
        Thread up = new Thread(() -> {
            try {
                fromClient.transferTo(site.getOutputStream());
                site.shutdownOutput();
            } catch (IOException e) {
                // The site closed first.
            }
        });
        up.setDaemon(true);
        up.start();
        site.getInputStream().transferTo(client.getOutputStream());
        client.getOutputStream().flush();
    }

    private static String header(String[] lines, String name) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            head.append(line).append("\r\n");
        }
        return head.toString();
    }

    public static void main(String[] args) throws Exception {
        FilterProxy proxy = start(Integer.parseInt(args[0]), Paths.get(args[1]), args.length > 2 ? args[2] : null);
        System.out.println("Filtering proxy stand-in on 127.0.0.1:" + proxy.port());
        Thread.currentThread().join();
    }
}
