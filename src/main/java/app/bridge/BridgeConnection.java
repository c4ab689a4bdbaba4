/*
 * Manages the binding to the legacy client's service. On connect it wraps the binder as a
 * LegacyClientService proxy and announces the connection on the EventBus. It then at once starts a
 * MigrationManager data transfer with that proxy. serviceClient holds the proxy while bound and is
 * cleared on disconnect, so readers must expect null.
 */
package app.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.backoffice.EventBus;
import app.backoffice.AppLogger;
import app.backoffice.UiChangeResult;
import app.backoffice.workers.MigrationManager;

import kotlin.jvm.internal.Intrinsics;

import legacy.LegacyClientService;

public final class BridgeConnection implements ServiceConnection {
   public LegacyClientService serviceClient;

   public BridgeConnection() {
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder boundService) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(boundService, "boundService");
      // asInterface returns non-null for a non-null binder, which the parameter check above
      // guarantees, so the later checkNotNull holds.
      this.serviceClient = LegacyClientService.Stub.asInterface(boundService);
      AppLogger logger = AppLogger.INSTANCE;

      logger.debug(logger.callerTag(), "Old client connected!");
      EventBus.INSTANCE.post(new UiChangeResult(false, "MDM_BRIDGE_CONNECTION_RESULT", 1));
      MigrationManager migrationManager = new MigrationManager();
      LegacyClientService serviceClient = this.serviceClient;
      Intrinsics.checkNotNull(serviceClient);
      migrationManager.initiateDataTransfer(serviceClient);
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      Intrinsics.checkNotNullParameter(name, "name");
      AppLogger logger = AppLogger.INSTANCE;
      logger.debug(logger.callerTag(), "Old client disconnected!");
      this.serviceClient = null;
   }
}
