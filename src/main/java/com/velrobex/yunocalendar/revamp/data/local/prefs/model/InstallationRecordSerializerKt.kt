/*
 * Declares the DataStore that keeps the installation record in installation_record.json through
 * InstallationRecordSerializer. Before first use, a SharedPreferences migration reads the JSON
 * string under InstallationRecordData from the preferences file named after the package.
 */
@file:JvmName("InstallationRecordSerializerKtKt")

package com.velrobex.yunocalendar.revamp.data.local.prefs.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import com.velrobex.yunocalendar.model.InstallationRecord
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

val Context.installationRecordDataStore: DataStore<InstallationRecord?> by dataStore(
	fileName = "installation_record.json",
	serializer = InstallationRecordSerializer,
	produceMigrations = { context ->
		listOf(
			SharedPreferencesMigration(
				context = context,
				sharedPreferencesName = context.packageName,
				keysToMigrate = setOf("InstallationRecordData"),
			) { sharedPreferencesView, currentData ->
				var data = currentData
				// A record already in the store wins, and the legacy string is read only when
				// nothing is stored.
				if (data == null) {
					val installationRecord =
						sharedPreferencesView.getString("InstallationRecordData")
					if (!installationRecord.isNullOrBlank()) {
						try {
							data = Json.decodeFromString(
								deserializer = InstallationRecord.serializer(),
								string = installationRecord
							)
						} catch (e: SerializationException) {
							// A malformed legacy string leaves the data null rather than failing
							// the migration.
							e.printStackTrace()
						}
					}

				}

				data
			}
		)
	}
)
