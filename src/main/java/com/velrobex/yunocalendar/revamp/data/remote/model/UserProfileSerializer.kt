/*
 * Keeps one optional UserProfile as JSON text in a DataStore file, decoding it on read and
 * encoding it on write, with null meaning no profile. readFrom and writeTo must stay symmetric:
 * whatever writeTo emits for a profile must decode with the same UserProfile serializer in
 * readFrom.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object UserProfileSerializer : Serializer<UserProfile?> {

    /**
     * DataStore falls back to this when the file does not exist yet, so a fresh install starts
     * with no profile.
     */
    override val defaultValue: UserProfile?
        get() = null

    override suspend fun readFrom(input: InputStream): UserProfile? {
        return try {
            val content = input.readBytes().decodeToString()
            // Blank content short-circuits to null instead of reaching the decoder.
            if (content.isNullOrBlank()) {
                null
            } else {
                Json.decodeFromString(
                    deserializer = UserProfile.serializer(),
                    string = content
                )
            }
        } catch (e: SerializationException) {
            // Malformed JSON is logged and read as no profile; exception types other than
            // SerializationException are not caught here and propagate to DataStore.
            e.printStackTrace()
            null
        }
    }

    override suspend fun writeTo(t: UserProfile?, output: OutputStream) {
        if (t != null) {
            output.write(
                Json.encodeToString(
                    serializer = UserProfile.serializer(),
                    value = t
                ).encodeToByteArray()
            )
        } else {
            output.write(
                "".encodeToByteArray()
            )
        }
    }


}
