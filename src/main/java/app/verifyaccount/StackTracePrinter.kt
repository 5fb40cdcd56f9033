/*
 * Prints any throwable's stack trace; usable wherever a (Throwable)->Unit handler is expected.
 */
package app.verifyaccount

object StackTracePrinter:(Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
