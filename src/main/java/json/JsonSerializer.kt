/*
 * Wraps one Gson instance to turn objects into JSON text and back, by Class or by reflective Type.
 * serialize and deserialize only forward to toJson and fromJson.
 */
package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Converts objects to and from JSON text.
 */
class JsonSerializer {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun toJson(value: Any?, type: Type): String = gson.toJson(value, type)

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    /**
     * Use this Type overload for generic targets such as lists, because a Class carries no type
     * arguments.
     */
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun serialize(value: Any?): String = toJson(value)

    fun <T> deserialize(type: Class<T>, json: String?): T = fromJson(type, json)
}
