package com.velrobex.yunocalendar.revamp.data.remote.model

/**
 * True only when dealType maps to VIRTUAL_DEAL; any other code gives false.
 */
fun Discovery.isVirtualEvent(): Boolean {
    return try { DealType.fromInt(this.dealType) == DealType.VIRTUAL_DEAL } catch (e: NoSuchElementException) { false }
}

fun DiscoverySimplified.isVirtualEvent(): Boolean {
    return try { DealType.fromInt(this.dealType) == DealType.VIRTUAL_DEAL } catch (e: NoSuchElementException) { false }
}
