/*
 * Two hooks; Rapi.send calls onRequestStart before enqueueing.
 */
package com.sytanor.rapi.callback

interface IRequest {
    fun onRequestStart()
    fun onRequestEnd()
}
