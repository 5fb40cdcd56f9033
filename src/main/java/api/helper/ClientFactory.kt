package api.helper

/**
 * Each invocation returns a new instance. Nothing is cached.
 */
object ClientFactory: () -> hz.a_2 {
    override fun invoke(): hz.a_2 {
        return hz.a_2()
    }
}
