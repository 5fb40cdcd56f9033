/*
 * Holds one value of any type for a delegated property, starting from the constructor argument;
 * each read returns it and each write replaces it.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ValueDelegate(val initialValue: Any?) : ReadWriteProperty<Any, Any?> {


    private var value = initialValue

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        this.value = value
    }
}
