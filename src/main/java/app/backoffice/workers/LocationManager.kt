/*
 * Turns the device's IP-based location into one of five region names, and applies a region profile
 * through Helper. getCurrentLocation does the lookup, while saveRegion first turns a short code
 * into a full name.
 */
package app.backoffice.workers

import app.backoffice.Helper
import app.backoffice.AppLogger
import app.network.IpApiClient
import app.network.api.LocationApi
import java.util.Locale

class LocationManager {

    suspend fun getCurrentLocation(): String {
        var service: LocationApi? = null
        try {
            service = IpApiClient.retrofit?.create(LocationApi::class.java)
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error while configuring location retriever")
        }
        if (service == null) {
            AppLogger.error(AppLogger.callerTag(), "Error due to wrong location endpoint")
        }
        val response = service!!.fetchLocation()
        try {
            if (response.isSuccessful) {
                // The continent code picks the region. For example, "OC" lowercases to "oc" and
                // gives "Australia". A null body or code, or any unlisted continent, falls to
                // "United States".
                when (response.body()?.continentCode?.lowercase(Locale.getDefault())) {
                    "af" -> return "Europe"
                    "as" -> return "Israel"
                    "eu" -> return "Europe"
                    // In the Americas only Canada gets its own region
                    "na", "sa" -> return if (response.body()?.countryCode?.lowercase(Locale.getDefault()) == "ca") "Canada" else "United States"
                    "oc" -> return "Australia"
                    else -> return "United States"
                }
            } else {
                AppLogger.error(AppLogger.callerTag(), "Error: ${response.message()}")
                // A non-success response also falls back to "United States", so callers get a
                // region name rather than an error from this branch.
                return "United States"
            }
        } catch (e: Exception) {
            AppLogger.error(AppLogger.callerTag(), "Error: ${e.message}")
            return "United States"
        }
    }

    /**
     * Only five short codes are translated. Any other string, such as an already full name like
     * "Israel", is passed to applyCountryProfile unchanged.
     */
    suspend fun saveRegion(region: String) {
        val changeTo = when (region) {
            "il" -> "Israel"
            "us" -> "United States"
            "au" -> "Australia"
            "uk" -> "Europe"
            "ca" -> "Canada"
            else -> region
        }
        Helper().applyCountryProfile(changeTo)
    }
}
