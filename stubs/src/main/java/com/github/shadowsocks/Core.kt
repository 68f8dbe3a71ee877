// Stand-in for the shadowsocks VPN service library: keeps the profile and the state, and reports
// the state changes to the connected callbacks on the main looper. No tunnel is opened.
package com.github.shadowsocks

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.work.Configuration
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
    val connections = mutableSetOf<ShadowsocksConnection>()
    var state = BaseService.State.Idle
    var host: String? = null
    var remotePort = 0
    var method: String? = null
    var password: String? = null

    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        state = BaseService.State.Idle
        connections.clear()
    }

    /**
     * Empty in this stub; the library's version creates the notification channels its service
     * uses.
     */
    fun updateNotificationChannels() {
    }

    fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    fun startService(host: String, remotePort: Int, method: String, password: String) {
        this.host = host
        this.remotePort = remotePort
        this.method = method
        this.password = password
        report(BaseService.State.Connecting)
        report(BaseService.State.Connected)
    }

    fun stopService() {
        report(BaseService.State.Stopping)
        report(BaseService.State.Stopped)
    }

    private fun report(newState: BaseService.State) {
        Handler(Looper.getMainLooper()).post {
            state = newState
            for (connection in connections.toList()) {
                connection.callback?.stateChanged(newState, host, null)
                connection.updateTraffic()
            }
        }
    }
}
