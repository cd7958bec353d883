/*
 * startMeasuring records baseline counters and starts a HandlerThread whose handler runs sample
 * every second. Each run turns the counter deltas into rates, passes them to a snapshot of the
 * listeners and reposts itself. This goes on until stopMeasuring removes the callback and quits
 * the thread.
 */
package com.soldemex.appx.ui.main

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

/**
 * Samples the device's byte counters once a second on its own thread and reports the bytes sent
 * and received since the last sample (bytes per second) to every registered listener.
 */
class TrafficSpeedMeasurer(private val trafficType: TrafficType) {
    /**
     * ALL is the only kind; it reads the device-wide TrafficStats totals.
     */
    enum class TrafficType { ALL }

    private val listeners = mutableListOf<ITrafficSpeedListener>()
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var lastTx = 0L
    private var lastRx = 0L
    private var lastTime = 0L

    private val sample = object : Runnable {
        override fun run() {
            val tx = txBytes()
            val rx = rxBytes()
            val now = SystemClock.elapsedRealtime()
            // Dividing by the real elapsed time, not the 1 s interval, corrects for late runs:
            // 3000 bytes over 1.5 s gives 2000.0.
            val seconds = (now - lastTime) / 1000.0
            if (seconds > 0) {
                // A counter that went down, for example after a reset, gives 0 instead of a
                // negative rate.
                val up = (tx - lastTx).coerceAtLeast(0) / seconds
                val down = (rx - lastRx).coerceAtLeast(0) / seconds
                // The copy is taken under the lock and the callbacks run outside it, so listeners
                // can register or remove themselves during a call.
                synchronized(listeners) { listeners.toList() }.forEach { it.onTrafficSpeedMeasured(up, down) }
            }
            lastTx = tx
            lastRx = rx
            lastTime = now
            handler?.postDelayed(this, INTERVAL_MS)
        }
    }

    private fun txBytes(): Long = when (trafficType) {
        TrafficType.ALL -> TrafficStats.getTotalTxBytes()
    }

    private fun rxBytes(): Long = when (trafficType) {
        TrafficType.ALL -> TrafficStats.getTotalRxBytes()
    }

    fun startMeasuring() {
        // A second start while running is ignored. A start after stopMeasuring takes fresh
        // baselines.
        if (thread != null) return
        lastTx = txBytes()
        lastRx = rxBytes()
        lastTime = SystemClock.elapsedRealtime()
        thread = HandlerThread("TrafficSpeedMeasurer").also { it.start() }
        handler = Handler(thread!!.looper).also { it.postDelayed(sample, INTERVAL_MS) }
    }

    fun stopMeasuring() {
        handler?.removeCallbacks(sample)
        thread?.quit()
        handler = null
        thread = null
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        synchronized(listeners) { if (!listeners.contains(listener)) listeners.add(listener) }
    }

    fun removeListener(listener: ITrafficSpeedListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    companion object {
        private const val INTERVAL_MS = 1000L
    }
}
