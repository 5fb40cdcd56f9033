/*
 * Models whether the zodiac view is idle or shown; the zodiac, zodiacText and details getters of
 * Shown simply return data, languageCode and pigFree.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac

sealed interface InteractiveState {
    object Idle : InteractiveState

    data class Shown(
        val data: ChineseZodiac,
        val languageCode: String,
        val pigFree: Boolean
    ) : InteractiveState {
        val zodiac: ChineseZodiac get() = data
        val zodiacText: String get() = languageCode
        val details: Boolean get() = pigFree
    }
}
