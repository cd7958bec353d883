/*
 * Receives TrafficSpeedMeasurer's per-second samples, in bytes per second.
 */
package com.soldemex.appx.ui.main

interface ITrafficSpeedListener {
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
