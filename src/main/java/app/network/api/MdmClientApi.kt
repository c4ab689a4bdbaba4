package app.network.api

import app.data.model.AppConfig
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MdmClientApi {
    @GET("api/config/{package}")
    fun getAppConfig(@Path("package") packageName: String): Call<AppConfig>

    @Multipart
    @POST("api/{kind}")
    fun upload(@Path("kind") kind: String, @Part file: MultipartBody.Part): Call<ResponseBody>
}
