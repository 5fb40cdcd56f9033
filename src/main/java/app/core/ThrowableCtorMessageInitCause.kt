/*
 * Creates a Throwable from a reflected message-only constructor, then attaches the original
 * through initCause; if either step throws, for example because a cause is already set, the result
 * is null.
 */
package app.core

import java.lang.reflect.Constructor

class ThrowableCtorMessageInitCause(private val ctor: Constructor<*>) : (Throwable) -> Throwable? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(e: Throwable) = try {
        val r = ctor.newInstance(e.message) as Throwable
        r.initCause(e)
        r
    } catch (ignored: Throwable) { null }
}
