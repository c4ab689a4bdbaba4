/*
 * Requests the "ssl" update details for this app's package from the MDM server and passes the
 * result to a caller-supplied Callback through ResponseCallback. The request runs asynchronously
 * via Retrofit's enqueue. When the shared Retrofit instance is absent, no request is made and the
 * callback is never invoked.
 */
package app.backoffice.workers;

import com.pelmerio.mdm.PelmerioApp;

import app.data.model.UpdatesEntity;
import app.network.MdmApiClient;
import app.network.api.MdmClientApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fetches the certificate from the server
 *
 * @constructor Create empty Certificate fetcher
 */
public final class CertificateFetcher {


    public final void fetchSslCertificate(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Retrofit retrofit = MdmApiClient.INSTANCE.getRetrofit();
        Call<UpdatesEntity> call = null;
        MdmClientApi mdmClientApi = retrofit != null ? (MdmClientApi) retrofit.create(MdmClientApi.class) : null;
        if (mdmClientApi != null) {
            String packageName = PelmerioApp.Companion.getApplicationContext().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "PelmerioApp.applicationContext().packageName");
            call = mdmClientApi.getUpdateDetails(packageName, "ssl");
        }
        if (call != null) {
            call.enqueue(new ResponseCallback(callback));
        }
    }

    /**
     * Receives the certificate text on success. Receives an empty string when ResponseCallback
     * sees an error status or a failure.
     */
    public interface Callback {
        void onResult(String str);
    }
}
