// Stand-in for the shadowsocks VPN service library: the service states.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
