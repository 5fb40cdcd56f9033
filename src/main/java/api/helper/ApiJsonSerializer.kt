package api.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import java.nio.charset.Charset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Body serializer of the API client. The request and response envelopes are Gson models
 * (ApiResponse, the *Request classes), while the payloads inside them are often kotlinx
 * @Serializable classes whose JSON names live only in @SerialName (Birthday, Discovery...).
 * So Gson does the envelope and hands every @Serializable class to kotlinx.serialization.
 */
class ApiJsonSerializer(gsonSettings: (GsonBuilder) -> Unit) : ContentConverter {

    private val json: Json = Json(builderAction = JsonConfig)

    private val gson: Gson = GsonBuilder()
        .apply(gsonSettings)
        .registerTypeAdapterFactory(KotlinxTypeAdapterFactory(json))
        .create()

    @Deprecated("Ktor calls serializeNullable, which delegates here")
    override suspend fun serialize(contentType: ContentType, charset: Charset, typeInfo: TypeInfo, value: Any): OutgoingContent =
        TextContent(gson.toJson(value), contentType)

    override suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
        gson.fromJson(content.readRemaining().readText(charset), typeInfo.reifiedType)
}

/**
 * Gives Gson a kotlinx.serialization adapter for each class annotated @Serializable.
 */
private class KotlinxTypeAdapterFactory(private val json: Json) : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!type.rawType.isAnnotationPresent(Serializable::class.java)) return null
        @Suppress("UNCHECKED_CAST")
        val serializer = json.serializersModule.serializer(type.type) as KSerializer<T>
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.jsonValue(json.encodeToString(serializer, value))
            }

            override fun read(reader: JsonReader): T? {
                val element = JsonParser.parseReader(reader)
                return if (element.isJsonNull) null else json.decodeFromString(serializer, element.toString())
            }
        }
    }
}
