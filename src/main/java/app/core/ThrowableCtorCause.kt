/*
 * Builds a new Throwable by passing the original as the sole argument to a reflected constructor;
 * a failure in the call or the cast yields null.
 */
package app.core

import java.lang.reflect.Constructor

class ThrowableCtorCause(private val ctor: Constructor<*>) : (Throwable) -> Throwable? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(e: Throwable) = try {
        ctor.newInstance(e) as Throwable
    } catch (ignored: Throwable) { null }
}
