package app.network.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface KeysApi {
    @FormUrlEncoded
    @POST("api/keys")
    suspend fun requestKey(@Field("user") user: String, @Field("password") password: String, @Field("key") key: String): Response<KeysResponse>

    class KeysResponse(val data: List<Key>)

    class Key(val `val`: String)
}
