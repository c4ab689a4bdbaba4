package app.network.api

import retrofit2.Response
import retrofit2.http.GET

interface LocationApi {
    /** Where this device's public address is: the continent and country codes. */
    @GET("json")
    suspend fun fetchLocation(): Response<Location>

    class Location(val continentCode: String?, val countryCode: String?)
}
