/*
 * Sends raw HTTP requests over loopback to the app's HttpProxy and checks how it routes them by
 * the policy, app config and account stored in AppDatabase. Bypassed hosts go direct and blocked
 * paths are refused. The rest pass an upstream FilterProxy that checks the account in plain or AES
 * handshake mode, and those responses carry the upstream's Via header. Both proxies start on free
 * ports before each test and stop after it.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.backoffice.SettingsHolder;
import app.data.model.AppConfigFromRemote;
import app.data.model.AppDetails;
import app.data.model.PolicyConfig;
import app.data.model.UserDetailsEntity;
import backend.BackEndRule;
import com.pelmerio.mdm.db.AppDatabase;
import filterproxy.FilterProxy;

@RunWith(RobolectricTestRunner.class)
public class HttpProxyTest {
    /**
     * The same key serves as the upstream's key and as the stored install's pKey, so both ends of
     * the AES handshake share it.
     */
    private static final String KEY = "0123456789abcdef";

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    private FilterProxy upstream;
    private HttpProxy proxy;

    @Before
    public void startProxies() throws IOException {
        upstream = FilterProxy.start(0, Paths.get("stubs/backend/data/accounts.json"), KEY);
        proxy = new HttpProxy(0);
        proxy.start();
    }

    @After
    public void stopProxies() throws IOException {
        proxy.stop();
        upstream.stop();
    }

    /** A browser's request through the local proxy, for a path of the back end (the site here). */
    private String get(String host, String path) throws IOException {
        return get(host, path, "");
    }

    private String get(String host, String path, String headers) throws IOException {
        // The target port is the back end's, which BackEndRule wrote into the server config before
        // the test.
        String site = host + ":" + SettingsHolder.settings.getServerConfig().getPort();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), proxy.getLocalPort())) {
            // A 20-second read timeout makes a proxy that never answers fail the test instead of
            // hanging it.
            socket.setSoTimeout(20000);
            // The absolute URI in the request line is the form a client sends to a proxy.
            // Connection: close lets readAllBytes end when the connection closes.
            socket.getOutputStream().write(("GET http://" + site + path + " HTTP/1.1\r\nHost: " + site + "\r\n" + headers + "Connection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            InputStream in = socket.getInputStream();
            // ISO-8859-1 maps every byte to one character, so any response decodes, an empty one
            // included.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The stored policy, and this install's proxy key (the AES handshake's). */
    private static void storePolicyAndKey(String policy) {
        AppDatabase.getInstance().policyConfigDao().insert(new Gson().fromJson(policy, PolicyConfig.class));
        AppDetails details = SettingsHolder.Companion.defaultAppDetails();
        details.pKey = KEY;
        AppDatabase.getInstance().appDetailsDao().insert(details);
    }

    private void filterWith(boolean aes, String password) {
        // main_host and main_port point filtering at the upstream proxy, and t_encrypt picks the
        // AES handshake. The tests rely on each call replacing the config and account used by the
        // next request.
        AppDatabase.getInstance().appConfigDao().insert(new Gson().fromJson("{\"main_host\":\"127.0.0.1\",\"main_port\":\""
                + upstream.port() + "\",\"t_encrypt\":" + aes + "}", AppConfigFromRemote.class));
        AppDatabase.userDetailsDao().insert(new UserDetailsEntity(2, "filter-user", password));
    }

    @Test
    public void otherHeadersKeepTheRequestsHostAndEndAndAnUpstreamProxyThatIsDownGetsA500() throws Exception {
        storePolicyAndKey("{\"_domain_bypass_exception\":[\"localhost\"]}");
        filterWith(false, "filter-pass");
        // The bypassed name appears only in X-Forwarded-Host, next to a non-ASCII header value,
        // and the request must still go upstream.
        String filtered = get("127.0.0.1", "/generate_204", "X-Forwarded-Host: localhost\r\nX-Note: caf\u00e9\r\n");
        assertTrue(filtered, filtered.startsWith("HTTP/1.1 204") && filtered.contains("Via: 1.1 filter-proxy"));

        // With the upstream stopped, the proxy answers 500 instead of reaching the back end.
        upstream.stop();
        String down = get("127.0.0.1", "/generate_204");
        assertTrue(down, down.startsWith("HTTP/1.1 500"));
    }

    @Test
    public void bypassedSitesGoDirectBlockedOnesAreRefusedAndTheRestPassTheUpstreamProxyWithTheAccount() throws Exception {
        storePolicyAndKey("{\"_domain_bypass_exception\":[\"localhost\"],\"_domain_block_exception\":[\"*/ads/*\"]}");

        filterWith(false, "filter-pass");
        String direct = get("localhost", "/generate_204");
        assertTrue(direct, direct.startsWith("HTTP/1.1 204"));
        assertFalse(direct.contains("Via: 1.1 filter-proxy"));
        // A blocked path gets no bytes back at all.
        assertEquals("", get("127.0.0.1", "/ads/banner"));

        String filtered = get("127.0.0.1", "/generate_204");
        assertTrue(filtered, filtered.startsWith("HTTP/1.1 204") && filtered.contains("Via: 1.1 filter-proxy"));
        filterWith(false, "wrong");
        assertTrue(get("127.0.0.1", "/generate_204").startsWith("HTTP/1.1 407"));

        // The AES handshake: the upstream proxy's IV, then the account encrypted with the proxy key.
        filterWith(true, "filter-pass");
        filtered = get("127.0.0.1", "/generate_204");
        assertTrue(filtered, filtered.startsWith("HTTP/1.1 204") && filtered.contains("Via: 1.1 filter-proxy"));
        filterWith(true, "wrong");
        // In AES mode the response to a wrong account only has to contain 403 somewhere, not in
        // its status line.
        assertTrue(get("127.0.0.1", "/generate_204").contains("403"));
    }
}
