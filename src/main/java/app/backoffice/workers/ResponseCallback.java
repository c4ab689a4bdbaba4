/*
 * Turns the Retrofit outcome of the "ssl" update request into a single string for a
 * CertificateFetcher.Callback. A successful response yields the body's main field. An error status
 * or a transport failure yields an empty string, so the caller gets either the certificate text or
 * "".
 */
package app.backoffice.workers;

import app.backoffice.AppLogger;
import app.data.model.UpdatesEntity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for fetching certificate
 *
 * @property callback Callback
 * @constructor
 */
public final class ResponseCallback implements Callback<UpdatesEntity> {
    public final CertificateFetcher.Callback callback;

    public ResponseCallback(CertificateFetcher.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<UpdatesEntity> call, Response<UpdatesEntity> response) {
        String cert;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful is true only for 2xx codes; any other status takes the else branch.
        if (response.isSuccessful()) {
            AppLogger logger = AppLogger.INSTANCE;

            logger.debug(logger.callerTag(), "Got certificate details from remote with response: " + response + " and body: " + response.body());
            CertificateFetcher.Callback callback = this.callback;
            UpdatesEntity body = response.body();
            cert = body != null ? body.getMain() : null;
            // Throws a NullPointerException when the body or its main field is null, and in that
            // case the callback is never invoked.
            Intrinsics.checkNotNull(cert);
        } else {
            AppLogger logger2 = AppLogger.INSTANCE;
            logger2.error(logger2.callerTag(), "Failed to get update details from remote!");
            this.callback.onResult("");
            return;
        }
        callback.onResult(cert);

    }

    @Override
    public void onFailure(Call<UpdatesEntity> call, Throwable t) {
        // Reached on network errors or when the call could not complete. The caller gets the same
        // empty string as for an error status.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppLogger logger = AppLogger.INSTANCE;
        logger.error(logger.callerTag(), "Error fetching update details from remote! " + t.getMessage());
        this.callback.onResult("");
    }
}
