package api.helper

/**
 * Holds no state, so one instance can be chained into every engine configuration.
 */
object ClientEngineTimeouts : (`is`.c_2) -> Unit {
    override fun invoke(engine: `is`.c_2) {
        engine.apply {
            b_4 = 5000
            c = 10000
        }
    }
}
