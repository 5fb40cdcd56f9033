package app.random

import app.platform.platformImplementations
import java.io.Serializable

public abstract class Random {
    /** Returns the next random [Int] value. */
    public abstract fun nextInt(): Int
    /** Returns a random [Int] value bounded by [until]. */
    public abstract fun nextInt(until: Int): Int

    /**
     * The companion is itself a Random, so calls on Random forward to PlatformDefault, which is
     * created once when the companion is initialized.
     */
    public companion object Default : Random(), Serializable {
        override fun nextInt(): Int {
            return PlatformDefault.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return PlatformDefault.nextInt(until)
        }

        /** Generator that the default instance delegates to. */
        public val PlatformDefault: Random = platformImplementations.defaultRandom()
    }
}
