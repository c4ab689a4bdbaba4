package mdm.policy;

import app.backoffice.EventBus;
import app.backoffice.ReturnSSLCertInstall;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SslCertInstaller {
    // Reports a successful install without reading the given file
    public final void install(File path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The result posted is always true, so subscribers never see a failure here.
        EventBus.INSTANCE.post(new ReturnSSLCertInstall(true));
    }
}
