/*
 * Creates a Throwable from a reflected no-arg constructor and sets the original as its cause, so
 * the original message is not carried over; any exception yields null.
 */
package app.core

import java.lang.reflect.Constructor

class ThrowableCtorNoArgInitCause(private val ctor: Constructor<*>) : (Throwable) -> Throwable? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(e: Throwable) = try {
        val r = ctor.newInstance() as Throwable
        r.initCause(e)
        r
    } catch (ignored: Throwable) { null }
}
