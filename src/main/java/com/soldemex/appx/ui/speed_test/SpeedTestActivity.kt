/*
 * Runs a download speed test and shows its rate on a needle gauge, a progress bar and a row of
 * nine speed labels. A button click records the start time and runs a SpeedTestTask, whose
 * SpeedTestSocket forwards progress, completion and error events back to this activity through
 * ProgressInterface. Those events may arrive on the socket's thread, so each handler posts its
 * view changes with runOnUiThread, and the shared report counter is changed only inside those
 * posted blocks. Completion or error re-enables the button, and closing the screen stops a run
 * still in progress.
 */
package com.soldemex.appx.ui.speed_test

import android.graphics.Color
import android.os.AsyncTask
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.widget.TextView
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivitySpeedTestBinding
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.visible
import com.sdsmdg.harjot.crollerTest.Croller
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Implements ProgressInterface so that a SpeedTestTask, given this activity, can hand each socket
 * event straight to onProgress, onCompletion or onError here.
 */
class SpeedTestActivity : BaseActivity<SpeedTestViewModel, ActivitySpeedTestBinding>(),
    ProgressInterface {

    override fun getLayoutRes(): Int = R.layout.activity_speed_test

    override fun getViewModel(): Class<SpeedTestViewModel> = SpeedTestViewModel::class.java

    /**
     * Koin supplies the view model lazily; onCreatedFinished passes it to the base class with
     * setViewModel.
     */
    val speedTestViewModel: SpeedTestViewModel by viewModel()

    override fun onCreatedFinished() {
        setViewModel(speedTestViewModel)

        Handler().postDelayed({
            object : CountDownTimer(30000, 1000) {

                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {

                }

            }.start()

        }, 4000)

        // Each click starts a new run: startDate must be set before the task executes, because
        // onCompletion measures the elapsed time from it.
        binding.slTestAgain.clickListener {

            startDate = Date()
            // The new task replaces the previous reference, which onDestroy uses to stop whatever
            // run is current.
            speedTestTask = SpeedTestTask(this).also { it.execute() }

            binding.txtStartSpeedTest.gone()
            binding.loadingSpeedTest.visible()
            // This stays off until onCompletion or onError turns it back on.
            binding.slTestAgain.isClickable = false
        }

        binding.imgIcoBack.clickListener {
            finish()
        }

        binding.croller.setOnProgressChangedListener(object : Croller.onProgressChangedListener {
            override fun onProgressChanged(progress: Int) {

                // The angle is computed here only for the log line, so the work is skipped when no
                // Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    val needleDegrees: Float = ((progress * 27 / 100) - 135).toFloat()
                    Timber.d("progress: $progress  ++++ ${progress * 27 / 100} +++++ imgdeger-> $needleDegrees")
                }

                runOnUiThread {
                    // Integer arithmetic truncates before the offset: progress 0 gives -135, 50
                    // gives 1350/100 = 13 so -122, and 100 gives -108 degrees.
                    binding.imgIcoSpeedBar.setRotation(((progress * 27 / 100) - 135).toFloat())
                }

            }
        })

    }

    var progressReportCount = 0
    /**
     * Converts the report's bit rate to megabits by dividing by 1048576 (2^20); the quotient keeps
     * the scale of transferRateBit, rounded half-even. The band is then picked from the integer
     * part of that value.
     */
    override fun onProgress(percent: Float, report: SpeedTestReport) {
        var megabit = report.transferRateBit
            .divide(BigDecimal.valueOf(1048576), RoundingMode.HALF_EVEN)

        if (Timber.treeCount() > 0)
            Timber.d("megabit: $megabit")
        runOnUiThread {

            // The gauge is refreshed only on every fifth progress report
            if (progressReportCount % 5 == 0 && progressReportCount > 3) {

                // Shows the integer part, a dot and the first two decimal digits with no rounding,
                // so "12.3456" becomes "12.34". A value with no dot or only one decimal digit
                // makes the indexing throw, and the full string is shown instead.
                binding.txtBigDownloadSpeed.text =
                    try {
                        megabit.toString().split(".")[0] + '.' + megabit.toString().split(".")[1][0] + megabit.toString().split(".")[1][1]
                    } catch (e: Exception){
                        megabit.toString()
                    }

                // Bands test the integer part, so 5.9 Mbit counts as 5 and stays in this band; a
                // rate under 1 Mbit matches no band and leaves the gauge untouched. Example: 3
                // Mbit gives a needle of -145 + 21 + 3 = -121 degrees and a bar of 60.
                if (1 <= megabit.toInt() && 5 >= megabit.toInt()) {

                    binding.imgIcoSpeedBar.setRotation(-145F + ((megabit.toInt() * 7)) + 3.0F)
                    binding.progressBar.progress = megabit.toInt() * 2 * 10
                    selectMbps(binding.txtSpeed0)
                } else if (6 <= megabit.toInt() && 10 >= megabit.toInt()) {

                    binding.imgIcoSpeedBar.setRotation(-110F + ((megabit.toInt() - 5) * 7) + 3.0F)
                    // For 6 Mbit the bar is 6*5/3 = 10, so 100. Exactly 10 is forced to 180 (the
                    // formula would give 160).
                    binding.progressBar.progress = (if (megabit.toInt() == 10) 18 else megabit.toInt() * 5 / 3) * 10
                    selectMbps(binding.txtSpeed5)
                } else if (11 <= megabit.toInt() && 15 >= megabit.toInt()) {
                    // At 11 Mbit the needle is -77 degrees and the bar (28 - 8) * 10 = 200; at 15
                    // Mbit they are -57 and 280.
                    binding.imgIcoSpeedBar.setRotation(-85F + ((megabit.toInt() - 10) * 5) + 3.0F)
                    binding.progressBar.progress = (28 + (megabit.toInt() - 15) * 2) * 10
                    selectMbps(binding.txtSpeed10)
                } else if (16 <= megabit.toInt() && 20 >= megabit.toInt()) {

                    // At 16 Mbit the needle is -34 degrees and the bar (40 - 12) * 10 = 280; at 20
                    // Mbit they are 2 and 400.
                    binding.imgIcoSpeedBar.setRotation(-45F + ((megabit.toInt() - 15) * 8) + 3.0F)
                    binding.progressBar.progress = (40 + (megabit.toInt() - 20) * 3) * 10
                    selectMbps(binding.txtSpeed15)
                } else if (21 <= megabit.toInt() && 30 >= megabit.toInt()) {

                    // The needle uses the integer part but the bar uses the full value: 21.0 Mbit
                    // gives 3 degrees and 54 - 10.8 = 43.2, truncated to 43, so 430; 30 Mbit gives
                    // 43.5 degrees and 540.
                    binding.imgIcoSpeedBar.setRotation((((megabit.toInt() - 21) * 4.5).toFloat() + 3.0F))
                    binding.progressBar.progress = ((54 + (megabit.toFloat() - 30) * 1.2)).toInt() * 10
                    selectMbps(binding.txtSpeed20)
                } else if (31 <= megabit.toInt() && 50 >= megabit.toInt()) {

                    // At 31 Mbit the needle is 85 - 38 + 3 = 50 degrees and the bar 63 - 9.5 =
                    // 53.5, truncated to 53, so 530; at 50 Mbit they are 88 and 630.
                    binding.imgIcoSpeedBar.setRotation((85 - ((50 - megabit.toInt()) * 2)).toFloat() + 3.0F)
                    binding.progressBar.progress = ((63 + (megabit.toFloat() - 50) * 0.5).toInt()) * 10
                    selectMbps(binding.txtSpeed30)
                } else if (51 <= megabit.toInt() && 75 >= megabit.toInt()) {

                    // At 51 Mbit the needle is 88 degrees and the bar 71 - 8 = 63, so 630; at 75
                    // Mbit they are 112 and 710.
                    binding.imgIcoSpeedBar.setRotation((34 + ((megabit.toInt()))).toFloat() + 3.0F)
                    binding.progressBar.progress = ((71 + (megabit.toFloat() - 75) / 3).toInt()) * 10
                    selectMbps(binding.txtSpeed50)
                } else if (76 <= megabit.toInt() && 100 >= megabit.toInt()) {

                    // At 76 Mbit the needle is 123 degrees and the bar 80 - 8 = 72, so 720; at 100
                    // Mbit they are 147 and 800.
                    binding.imgIcoSpeedBar.setRotation(((44 + (megabit.toInt()))).toFloat() + 3.0F)
                    binding.progressBar.progress = (((80 + (megabit.toFloat() - 100) / 3).toInt())) * 10
                    selectMbps(binding.txtSpeed75)
                } else if (megabit.toInt() > 100) {

                    // Anything above 100 Mbit pins the needle at 148 degrees (one past the 147
                    // of 100 Mbit) and the bar at 800, the top of the 76–100 band.
                    binding.imgIcoSpeedBar.setRotation(148F)
                    binding.progressBar.progress = 800
                    selectMbps(binding.txtSpeed100)
                }
            }
            // Counted after the check, so report 0 never refreshes the gauge (it fails the
            // greater-than-3 test) and the first refresh comes on count 5, then 10, 15 and so on.
            progressReportCount++
        }

    }

    var startDate: Date? = null
    /**
     * Ends a run: shows the final rate and elapsed time, returns the needle and bar to their rest
     * positions, resets the labels and re-enables the button.
     */
    override fun onCompletion(report: SpeedTestReport) {

        if (Timber.treeCount() > 0)
            Timber.d("report: $report")
        // called when download/upload is complete

        Log.v("speedtest", "[COMPLETED] rate in octet/s : " + report.transferRateOctet)
        Log.v("speedtest", "[COMPLETED] rate in bit/s   : " + report.transferRateBit)

        var megabit = report.transferRateBit
            .divide(BigDecimal.valueOf(1048576), RoundingMode.HALF_EVEN)

        runOnUiThread {

            // Resetting here makes the next run's every-fifth-report check start from zero again.
            progressReportCount = 0

            // The integer part and the first two decimal digits; a whole-number rate gets ".00".
            binding.txtDownloadSpeed.text = megabit.setScale(2, RoundingMode.DOWN).toPlainString()

            // Clears the large live reading that onProgress was updating.
            binding.txtBigDownloadSpeed.text = "0"

            // The unit text is set only when the integer part is at least 1; for slower runs it
            // keeps whatever it showed before.
            if (megabit.toString().split(".")[0].toInt() > 0)
                binding.txtDownloadType.text = getString(R.string.mbs)

            val endDate = Date()
            // startDate is set by the button click before the task starts, so it is present for
            // any run started there; the non-null assertion throws otherwise.
            val delayMillis = endDate.time - startDate!!.time
            // Example: 75000 ms gives 1 minute, shown in minutes; 4500 ms gives 0 minutes and 4
            // seconds, shown as 4; 800 ms falls through to the millisecond branch.
            val delayMin = delayMillis / (1000 * 60)
            val delaySecond = delayMillis / 1000
            if (delayMin >= 1) {
                binding.txtTimeDelay.text = delayMin.toString()
                binding.txtTimeDelayType.text = getString(R.string.dk)
            } else if (delaySecond >= 1) {
                binding.txtTimeDelay.text = delaySecond.toString()
                binding.txtTimeDelayType.text = getString(R.string.sn)
            } else {
                binding.txtTimeDelay.text = delayMillis.toString()
                binding.txtTimeDelayType.text = getString(R.string.millisn)
            }

            // Swings the needle over one second back to -145 degrees, below the -135 of the lowest
            // band.
            binding.imgIcoSpeedBar.animate().rotation(-145F).setDuration(1000).start()

            // Bar'ı animate etmek için ProgressBarAnimation nesnesini kullan
            val anim = ProgressBarAnimation(
                binding.progressBar,
                binding.progressBar.progress.toFloat(),
                0f
            )
            anim.duration = 1000
            // The bar is animated from its current value down to 0 over one second.
            binding.progressBar.startAnimation(anim)

            binding.txtStartSpeedTest.visible()
            binding.loadingSpeedTest.gone()
            binding.slTestAgain.isClickable = true

            // No band is selected after a run, so every label returns to "#B8C3D1".
            allViewOff()
        }

        if (Timber.treeCount() > 0)
            Timber.d("report.startTime: ${report.startTime}")
        if (Timber.treeCount() > 0)
            Timber.d("report.reportTime: ${report.reportTime}")
    }

    /**
     * Called when the socket reports a failure; it restores the button and the start text but
     * leaves the gauge, bar and labels as the last progress report set them.
     */
    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {

        if (Timber.treeCount() > 0)
            Timber.d("speedTestError: ${speedTestError.name}")
        if (Timber.treeCount() > 0)
            Timber.d("errorMessage: $errorMessage")
        // called in case of an error: the run is over, so a new one may start
        runOnUiThread {
            // Reset so that a following run starts its every-fifth-report count from zero.
            progressReportCount = 0
            binding.txtStartSpeedTest.visible()
            binding.loadingSpeedTest.gone()
            binding.slTestAgain.isClickable = true
        }
    }

    /**
     * Holds the most recently started task; it is null until the first click.
     */
    var speedTestTask: SpeedTestTask? = null

    // A run still going when the screen closes is stopped, and its listener no longer reaches it.
    override fun onDestroy() {
        // The socket reference is null until the task's background work has created it, in which
        // case the safe call does nothing.
        speedTestTask?.speedTestSocket?.apply { clearListeners(); forceStopTask() }
        super.onDestroy()
    }


    /**
     * Lights a prefix of the nine labels: every label up to and including the given one gets
     * "#FFFFFF" and the rest "#B8C3D1". Matching is by identity, so a null view or one that is not
     * among the nine labels turns them all off.
     */
    fun selectMbps(view: TextView?) {

        if (view != null)
            if (view === binding.txtSpeed0) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))

            } else if (view === binding.txtSpeed5) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
            } else if (view === binding.txtSpeed10) {
                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
            } else if (view === binding.txtSpeed15) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
            } else if (view === binding.txtSpeed20) {
                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
            } else if (view === binding.txtSpeed30) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
            } else if (view === binding.txtSpeed50) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))

            } else if (view === binding.txtSpeed75) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))

            } else if (view === binding.txtSpeed100) {

                binding.txtSpeed0.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed5.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed10.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed15.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed20.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed30.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed50.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed75.setTextColor(Color.parseColor("#FFFFFF"))
                binding.txtSpeed100.setTextColor(Color.parseColor("#FFFFFF"))

            } else
                allViewOff()
        else
            allViewOff()
    }

    /**
     * Sets all nine speed labels to "#B8C3D1"; used after a completed run and for a view that
     * selectMbps does not match.
     */
    fun allViewOff() {

        binding.txtSpeed0.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed5.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed10.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed15.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed20.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed30.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed50.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed75.setTextColor(Color.parseColor("#B8C3D1"))
        binding.txtSpeed100.setTextColor(Color.parseColor("#B8C3D1"))
    }

    var animateDuration: Long = 50

    /**
     * A nested class, not inner, so it reaches the screen only through the ProgressInterface it is
     * given.
     */
    class SpeedTestTask(val progressInterface: ProgressInterface) :
        AsyncTask<Void, Void, String>() {

        /**
         * Written on the background thread in doInBackground and read on the main thread in
         * onDestroy, so it is volatile; null until doInBackground runs.
         */
        @Volatile var speedTestSocket: SpeedTestSocket? = null

        override fun doInBackground(vararg params: Void?): String? {

            val socket = SpeedTestSocket().also { speedTestSocket = it }
            // Socket timeout of 5000 milliseconds.
            socket.socketTimeout = 5000

            // Each of the three socket events is handed unchanged to the same-named
            // ProgressInterface method.
            socket.addSpeedTestListener(object : ISpeedTestListener {
                override fun onCompletion(report: SpeedTestReport) {
                    // called when download/upload is complete
                    progressInterface.onCompletion(report)
                }

                override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                    // called in case of an error
                    progressInterface.onError(speedTestError, errorMessage)
                }

                override fun onProgress(percent: Float, report: SpeedTestReport) {
                    // called to notify download/upload progress
                    progressInterface.onProgress(percent, report)
                }
            })
            socket.startDownload(com.sytanor.rapi.RestCreator.url("http://ipv4.ikoula.testdebit.info/10M.iso"))
            // No result is produced; the outcome of the run reaches the activity only through the
            // listener above.
            return null
        }
    }

}
