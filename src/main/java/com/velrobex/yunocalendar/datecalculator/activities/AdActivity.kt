package com.velrobex.yunocalendar.datecalculator.activities

/** The date calculator's base under the name its screen uses: the Hilt base with its ads and sign-in. */
typealias AdActivity = Hilt_CalculateDurationActivity

/**
 * The screen the calculator opens with the chosen dates ("startDate"/"endDate", UTC epoch
 * seconds): the result screen, which shows its interstitial when left.
 */
typealias PreviewDurationEscapeAdActivity = CalculateDurationResultActivity
