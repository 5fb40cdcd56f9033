package com.velrobex.yunocalendar.revamp.data.remote.model

enum class DealType(val value: Int) {
    PHYSICAL_DEAL(value = 0),
    VIRTUAL_DEAL(value = 1);

    companion object {
        /**
         * Null for any value other than 0 or 1.
         */
        fun fromInt(value: Int) = DealType.values().firstOrNull { it.value == value }
    }
}
