/*
 * Pairs a loaded ad object of any type with its priority and format.
 */
package com.mileno.speedfast.bean

data class AdCacheItem(
    var ad: Any,
    var prior: Int,
    var format: String
)
