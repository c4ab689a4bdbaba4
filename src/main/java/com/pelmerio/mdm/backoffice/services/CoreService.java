package com.pelmerio.mdm.backoffice.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.backoffice.AppLogger;
import app.network.HttpProxy;

/**
 * The core service: runs the local filtering proxy on 127.0.0.1, on the two ports the device's
 * proxy settings and the VPN point at (23435, and 23445 for a duplicate IMEI or a certificate
 * retry).
 */
public final class CoreService extends Service {
    public static final int[] PORTS = {23435, 23445};

    private final List<HttpProxy> proxies = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        for (int port : PORTS) {
            try {
                HttpProxy proxy = new HttpProxy(port);
                proxy.start();
                proxies.add(proxy);
            } catch (IOException e) {
                AppLogger.INSTANCE.errorWithException(AppLogger.INSTANCE.callerTag(), "Local proxy could not listen on " + port, e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        for (HttpProxy proxy : proxies) {
            proxy.stop();
        }
        proxies.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
