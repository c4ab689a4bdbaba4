// Stand-in for the Samsung Knox SDK class FirewallRule, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net.firewall;

import com.samsung.android.knox.AppIdentity;

public class FirewallRule {

    public enum RuleType { ALLOW, DENY, REDIRECT, REDIRECT_EXCEPTION }

    final RuleType ruleType;
    final Firewall.AddressType addressType;
    private String ipAddress;
    private String portNumber;
    private Firewall.PortLocation portLocation;
    private Firewall.NetworkInterface networkInterface;
    private Firewall.Direction direction;
    private Firewall.Protocol protocol;
    /**
     * application and targetPortNumber are kept by their setters, but this stub gives no getter
     * for them, while the Knox class offers getApplication and getTargetPortNumber.
     */
    private AppIdentity application;
    private String targetIpAddress;
    private String targetPortNumber;

    public FirewallRule(RuleType ruleType, Firewall.AddressType addressType) {
        this.ruleType = ruleType;
        this.addressType = addressType;
    }

    public RuleType getRuleType() {
        return ruleType;
    }

    public Firewall.AddressType getAddressType() {
        return addressType;
    }

    public String getTargetIpAddress() {
        return targetIpAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public Firewall.PortLocation getPortLocation() {
        return portLocation;
    }

    public void setPortLocation(Firewall.PortLocation portLocation) {
        this.portLocation = portLocation;
    }

    public Firewall.NetworkInterface getNetworkInterface() {
        return networkInterface;
    }

    public void setNetworkInterface(Firewall.NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public Firewall.Direction getDirection() {
        return direction;
    }

    public void setDirection(Firewall.Direction direction) {
        this.direction = direction;
    }

    public Firewall.Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Firewall.Protocol protocol) {
        this.protocol = protocol;
    }

    public void setApplication(AppIdentity application) {
        this.application = application;
    }

    public void setTargetIpAddress(String targetIpAddress) {
        this.targetIpAddress = targetIpAddress;
    }

    public void setTargetPortNumber(String targetPortNumber) {
        this.targetPortNumber = targetPortNumber;
    }
}
