/*
 * Declares a single-method callback contract: implementers supply refresh().
 */
package callback

interface Refreshable {

    fun refresh()
}
