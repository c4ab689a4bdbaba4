/*
 * Reads the DNS server addresses for the device's current kind of connection from
 * ConnectivityManager and returns them as a list without duplicates.
 */
package com.pelmerio.mdm.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import app.backoffice.workers.NetworkManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

public class Util {
    // Collects the DNS servers of every connected network of the same type and subtype as the active one.
    @SneakyThrows
    public static List<InetAddress> getDnsServers(Context context) {
        // The set only filters out addresses already met on another network. The list keeps the
        // order in which addresses were first seen.
        Set<InetAddress> uniqueServers = new HashSet();
        List<InetAddress> dnsServers = new ArrayList();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            // With no active network the method throws instead of returning an empty list, so
            // callers must handle this case.
            throw new NetworkManager.NetworkException("No DNS Server");
        } else if (Build.VERSION.SDK_INT >= 21) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // Matching both type and subtype means that, for example, a connected Wi-Fi
                // network is skipped while mobile data is the active network.
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == activeNetworkInfo.getType() && networkInfo.getSubtype() == activeNetworkInfo.getSubtype()) {
                    for (InetAddress address : connectivityManager.getLinkProperties(network).getDnsServers()) {
                        if (uniqueServers.add(address)) {
                            dnsServers.add(address);
                        }
                    }
                }
            }
        }
        return dnsServers;
    }
}
