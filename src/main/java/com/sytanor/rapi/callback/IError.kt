/*
 * Callback taking an Int code and a message string.
 */
package com.sytanor.rapi.callback

fun interface IError {
    fun onError(code: Int, msg: String)
}
