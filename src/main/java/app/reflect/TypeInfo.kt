/*
 * Describes a type as a Java Type, a Kotlin class and an optional KType.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

interface TypeInfo {
    val reifiedType: Type

    val type: KClass<*>

    val kotlinType: KType?
}
