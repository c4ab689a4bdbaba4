/*
 * Before each test, starts MdmBackend on a free port with data from stubs/backend/data. It points
 * SettingsHolder's three server configs and the captive check URL at that back end. After the test
 * it only stops the back end, and the settings keep the old port.
 */
package backend;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import app.backoffice.SettingsHolder;

/** Runs the back-end stand-in on 127.0.0.1 for a test and points the app's server settings at it. */
public class BackEndRule extends ExternalResource {
    private MdmBackend backend;

    @Override
    protected void before() throws IOException {
        backend = MdmBackend.start(0, Paths.get("stubs/backend/data"));
        for (SettingsHolder.ServerConfig server : new SettingsHolder.ServerConfig[]{
                SettingsHolder.settings.getServerConfig(), SettingsHolder.settings.getLocationService(),
                SettingsHolder.settings.getUpdateServer()}) {
            server.setScheme("http");
            server.setHost("127.0.0.1");
            server.setPort(backend.port());
        }
        SettingsHolder.settings.setCaptiveCheckUrl("http://127.0.0.1:" + backend.port() + "/generate_204");
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
