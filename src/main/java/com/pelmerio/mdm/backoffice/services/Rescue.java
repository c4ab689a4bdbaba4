/*
 * A started service that logs a debug message, asks Helper to start the core service, then stops
 * itself at once and asks not to be recreated if its process is killed.
 */
package com.pelmerio.mdm.backoffice.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.backoffice.AppLogger;
import app.backoffice.Helper;

import kotlin.NotImplementedError;

public final class Rescue extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    AppLogger appLogger = AppLogger.INSTANCE;
    appLogger.debug(appLogger.callerTag(), "A-Team to the rescue!");

    new Helper().startCoreService();

    stopSelf();

    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported, so any bind request that reaches here throws.
    throw new NotImplementedError("An operation is not implemented: " +
        "Return the communication channel to the service.");
  }
}
