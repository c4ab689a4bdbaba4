package app.network

import app.backoffice.SettingsHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the management back end, at the address of SettingsHolder's server config.
 */
object MdmApiClient {
    val retrofit: Retrofit?
        get() = Retrofit.Builder()
            .baseUrl(SettingsHolder.settings.serverConfig.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
