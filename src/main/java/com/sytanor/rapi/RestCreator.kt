package com.sytanor.rapi

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Holds the one service that every Rapi sends through, plus the params map that all builders
 * share.
 */
object RestCreator {

    /**
     * The one setting that points the app at another server: when the system property holds a URL
     * such as http://127.0.0.1:8080, every request URL keeps its path and takes that scheme, host
     * and port. Unset, URLs stay as written.
     */
    const val API_URL_PROPERTY = "appx.api.url"

    // Strong keys: a key built at run time stays until Rapi sends and empties the map.
    val params = HashMap<String, Any?>()
    val files = WeakHashMap<String, File?>()
    val keys = WeakHashMap<String, Any?>()

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var restService: RestService
        private set

    fun url(url: String): String {
        // The property is read on every call, so setting it at run time redirects all later
        // requests. A malformed URL throws IllegalArgumentException.
        val target = System.getProperty(API_URL_PROPERTY)?.toHttpUrl() ?: return url
        return url.toHttpUrl().newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
    }

    fun init(baseUrl: String, headers: Map<String, String>, timeoutSeconds: Long) {
        // The map is copied, so later changes to the caller's map do not reach requests.
        val requestHeaders = HashMap(headers)
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any value the request already had under that name.
                requestHeaders.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        val mainHandler = Handler(Looper.getMainLooper())
        // The base URL is redirected too. Retrofit rejects a base URL that does not end in "/".
        restService = Retrofit.Builder()
            .baseUrl(url(baseUrl))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            // Callbacks run on the main thread, as the callers' Handler() retries and view updates
            // expect.
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(RestService::class.java)
    }
}
