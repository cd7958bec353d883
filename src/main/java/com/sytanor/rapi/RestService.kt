package com.sytanor.rapi

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every request names its full URL; GET and DELETE send the params as query fields, POST and PUT as
 * form fields.
 */
interface RestService {

    @GET
    fun get(@Url url: String, @QueryMap params: Map<String, String>): Call<String>

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, String>): Call<String>

    @POST
    fun postRaw(@Url url: String, @Body body: RequestBody): Call<String>

    @FormUrlEncoded
    @PUT
    fun put(@Url url: String, @FieldMap params: Map<String, String>): Call<String>

    @DELETE
    fun delete(@Url url: String, @QueryMap params: Map<String, String>): Call<String>
}
