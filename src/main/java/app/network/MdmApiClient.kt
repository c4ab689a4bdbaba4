package app.network

import androidx.core.content.ContextCompat
import app.backoffice.SettingsHolder
import com.pelmerio.mdm.PelmerioApp
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the management back end, at the address of SettingsHolder's server config.
 * Callbacks of enqueued calls run on the main thread, as Retrofit does on Android.
 */
object MdmApiClient {
    val retrofit: Retrofit?
        get() = Retrofit.Builder()
            .baseUrl(SettingsHolder.settings.serverConfig.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(PelmerioApp.context))
            .build()
}
