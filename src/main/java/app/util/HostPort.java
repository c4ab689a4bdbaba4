package app.util;

import com.google.common.net.HostAndPort;

/**
 * A request's "host[:port]", as Guava's HostAndPort parses it.
 */
public final class HostPort {
    private final HostAndPort hostAndPort;

    private HostPort(HostAndPort hostAndPort) {
        this.hostAndPort = hostAndPort;
    }

    public static HostPort parse(String hostPort) {
        return new HostPort(HostAndPort.fromString(hostPort));
    }

    public String getHost() {
        return hostAndPort.getHost();
    }

    public int portOrDefault(int defaultPort) {
        return hostAndPort.getPortOrDefault(defaultPort);
    }
}
