/*
 * Fun interface whose one callback takes no arguments.
 */
package com.sytanor.rapi.callback

fun interface IFailure {
    fun onFailure()
}
