/*
 * Sends one HTTP request per Rapi object through the RestService that RestCreator.init builds, so
 * Rapi.init must run before get, post, put or delete. Each of those four picks a RestService call
 * and hands it to send. send takes the fields out of the shared params map, reports the start to
 * IRequest, rewrites the URL through RestCreator.url and enqueues the call with RequestCallBacks
 * over the four callbacks.
 */
package com.sytanor.rapi

import android.content.Context
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.IRequest
import com.sytanor.rapi.callback.ISuccess
import com.sytanor.rapi.callback.RequestCallBacks
import java.io.File
import java.util.WeakHashMap
import okhttp3.RequestBody
import retrofit2.Call

@Suppress("UNUSED_PARAMETER")
class Rapi(
    private val url: String?,
    private val params: HashMap<String, Any?>,
    keys: WeakHashMap<String, Any?>,
    downloadDir: String?,
    extension: String?,
    name: String?,
    private val request: IRequest?,
    private val success: ISuccess?,
    private val failure: IFailure?,
    private val error: IError?,
    private val body: RequestBody?,
    file: File?,
    files: WeakHashMap<String, File?>,
    context: Context?
) {

    companion object {
        fun init(context: Context, baseUrl: String, headers: Map<String, String>, timeoutSeconds: Long) {
            RestCreator.init(baseUrl, headers, timeoutSeconds)
        }

        fun buider(): RapiBuilder = RapiBuilder()
    }

    fun get() = send { url, fields -> RestCreator.restService.get(url, fields) }

    /**
     * With a raw body set, only the body is sent; the params are still taken out and cleared.
     */
    fun post() = send { url, fields ->
        if (body != null) RestCreator.restService.postRaw(url, body) else RestCreator.restService.post(url, fields)
    }

    fun put() = send { url, fields -> RestCreator.restService.put(url, fields) }

    fun delete() = send { url, fields -> RestCreator.restService.delete(url, fields) }

    /**
     * Null values are dropped and the rest go through toString, so 5 becomes "5"; url!! throws
     * when no URL was set.
     */
    private fun send(call: (String, Map<String, String>) -> Call<String>) {
        // Every builder writes into the same shared params map: this request takes its fields
        // and empties the map, so they are not sent again with the next request.
        val fields = params.filterValues { it != null }.mapValues { it.value.toString() }
        params.clear()
        request?.onRequestStart()
        call(RestCreator.url(url!!), fields).enqueue(RequestCallBacks(request, success, failure, error))
    }
}
