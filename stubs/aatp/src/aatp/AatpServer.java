package aatp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the AATP image-analysis server, which can't be had here. It speaks the protocol of
 * the app's AatpClient: "Name: value" header lines, a blank line, then Length bytes holding the
 * image wrapped in an HTTP response; it answers "200 OK" and "AI: Categories 76:N", where N is
 * the share (in percent) of skin-coloured pixels when they cover at least 40% of the image, else
 * 0. A plain colour rule, not the real classifier.
 * Run it with: java stubs/aatp/src/aatp/AatpServer.java port
 */
public final class AatpServer {
    private final ServerSocket server;

    private AatpServer(ServerSocket server) {
        this.server = server;
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one). */
    public static AatpServer start(int port) throws IOException {
        AatpServer aatp = new AatpServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(aatp::accept, "aatp");
        acceptor.setDaemon(true);
        acceptor.start();
        return aatp;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                answer(client.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                // A client that went away ends only its own exchange.
            }
        }
    }

    private static void answer(InputStream in, OutputStream out) throws IOException {
        int length = 0;
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            if (line.startsWith("Length:")) {
                length = Integer.parseInt(line.substring(7).trim());
            }
        }
        byte[] wrapped = in.readNBytes(length);
        int body = indexOfBlankLine(wrapped);
        BufferedImage image = body < 0 ? null : ImageIO.read(new ByteArrayInputStream(wrapped, body, wrapped.length - body));
        if (image == null) {
            out.write("400 No image\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        out.write(("200 OK\r\nAI: Categories 76:" + skinScore(image) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static int skinScore(BufferedImage image) {
        long skin = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
                if (r > 95 && g > 40 && b > 20 && spread > 15 && Math.abs(r - g) > 15 && r > g && r > b) {
                    skin++;
                }
            }
        }
        int percent = (int) (100 * skin / ((long) image.getWidth() * image.getHeight()));
        return percent >= 40 ? percent : 0;
    }

    private static int indexOfBlankLine(byte[] data) {
        for (int i = 3; i < data.length; i++) {
            if (data[i - 3] == '\r' && data[i - 2] == '\n' && data[i - 1] == '\r' && data[i] == '\n') {
                return i + 1;
            }
        }
        return -1;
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

    public static void main(String[] args) throws Exception {
        AatpServer aatp = start(Integer.parseInt(args[0]));
        System.out.println("AATP stand-in on 127.0.0.1:" + aatp.port());
        Thread.currentThread().join();
    }
}
