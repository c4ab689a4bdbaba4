package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.backoffice.AppLogger;
import app.backoffice.Helper;
import app.data.model.AppConfigFromRemote;
import app.data.model.AppDetails;

import com.pelmerio.mdm.db.AppDatabase;

/**
 * The app's local filtering proxy: listens on 127.0.0.1 and hands each connection to an
 * HttpProxyForwarder, which reads the upstream filtering proxy and the account from here.
 */
public class HttpProxy implements Runnable {
    /** Set while filtering is switched off: every request then goes straight to its site. */
    public boolean forwarderMode = false;

    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Binds 127.0.0.1 at the port (0: any free one); start() begins to accept. */
    public HttpProxy(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getLocalPort() {
        return serverSocket.getLocalPort();
    }

    public void start() {
        executor.submit(this);
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.callerTag(), "Closing the local proxy failed", e);
        }
        executor.shutdownNow();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                Boolean disabled = new Helper().isFilteringDisabled();
                forwarderMode = disabled != null && disabled;
                executor.submit(new HttpProxyForwarder(this, client, executor));
            } catch (IOException e) {
                AppLogger.INSTANCE.debug(AppLogger.INSTANCE.callerTag(), "Local proxy stopped accepting: " + e);
            }
        }
    }

    /** The filtering account's name, which the upstream proxy knows this device by. */
    public String getFilteringUser() {
        return new Helper().getFilteringUser();
    }

    /** The filtering account's password. */
    public String getFilteringPassword() {
        return new Helper().getFilteringPassword();
    }

    /** The upstream filtering proxy's host: the app config's main server, as the portal login uses it. */
    public String getUpstreamHost() {
        return new Helper().getFilteringProxyHost();
    }

    /** The upstream filtering proxy's port. */
    public int getUpstreamPort() {
        return new Helper().getFilteringProxyPort();
    }

    /**
     * The key of the AES handshake with the upstream proxy (this install's proxy key) when the
     * app config asks for it; "" for Basic authentication.
     */
    public String getAuthKey() {
        AppConfigFromRemote config = AppDatabase.configRepository.getCurrentConfig();
        AppDetails details = AppDatabase.appDetailsRepository.getAppDetails();
        if (config == null || !Boolean.TRUE.equals(config.getTEncrypt()) || details == null || details.pKey == null) {
            return "";
        }
        return details.pKey;
    }
}
