/*
 * Holds the reminder settings as one immutable value: flags for notes, birthdays, holidays and
 * several festival calendars, day sets, regions and reminderTime.
 */
package com.velrobex.yunocalendar.revamp.data.local.prefs.model

/**
 * By default birthday and holiday reminders are on, while reminderEnabled and every festival flag
 * are off, and all sets are empty.
 */
data class ReminderSettingsPreferences(
	val reminderEnabled: Boolean = false,
	val reminderNotesEnabledByDefault: Boolean = true,
	val reminderDaysToRemindNotes: Set<String> = setOf(),
	val reminderBirthdays: Boolean = true,
	val reminderDaysToRemindBirthdays: Set<String> = setOf(),
	val reminderHolidays: Boolean = true,
	val reminderDaysToRemindHolidays: Set<String> = setOf(),
	val reminderRegionsOfInterest: Set<String> = setOf(),
	val reminderTime: Int = 8,
	val reminderMuslimFestivals: Boolean = false,
	val reminderHinduFestivals: Boolean = false,
	val reminderSikhFestivals: Boolean = false,
	val reminderTamilFestivals: Boolean = false,
	val reminderChristianFestivals: Boolean = false,
	val reminderBuddhistTaoistFestivals: Boolean = false,
	val reminderKoreanFestivals: Boolean = false,
	val reminderChineseFirstNFifteen: Boolean = false,
)
