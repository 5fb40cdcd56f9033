/*
 * Gives each Context a DataStore holding the optional user profile in "user_profile.json",
 * persisted through UserProfileSerializer. On first access, a SharedPreferencesMigration reads one
 * JSON-encoded profile from the preferences file named after the package and hands the decoded
 * result to the store as its initial data.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import android.content.Context
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

val Context.userProfileDataStore by dataStore(
    fileName = "user_profile.json",
    serializer = UserProfileSerializer,
    produceMigrations = {
        listOf(
            SharedPreferencesMigration(
                context = it,
                sharedPreferencesName = it.packageName,
                keysToMigrate = setOf(
                    "qKFdn6bL00fuxSiQ"
                ),
                migrate = { sharedPrefs, currentData ->
                    if (currentData !== null) {
                        // A profile already in the store wins, and the preference value is
                        // ignored.
                        currentData
                    } else {
                        // This is the only key listed in keysToMigrate, so it is the only value
                        // this migration reads.
                        val content = sharedPrefs.getString("qKFdn6bL00fuxSiQ")

                        when {
                            // A missing or blank preference migrates as null, meaning no profile.
                            content.isNullOrBlank() -> {
                                null
                            }

                            else -> {
                                try {
                                    Json.decodeFromString(
                                        deserializer = UserProfile.serializer(),
                                        string = content
                                    )
                                } catch (e: SerializationException) {
                                    // Undecodable preference JSON is logged and migrates as null,
                                    // mirroring how readFrom treats a corrupt file.
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                    }
                }
            )
        )
    }
)
