/*
 * Fun interface handing over a response body as a string.
 */
package com.sytanor.rapi.callback

fun interface ISuccess {
    fun onSuccess(response: String)
}
