/*
 * Keeps one row per year, holding a data version and whether an update for that year has finished
 * or only started.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName= "calendarDataVersion"
)
data class CalendarDataVersionRoom(
    @PrimaryKey
    val year: Int,
    val version: String,
    val state: Int = STARTED_UPDATE,
    val lastUpdateStartDateTime:Long

){
    /**
     * This is true only while the state is STARTED_UPDATE and more than 30,000 ms have passed
     * since lastUpdateStartDateTime. For example, checking 30,001 ms after the start gives true,
     * and checking at exactly 30,000 ms gives false.
     */
    fun isUpdateStuck():Boolean{
        return state==STARTED_UPDATE && (System.currentTimeMillis()-lastUpdateStartDateTime) >
                STALE_UPDATE_THRESHOLD_IN_MS
    }
    companion object {
        const val DONE_UPDATE = 1

        // started update
        const val STARTED_UPDATE = 2

        // an update started longer ago than this (30s) is considered stuck
        const val STALE_UPDATE_THRESHOLD_IN_MS = 30_000
    }
}
