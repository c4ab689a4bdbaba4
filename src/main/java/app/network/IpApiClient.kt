package app.network

import app.backoffice.SettingsHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the IP geolocation service, at the address of SettingsHolder's location
 * service.
 */
object IpApiClient {
    val retrofit: Retrofit?
        get() = Retrofit.Builder()
            .baseUrl(SettingsHolder.settings.locationService.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
