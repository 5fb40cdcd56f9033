/*
 * Lets either discovery model report whether its deal type decodes to the virtual deal.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

fun Discovery.isVirtualEvent(): Boolean {
    return DealType.fromInt(this.dealType) == DealType.VIRTUAL_DEAL
}

fun DiscoverySimplified.isVirtualEvent(): Boolean {
    return DealType.fromInt(this.dealType) == DealType.VIRTUAL_DEAL
}
