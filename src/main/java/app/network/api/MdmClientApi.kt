package app.network.api

import app.data.model.AppConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MdmClientApi {
    @GET("api/config/{package}")
    fun getAppConfig(@Path("package") packageName: String): Call<AppConfig>
}
