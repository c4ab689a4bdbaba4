/*
 * Starts the VPN service under Robolectric and checks the tunnel it builds, along with the lines
 * it logs under the tun2http tag on start, stop and destroy. The TunnelBuilder shadow replaces
 * four VpnService.Builder methods. Its establish stores the builder, which must be the app's
 * VpnOnDemand.VpnBuilder, in a static field. The test then reads the routes, addresses and DNS
 * servers the service gave that builder. establish returns a descriptor on a cache file as the
 * tunnel.
 */
package com.pelmerio.mdm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;

/**
 * This host gives no tunnel, and its JDK lacks the address parser VpnService.Builder takes text
 * addresses through: the test's shadow takes them as given (a DNS server through the JDK's
 * parser, as the builder records those) and hands the VPN a file as its tunnel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VpnOnDemandTest.TunnelBuilder.class)
public class VpnOnDemandTest {

    @Implements(VpnService.Builder.class)
    public static class TunnelBuilder {
        /**
         * Set only by establish; the test reads it after sending the start action.
         */
        static VpnOnDemand.VpnBuilder established;
        @RealObject
        VpnService.Builder builder;

        /**
         * Returns the real builder so the service's chained calls go on; nothing is passed to the
         * platform.
         */
        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            return builder;
        }

        /**
         * Like addAddress, hands back the builder without passing the route to the platform.
         */
        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) throws UnknownHostException {
            // A literal IP address parses without a lookup; a host name would be resolved, and an
            // unknown one throws UnknownHostException.
            return builder.addDnsServer(InetAddress.getByName(address));
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws FileNotFoundException {
            // The cast throws ClassCastException if the service builds with a plain
            // VpnService.Builder.
            established = (VpnOnDemand.VpnBuilder) builder;
            File tunnel = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun0");
            // MODE_CREATE makes the file on first use, and the service reads and writes it as its
            // tunnel descriptor.
            return ParcelFileDescriptor.open(tunnel, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    private static List<String> tunnelLog() {
        // Only the message texts are kept, in logging order, so the test can index into them.
        return ShadowLog.getLogsForTag("tun2http").stream().map(entry -> entry.msg).collect(Collectors.toList());
    }

    @Test
    public void startRoutesEverythingThroughTheTunnelToTheLocalProxyAndStopClosesIt() throws Exception {
        // The device's network names its DNS server, which the tunnel keeps beside the public ones.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("192.168.1.1"));
        // Gives the active network a DNS server of its own, which the service must list first.
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        ServiceController<VpnOnDemand> vpn = Robolectric.buildService(VpnOnDemand.class).create();
        // Delivers the start action with start id 1.
        vpn.withIntent(new Intent().setAction("start")).startCommand(0, 1);

        VpnOnDemand.VpnBuilder settings = TunnelBuilder.established;
        // A single default route sends all IPv4 traffic into the tunnel.
        assertEquals(List.of("0.0.0.0/0"), settings.getRoutes());
        assertTrue(settings.getAddresses().contains("192.0.2.1/24"));
        // The network's own DNS server comes before the public ones.
        assertEquals(InetAddress.getByName("192.168.1.1"), settings.getDnsServers().get(0));
        assertTrue(settings.getDnsServers().contains(InetAddress.getByName("8.8.8.8")));
        // The second tun2http line reports the start. The line itself is the assertion message, so
        // a mismatch shows what was logged.
        assertTrue(tunnelLog().get(1), tunnelLog().get(1).matches("start tun=\\d+ fwd53=0 rcode=3 proxy=127.0.0.1:23435"));

        // The stop action, start id 2, writes the third line.
        vpn.withIntent(new Intent().setAction("stop")).startCommand(0, 2);
        assertTrue(tunnelLog().get(2).startsWith("stop tun="));
        // Recreated after being killed, the sticky service gets no intent.
        assertEquals(Service.START_STICKY, vpn.get().onStartCommand(null, 0, 3));
        vpn.destroy();
        // Destroying the service logs done as its last tun2http line.
        assertEquals("done", tunnelLog().get(tunnelLog().size() - 1));
    }
}
