/*
 * Value holder for TypeInfo whose equality, hash and string form are built from all three fields.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfoImpl (override val reifiedType: Type, override val type: KClass<*>, override val kotlinType: KType?): TypeInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TypeInfoImpl can be equal, not some other TypeInfo implementation.
        if (other !is TypeInfoImpl) return false

        return type == other.type && reifiedType == other.reifiedType && kotlinType == other.kotlinType
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reifiedType.hashCode()
        // A null kotlinType hashes as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (kotlinType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeInfoImpl(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }
}
