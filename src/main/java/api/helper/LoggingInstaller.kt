package api.helper

object LoggingInstaller : (ms.i_2.b_2) -> Unit {
    override fun invoke(config: ms.i_2.b_2) {
        config.apply {
            // KtorLogger holds no state, so a new instance per install costs nothing.
            b = KtorLogger()
            c = ms.a_2.ALL
        }
    }
}
