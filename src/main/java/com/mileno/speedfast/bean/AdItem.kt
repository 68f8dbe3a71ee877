/*
 * Describes one configured ad entry by source, priority, format and towerid.
 */
package com.mileno.speedfast.bean

data class AdItem(
    val source: String,
    val prior: Int,
    val format: String,
    val towerid: String
)
