package com.sytanor.rapi.callback

import android.os.Handler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallBacks(
    private val REQUEST : IRequest?,
    private val SUCCESS : ISuccess?,
    private val FAILURE : IFailure?,
    private val ERROR : IError?
) : Callback<String> {

    companion object {
        /**
         * One Handler for all instances, created when the class is first used, on the thread that
         * first touches it.
         */
        private val HANDLER = Handler()
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            // Success is only reported for a call that has been executed; a null body becomes an
            // empty string.
            if (call.isExecuted) {
                if (SUCCESS != null) {
                    SUCCESS.onSuccess(response.body() ?: "")
                }
            }
        }else {
            // A missing error body yields the text "null".
            ERROR?.onError(response.code(), response.errorBody()?.string().toString())
        }
        if (REQUEST != null) REQUEST.onRequestEnd()
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        if (FAILURE != null) FAILURE.onFailure()
        // onRequestEnd follows the failure callback, as it follows success and error.
        if (REQUEST != null) REQUEST.onRequestEnd()
    }

}
