// Stand-in for the shadowsocks VPN service library: a client's link to the service. While the
// service is connected and bandwidthTimeout is above 0, it reports the device's upload and download
// bytes per second (android.net.TrafficStats totals) every bandwidthTimeout ms on the main looper.
package com.github.shadowsocks.aidl

import android.content.Context
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(txRate: Long, rxRate: Long)
        fun onServiceConnected(state: BaseService.State)
    }

    var callback: Callback? = null
        private set
    var bandwidthTimeout = 0L
        set(value) {
            field = value
            updateTraffic()
        }
    private val handler = Handler(Looper.getMainLooper())
    private var lastTx = 0L
    private var lastRx = 0L
    private val trafficTask = Runnable {
        val tx = TrafficStats.getTotalTxBytes()
        val rx = TrafficStats.getTotalRxBytes()
        callback?.trafficUpdated(
            (tx - lastTx).coerceAtLeast(0) * 1000 / bandwidthTimeout,
            (rx - lastRx).coerceAtLeast(0) * 1000 / bandwidthTimeout
        )
        updateTraffic()
    }

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.connections.add(this)
        handler.post { callback.onServiceConnected(Core.state) }
        updateTraffic()
    }

    fun disconnect(context: Context) {
        Core.connections.remove(this)
        callback = null
        handler.removeCallbacks(trafficTask)
    }

    /** Takes a fresh sample and schedules the next report, or stops reporting. */
    fun updateTraffic() {
        handler.removeCallbacks(trafficTask)
        if (callback != null && bandwidthTimeout > 0 && Core.state == BaseService.State.Connected) {
            lastTx = TrafficStats.getTotalTxBytes()
            lastRx = TrafficStats.getTotalRxBytes()
            handler.postDelayed(trafficTask, bandwidthTimeout)
        }
    }
}
