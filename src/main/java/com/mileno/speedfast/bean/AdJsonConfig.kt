/*
 * Ad configuration: the two Int counters default to 0, and any of the five AdItem lists may be
 * null.
 */
package com.mileno.speedfast.bean

data class AdJsonConfig(
    val towershow: Int=0,
    val towerclick: Int=0,
    val towerstart: List<AdItem>?,
    val towerconnect: List<AdItem>?,
    val towerback: List<AdItem>?,
    val towerhome: List<AdItem>?,
    val towerresult: List<AdItem>?
)
