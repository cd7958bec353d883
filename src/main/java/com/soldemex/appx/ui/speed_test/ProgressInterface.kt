/*
 * Callbacks of a speed-test run: progress with its percent and current report, the final report,
 * or an error with its message.
 */
package com.soldemex.appx.ui.speed_test

import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.model.SpeedTestError

interface ProgressInterface {
    fun onProgress(percent: Float, report: SpeedTestReport)
    fun onCompletion(report: SpeedTestReport)
    fun onError(speedTestError: SpeedTestError, errorMessage: String)
}
