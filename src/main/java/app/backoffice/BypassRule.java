/*
 * Parses a bypass rule string into an address, an optional prefix length and an optional port or
 * port range, then tests target address and port pairs against it. parse fills the public fields
 * once, and matches only reads them. A port check applies only when startPort is positive.
 */
package app.backoffice;

import com.google.common.net.InetAddresses;

import java.math.BigInteger;
import java.net.InetAddress;

public class BypassRule {
    /**
     * Port bounds stay -1 when the rule names no port; matches treats any value of zero or below,
     * including a parsed 0, as no port restriction.
     */
    public int startPort = -1;
    public int endPort = -1;
    public InetAddress address;
    public String rule;
    public int prefixLength = -1;
    public int addressLength = 0;
    public BigInteger netmask;
    public BigInteger network;

    public static BypassRule parse(String rule) {
        BypassRule returnValue = new BypassRule();
        returnValue.rule = rule;
        returnValue.startPort = -1;
        returnValue.endPort = -1;

        try {
            String addressExpression = "";
            int lastCommaIndex = rule.lastIndexOf(',');

            String portExpression;
            // The port part follows the last comma, and a comma at index 0 is ignored. Example:
            // ',80:90' gives startPort 80 and endPort 90, while ',80' gives startPort 80 and
            // leaves endPort at -1.
            if (lastCommaIndex > 0) {
                portExpression = rule.substring(lastCommaIndex + 1);
                addressExpression = rule.substring(0, lastCommaIndex);
                lastCommaIndex = portExpression.lastIndexOf(':');
                if (lastCommaIndex > 0) {
                    returnValue.startPort = Integer.parseInt(portExpression.substring(0, lastCommaIndex));
                    returnValue.endPort = Integer.parseInt(portExpression.substring(lastCommaIndex + 1));
                } else {
                    returnValue.startPort = Integer.parseInt(portExpression);
                }
            } else {
                addressExpression = rule;
            }

            int lastSlashIndex = addressExpression.lastIndexOf(47);
            returnValue.prefixLength = -1;

            // The text after the last separator becomes the prefix length; with no separator, or
            // one at index 0, the whole text is parsed as a single address.
            if ( lastSlashIndex > 0 ) {
                returnValue.address = InetAddresses.forString(addressExpression.substring(0, lastSlashIndex));
                int proxyPort = lastSlashIndex + 1;
                returnValue.prefixLength = Integer.parseInt(addressExpression.substring(proxyPort));
            } else {
                returnValue.address = InetAddresses.forString(addressExpression);
            }

            // Example for an IPv4 address with prefix 24: mask keeps the low 32 bits, and -1
            // shifted left by 32 - 24 = 8 and masked gives netmask 0xFFFFFF00. BigInteger reads
            // the address bytes as signed, but the AND with the non-negative netmask drops the
            // sign. Prefix 0 yields netmask 0, so every address of the same length matches.
            if ( returnValue.prefixLength >= 0 ) {
                byte[] networkBits = returnValue.address.getAddress();
                returnValue.addressLength = networkBits.length;
                BigInteger bits = BigInteger.valueOf(-1L);
                BigInteger mask = bits.shiftLeft(8 * returnValue.addressLength).not();
                bits = BigInteger.valueOf(-1L);
                returnValue.netmask = bits.shiftLeft(8 * returnValue.addressLength - returnValue.prefixLength);
                returnValue.netmask = returnValue.netmask.and(mask);
                returnValue.network = new BigInteger(networkBits).and(returnValue.netmask);
            }
        } catch (Exception ex) {
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Checking bypass: Failed to parse the address '" + rule + "'. Error = " + ex.getMessage());
        }

        return returnValue;
    }

    public boolean matches(InetAddress mTargetIp, int mTargetPort) {
        boolean returnValue = true;

        try {
            if (this.prefixLength >= 0) {
                byte[] targetNetworkBits = mTargetIp.getAddress();
                int targetAddressLength = targetNetworkBits.length;
                if (this.addressLength != targetAddressLength) {
                    returnValue = false;
                } else {
                    BigInteger targetNetworkInteger = new BigInteger(targetNetworkBits);
                    BigInteger targetNetwork = targetNetworkInteger.and(this.netmask);
                    if (targetNetwork.equals(this.network)) {
                        if (this.startPort > 0) {
                            if (this.endPort > 0) {
                                // The range is inclusive, so with 80:90 ports 80 and 90 match and
                                // 91 does not.
                                if (this.startPort > mTargetPort || mTargetPort > this.endPort) {
                                    returnValue = false;
                                }
                            } else if (this.startPort != mTargetPort) {
                                returnValue = false;
                            }
                        }
                    } else {
                        returnValue = false;
                    }
                }
            } else if (this.address.equals(mTargetIp)) {
                if (this.startPort > 0) {
                    if (this.endPort > 0) {
                        if (this.startPort > mTargetPort || mTargetPort > this.endPort) {
                            returnValue = false;
                        }
                    } else if (this.startPort != mTargetPort) {
                        returnValue = false;
                    }
                }
            } else {
                returnValue = false;
            }

        } catch (Exception ex) {
            returnValue = false;
            AppLogger.INSTANCE.error(AppLogger.INSTANCE.callerTag(), "Checking bypass: Failed to compare the address '" + mTargetIp.toString() + "' with rule " + this.rule + ". Error = " + ex.getMessage());
        }

        return returnValue;
    }

    public BypassRule() {
    }
}
