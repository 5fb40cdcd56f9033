/*
 * Supplies ThreadLocalRandom.current() as the random source, fetched on each call so each thread
 * uses its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomness.PlatformBackedRandom

class ThreadLocalRandomProvider : PlatformBackedRandom() {
    override fun source(): Random {
        return ThreadLocalRandom.current()
    }
}
