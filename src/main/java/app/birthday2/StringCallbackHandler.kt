/*
 * Function wrapper that passes each string unchanged to callback.
 */
package app.birthday2

internal class StringCallbackHandler(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
