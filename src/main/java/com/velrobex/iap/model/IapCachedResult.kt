/*
 * Serializable cache of in-app purchase results: SKU details, a string-keyed purchase flag map and
 * an update time, each defaulting to empty or zero.
 */
package com.velrobex.iap.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import serializers.ImmutableMapSerializer

@Serializable
data class IapCachedResult(
    val yunoSkuDetailsList: ImmutableList<YunoSkuDetails> = persistentListOf(),
    @Serializable(with = ImmutableMapSerializer::class)
    val purchasesMap: ImmutableMap<String, Boolean> = persistentMapOf(),
    val resultUpdatedTime: Long = 0L,
) {
    /**
     * Any string conversion yields JSON from the default Json, which omits fields still at their
     * default values.
     */
    override fun toString(): String {
        return Json.encodeToString(serializer(), this)
    }
}
