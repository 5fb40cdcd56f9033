/*
 * Makes Random forward both nextInt calls to the java.util.Random that implementation() returns.
 */
package app.random

abstract class PlatformRandom : Random() {

    public abstract fun implementation(): java.util.Random

    final override fun nextInt(): Int = implementation().nextInt()
    final override fun nextInt(until: Int): Int = implementation().nextInt(until)
}
