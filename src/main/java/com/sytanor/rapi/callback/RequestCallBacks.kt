/*
 * Adapts Retrofit's string callback to four optional listeners. A successful response goes to
 * onSuccess, a non-2xx response goes to onError with the status code and error body text, and a
 * transport failure goes to onFailure. onRequestEnd runs last on every path.
 */
package com.sytanor.rapi.callback

import android.os.Handler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallBacks(
    private val request : IRequest?,
    private val success : ISuccess?,
    private val failure : IFailure?,
    private val error : IError?
) : Callback<String> {

    companion object {
        private val HANDLER = Handler()
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            if (call.isExecuted) {
                if (success != null) {
                    // A null body, as in a 204 response, reaches the listener as an empty string.
                    success.onSuccess(response.body() ?: "")
                }
            }
        }else {
            error?.onError(response.code(), response.errorBody()?.string().toString())
        }
        if (request != null) request.onRequestEnd()
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        if (failure != null) failure.onFailure()
        // onRequestEnd follows the failure callback, as it follows success and error.
        if (request != null) request.onRequestEnd()
    }

}
