package app.melterix

import com.mileno.speedfast.bean.ServerItem
import com.mileno.speedfast.bean.ServersConfig
import com.mileno.speedfast.bean.SuperConfig

object ServerUtils {
    // The automatic entry first, then the configured servers.
    @JvmField
    var servers = ArrayList<ServerItem>()
    @JvmField
    var autoSelect = true

    /** Rebuilds the list from the remote config, with the automatic entry selected. */
    fun updateServers(config: ServersConfig) {
        val list = ArrayList<ServerItem>()
        list.add(ServerItem("Smart Server", null, null, 0, null, null, true, 0, false))
        for (item in config.tower_palvelin) {
            list.add(ServerItem(item.maa, item.kaupunki, item.ip, item.satama, item.salaus, item.salasana, false, 0, false))
        }
        servers = list
        autoSelect = true
    }

    fun markSuperTagServers(config: SuperConfig) {
        for (server in servers) {
            server.superTag = server.cityName in config.super_tower
        }
    }
}
