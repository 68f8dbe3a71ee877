package app.melterix

object AdTimestamps {
    // When the VPN last became connected, in ms since the epoch.
    @JvmField
    var connectedAt = 0L
}
