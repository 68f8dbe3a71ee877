package viewmodel

import app.melterix.ServerUtils
import com.github.shadowsocks.Core
import com.mileno.speedfast.ui.MainActivity

class ConnectCoroutine(val activity: MainActivity) {
    /**
     * Starts the VPN service with the selected server. The automatic entry (position 0) stands
     * for a random super-tagged server, or any server when none is tagged.
     */
    suspend fun run() {
        var server = ServerUtils.servers.first { it.select }
        if (ServerUtils.autoSelect) {
            val real = ServerUtils.servers.drop(1)
            server = real.filter { it.superTag }.ifEmpty { real }.random()
        }
        Core.startService(server.host, server.remotePort, server.method, server.password)
    }
}
