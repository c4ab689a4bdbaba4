// Stand-in for the WifiUtils library, which no registry here serves, written from this app's
// call sites: it does the work through Android's WifiManager. It is not the library's code.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Switches Wi-Fi on and off and lists the networks in range.
 */
public final class WifiUtils {
    private final WifiManager wifiManager;
    private ScanResultsListener scanResultsListener;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    /** Turns Wi-Fi on; the listener hears whether it is on afterwards. */
    @SuppressWarnings("deprecation")
    public void enableWifi(WifiStateListener listener) {
        wifiManager.setWifiEnabled(true);
        listener.isSuccess(wifiManager.isWifiEnabled());
    }

    @SuppressWarnings("deprecation")
    public void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    public WifiUtils scanWifi(ScanResultsListener listener) {
        scanResultsListener = listener;
        return this;
    }

    /** Scans and hands the networks found to the scan listener. */
    @SuppressWarnings("deprecation")
    public void start() {
        wifiManager.startScan();
        if (scanResultsListener != null) {
            scanResultsListener.onScanResults(wifiManager.getScanResults());
        }
    }

    public interface WifiStateListener {
        void isSuccess(boolean isSuccess);
    }

    public interface ScanResultsListener {
        void onScanResults(List<ScanResult> scanResults);
    }
}
