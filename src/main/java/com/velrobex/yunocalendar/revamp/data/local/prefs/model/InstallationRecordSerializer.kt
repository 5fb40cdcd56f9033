/*
 * Converts an InstallationRecord to UTF-8 JSON bytes for a DataStore file and back, with null
 * standing for no record in both directions.
 */
package com.velrobex.yunocalendar.revamp.data.local.prefs.model

import androidx.datastore.core.Serializer
import com.velrobex.yunocalendar.model.InstallationRecord
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object InstallationRecordSerializer : Serializer<InstallationRecord?> {
	override val defaultValue: InstallationRecord?
		get() = null

	override suspend fun readFrom(input: InputStream): InstallationRecord? {
		try {
			val bytesBuffer = input.readBytes()
			val content = String(bytesBuffer, Charsets.UTF_8)
			if (content.isNotBlank()) {
				return Json.decodeFromString(
					deserializer = InstallationRecord.serializer(),
					string = content
				)
			}
		} catch (e: SerializationException) {
			// Only decoding errors are swallowed here, and a failure reading the stream still
			// propagates.
			e.printStackTrace()
		}
		return null
	}

	override suspend fun writeTo(t: InstallationRecord?, output: OutputStream) {
		if (t != null) {
			val content = Json.encodeToString(InstallationRecord.serializer(), t)
			output.write(content.encodeToByteArray())
		} else {
			// An empty file reads back as blank content, which readFrom turns into null, so null
			// round-trips.
			output.write("".encodeToByteArray())
		}
	}
}
