package app.network.api

import app.data.model.AppConfig
import app.data.model.PolicyConfig
import app.data.model.UpdatesEntity
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MdmClientApi {
    @GET("api/config/{package}")
    fun getAppConfig(@Path("package") packageName: String): Call<AppConfig>

    @GET("api/policy/{package}")
    fun getPolicy(@Path("package") packageName: String, @Query("reason") reason: String): Call<PolicyConfig>

    /** The latest release of that type (a channel, or "ssl" for the SSL certificate). */
    @GET("api/{type}/{package}")
    fun getUpdateDetails(@Path("package") packageName: String, @Path("type") type: String): Call<UpdatesEntity>

    /** The back end's approval to remove the MDM from this device: 2xx approves. */
    @GET("api/uninstall/{account}/{device}")
    fun requestUninstall(@Path("account") account: String, @Path("device") deviceId: String): Call<Void>

    @GET("api/credentials")
    fun testCredentials(@Header("Authorization") authorization: String): Call<ResponseBody>

    @Multipart
    @POST("api/{kind}")
    fun upload(@Path("kind") kind: String, @Part file: MultipartBody.Part): Call<ResponseBody>
}
